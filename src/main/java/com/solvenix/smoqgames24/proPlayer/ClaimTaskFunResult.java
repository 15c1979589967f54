/*
 * Result of a task claim: nullable points and experience with their bonuses, a count and a res
 * value.
 */
package com.solvenix.smoqgames24.proPlayer;

import androidx.annotation.Keep;

@Keep
public class ClaimTaskFunResult {

    public Integer points;
    public Integer pointsBonus;
    public Integer exp;
    public Integer expBonus;
    public int count;

    public int res;

}
