/*
 * Detects the soft keyboard by watching every layout pass of the activity's content view and
 * comparing the visible window frame with the root view's height. attach registers the layout
 * listener at construction; setListener supplies the callbacks, which fire only when the visible
 * height differs from the last recorded value.
 */
package com.welvavik.pressure.bp.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.welvavik.pressure.bp.StringDecoder;

public class SoftKeyboardWatcher {

    private static final String EMPTY_LABEL = "";
    private KeyboardListener listener;
    private View contentView;
    /**
     * Starts at 0, so the first layout pass with a nonzero visible height reports a state even if
     * nothing changed.
     */
    private int lastVisibleHeight;

    private SoftKeyboardWatcher(Activity activity) {
        // The activity's content must already be set, since the first child of the content frame
        // is the observed view.
        FrameLayout parent = activity.findViewById(android.R.id.content);
        contentView = parent.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                checkKeyboardState();
            }
        });
    }

    /** Measure how much vertical space is currently visible (i.e. not obscured by IME). */
    private int computeVisibleHeight() {
        Rect bounds = new Rect();
        contentView.getWindowVisibleDisplayFrame(bounds);

        new StringBuilder()
                .append(StringDecoder.decode(SoftKeyboardWatcher.EMPTY_LABEL, ""))
                .append(bounds.bottom)
                .append(StringDecoder.decode(SoftKeyboardWatcher.EMPTY_LABEL, ""))
                .append(bounds.top);

        return bounds.bottom - bounds.top;
    }

    /** Attach the watcher to {@code activity} and return a handle for setting the listener. */
    public static SoftKeyboardWatcher attach(Activity activity) {
        return new SoftKeyboardWatcher(activity);
    }

    /** Compare current visible height vs root height and fire listener callbacks if changed. */
    private void checkKeyboardState() {
        int currentVisibleHeight = computeVisibleHeight();
        if (currentVisibleHeight == lastVisibleHeight) {
            return;
        }

        int rootHeight = contentView.getRootView().getHeight();
        int hiddenDiff = rootHeight - currentVisibleHeight;
        // More than a quarter of the root hidden counts as a keyboard. Example: root 2400 and
        // visible 1300 hide 1100 > 600, so shown; visible 2300 hides 100, so hidden.
        int keyboardThreshold = rootHeight / 4;

        if (hiddenDiff > keyboardThreshold) {
            // Read once into a local so a null listener simply skips the callback.
            KeyboardListener currentListener = listener;
            if (currentListener != null) {
                currentListener.onKeyboardShown();
            }
        } else {
            KeyboardListener currentListener = listener;
            if (currentListener != null) {
                currentListener.onKeyboardHidden();
            }
        }

        // Recorded after the callback, so each distinct height triggers one event and a resize
        // while open reports shown again.
        lastVisibleHeight = currentVisibleHeight;
        new StringBuilder()
                .append(StringDecoder.decode(SoftKeyboardWatcher.EMPTY_LABEL, ""))
                .append(currentVisibleHeight)
                .append(StringDecoder.decode(SoftKeyboardWatcher.EMPTY_LABEL, ""))
                .append(rootHeight)
                .append(StringDecoder.decode(SoftKeyboardWatcher.EMPTY_LABEL, ""))
                .append(hiddenDiff);
    }

    /** Register (or replace) the keyboard callback listener. */
    public void setListener(KeyboardListener listener) {
        // Passing null stops callbacks; the layout listener stays registered.
        this.listener = listener;
    }

    /** Callback contract for soft keyboard show/hide events. */
    public interface KeyboardListener {
        void onKeyboardShown();
        void onKeyboardHidden();
    }
}
