/*
 * Sits between the cup screens and a CupManager. Most calls pass straight through, some return
 * null for matches and pairs whose first match is unplayed, and it adds display data. Team names
 * and flags come from the app's nation and club indexes, stage names from string resources, and a
 * top-scorer list is built from the manager's scores. config.nationalTeams chooses between
 * national and club lookups throughout. After results are applied with no team selected,
 * notifyRoundState awards trophies and achievements.
 */
package com.solvenix.smoqgames24.ucl;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.solvenix.smoqgames24.match.TeamState;
import com.smoqgames.belvelin24.R;

import app.cards.Card;
import app.cards.CardCatalog;
import app.cards.PlayerRecord;
import app.draft.Lineup;
import app.game.AchievementManager;
import app.game.GameSession;
import app.game.MainActivity;
import app.util.ResourceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import match.MatchPeriod;

import worldcup.CupInfo;
import worldcup.CupPreferences;
import worldcup.GroupNationModel;
import worldcup.GroupStandings;
import worldcup.Match;
import worldcup.MatchPair;
import worldcup.PlayerDiscipline;
import worldcup.RankLookup;
import worldcup.StrikerComparator;
import worldcup.StrikerRow;
import worldcup.TournamentTrophy;

public class CupController {

    /**
     * getTeamState and notifyRoundState cast this to MainActivity, so it must be one.
     */
    private Activity activity;
    private CupManager cupManager;
    private CardCatalog teamSource;
    private ResourceHelper resourceHelper;
    private CupInfo config;

    public CupController(Activity activity, CupManager cupManager, CardCatalog teamSource, CupInfo config) {
        this.activity = activity;
        this.resourceHelper = new ResourceHelper(activity);
        this.cupManager = cupManager;
        this.teamSource = teamSource;
        this.config = config;
    }

    /**
     * Wraps the manager's lineup for teamId. rating holds the id, negated in national cups, so id
     * 12 becomes -12 there and stays 12 in club cups. cost and value start at 0.
     */
    private TeamState createTeamEntry(GameSession gameSession, int teamId, String teamName) {
        TeamState teamState = new TeamState();
        teamState.team = cupManager.getTeamStats(teamId);

        teamState.rating = (config.nationalTeams ? -teamId : teamId);
        teamState.name = teamName;

        teamState.cost = 0;
        teamState.value = 0;

        return teamState;
    }

    /**
     * A card belongs to the team by its imageId in national cups and by its version in club cups.
     */
    private boolean matchesTeam(int currentPlayerId, Card card) {
        return (config.nationalTeams ? card.imageId == currentPlayerId : card.version == currentPlayerId);
    }

    public int getTeamCount() { return cupManager.getRounds().size(); }
    public Map<Integer, PlayerDiscipline> getStandings(int roundNo) {
        return cupManager.getStandings(roundNo);
    }
    /**
     * Returns the pair only once its first match is played, otherwise null, including when the
     * round itself is null.
     */
    public MatchPair getRoundFirst(int roundNo) {
        MatchPair round = cupManager.getRound(roundNo);
        return (round != null && round.first.isPlayed() ? round : null);
    }

    /**
     * Same rule as getRoundFirst, but the pair is looked up by match index through
     * getRoundOfMatch.
     */
    public MatchPair getRoundSecond(int roundNo) {
        MatchPair round = cupManager.getRoundOfMatch(roundNo);
        return (round != null && round.first.isPlayed() ? round : null);
    }

    public Map<Integer, Integer> getScoreMap(int roundNo) {
        return cupManager.getPredictions(roundNo);
    }

    /**
     * A national team's name is its nation's shortName, localized through ResourceHelper. A club's
     * name is its stored title.
     */
    public TeamState getTeamState(int teamId) {
        String teamName;
        if (config.nationalTeams) {
            String shortName = ((PlayerRecord) ((MainActivity) activity).getAppComponent().getNations().getByNumber(teamId)).shortName;
            teamName = resourceHelper.getLocalizedString(shortName);
        } else {
            teamName = ((MainActivity) activity).getAppComponent().getClubs().getById(teamId).title;
        }
        return createTeamEntry(((MainActivity) activity).getAppComponent(), teamId, teamName);
    }

    /**
     * Null until the current match has been played.
     */
    public Match getCurrentMatch() {
        Match currentMatch = cupManager.getCurrentMatch();
        return (currentMatch != null && currentMatch.isPlayed() ? currentMatch : null);
    }

    public boolean isFinished() { return cupManager.isFinished(); }

