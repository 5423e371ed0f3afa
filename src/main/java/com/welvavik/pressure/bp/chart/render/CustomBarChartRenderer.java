/*
 * Bar renderer that replaces MPAndroidChart's own bar drawing with rounded rectangles. The corner
 * radius is half the bar width, so both ends of each bar are rounded. Shadows, borders and value
 * labels from the base drawDataSet are not drawn here.
 */
package com.welvavik.pressure.bp.chart.render;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 柱形渲染：柱子两端为圆角
 */
public class CustomBarChartRenderer extends BarChartRenderer {

    public CustomBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        // Sets up the shared buffer as the base renderer does. feed then fills it with four floats
        // per entry (left, top, right, bottom), and the next call converts them to pixels in
        // place.
        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(mAnimator.getPhaseX(), mAnimator.getPhaseY());
        buffer.setDataSet(index);
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.feed(dataSet);
        mChart.getTransformer(dataSet.getAxisDependency()).pointValuesToPixel(buffer.buffer);
        float[] b = buffer.buffer;
        for (int j = 0; j < buffer.size(); j += 4) {
            // A bar that lies wholly left of the viewport is skipped, and the first bar that
            // starts past the right edge ends the loop, so no bar after it is drawn.
            if (!mViewPortHandler.isInBoundsLeft(b[j + 2])) {
                continue;
            }
            if (!mViewPortHandler.isInBoundsRight(b[j])) {
                break;
            }
            // An entry whose pixel bottom is not below its top, such as a value of zero, draws
            // nothing.
            if (b[j + 3] - b[j + 1] <= 0) {
                continue;
            }
            // A bar running from x 100 to x 120 px gets a radius of 10 px.
            float radius = (b[j + 2] - b[j]) / 2f;
            // j / 4 turns the buffer offset into the entry index (offset 8 is entry 2), and that
            // index selects the entry's colour from the data set.
            mRenderPaint.setColor(dataSet.getColor(j / 4));
            c.drawRoundRect(b[j], b[j + 1], b[j + 2], b[j + 3], radius, radius, mRenderPaint);
        }
    }
}
