/*
 * One voting group as mapped from the server. Its match list is built later from team-id pairs,
 * and the two checks only test whether myScores or realScores is non-null.
 */
package com.solvenix.smoqgames24.matchPredictor;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class WhoWinGroup {
    public long id;
    public String name;
    public Long date;
    public long endTime;
    public Integer score;
    public boolean opened;
    public boolean test;
    public List<WhoWinMatch> whoWinMatches;
    public List<Integer> matches;
    public List<Integer> myScores;
    public boolean nationalMatches;
    public List<Integer> realScores;

    public boolean isOpened() {
        return opened;
    }

    public boolean winnersAdded() { return myScores != null; }

    public boolean hasScore() { return realScores != null; }
}
