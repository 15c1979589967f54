/*
 * Builds the fixed table of sixteen season levels, each with an unlock threshold and a reward
 * pack. Every call makes a fresh list and fresh LogoBonus objects, so LevelLoader can overwrite
 * flagged, count, group and position without touching another caller's copy. The positions are
 * cumulative totals of solved logos across earlier levels. LevelLoader later subtracts the
 * player's progress to get how many logos each level still needs.
 */
package app.guesser;

import app.pack.PackType2;

import com.solvenix.smoqgames24.logoquiz.LogoBonus;

import app.reward.PackReward;

import java.util.ArrayList;
import java.util.List;

public class LevelList {


    public static List<LogoBonus> createLevels(){
        List<LogoBonus> list = new ArrayList<>();

        // The first level starts flagged and gets no threshold here, so it is open without any
        // solved logos. LevelLoader skips index 0 when restoring flags, so it keeps this value.
        LogoBonus logoBonus1 = new LogoBonus();
        logoBonus1.flagged = true;
        logoBonus1.reward = new PackReward(PackType2.PLUS_80);
        list.add(logoBonus1);

        LogoBonus logoBonus2 = new LogoBonus();
        // Needs 4 solved logos in earlier levels; after LevelLoader's adjustment, 3 solved in the
        // first level would leave 1 to go.
        logoBonus2.position = 4;
        logoBonus2.reward = new PackReward(PackType2.PLUS_81);
        list.add(logoBonus2);

        LogoBonus logoBonus3 = new LogoBonus();
        logoBonus3.position = 9;
        logoBonus3.reward = new PackReward(PackType2.PLUS_82);
        list.add(logoBonus3);

        LogoBonus logoBonus4 = new LogoBonus();
        logoBonus4.position = 18;
        logoBonus4.reward = new PackReward(PackType2.PLUS_83);
        list.add(logoBonus4);

        LogoBonus logoBonus5 = new LogoBonus();
        logoBonus5.position = 30;
        logoBonus5.reward = new PackReward(PackType2.PLUS_84);
        list.add(logoBonus5);

        LogoBonus logoBonus6 = new LogoBonus();
        logoBonus6.position = 38;
        logoBonus6.reward = new PackReward(PackType2.PLUS_85);
        list.add(logoBonus6);

        LogoBonus logoBonus7 = new LogoBonus();
        logoBonus7.position = 40;
        logoBonus7.reward = new PackReward(PackType2.PLUS_85);
        list.add(logoBonus7);

        LogoBonus logoBonus8 = new LogoBonus();
        logoBonus8.position = 51;
        logoBonus8.reward = new PackReward(PackType2.PLUS_85);
        list.add(logoBonus8);

        LogoBonus logoBonus9 = new LogoBonus();
        logoBonus9.position = 61;
        logoBonus9.reward = new PackReward(PackType2.PLUS_86);
        list.add(logoBonus9);

        LogoBonus logoBonus10 = new LogoBonus();
        logoBonus10.position = 72;
        logoBonus10.reward = new PackReward(PackType2.PLUS_86);
        list.add(logoBonus10);

        LogoBonus logoBonus11 = new LogoBonus();
        logoBonus11.position = 82;
        logoBonus11.reward = new PackReward(PackType2.PICK_3);
        list.add(logoBonus11);

        LogoBonus logoBonus12 = new LogoBonus();
        logoBonus12.position = 93;
        logoBonus12.reward = new PackReward(PackType2.PLUS_87);
        list.add(logoBonus12);

        LogoBonus logoBonus13 = new LogoBonus();
        logoBonus13.position = 103;
        logoBonus13.reward = new PackReward(PackType2.PLUS_87);
        list.add(logoBonus13);

        LogoBonus logoBonus14 = new LogoBonus();
        logoBonus14.position = 114;
        logoBonus14.reward = new PackReward(PackType2.PLUS_87);
        list.add(logoBonus14);

        LogoBonus logoBonus15 = new LogoBonus();
        logoBonus15.position = 124;
        logoBonus15.reward = new PackReward(PackType2.PLUS_88);
        list.add(logoBonus15);

        LogoBonus logoBonus16 = new LogoBonus();
        logoBonus16.position = 135;
        logoBonus16.reward = new PackReward(PackType2.PLUS_88);
        list.add(logoBonus16);

        // List order matters: the index of each entry is the level index that progress records use
        // as levelIndex and that LevelsController passes on when a level is selected.
        return list;
    }
}
