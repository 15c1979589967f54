/*
 * Records a draft match result and opens the result screen for it. launchDraft updates the draft
 * store, reports the objective event and titles the screen with the pick count. For a win at pick
 * four, it also registers a listener that reports the win and its achievement when the screen
 * returns a result. launchDraftFromState simulates a bot match first and then hands that result to
 * launchDraft.
 */
package app.champions2;

import app.game.AchievementManager;
import app.game.DraftStore;
import app.game.GameSession;
import app.game.MainActivity;

import app.objectives.ObjectiveEvents;

import com.solvenix.smoqgames24.match.MatchStartPage;
import com.solvenix.smoqgames24.match.TeamPair;
import com.solvenix.smoqgames24.match.TeamState;
import com.solvenix.smoqgames24.seasonsobjectives.events.MatchType;
import com.smoqgames.belvelin24.R;

import match.MatchResult;
import match.MatchSimulator;

import match.SimulatedTeam;

/**
 * Builds and launches the draft match screen.
 */
public class DraftMatchLauncher {

    public static void launchDraft(final MainActivity mainActivity,
                                   final TeamState homeTeamState,
                                   final TeamState awayTeamState, final MatchResult result,
                                   final boolean botGame) {

        DraftStore draftStore = mainActivity.getAppComponent().getAchievements().getDrStore();
        draftStore.setBotEnabled(botGame);
        draftStore.addPick(result.homeGoals, result.awayGoals);
        // Read after addPick, so any change that addPick makes to the count is already included.
        int pickCount = draftStore.getPickCount();
        boolean success = result.homeGoals > result.awayGoals;
        // A win at pick four clears the clear-on-exit flag that ChampionsController reads as its
        // lock.
        if (success && pickCount == 4) {
            mainActivity.getAppComponent().getAchievements().getFcStore().setClearOnExit(false);
        }

        ObjectiveEvents.reportMatchResult(mainActivity, homeTeamState.team, botGame ? MatchType.DRAFT_OFFLINE : MatchType.DRAFT_ONLINE, result);

        // E.g. a win at pick 1 or 3 marks the step as successful; a win at pick 2 or 4 does not.
        boolean successfulStep = (pickCount == 1 || pickCount == 3) && success;

        MatchStartPage matchStartPage = new MatchStartPage(mainActivity,
                new TeamPair(homeTeamState, awayTeamState),
                result, successfulStep,
                mainActivity.getString(R.string.draft_match, pickCount),
                draftStore.getSeed());

        if (pickCount == 4 && success) {

            matchStartPage.setResultListener(new MatchStartPage.ResultListener() {
                @Override
                public void onResult(MatchResult result, int bet, int streak) {
                    mainActivity.getAppComponent().getAchievements().getFcStore().setClearOnExit(false);
                    ObjectiveEvents.reportFlag(mainActivity, botGame);

                    new AchievementManager(mainActivity).onWinDraft(botGame);
                }
            });
        }

        mainActivity.navigateTo(matchStartPage);
    }

    public static void launchDraftFromState(MainActivity mainActivity, TeamState human, TeamState opp) {
        GameSession appComponent = mainActivity.getAppComponent();
        DraftStore draftStore = appComponent.getAchievements().getDrStore();
        // In this path the game is a bot game, and launchDraft is also called with botGame true.
        draftStore.setBotEnabled(true);


        SimulatedTeam homeTeam = new SimulatedTeam(appComponent, human.team);
        SimulatedTeam awayTeam = new SimulatedTeam(appComponent, opp.team);
        // The seed comes from the activity's random source, a fresh draw for each call.
        MatchSimulator matchSimulator = new MatchSimulator(homeTeam, awayTeam,
                mainActivity.random.nextInt(),
                human.name, opp.name);
        MatchResult matchResult = matchSimulator.simulateMatch(false);
        launchDraft(mainActivity, human, opp, matchResult, true);
    }
}
