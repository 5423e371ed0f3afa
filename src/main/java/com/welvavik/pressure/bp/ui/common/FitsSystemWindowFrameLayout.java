/*
 * A FrameLayout that always turns on fitsSystemWindows, in code as well as through XML.
 */
package com.welvavik.pressure.bp.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 为系统栏留出位置的 FrameLayout
 */
public class FitsSystemWindowFrameLayout extends FrameLayout {

    public FitsSystemWindowFrameLayout(Context context) {
        this(context, null);
    }

    public FitsSystemWindowFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after super has read the attributes, so it overrides any fitsSystemWindows
        // value set in XML.
        setFitsSystemWindows(true);
    }
}
