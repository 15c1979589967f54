/*
 * Server answer about the current lighting round, filled by MapConverter from the "res" map; @Keep
 * preserves its field names.
 */
package com.solvenix.smoqgames24.lighting;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class LightingRoundResult {

    public boolean inLightingRound;
    public boolean hasNeverVersion;
    public int remaining;
    public String roundId;
    public List<LightingRoundPack> packs;
}
