// Stand-in for MPAndroidChart (not served here): the data sets of a chart, their ranges and shared value style.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public T getDataSetByIndex(int index) {
        return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null;
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /**
     * The extremes are worked out on each call from the current sets, while MPAndroidChart caches
     * them when built and on notifyDataChanged. With no non-empty set this gives 0, where the
     * library keeps Float.MAX_VALUE or its negative.
     */
    private float range(int which) {
        boolean found = false;
        float r = 0f;
        for (T set : mDataSets) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            float v = which == 0 ? set.getYMin() : which == 1 ? set.getYMax() : which == 2 ? set.getXMin() : set.getXMax();
            r = !found ? v : which % 2 == 0 ? Math.min(r, v) : Math.max(r, v);
            found = true;
        }
        return r;
    }

    public float getYMin() {
        return range(0);
    }

    public float getYMax() {
        return range(1);
    }

    public float getXMin() {
        return range(2);
    }

    public float getXMax() {
        return range(3);
    }

    public Entry getEntryForHighlight(Highlight h) {
        T set = getDataSetByIndex(h.getDataSetIndex());
        Entry best = null;
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (best == null || Math.abs(e.getX() - h.getX()) < Math.abs(best.getX() - h.getX())) {
                best = e;
            }
        }
        return best;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (T set : mDataSets) {
            set.setValueFormatter(formatter);
        }
    }

    public void setValueTextColor(int color) {
        for (T set : mDataSets) {
            set.setValueTextColor(color);
        }
    }

    public void setValueTextSize(float size) {
        for (T set : mDataSets) {
            set.setValueTextSize(size);
        }
    }

    public void setValueTypeface(Typeface typeface) {
        for (T set : mDataSets) {
            set.setValueTypeface(typeface);
        }
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) {
            set.setDrawValues(enabled);
        }
    }
}
