// Stand-in for MPAndroidChart 3.0 (com.github.PhilJay:MPAndroidChart is not served): IAxisValueFormatter.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
