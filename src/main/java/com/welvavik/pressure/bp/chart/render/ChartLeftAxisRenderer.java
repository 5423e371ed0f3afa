/*
 * Y-axis renderer for MPAndroidChart that first draws the normal limit lines. Then, for each
 * enabled GoalLimitLine, it draws that line's icon at the right edge of the content area, level
 * with the line.
 */
package com.welvavik.pressure.bp.chart.render;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 左侧Y轴渲染：目标线另画目标图标
 */
public class ChartLeftAxisRenderer extends YAxisRenderer {

    public ChartLeftAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
    }

    @Override
    public void renderLimitLines(Canvas c) {
        super.renderLimitLines(c);
        for (LimitLine line : mYAxis.getLimitLines()) {
            if (line instanceof GoalLimitLine && line.isEnabled()) {
                // Only the y value matters here: after the value-to-pixel transform, pt[1] is the
                // limit line's height on screen and pt[0] is ignored.
                float[] pt = {0f, line.getLimit()};
                mTrans.pointValuesToPixel(pt);
                ((GoalLimitLine) line).drawIcon(c, mViewPortHandler.contentRight(), pt[1]);
            }
        }
    }
}
