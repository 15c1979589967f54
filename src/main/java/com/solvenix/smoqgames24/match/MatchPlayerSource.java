/*
 * Read-only MatchState over a MatchResult. The constructor indexes the result's timeline periods
 * by minute for getPlayerAt. Extra time and the eligible-player list are delegated to the result.
 * Ratings, stats and discipline come back as fresh empty maps, and injury and finished checks
 * return false. getSquad and getPlayerInSlot throw a RuntimeException, and substitute does
 * nothing.
 */
package com.solvenix.smoqgames24.match;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cards.PlayerInfo;
import app.draft.Lineup;
import match.MatchEvent;
import match.MatchPeriod;
import match.MatchResult;
import worldcup.PlayerDiscipline;

public class MatchPlayerSource implements MatchState {

    private Map<Integer, MatchPeriod> entriesById;
    private MatchResult source;

    public MatchPlayerSource(MatchResult source) {
        this.entriesById = new HashMap<>();
        this.source = source;
        // Periods are keyed by minute; a duplicate minute keeps the last one in the timeline.
        for (MatchPeriod matchEntry : source.timeline) {
            this.entriesById.put(matchEntry.minute, matchEntry);
        }
    }

    @Override
    public Map<Integer, Integer> getPlayerRatings() {
        // A new empty map on each call, so changes a caller makes to it are not kept.
        return new HashMap<>();
    }

    @Override
    public boolean isInjured(int playerId) {
        return false;
    }

    @Override
    public Map<Integer, Integer> getPlayerStats() {
        return new HashMap<>();
    }

    @Override
    public MatchResult getTactic() {
        return this.source;
    }

    @Override
    public boolean isExtraTime() {
        return this.source.hasExtraTime();
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public MatchPeriod getPlayerAt(int matchIndex) {
        // matchIndex is treated as a minute; a minute with no period gives null from the map.
        return this.entriesById.get(Integer.valueOf(matchIndex));
    }

    @Override
    public List<Integer> getEligiblePlayers(boolean second, MatchEvent firstHalf, Integer lastHalf) {
        // All three arguments go unchanged to MatchResult.redCardsBefore, which produces the list.
        return source.redCardsBefore(second, firstHalf, lastHalf);
    }

    @Override
    public PlayerInfo getSquad(boolean firstHalf) {
        // Any call throws, so code handed this source must not ask it for a squad.
        throw new RuntimeException("unsupported operation");
    }

    @Override
    public Map<Integer, PlayerDiscipline> getRatingsMap(boolean firstHalf) {
        return new HashMap<>();
    }

    @Override
    public void substitute(int entityIndex, int i, Lineup lineup) {
    }

    @Override
    public MatchPeriod getPlayerInSlot(boolean firstHalf, int matchIndex) {
        throw new RuntimeException("unsupported operation");
    }
}
