/*
 * An AppCompatImageView whose height is forced from the measured width divided by an aspect ratio,
 * either read from the aspectRatio attribute or set later.
 */
package com.vellaria.ad.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import fitness.health.loseweight.R;

public class RatioAdImageView extends AppCompatImageView {

    /**
     * Used whenever the layout gives no aspectRatio attribute.
     */
    private static final float DEFAULT_RATIO = 1.91f;
    private float aspectRatio = DEFAULT_RATIO;

    public RatioAdImageView(Context context) {
        this(context, null);
    }

    public RatioAdImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioAdImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioAdImageView);
        aspectRatio = a.getFloat(R.styleable.RatioAdImageView_aspectRatio, DEFAULT_RATIO);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is EXACTLY width / ratio, truncated to an int; for example, width 382 at 1.91
        // gives 200, and the width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (width/aspectRatio), MeasureSpec.EXACTLY));
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        invalidate();
    }
}
