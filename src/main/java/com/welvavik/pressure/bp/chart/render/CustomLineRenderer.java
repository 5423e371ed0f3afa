/*
 * Line renderer whose highlight draws a dashed vertical line from each highlighted point down to
 * the bottom of the content area, in the data set's colour. This replaces the base class's
 * highlight lines. The dash effect is set once on the shared highlight paint, and each
 * drawHighlighted pass only updates the paint's colour and width.
 */
package com.welvavik.pressure.bp.chart.render;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 折线渲染：选中点画一条到底部的虚线
 */
public class CustomLineRenderer extends LineChartRenderer {

    public CustomLineRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        // Dashes of 10 px separated by 10 px gaps, starting at phase 0.
        mHighlightPaint.setPathEffect(new DashPathEffect(new float[]{10f, 10f}, 0f));
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getLineData();
        for (Highlight h : indices) {
            ILineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            Entry e = data.getEntryForHighlight(h);
            // A highlight that points at a missing data set or entry, or at a set with
            // highlighting turned off, draws nothing.
            if (set == null || e == null || !set.isHighlightEnabled()) {
                continue;
            }
            // Scaling y by the animation phase keeps the top of the line on the curve while the
            // chart animates in.
            float[] pt = {e.getX(), e.getY() * mAnimator.getPhaseY()};
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
            mHighlightPaint.setColor(set.getColor());
            mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
            c.drawLine(pt[0], pt[1], pt[0], mViewPortHandler.contentBottom(), mHighlightPaint);
        }
    }
}
