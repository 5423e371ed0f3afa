/*
 * Builds wrap-content popup windows that close on outside touches, from a view or an inflated
 * layout id; invalid input yields null.
 */
package com.welvavik.pressure.bp.common.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupUtils {
    public static PopupWindow createPopupWindow(View root) {
        PopupWindow popupWindow = null;
        if (root != null) {
            popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);
        }
        return popupWindow;
    }

    /**
     * The layout is inflated with no parent, so its root layout parameters are dropped and the
     * window's wrap-content size governs.
     */
    public static PopupWindow inflatePopupWindow(Context ctx, int layout) {
        if (ctx != null && layout > 0) {
            return createPopupWindow(LayoutInflater.from(ctx).inflate(layout, null));
        }
        return null;
    }
}
