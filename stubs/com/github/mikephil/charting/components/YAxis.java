// Stand-in for MPAndroidChart 3.0 (com.github.PhilJay:MPAndroidChart is not served): YAxis (the radar's value range).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /** Sets the range from the data unless setAxisMinimum/Maximum fixed it. */
    public void calculate(float dataMin, float dataMax) {
        if (!mCustomAxisMin) {
            mAxisMinimum = Math.min(0f, dataMin);
        }
        if (!mCustomAxisMax) {
            mAxisMaximum = dataMax > mAxisMinimum ? dataMax : mAxisMinimum + 1f;
        }
    }
}
