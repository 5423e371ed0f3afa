/*
 * Hides the soft keyboard when a touch lands outside the focused text field, and reports the
 * keyboard opening or closing to subclasses from window layout changes. onCreate registers the
 * activity as a global layout listener on the decor view and onDestroy removes it. Both
 * onGlobalLayout and onDestroy use the rootView stored in onCreate.
 */
package com.welvavik.pressure.bp.ui.common;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.StringDecoder;

public abstract class SoftKeyboardBaseActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener {

    private int keyboardHeight;
    private View rootView;

    private void hideKeyboard(IBinder token) {
        if (null != token) {
            InputMethodManager imm = (InputMethodManager)this.getSystemService(StringDecoder.decode("", ""));
            if (null != imm) {
                imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window rectangle. Edges count as outside because the comparisons are strict, and a null or
     * non-text view gives false.
     */
    private boolean isTouchOutsideEditText(View view, MotionEvent event) {
        if (view instanceof EditText) {
            int[] loc = {0, 0};
            view.getLocationInWindow(loc);

            int left = loc[0];
            int up = loc[1];
            int bottom = up + view.getHeight();
            int right = left + view.getWidth();

            boolean isInside = (event.getX() > left) && (event.getX() < right)
                    && (event.getY() > up) && (event.getY() < bottom);

            if (!isInside) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down events are checked, and every event is still passed on, so the tapped
        // view receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // hide keyboard when touching outside edittext
            View view = getCurrentFocus();
            if (isTouchOutsideEditText(view, ev)) {
                hideKeyboard(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = getWindow().getDecorView().getRootView();
        if (rootView != null) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDestroy();
    }

    @Override
    public void onGlobalLayout() {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int screenHeight = rootView.getRootView().getHeight();

            // The keyboard height is the root height minus the visible frame, so 2000 minus 1200
            // gives 800. A callback fires only when this differs from the last stored value: a
            // rise reports opened, a fall reports closed, and an equal value fires nothing.
            int keypadHeight = screenHeight - (r.bottom - r.top);

            if (keypadHeight > keyboardHeight) {
                // keyboard shown
                onKeyboardVisibilityChanged(true);
            } else if (keypadHeight < keyboardHeight) {
                // keyboard hidden
                onKeyboardVisibilityChanged(false);
            }
        keyboardHeight = keypadHeight;
    }

    public abstract void onKeyboardVisibilityChanged(boolean opened);
}
