/*
 * Contract that each cup engine meets for CupController and CupFactory. A new cup is set up
 * through setTeams and a restored one through initialize. The engine is then queried for rounds,
 * pairs, standings, scores and flags, and updated through applyResults and setScores. Indexes are
 * participant, match or round indexes, as each parameter name states.
 */
package com.solvenix.smoqgames24.ucl;

import android.app.Activity;

import app.cards.CardCatalog;
import app.draft.Lineup;
import app.pack.SquadManager;

import java.util.List;
import java.util.Map;

import match.MatchPeriod;

import worldcup.GroupStandings;
import worldcup.Match;
import worldcup.MatchPair;
import worldcup.PlayerDiscipline;
import worldcup.RankLookup;
import worldcup.Team;

public interface CupManager {
    /**
     * CupFactory.restoreCup calls this with saved scores, saved team ids and the aborted flag, and
     * does not call setTeams.
     */
    void initialize(SquadManager gameEngine, CardCatalog teamSource, List<Integer> scoreList, List<Integer> ids, boolean isAborted);
    void setTeams(List<Integer> ids);
    Team getTeamEntry(int idx);
    Lineup getTeamStats(int participantIndex);
    boolean isFinished();
    boolean isRoundFinished();
    boolean isGroupDone();
    List<Match> getRounds();
    boolean hasResult();
    Match getNextMatch();
    boolean isEliminated();
    boolean isRoundOver();
    boolean isPlaying();
    boolean hasNewRound();
    MatchPair getRound(int roundIdx);
    MatchPair getRoundAt(int matchIdx);
    MatchPair getRoundOfMatch(int matchIdx);
    Map<Integer, Integer> getPredictions(int matchIdx);
    Match getCurrentMatch();
    Match getLastRound();
    Map<Integer, PlayerDiscipline> getStandings(int matchIdx);
    RankLookup createTrophyStore(Activity activity);
    String getTeamCode(int participantIndex);
    /**
     * CupController passes its result, period and extraMin arguments into these parameters by
     * position.
     */
    void applyResults(int matchIdx, int predictionIdx, int predictedHome, int predictedAway, List<MatchPeriod> matchPeriods);
    void setScores(int roundIdx, Map<Integer, Integer> scoreMap);
    GroupStandings getGroupInfo(int idx);
    int getCurrentTeamId();
    int getRoundCount();
    ScoresManager.MatchStage getMatchStage();
    Map<Integer, Integer> getScores();
    /**
     * CupController reads -1 as no team selected.
     */
    int getSelectedTeam();
}
