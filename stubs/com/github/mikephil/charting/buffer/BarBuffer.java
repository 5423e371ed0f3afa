// Stand-in for MPAndroidChart (not served here): four values (left, top, right, bottom) per bar or per stack part.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Writes four floats per bar or stack part. Unlike MPAndroidChart, the constructor drops
 * dataSetCount and setDataSet ignores its index.
 */
public class BarBuffer extends AbstractBuffer<IBarDataSet> {
    protected boolean mContainsStacks;
    protected boolean mInverted;
    protected float mBarWidth = 1f;

    public BarBuffer(int size, int dataSetCount, boolean containsStacks) {
        super(size);
        mContainsStacks = containsStacks;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public void setDataSet(int index) {
    }

    public void setInverted(boolean inverted) {
        mInverted = inverted;
    }

    protected void addBar(float left, float top, float right, float bottom) {
        if (index + 4 > buffer.length) {
            return;
        }
        buffer[index++] = left;
        buffer[index++] = mInverted ? bottom : top;
        buffer[index++] = right;
        buffer[index++] = mInverted ? top : bottom;
    }

    public void feed(IBarDataSet data) {
        reset();
        float half = mBarWidth / 2f;
        int count = (int) Math.ceil(data.getEntryCount() * phaseX);
        for (int i = 0; i < count; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float left = e.getX() - half;
            float right = e.getX() + half;
            float[] vals = e.getYVals();
            if (!mContainsStacks || vals == null) {
                addBar(left, Math.max(e.getY(), 0f) * phaseY, right, Math.min(e.getY(), 0f) * phaseY);
                continue;
            }
            float pos = 0f;
            float neg = 0f;
            for (float v : vals) {
                float start = v >= 0 ? pos : neg;
                float end = start + v;
                if (v >= 0) {
                    pos = end;
                } else {
                    neg = end;
                }
                addBar(left, Math.max(start, end) * phaseY, right, Math.min(start, end) * phaseY);
            }
        }
        reset();
    }
}
