// Stand-in for MPAndroidChart 3.0 (com.github.PhilJay:MPAndroidChart is not served): Description (the chart's description text).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    /**
     * This text is fixed here, while the library's Description can be changed with setText.
     */
    private final String text = "Description Label";

    public String getText() {
        return text;
    }
}
