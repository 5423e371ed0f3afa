package com.vellaria.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

// Base of the native ad views: a frame that keeps the layout id of the ad to inflate.
public class BaseAdView2 extends FrameLayout {
    protected int layoutId;

    public BaseAdView2(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }
}
