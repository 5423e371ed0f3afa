/*
 * Shows, hides and toggles the soft keyboard through an InputMethodManager fetched with a decoded
 * service name. The cast is unchecked, and a null service would throw on first use.
 */
package com.quametix.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.welvavik.pressure.bp.StringDecoder;

public class KeyboardUtils {

    private KeyboardUtils() {
        throw new UnsupportedOperationException(StringDecoder.decode("",
                ""));
    }

    public static void hideKeyboard(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode("", ""));
        // The field's window token ties the request to its window. With flags 0 the keyboard is
        // hidden whether it was shown implicitly or explicitly.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void showKeyboard(EditText editText, Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(StringDecoder.decode("", ""));
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        // If showSoftInput already showed the keyboard, this toggle leaves it up:
        // HIDE_IMPLICIT_ONLY does not hide a keyboard that was shown with SHOW_FORCED. If the
        // first call did nothing, the toggle forces the keyboard up.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void toggleKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(StringDecoder.decode("", ""));
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED, so this toggle
        // does not close a keyboard opened by showKeyboard.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
