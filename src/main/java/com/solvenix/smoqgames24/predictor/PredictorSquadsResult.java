/*
 * Holds the squad list together with the current time, plus wrongVersion and maintenance flags
 * that stay false unless they are set.
 */
package com.solvenix.smoqgames24.predictor;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PredictorSquadsResult {
    public List<PredictorSquad> squads;
    public long currentTime;

    public boolean wrongVersion = false;
    public boolean maintenance = false;
}
