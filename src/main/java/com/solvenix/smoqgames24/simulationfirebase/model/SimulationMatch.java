/*
 * Firestore-mapped record of a simulated match. Each team's values sit in parallel fields and
 * lists ending in 1 or 2, and result holds the minute-by-minute entries. Public fields and the
 * no-argument default constructor let Firestore map it by reflection, and @Keep keeps those
 * members through code shrinking.
 */
package com.solvenix.smoqgames24.simulationfirebase.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class SimulationMatch {
    public List<MatchMinute> result;

    public int seed;
    public long startTime;
    public boolean finished;

    public List<Integer> squad1;
    public List<Integer> squad2;
    public List<String> positions1;
    public List<String> positions2;

    public String name1;
    public String name2;

    public int diff1;
    public int diff2;
    public int form1;
    public int form2;
    public int newForm1;
    public int newForm2;

    public int scored1;
    public int scored2;
    public int wins1;
    public int wins2;
    public int loses1;
    public int loses2;
    public String formation1;
    public String formation2;
    public int badgeId1;
    public int badgeId2;
    public int managerId1;
    public int managerId2;
    public long kitId1;
    public long kitId2;
    public long kitCdId1;
    public long kitCdId2;

    public List<Integer> evolutionBuffer1;
    public List<Integer> evolutionBuffer2;
}
