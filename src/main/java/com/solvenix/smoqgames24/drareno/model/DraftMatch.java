/*
 * Plain data holder for a match between two players. Fields ending in 1 and 2 mirror each other
 * per side and pair current and new rating and form values; formation, seed, finished flag and
 * start time are shared.
 */
package com.solvenix.smoqgames24.drareno.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class DraftMatch {

    public String uid1;
    public String name1;
    public int badgeId1;
    public int eloRating1;
    public int newEloRating1;
    public int form1;
    public int newForm1;

    public String uid2;
    public String name2;
    public int badgeId2;
    public int eloRating2;
    public int newEloRating2;
    public int form2;
    public int newForm2;

    public String formation;
    public List<Integer> squad1;
    public List<Integer> squad2;

    public int time1;
    public int time2;
    public int overall1;
    public int overall2;

    public int seed;

    public int managerId1;
    public int managerId2;

    public boolean finished;

    public long startTime;
}
