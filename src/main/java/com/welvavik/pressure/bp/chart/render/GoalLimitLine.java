/*
 * A limit line that can carry an icon, which ChartLeftAxisRenderer draws with its right edge at x
 * and its centre at y. setContext must run before setIconResource, or the icon stays null and
 * drawIcon does nothing.
 */
package com.welvavik.pressure.bp.chart.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.LimitLine;

/**
 * 目标线：在线的右端画目标图标
 */
public class GoalLimitLine extends LimitLine {

    private Context context;

    private Drawable icon;

    public GoalLimitLine(float limit) {
        super(limit);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setIconResource(int resId) {
        icon = context == null ? null : context.getDrawable(resId);
    }

    public void drawIcon(Canvas c, float x, float y) {
        if (icon == null) {
            return;
        }
        int width = icon.getIntrinsicWidth();
        int height = icon.getIntrinsicHeight();
        // A 24 by 24 icon at y 100 spans 88 to 112 vertically.
        icon.setBounds((int) x - width, (int) y - height / 2, (int) x, (int) y + height - height / 2);
        icon.draw(c);
    }
}
