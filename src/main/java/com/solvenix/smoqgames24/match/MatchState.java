/*
 * Declares the queries and the one state-changing call, substitute, that match code makes against
 * a running match. Methods that need a side choose it with a boolean home flag. Covered are player
 * ratings and stats, slot and player lookups, eligible players, the squad, discipline maps, extra
 * time and whether the match is finished.
 */
package com.solvenix.smoqgames24.match;

import java.util.List;
import java.util.Map;

import app.cards.PlayerInfo;
import app.draft.Lineup;
import match.MatchEvent;
import match.MatchPeriod;
import match.MatchResult;
import worldcup.PlayerDiscipline;

public interface MatchState {

    Map<Integer,Integer> getPlayerRatings();

    boolean isInjured(int param);

    Map<Integer,Integer> getPlayerStats();

    MatchResult getTactic();

    boolean isExtraTime();

    MatchPeriod getPlayerAt(int param);

    List<Integer> getEligiblePlayers(boolean home, MatchEvent eventType, Integer subsMade);

    PlayerInfo getSquad(boolean home);

    Map<Integer, PlayerDiscipline> getRatingsMap(boolean home);

    void substitute(int subId, int playerToSubOutId, Lineup lineup);

    MatchPeriod getPlayerInSlot(boolean home, int playerToReplaceSlotId);

    boolean isFinished();

}
