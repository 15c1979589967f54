/*
 * Builds the fixed, ordered list of bonus rewards that LogoSetup later combines with player
 * progress. Entry 0 is pre-flagged and has position 0. Entries 1 onward carry rising position
 * thresholds from 5 up to 450, and pack rewards that step from PLUS_82 up to PLUS_85 as the
 * thresholds grow. Each call returns a new list of new objects, so callers can change the entries
 * without affecting later calls.
 */
package com.solvenix.smoqgames24.logoquiz;

import java.util.ArrayList;
import java.util.List;

import app.pack.PackType2;
import app.reward.PackReward;

public class LogoBonusTable {

    /**
     * List index matters: LogoSetup treats index i as level i when it looks up finished levels,
     * logo counts and points. Inserting or reordering entries changes which level each reward
     * belongs to.
     */
    public static List<LogoBonus> createBonuses() {


        List<LogoBonus> bonuses = new ArrayList<>();

        {
            //start
            LogoBonus bonus = new LogoBonus();
            // Only this first entry is flagged here. LogoSetup recomputes flagged for every later
            // index from the finished-levels set but leaves index 0 as set.
            bonus.flagged = true;
            bonus.reward = new PackReward(PackType2.PLUS_80);
            bonuses.add(bonus);
        }
        {
            LogoBonus bonus = new LogoBonus();
            // position is a cumulative count of finished logos. LogoSetup subtracts the logos
            // finished in earlier levels, so with 3 logos done in level 0 this becomes 5 - 3 = 2.
            bonus.position = 5;
            bonus.reward = new PackReward(PackType2.PLUS_82);
            bonuses.add(bonus);
        }
        {
            LogoBonus bonus = new LogoBonus();
            bonus.position = 14;
            bonus.reward = new PackReward(PackType2.PLUS_82);
            bonuses.add(bonus);
        }
        {
            LogoBonus bonus = new LogoBonus();
            bonus.position = 23;
            bonus.reward = new PackReward(PackType2.PLUS_82);
            bonuses.add(bonus);
        }
        {
            LogoBonus bonus = new LogoBonus();
            bonus.position = 42;
            bonus.reward = new PackReward(PackType2.PLUS_82);
            bonuses.add(bonus);
        }
        {
            LogoBonus bonus = new LogoBonus();
            bonus.position = 61;
            bonus.reward = new PackReward(PackType2.PLUS_82);
            bonuses.add(bonus);
        }
        {
            LogoBonus bonus = new LogoBonus();
            // The reward tier steps up to PLUS_83 for the thresholds 89 through 235.
            bonus.position = 89;
            bonus.reward = new PackReward(PackType2.PLUS_83);
            bonuses.add(bonus);
        }
        {
            LogoBonus bonus = new LogoBonus();
            bonus.position = 106;
            bonus.reward = new PackReward(PackType2.PLUS_83);
            bonuses.add(bonus);
        }
        {
            LogoBonus bonus = new LogoBonus();
            bonus.position = 156;
            bonus.reward = new PackReward(PackType2.PLUS_83);
            bonuses.add(bonus);
        }
        {
            LogoBonus bonus = new LogoBonus();
            bonus.position = 183;
            bonus.reward = new PackReward(PackType2.PLUS_83);
            bonuses.add(bonus);
        }
        {
            LogoBonus bonus = new LogoBonus();
            bonus.position = 210;
            bonus.reward = new PackReward(PackType2.PLUS_83);
            bonuses.add(bonus);
        }
        {
            LogoBonus bonus = new LogoBonus();
            bonus.position = 235;
            bonus.reward = new PackReward(PackType2.PLUS_83);
            bonuses.add(bonus);
        }
        {
            LogoBonus bonus = new LogoBonus();
            // PLUS_84 covers the thresholds 259 through 397.
            bonus.position = 259;
            bonus.reward = new PackReward(PackType2.PLUS_84);
            bonuses.add(bonus);
        }
        {
            LogoBonus bonus = new LogoBonus();
            bonus.position = 289;
            bonus.reward = new PackReward(PackType2.PLUS_84);
            bonuses.add(bonus);
        }
        {
            LogoBonus bonus = new LogoBonus();
            bonus.position = 315;
            bonus.reward = new PackReward(PackType2.PLUS_84);
            bonuses.add(bonus);
        }
        {
            LogoBonus bonus = new LogoBonus();
            bonus.position = 344;
            bonus.reward = new PackReward(PackType2.PLUS_84);
            bonuses.add(bonus);
        }
        {
            LogoBonus bonus = new LogoBonus();
            bonus.position = 372;
            bonus.reward = new PackReward(PackType2.PLUS_84);
            bonuses.add(bonus);
        }
        {
            LogoBonus bonus = new LogoBonus();
            bonus.position = 397;
            bonus.reward = new PackReward(PackType2.PLUS_84);
            bonuses.add(bonus);
        }
        {
            LogoBonus bonus = new LogoBonus();
            // The last two entries, at 424 and 450, give PLUS_85.
            bonus.position = 424;
            bonus.reward = new PackReward(PackType2.PLUS_85);
            bonuses.add(bonus);
        }
        {
            LogoBonus bonus = new LogoBonus();
            bonus.position = 450;
            bonus.reward = new PackReward(PackType2.PLUS_85);
            bonuses.add(bonus);
        }

        // The list holds 20 entries, so indexes 0 to 19 line up with levels 0 to 19 in LogoSetup.
        return bonuses;
    }
}
