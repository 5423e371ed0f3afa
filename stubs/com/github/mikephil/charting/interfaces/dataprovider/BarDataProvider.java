// Stand-in for MPAndroidChart (not served here): what bar renderers ask of a bar chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.BarData;

public interface BarDataProvider extends ChartInterface {
    BarData getBarData();

    boolean isDrawValueAboveBarEnabled();
}
