/*
 * Draws eight equal coloured segments and, once setBmi has run, a vertical marker. setBmi turns a
 * BMI into a 0–1 position along the bar, which onDraw scales by the width.
 */
package com.welvavik.pressure.bp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.welvavik.pressure.bp.common.utils.DeviceUtils;

import fitness.health.loseweight.R;

/**
 * BMI 色条：八个等级各占一段，指针指在当前 BMI 的位置
 */
public class WeightBmiBarView extends View {
    /**
     * Nine bounds delimit the eight levels: level i runs from BOUNDS[i] to BOUNDS[i+1].
     */
    private static final float[] BOUNDS = {10f, 16f, 17f, 18.5f, 25f, 30f, 35f, 40f, 45f};
    private static final int[] COLORS = {
            R.color.color_bmi_level_0, R.color.color_bmi_level_1, R.color.color_bmi_level_2, R.color.color_bmi_level_3,
            R.color.color_bmi_level_4, R.color.color_bmi_level_5, R.color.color_bmi_level_6, R.color.color_bmi_level_7
    };
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Negative until setBmi is called, which keeps the marker hidden.
     */
    private float ratio = -1f;

    public WeightBmiBarView(Context context) {
        this(context, null);
    }

    public WeightBmiBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed at 30 dp whatever the parent asks for, while the width uses the default
        // rule.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), DeviceUtils.dpToPx(getContext(), 30f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float barHeight = DeviceUtils.dpToPx(getContext(), 12f);
        // Centres the 12 dp bar vertically in the view.
        float top = (getHeight() - barHeight) / 2;
        float segment = getWidth() / (float) COLORS.length;
        for (int i = 0; i < COLORS.length; i++) {
            paint.setColor(getResources().getColor(COLORS[i]));
            canvas.drawRect(i * segment, top, (i + 1) * segment, top + barHeight, paint);
        }
        if (ratio >= 0) {
            float x = ratio * getWidth();
            // The marker is 4 dp wide and spans the full height.
            float half = DeviceUtils.dpToPx(getContext(), 2f);
            paint.setColor(getResources().getColor(R.color.text_color));
            canvas.drawRect(x - half, 0, x + half, getHeight(), paint);
        }
    }

    /** 每个等级占色条的 1/8，在等级内按 BMI 线性定位 */
    public void setBmi(float bmi) {
        // A BMI outside 10–45 is pinned to the nearer end.
        float value = Math.max(BOUNDS[0], Math.min(bmi, BOUNDS[BOUNDS.length - 1]));
        int level = 0;
        // Finds the last level whose lower bound the value reaches. The COLORS.length - 1 cap
        // keeps level + 1 inside BOUNDS when the BMI is 45.
        while (level < COLORS.length - 1 && value >= BOUNDS[level + 1]) {
            level++;
        }
        // BMI 22 falls in level 3 (18.5–25): (3 + 3.5/6.5) / 8 ≈ 0.442 of the width.
        ratio = (level + (value - BOUNDS[level]) / (BOUNDS[level + 1] - BOUNDS[level])) / COLORS.length;
        invalidate();
    }
}
