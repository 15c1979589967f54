/*
 * Mutable holder for one bonus entry, created by LogoBonusTable and filled with the player's
 * progress by LogoSetup.
 */
package com.solvenix.smoqgames24.logoquiz;

import app.reward.Reward;

public class LogoBonus {

    public int group;
    public int position;
    public int count;
    public Reward reward;
    public boolean flagged;
}
