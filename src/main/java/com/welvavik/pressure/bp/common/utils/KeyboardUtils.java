/*
 * Hides, shows or toggles the soft keyboard for an activity through the input method system
 * service. Each method does nothing for a null activity, or when the window has no decor view yet,
 * because peekDecorView does not create one.
 */
package com.welvavik.pressure.bp.common.utils;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welvavik.pressure.bp.StringDecoder;

public class KeyboardUtils {

    public static void hideKeyboard(Activity activity) {
        if (activity == null)
            return;
        View localView = activity.getWindow().peekDecorView();
        // Hiding goes by the decor view's window token, so it does not depend on which view holds
        // focus, and flag 0 adds no extra hide conditions.
        if (localView != null)
            ((InputMethodManager) activity.getSystemService(StringDecoder.decode("", ""))).hideSoftInputFromWindow(localView.getWindowToken(), 0);
    }

    public static void showKeyboard(Activity activity) {
        if (activity == null)
            return;
        View localView = activity.getWindow().peekDecorView();
        if (localView != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecoder.decode("", ""));

            // A show request is made only when isActive() reports false; if the manager already
            // reports active, nothing is requested.
            if (!imm.isActive())
                imm.showSoftInput(localView, InputMethodManager.SHOW_FORCED);
        }
    }

    public static void toggleKeyboard(Activity activity) {
        if (activity == null)
            return;
        View localView = activity.getWindow().peekDecorView();
        if (localView != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecoder.decode("", ""));
            // Toggling opens the keyboard if it is hidden and closes it if it is shown, with no
            // show flags and HIDE_NOT_ALWAYS as the hide flag.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
