package com.solvenix.smoqgames24.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.draft.Lineup;
import app.draft.SquadBuilder;
import app.game.GameSession;
import app.game.MainActivity;
import match.MatchResult;
import match.MatchSimulator;
import match.SimulatedTeam;

/**
 * Job J1: a simulated match is shown from the pre-match page, played minute by minute to full time
 * and reported back with the simulated score.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayMatchJobTest {

    @Test
    public void theMatchIsPlayedToFullTimeAndReportsTheScore() throws Exception {
        MainActivity activity = GameRun.startMain();
        // Two full squads the way the draft picks its bot opponent.
        GameSession data = activity.getAppComponent();
        Lineup mine = SquadBuilder.pickRandomSquad(data.getGameEngine(), data.getPlayerCollection().getAllCards(),
                data.getSbs().getMap(), false, activity.random);
        Lineup theirs = SquadBuilder.pickRandomSquad(data.getGameEngine(), data.getPlayerCollection().getAllCards(),
                data.getSbs().getMap(), false, activity.random);
        TeamState home = new TeamState();
        home.team = mine;
        home.name = "Home";
        TeamState away = new TeamState();
        away.team = theirs;
        away.name = "Away";
        MatchResult result = new MatchSimulator(new SimulatedTeam(mine), new SimulatedTeam(theirs), 7L, "Home", "Away")
                .simulateMatch(false);

        MatchResult[] reported = new MatchResult[1];
        MatchStartPage page = new MatchStartPage(activity, new TeamPair(home, away), result, true, "Friendly", 7L);
        page.setResultListener((r, m1, m2) -> reported[0] = r);
        activity.navigateTo(page);
        // The pre-match page plays its intro and kicks off by itself (startMatch); the match then
        // runs on the main looper's clock.
        boolean pagerShown = false;
        for (int i = 0; i < 2000 && reported[0] == null; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            pagerShown |= GameRun.findFragment(activity, MatchPagerFragment.class) != null;
        }

        assertTrue("the match screen was never shown", pagerShown);
        assertNotNull("the match never reached full time", reported[0]);
        assertEquals(result.homeGoals, reported[0].homeGoals);
        assertEquals(result.awayGoals, reported[0].awayGoals);
    }
}