    public boolean isEliminated() { return cupManager.isEliminated(); }

    public boolean isGroupDone() { return cupManager.isGroupDone(); }

    public boolean isInProgress() { return cupManager.isPlaying(); }

    public boolean isActive() { return cupManager.isPlaying(); }

    public boolean hasResult() { return cupManager.hasResult(); }

    public boolean isCurrentTeam(int currentTeamId) {
        return currentTeamId == cupManager.getCurrentTeamId();
    }

    /**
     * idx is a participant index into the manager's team entries, and that entry's id is compared
     * with the current team id.
     */
    public boolean isCurrentTeamPlayer(int idx) {
        return cupManager.getTeamEntry(idx).id == cupManager.getCurrentTeamId();
    }

    /**
     * Hands the reset of this cup code's stored state to CupPreferences.onReset.
     */
    public void resetCup(MainActivity activity) {
        new CupPreferences(config.code, activity).onReset();
    }

    /**
     * Calls CupPreferences.setAborted for this cup code.
     */
    public void resumeSimulation(MainActivity activity) {
        new CupPreferences(config.code, activity).setAborted();
    }

    public void setScores(int roundNo, Map<Integer, Integer> scores) {
        cupManager.setScores(roundNo, scores);
    }
    /**
     * The arguments pass in position order to the manager's applyResults. The round check then
     * runs only while getSelectedTeam returns -1, the value getWinnerFlag treats as no team
     * selected.
     */
    public void applyResults(int roundNo, int result, int period, int extraMin, List<MatchPeriod> matchPeriods) {

        cupManager.applyResults(roundNo, result, period, extraMin, matchPeriods);

        if(getSelectedTeam() == -1) {
            notifyRoundState();
        }
    }

    /**
     * The first three checks are exclusive, so at most one of trophy kinds 1, 2 and 3 is added per
     * call, while kind 4 depends only on the top-scorer check. In the first branch, a group rating
     * of 7 or less also triggers the weak-team achievement. A new RankLookup is created from the
     * manager on each call.
     */
    public void notifyRoundState() {
        AchievementManager achievementManager = new AchievementManager((MainActivity) activity);
        RankLookup cl = cupManager.createTrophyStore(activity);

        if (hasNewRound()) {
            if(GroupNationModel.groupRating(config.nationalTeams, getCurrentTeamId(), ((MainActivity) activity).getAppComponent().getPlayerCollection()) <= 7) {
                achievementManager.onWcWinWeakTeam();
            }
            achievementManager.onWinWorldCup();
            cl.addTrophy(config.code, new TournamentTrophy(1, getCurrentTeamId()));
        } else if (isRoundOver()) {
            cl.addTrophy(config.code, new TournamentTrophy(2, getCurrentTeamId()));
        } else if (isTournamentOver()) {
            cl.addTrophy(config.code, new TournamentTrophy(3, getCurrentTeamId()));
        }
        if (isNextMatchReady()) {
            achievementManager.onWorldCupTopScorer();
            cl.addTrophy(config.code, new TournamentTrophy(4, getCurrentTeamId()));
        }
    }

    public boolean hasNewRound() {
        return cupManager.hasNewRound();
    }

    public boolean isRoundOver() {
        return cupManager.isRoundOver();
    }
    public boolean isTournamentOver() {
        return cupManager.isRoundFinished();
    }

