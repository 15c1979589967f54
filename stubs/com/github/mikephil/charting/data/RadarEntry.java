// Stand-in for MPAndroidChart 3.0 (com.github.PhilJay:MPAndroidChart is not served): RadarEntry (one value on a spoke).
package com.github.mikephil.charting.data;

public class RadarEntry {
    private final float value;

    public RadarEntry(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
