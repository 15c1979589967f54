// Stand-in for MPAndroidChart 3.0 (com.github.PhilJay:MPAndroidChart is not served): XAxis (the radar's spoke labels).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
