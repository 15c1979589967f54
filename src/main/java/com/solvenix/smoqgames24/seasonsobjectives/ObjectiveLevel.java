/*
 * Holds one season level: the XP that unlocks it, the reward it grants, and a claimed flag the
 * season page sets from stored claims.
 */
package com.solvenix.smoqgames24.seasonsobjectives;

import android.view.ViewGroup;

import app.game.MainActivity;
import app.reward.Reward;

public class ObjectiveLevel {
    int xpNeeded;
     Reward reward;
     boolean claimed;

    public ObjectiveLevel(int xpNeeded, Reward reward) {
        this.xpNeeded = xpNeeded;
        this.reward = reward;
    }

    public void renderReward(MainActivity activity, ViewGroup target, boolean noClick) {
        reward.bindView(activity, target, noClick);
    }
}
