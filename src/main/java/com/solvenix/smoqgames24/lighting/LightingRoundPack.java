/*
 * Holds one pack code and how many copies of it a round offers; @Keep preserves the field names
 * for map conversion.
 */
package com.solvenix.smoqgames24.lighting;

import androidx.annotation.Keep;

@Keep
public class LightingRoundPack {

    public String pack;
    public int count;

}
