package com.welvavik.pressure.bp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

// Row that holds a result screen's tab buttons (the screen wires the tabs itself).
public class TabLayoutView extends LinearLayout {
    public TabLayoutView(Context context) {
        super(context);
    }

    public TabLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
