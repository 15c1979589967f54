/*
 * A mutable holder the match screen reads and writes: the clock, both teams, the minute producer,
 * the home flag, name, seed, result listener and running score. It has no logic besides
 * setSlotRange, which sets the two aggregate values together.
 */
package com.solvenix.smoqgames24.match;

import java.util.ArrayList;
import java.util.List;

import match.EventRecord;

/**
 * The live state of a match being played: clock, score, shootout goals, the first-leg aggregate
 * and the events shown so far (newest first).
 */
public class MatchInfo {
    public int minute;
    public TeamPair teams;
    public MatchState minuteMaker;
    public boolean isHome;
    public String name;
    public long seed;
    public MatchStartPage.ResultListener resultListener;
    public boolean finished;
    public boolean awaitingContinue;
    public int homeGoals;
    public int awayGoals;
    public int penalty1;
    public int penalty2;
    /**
     * Both aggregate values stay null until setSlotRange is called, and setSlotRange may set them
     * back to null.
     */
    public Integer aggregate1;
    public Integer aggregate2;
    /**
     * Starts as an empty list, so it is never null on a new instance.
     */
    public List<EventRecord> eventRecords = new ArrayList<>();

    public MatchInfo(int minute, TeamPair teams, MatchState minuteMaker, boolean isHome, String name, long seed,
                     MatchStartPage.ResultListener resultListener) {
        this.minute = minute;
        this.teams = teams;
        this.minuteMaker = minuteMaker;
        this.isHome = isHome;
        this.name = name;
        this.seed = seed;
        this.resultListener = resultListener;
    }

    public void setSlotRange(Integer aggregate1, Integer aggregate2) {
        this.aggregate1 = aggregate1;
        this.aggregate2 = aggregate2;
    }
}
