/*
 * Builds the fixed, ordered list of 17 level entries, each pairing an unlock threshold with a pack
 * reward. Every call returns new LogoBonus objects, so a caller such as LevelLoader can overwrite
 * flagged, position, count and group without touching another caller's list. The list index is the
 * level index used by the progress stores, so inserting or reordering entries changes which stored
 * progress each level reads.
 */
package app.lanlera;

import com.solvenix.smoqgames24.logoquiz.LogoBonus;

import app.pack.PackType2;
import app.reward.PackReward;

import java.util.ArrayList;
import java.util.List;

public class LevelCatalog {

    public static List<LogoBonus> createLevels() {
        List<LogoBonus> levels = new ArrayList<>();
        LogoBonus bonus;

        // The first entry starts flagged and sets no position, and LevelLoader's flag loop skips
        // index 0, so this level needs no unlock step.
        bonus = new LogoBonus();
        bonus.flagged = true;
        bonus.reward = new PackReward(PackType2.PLUS_80);
        levels.add(bonus);

        bonus = new LogoBonus();
        // position is a cumulative number of solved challenges across all earlier levels;
        // LevelLoader turns it into the number still missing, e.g. 14 with 9 already solved leaves
        // 5.
        bonus.position = 5;
        bonus.reward = new PackReward(PackType2.PLUS_81);
        levels.add(bonus);

        bonus = new LogoBonus();
        bonus.position = 14;
        bonus.reward = new PackReward(PackType2.PLUS_82);
        levels.add(bonus);

        bonus = new LogoBonus();
        bonus.position = 23;
        bonus.reward = new PackReward(PackType2.PLUS_83);
        levels.add(bonus);

        bonus = new LogoBonus();
        bonus.position = 41;
        // PLUS_84 is reused for thresholds 41 to 100 and PLUS_85 for 120 to 295.
        bonus.reward = new PackReward(PackType2.PLUS_84);
        levels.add(bonus);

        bonus = new LogoBonus();
        bonus.position = 61;
        bonus.reward = new PackReward(PackType2.PLUS_84);
        levels.add(bonus);

        bonus = new LogoBonus();
        bonus.position = 81;
        bonus.reward = new PackReward(PackType2.PLUS_84);
        levels.add(bonus);

        bonus = new LogoBonus();
        bonus.position = 100;
        bonus.reward = new PackReward(PackType2.PLUS_84);
        levels.add(bonus);

        bonus = new LogoBonus();
        bonus.position = 120;
        bonus.reward = new PackReward(PackType2.PLUS_85);
        levels.add(bonus);

        bonus = new LogoBonus();
        bonus.position = 139;
        bonus.reward = new PackReward(PackType2.PLUS_85);
        levels.add(bonus);

        bonus = new LogoBonus();
        bonus.position = 158;
        bonus.reward = new PackReward(PackType2.PLUS_85);
        levels.add(bonus);

        bonus = new LogoBonus();
        bonus.position = 190;
        bonus.reward = new PackReward(PackType2.PLUS_85);
        levels.add(bonus);

        bonus = new LogoBonus();
        bonus.position = 210;
        bonus.reward = new PackReward(PackType2.PLUS_85);
        levels.add(bonus);

        bonus = new LogoBonus();
        bonus.position = 232;
        bonus.reward = new PackReward(PackType2.PLUS_85);
        levels.add(bonus);

        bonus = new LogoBonus();
        bonus.position = 254;
        bonus.reward = new PackReward(PackType2.PLUS_85);
        levels.add(bonus);

        bonus = new LogoBonus();
        bonus.position = 275;
        bonus.reward = new PackReward(PackType2.PLUS_85);
        levels.add(bonus);

        bonus = new LogoBonus();
        bonus.position = 295;
        bonus.reward = new PackReward(PackType2.PLUS_85);
        levels.add(bonus);
        return levels;
    }
}