    /**
     * Returns true when any row whose goals equal the first row's goals belongs to the current
     * team. For goals 5, 5, 3 with the current team owning the second 5, it returns true. An empty
     * list returns false.
     */
    public boolean isNextMatchReady() {

        List<StrikerRow> rankedList = getRankedEntries();

        int currentPlayerId = getCurrentTeamId();
        if(rankedList.size() > 0) {
            int highestGoals = rankedList.get(0).goals;

            for (StrikerRow item : rankedList) {
                if (item.goals == highestGoals && matchesTeam(currentPlayerId, item.card)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Each score entry's key is a card id looked up in teamSource, and its value becomes goals.
     * highlighted marks the current team's cards with the same imageId-or-version rule as
     * matchesTeam.
     */
    public List<StrikerRow> getRankedEntries() {
        List<StrikerRow> data = new ArrayList<>();

        for (Map.Entry<Integer, Integer> entry : cupManager.getScores().entrySet()) {
            int imageId = entry.getKey();
            int score = entry.getValue();
            StrikerRow item = new StrikerRow();
            item.card = teamSource.getCard(imageId);
            item.goals = score;
            // An unknown id leaves card null, and such an entry is skipped by the null check below.
            item.highlighted = item.card != null && (config.nationalTeams ? cupManager.getCurrentTeamId() == item.card.imageId
                    : cupManager.getCurrentTeamId()  == item.card.version);
            if (item.card != null) {
                data.add(item);
            }
        }

        // coef -1 reverses the order StrikerComparator.compareInts gives, first by goals and, on
        // equal goals, by card rating. Cards are never null here because null ones were dropped
        // above.
        Collections.sort(data, new Comparator<StrikerRow>() {
            @Override
            public int compare(StrikerRow item1, StrikerRow item2) {
                int coef = -1;
                int scoreComparison = coef * StrikerComparator.compareInts(item1.goals,  item2.goals);
                return (scoreComparison == 0 ? coef * StrikerComparator.compareInts(item1.card.rating,  item2.card.rating) : scoreComparison);
            }
        });
        return data;
    }

    public CupInfo getConfig() {
        return config;
    }

    /**
     * Null until the last round's match has been played.
     */
    public Match getLastRound() {
        Match lastRound = cupManager.getLastRound();
        return (lastRound != null && lastRound.isPlayed() ? lastRound : null);
    }

    /**
     * Returned whether or not it has been played, unlike the getters above.
     */
    public Match getNextMatch() {
        Match nextRound = cupManager.getNextMatch();
        return nextRound;
    }

    /**
     * ResourceHelper chooses between a flag and a club image using nationalTeams. getLogoDrawable
     * returns the same drawable.
     */
    public Drawable getFlagDrawable(int teamId) {
        return resourceHelper.getFlagOrHerbDrawable(config.nationalTeams, teamId);
    }
    public Drawable getLogoDrawable(int teamId) {
        return getFlagDrawable(teamId);
    }
    public GroupStandings getGroupInfo(int idx) {
        return cupManager.getGroupInfo(idx);
    }

    /**
     * participantIndex indexes the manager's team entries, unlike the team ids taken by
     * getFlagDrawable and getTeamState.
     */
    public String getTeamName(int participantIndex) {
        return cupManager.getTeamEntry(participantIndex).name;
    }

    public Drawable getTeamLogo(int participantIndex) {
        return getFlagDrawable(cupManager.getTeamEntry(participantIndex).id);
    }

    public String getTeamCode(int teamId) {
        return cupManager.getTeamCode(teamId);
    }

    public Drawable getCurrentFlag() {
        return getFlagDrawable(cupManager.getCurrentTeamId());
    }

    public int getRoundCount() {
        return cupManager.getRoundCount();
    }

    public int getCurrentTeamId() {
        return cupManager.getCurrentTeamId();
    }

    public ScoresManager.MatchStage getMatchStage() {
        return cupManager.getMatchStage();
    }

    /**
     * Both legs of a stage share one label. A stage with no case here returns an empty string.
     */
    public String getStageName() {
        ScoresManager.MatchStage matchStage = getMatchStage();
        switch (matchStage) {
            case GROUP_STAGE: return activity.getString(R.string.group_stage);
            case ONE_EIGHT_FIRST_LEG:
            case ONE_EIGHT_SECOND_LEG: return activity.getString(R.string.final_1_8);
            case QUARTER_FINAL_FIRST_LEG:
            case QUARTER_FINAL_SECOND_LEG: return activity.getString(R.string.quarterfinal);
            case SEMI_FINAL_FIRST_LEG:
            case SEMI_FINAL_SECOND_LEG: return activity.getString(R.string.semi_final);
            case FINAL: return activity.getString(R.string.final_final);
        }
        return "";
    }

    /**
     * Null when getSelectedTeam is -1.
     */
    public Drawable getWinnerFlag() {
        return (cupManager.getSelectedTeam() != -1 ? getFlagDrawable(cupManager.getSelectedTeam()) : null);
    }

    public Lineup getTeamStats() {
        int idx = getSelectedTeam();
        return cupManager.getTeamStats(idx);
    }

    public int getSelectedTeam() {
        return cupManager.getSelectedTeam();
    }

    /**
     * Unlike getRoundFirst, round is used without a null check.
     */
    public MatchPair getRoundAt(int idx) {
        MatchPair round = cupManager.getRoundAt(idx);
        return (round.first.isPlayed() ? round : null);
    }

    /**
     * Same value as getSelectedTeam.
     */
    public int getSelectedIndex () { return cupManager.getSelectedTeam(); }
}
