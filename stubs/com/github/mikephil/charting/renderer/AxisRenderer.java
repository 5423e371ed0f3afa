// Stand-in for MPAndroidChart (not served here): base of the axis renderers; works out where axis labels go.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AxisRenderer extends Renderer {
    protected AxisBase mAxis;
    protected Transformer mTrans;
    protected Paint mGridPaint;
    protected Paint mAxisLabelPaint;
    protected Paint mAxisLinePaint;
    protected Paint mLimitLinePaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        super(viewPortHandler);
        mTrans = trans;
        mAxis = axis;
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mLimitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public Paint getPaintAxisLabels() {
        return mAxisLabelPaint;
    }

    /**
     * Takes no inverted flag, unlike MPAndroidChart's computeAxis(min, max, inverted), and fills
     * the entries itself.
     */
    public void computeAxis(float min, float max) {
        int count = mAxis.getLabelCount();
        double range = Math.abs(max - min);
        float[] entries;
        if (range == 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            entries = new float[0];
        } else if (mAxis.isForceLabelsEnabled()) {
            entries = new float[count];
            for (int i = 0; i < count; i++) {
                entries[i] = (float) (min + range / (count - 1) * i);
            }
        } else {
            double interval = range / count;
            double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
            // Rounds to the nearest step, whereas MPAndroidChart snaps only a leading digit above
            // 5 up to ten times the magnitude.
            interval = Math.round(interval / magnitude) * magnitude;
            if (mAxis.isGranularityEnabled() && interval < mAxis.getGranularity()) {
                interval = mAxis.getGranularity();
            }
            double first = Math.ceil(min / interval) * interval;
            int n = Math.max(0, (int) Math.floor((max - first) / interval + 1e-6) + 1);
            entries = new float[n];
            for (int i = 0; i < n; i++) {
                entries[i] = (float) (first + interval * i);
            }
        }
        mAxis.mEntries = entries;
        // Centered entries get no half-interval shift and mDecimals stays unset, unlike
        // MPAndroidChart.
        mAxis.mCenteredEntries = entries;
        mAxis.mEntryCount = entries.length;
    }

    protected void setupLabelPaint() {
        mAxisLabelPaint.setTypeface(mAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mAxis.getTextSize());
        mAxisLabelPaint.setColor(mAxis.getTextColor());
    }

    protected void setupGridPaint() {
        mGridPaint.setColor(mAxis.getGridColor());
        mGridPaint.setStrokeWidth(mAxis.getGridLineWidth());
        mGridPaint.setPathEffect(mAxis.getGridDashPathEffect());
    }

    protected void setupAxisLinePaint() {
        mAxisLinePaint.setColor(mAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mAxis.getAxisLineWidth());
        mAxisLinePaint.setPathEffect(mAxis.getAxisLineDashPathEffect());
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderGridLines(Canvas c);

    public abstract void renderAxisLine(Canvas c);

    public void renderLimitLines(Canvas c) {
    }
}
