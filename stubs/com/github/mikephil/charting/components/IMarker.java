// Stand-in for MPAndroidChart (not served here): a marker view type; the app sets none.
package com.github.mikephil.charting.components;

public interface IMarker {
}
