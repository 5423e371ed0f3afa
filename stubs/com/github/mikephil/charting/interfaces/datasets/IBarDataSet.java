// Stand-in for MPAndroidChart (not served here): a bar data set as renderers see it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
    boolean isStacked();

    int getStackSize();

    int getHighLightColor();

    int getHighLightAlpha();
}
