/*
 * Public-field holder pairing the caller's overall and new rating with the opponent's overall,
 * players, time and manager.
 */
package com.solvenix.smoqgames24.drareno.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class FinishMatchInfo {
    public int myOverall;
    public int myNewEloRating;

    public int opponentOverall;
    public List<Integer> opponentPlayers;
    public int opponentTime;
    public int opponentManagerId;
}
