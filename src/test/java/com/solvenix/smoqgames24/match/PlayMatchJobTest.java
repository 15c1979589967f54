/*
 * Robolectric tests drive match screens by advancing the main looper's clock with idleFor, so the
 * match's timed steps run without real waiting. playFromSquadScreen opens a cup squad screen,
 * presses play and confirms the pre-match dialog. On every step it then calls a MinuteWatcher and
 * takeChance, and it wraps the presenter's result listener so the test receives the result and
 * both shoot-out counts. startCup picks the group-A team with the most cards so that it has a
 * bench. takeChance predicts the other side's pick by cloning activity.random, which
 * playFromSquadScreen reseeds to 11 so that runs repeat.
 */
package com.solvenix.smoqgames24.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.util.IntWeightedPicker;
import app.draft.Lineup;
import app.draft.SquadBuilder;
import app.game.GameSession;
import app.game.MainActivity;
import match.MatchResult;
import match.MatchSimulator;
import match.SimulatedTeam;
import match.MatchEvent;
import match.MatchPeriod;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.simulation.engine.MatchEventType;
import com.solvenix.smoqgames24.ucl.CupController;
import com.solvenix.smoqgames24.ucl.CupFactory;
import com.solvenix.smoqgames24.ucl.ScoresManager;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import worldcup.OfflineCupsTest;
import worldcup.Competitions;
import worldcup.CupInfo;
import worldcup.CupSquadSetup;
import worldcup.MatchStep;

/**
 * Job J1: a simulated match is shown from the pre-match page, played minute by minute to full time
 * and reported back with the simulated score; in a cup match the user substitutes live and a level
 * knockout goes to the shoot-out; a won friendly match earns its pack.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayMatchJobTest {

    @Test
    public void theMatchIsPlayedToFullTimeAndReportsTheScore() throws Exception {
        MainActivity activity = GameRun.startMain();
        // Two full squads the way the draft picks its bot opponent.
        GameSession data = activity.getAppComponent();
        // Both squads are drawn from all cards, not only owned ones, using the activity's random.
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
        // The result is simulated first with seed 7, and the page, given this result, must report
        // the same score.
        MatchResult result = new MatchSimulator(new SimulatedTeam(mine), new SimulatedTeam(theirs), 7L, "Home", "Away")
                .simulateMatch(false);

        MatchResult[] reported = new MatchResult[1];
        MatchStartPage page = new MatchStartPage(activity, new TeamPair(home, away), result, true, "Friendly", 7L);
        // The listener stores the result in a one-element array because a lambda cannot assign a
        // local.
        page.setResultListener((r, m1, m2) -> reported[0] = r);
        activity.navigateTo(page);
        // The pre-match page plays its intro and kicks off by itself (startMatch); the match then
        // runs on the main looper's clock.
        MatchScreenFragment eventsTab = null;
        // At most 2000 steps of 500 ms, or 1000 seconds of looper time, and the loop ends as soon
        // as a result is reported.
        for (int i = 0; i < 2000 && reported[0] == null; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            MatchPagerFragment pager = GameRun.findFragment(activity, MatchPagerFragment.class);
            // The tab checks run only once, on the first step where the pager exists.
            if (pager != null && eventsTab == null) {
                assertNotNull("the players have no shirts", ((android.widget.ImageView) GameRun.findFragment(activity, EventsFragment.class)
                        .requireView().findViewById(R.id.player1).findViewById(R.id.shirt_circle)).getDrawable());
                // the user taps the Events tab during the match and watches it there
                pager.requireView().findViewById(R.id.button2).performClick();
                idle(activity, 500);
                eventsTab = GameRun.findFragment(activity, MatchScreenFragment.class);
                assertNotNull("the events tab is not shown", eventsTab);
                assertEquals("Home", ((TextView) eventsTab.requireView().findViewById(R.id.my_name)).getText().toString());
                assertEquals("Away", ((TextView) eventsTab.requireView().findViewById(R.id.second_name)).getText().toString());
            }
        }

        assertNotNull("the match screen was never shown", eventsTab);
        assertNotNull("the match never reached full time", reported[0]);
        // The reported goals must equal those simulated before the page opened.
        assertEquals(result.homeGoals, reported[0].homeGoals);
        assertEquals(result.awayGoals, reported[0].awayGoals);
        // The score view shows home and away goals joined by a colon, for example "2:1".
        assertEquals(result.homeGoals + ":" + result.awayGoals,
                ((TextView) eventsTab.requireView().findViewById(R.id.score_view)).getText().toString());

        // the Packs tile keeps its Store tab; the next match screen opens on the Events tab chosen
        activity.clearFragmentStack();
        // Page 0 of the menu holds the packs tile.
        GameRun.clickIn(GameRun.showPage(activity, 0, app.menu.PacksAndCardsMenuFragment.class), R.id.menu_packs);
        assertTrue(activity.getCurrentFragment().requireView().findViewById(R.id.tab_layout).findViewById(R.id.button1).isSelected());
        activity.navigateTo(new MatchStartPage(activity, new TeamPair(home, away), result, true, "Friendly", 7L));
        // The intro plays before the pager appears, so the test idles up to 200 half-second steps
        // for it.
        for (int i = 0; i < 200 && !(activity.getCurrentFragment() instanceof MatchPagerFragment); i++) {
            idle(activity, 500);
        }
        // The Events tab chosen during the first match is selected when the next match screen
        // opens.
        assertTrue(activity.getCurrentFragment().requireView().findViewById(R.id.tab_layout).findViewById(R.id.button2).isSelected());
    }

    /**
     * A match that a cup's squad screen simulates in strict mode plays at the strict goal rate, as
     * the cup's other matches (set to strict mode) do.
     */
    @Test
    public void aStrictMatchPlaysAtTheStrictGoalRate() throws Exception {
        MainActivity activity = GameRun.startMain();
        GameSession data = activity.getAppComponent();
        // Seeded randoms 1 and 2 fix both squads, so the test repeats exactly.
        Lineup mine = SquadBuilder.pickRandomSquad(data.getGameEngine(), data.getPlayerCollection().getAllCards(),
                data.getSbs().getMap(), false, new Random(1));
        Lineup theirs = SquadBuilder.pickRandomSquad(data.getGameEngine(), data.getPlayerCollection().getAllCards(),
                data.getSbs().getMap(), false, new Random(2));
        // For each of 20 seeds, a simulator set to strict with setStrictMode and one given true in
        // its constructor must give the same score.
        for (long seed = 0; seed < 20; seed++) {
            MatchSimulator cupMatch = new MatchSimulator(new SimulatedTeam(mine), new SimulatedTeam(theirs), seed, "Home", "Away");
            cupMatch.setStrictMode(true);
            MatchResult expected = cupMatch.simulateMatch(true);
            MatchResult result = new MatchSimulator(new SimulatedTeam(mine), new SimulatedTeam(theirs), seed, "Home", "Away", true)
                    .simulateMatch(true);
            assertEquals(expected.homeGoals + ":" + expected.awayGoals, result.homeGoals + ":" + result.awayGoals);
        }
    }

    /**
     * A cup match plays on the live engine: the user opens the tactics panel, brings a bench player
     * on for a starter, and the substitution is in the match's timeline at full time.
     */
    @Test
    public void aSubstitutionMadeDuringACupMatchIsPlayed() throws Exception {
        MainActivity activity = GameRun.startMain();
        CupController cup = startCup(activity, "copa");
        // The squad is read under "worldCupSquad_copa_" plus the team id; index 3 is a starter and
        // index 11 the first card after the eleven.
        List<Integer> squad = activity.getProgress().getBigSquad("worldCupSquad_copa_" + cup.getCurrentTeamId());
        int goingOff = squad.get(3);
        int comingOn = squad.get(11);
        boolean[] substituted = new boolean[1];
        Object[] reported = playFromSquadScreen(activity, cup, (pager, minute) -> {
            // The substitution is made once, after minute 20, and only when the tactics button is
            // shown.
            if (!substituted[0] && minute > 20 && pager.requireView().findViewById(R.id.tactics_button).getVisibility() == View.VISIBLE) {
                substituted[0] = true;
                pager.requireView().findViewById(R.id.tactics_button).performClick();
                idle(activity, 1000);
                app.draft.SquadBenchFragment panel = GameRun.findFragment(activity, tournament.WorldCupTeamFragment.class);
                assertNotNull("the substitution panel is not shown", panel);
                // the bench slides up from its tab; a bench card, then the starter it replaces
                panel.requireView().findViewById(R.id.show_sub_and_res_button).performClick();
                idle(activity, 1000);
                // card_12 holds squad index 11, the player coming on, and card_4 holds index 3,
                // the player going off: the bench card is tapped first, then the starter.
                panel.requireView().findViewById(R.id.card_12).performClick();
                panel.requireView().findViewById(R.id.card_4).performClick();
                // Back closes the panel and returns to the running match.
                activity.onBackPressed();
            }
        }, false);
        assertTrue("the tactics panel was never offered", substituted[0]);
        boolean found = false;
        // Every period's events are scanned for a home SUBSTITUTION whose primary player is the
        // one going off and whose secondary player is the one coming on.
        for (MatchPeriod period : ((MatchResult) reported[0]).timeline) {
            for (MatchEvent event : period.events) {
                found |= event.type == MatchEventType.SUBSTITUTION && event.home
                        && event.primaryPlayer.getId() == goingOff && event.secondaryPlayer.getId() == comingOn;
            }
        }
        assertTrue("the substitution is not in the match", found);
    }

    /**
     * A knockout match left level after extra time goes to an interactive shoot-out; the user's
     * side scores its kicks and saves the opponent's, and the cup goes on with the user's side.
     */
    @Test
    public void aLevelKnockoutIsDecidedOnPenalties() throws Exception {
        MainActivity activity = GameRun.startMain();
        CupController cup = startCup(activity, "ucl");
        int team = cup.getCurrentTeamId();
        // Each pass writes both teams' score maps back as copies and applies one result, repeating
        // until the cup leaves the group stage.
        while (cup.getMatchStage() == ScoresManager.MatchStage.GROUP_STAGE) {
            cup.setScores(team, new HashMap<>(cup.getScoreMap(team)));
            cup.setScores(cup.getSelectedIndex(), new HashMap<>(cup.getScoreMap(cup.getSelectedIndex())));
            cup.applyResults(3, 0, 0, 0, new ArrayList<>());
        }
        Object[] reported = null;
        // Up to two legs are played, stopping after a leg whose shoot-out counts in reported[1]
        // and reported[2] add up to more than zero.
        for (int leg = 0; leg < 2 && (reported == null || (int) reported[1] + (int) reported[2] == 0); leg++) {
            // The cup is restored before each leg so that it reads the saved state.
            cup = CupFactory.restoreCup("ucl", activity);
            reported = playFromSquadScreen(activity, cup, (pager, minute) -> { }, true);
        }
        MatchResult result = (MatchResult) reported[0];
        // A shoot-out only follows a level score.
        assertEquals(result.homeGoals, result.awayGoals);
        assertTrue("no shoot-out was played", (int) reported[1] + (int) reported[2] > 0);
        assertTrue("the user's side did not win the shoot-out", (int) reported[1] > (int) reported[2]);
        // A selected team other than -1 means the user's side is still in the cup.
        assertTrue("the user's side is out of the cup", CupFactory.restoreCup("ucl", activity).getSelectedTeam() != -1);
    }

    /**
     * The user watches a cup match on its Events tab; the next match opens on that tab, kicks off
     * there and reaches full time, and its result counts in the group as the first one's does.
     */
    @Test
    public void aCupMatchOpenedOnItsEventsTabIsPlayedToFullTime() throws Exception {
        MainActivity activity = OfflineCupsTest.startCupFromTile(R.id.cup3, "ucl");
        playFromSquadScreen(activity, CupFactory.restoreCup("ucl", activity), (pager, minute) -> {
            // In the first match, the watcher taps the Events tab whenever it is not selected.
            if (!pager.requireView().findViewById(R.id.button2).isSelected()) {
                pager.requireView().findViewById(R.id.button2).performClick();
            }
        }, false);
        CupController cup = CupFactory.restoreCup("ucl", activity);
        // In the second match, the Events tab must already be selected on every step once the
        // pager shows.
        playFromSquadScreen(activity, cup, (pager, minute) -> assertTrue("the match did not open on its events tab",
                pager.requireView().findViewById(R.id.button2).isSelected()), false);
        int played = 0;
        // Wins, draws and losses of the user's team in its group are summed, so two finished
        // matches give 2.
        for (worldcup.GroupStanding row : CupFactory.restoreCup("ucl", activity).getGroupInfo(cup.getRoundCount()).getStandings()) {
            played += row.team.id == cup.getCurrentTeamId() ? row.wins + row.draws + row.losses : 0;
        }
        assertEquals(2, played);
    }

    /**
     * A friendly match against a random opponent that the user's side wins earns a club pack,
     * stored once the match reaches full time.
     */
    @Test
    public void aWonFriendlyMatchGivesAPack() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        GameSession data = activity.getAppComponent();
        GameRun.ownClubSquad(activity);
        int packs = data.getStore().loadCases().size();

        GameRun.winRandomFriendly(activity);
        idle(activity, 1500);
        assertEquals(packs + 1, data.getStore().loadCases().size());
    }

    /** A player's share of the scorer draw is his weight: with weights 1 and 1, the top draw picks the second. */
    @Test
    public void eachWeightGetsItsOwnShareOfTheDraw() {
        // This Random always returns bound - 1, so with weights 1 and 1 the draw is 1, which lies
        // in the second entry's share from 1 up to 2.
        IntWeightedPicker<String> picker = new IntWeightedPicker<>(new Random() {
            @Override
            public int nextInt(int bound) {
                return bound - 1;
            }
        });
        picker.add(1, "first");
        picker.add(1, "second");
        assertEquals("second", picker.pick());
    }

    /**
     * Called on each loop step with the pager and the presenter's current minute; it may throw to
     * fail the test.
     */
    interface MinuteWatcher {
        void onMinute(MatchPagerFragment pager, int minute) throws Exception;
    }

    /** Starts the cup with a team of group A, as its squad screen does after the squad is picked. */
    private static CupController startCup(MainActivity activity, String code) {
        CupInfo info = Competitions.INSTANCE.getCompetition(code);
        // the team of group A with the most players, so that it has a bench
        int team = -1;
        // The first candidate is taken while team is -1, and a later one replaces it only with
        // strictly more cards, so ties keep the earlier team.
        for (int candidate : info.teamGrid[0]) {
            if (team == -1 || OfflineCupsTest.teamCards(activity, info, candidate).size() > OfflineCupsTest.teamCards(activity, info, team).size()) {
                team = candidate;
            }
        }
        // The squad is stored before the setup screen reads it.
        OfflineCupsTest.presetSquad(activity, info, team);
        // copa uses WorldCupSquadScreen with prepareMatch, and other codes use CupSquadSetup with
        // commitSubstitutions.
        if ("copa".equals(code)) {
            tournament.WorldCupSquadScreen setup = new tournament.WorldCupSquadScreen(activity, team, MatchStep.CHOOSE_TEAM, null, code, info.nationalTeams, info.gender);
            setup.prepareMatch();
            return setup.getTournament();
        }
        CupSquadSetup setup = new CupSquadSetup(activity, team, MatchStep.CHOOSE_TEAM, null, code, info.nationalTeams, info.gender);
        setup.commitSubstitutions();
        return setup.getChampionsLeagueSeason();
    }

    /**
     * Plays the cup's next match from the squad screen's play button to full time. Every chance of
     * the match is missed or saved; in a shoot-out the user scores (aim away from the keeper's
     * coming dive) and saves (dive where the kick will go) when asked to.
     */
    private static Object[] playFromSquadScreen(MainActivity activity, CupController cup, MinuteWatcher watcher, boolean winShootout) throws Exception {
        // Reseeding with 11 makes both the match and takeChance's predictions repeatable.
        activity.random = new Random(11);
        CupInfo info = cup.getConfig();
        if ("copa".equals(info.code)) {
            tournament.WorldCupSquadScreen setup = new tournament.WorldCupSquadScreen(activity, cup.getCurrentTeamId(), MatchStep.PLAY_MATCH, null, info.code, info.nationalTeams, info.gender);
            setup.setCup(cup);
            activity.navigateTo(setup);
        } else {
            CupSquadSetup setup = new CupSquadSetup(activity, cup.getCurrentTeamId(), MatchStep.PLAY_MATCH, null, info.code, info.nationalTeams, info.gender);
            setup.setCup(cup);
            activity.navigateTo(setup);
        }
        idle(activity, 200);
        // The action button is the squad screen's play button, which opens the pre-match dialog.
        activity.getCurrentFragment().requireView().findViewById(R.id.action_button).performClick();
        idle(activity, 200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the pre-match dialog is not shown", dialog);
        dialog.findViewById(R.id.ok_button).performClick();
        MatchPresenter presenter = null;
        Object[] reported = new Object[3];
        // At most 20000 steps of 100 ms, or 2000 seconds of looper time.
        for (int i = 0; i < 20000 && reported[0] == null; i++) {
            idle(activity, 100);
            MatchPagerFragment pager = GameRun.findFragment(activity, MatchPagerFragment.class);
            // Until the pager shows, the loop only idles.
            if (pager == null) {
                continue;
            }
            if (presenter == null) {
                // The presenter is taken once, and its private matchState listener is replaced by
                // one that records all three values and then forwards them, so the cup still
                // receives its result.
                presenter = (MatchPresenter) pager.provider;
                MatchInfo state = matchInfo(presenter);
                MatchStartPage.ResultListener listener = state.resultListener;
                state.resultListener = (r, m1, m2) -> {
                    reported[0] = r;
                    reported[1] = m1;
                    reported[2] = m2;
                    listener.onResult(r, m1, m2);
                };
            }
            watcher.onMinute(pager, presenter.getMinute());
            EventsFragment events = GameRun.findFragment(activity, EventsFragment.class);
            if (events != null && events.getView() != null) {
                // Chances count as won only past minute 120 with winShootout set; otherwise every
                // chance is met at the predicted place, so shots miss and kicks are saved.
                takeChance(activity, events.requireView(), presenter.getMinute() > 120 && winShootout);
            }
        }
        assertNotNull("the match never reached full time", reported[0]);
        return reported;
    }

    /** Answers a chance on the pitch tab once its places can be tapped. */
    private static void takeChance(MainActivity activity, View root, boolean win) throws Exception {
        View chance = root.findViewById(R.id.chance_layout);
        if (chance.getVisibility() != View.VISIBLE) {
            return;
        }
        int[][] rows = {{R.id.place_2_1, R.id.place_2_2}, {R.id.place_3_1, R.id.place_3_2, R.id.place_3_3},
                {R.id.place_4_1, R.id.place_4_2, R.id.place_4_4, R.id.place_4_5},
                {R.id.place_1, R.id.place_2, R.id.place_3, R.id.place_4, R.id.place_5}};
        int[] layouts = {R.id.chance_layout2, R.id.chance_layout3, R.id.chance_layout4, R.id.chance_layout5};
        for (int r = 0; r < 4; r++) {
            // Only a visible row whose first place has a click listener is answered; the other
            // rows are skipped.
            if (chance.findViewById(layouts[r]).getVisibility() != View.VISIBLE || !chance.findViewById(rows[r][0]).hasOnClickListeners()) {
                continue;
            }
            // the other side's place is the activity's next draw
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            // Writing the Random out and reading it back gives an independent copy in the same
            // state, so copy.nextInt predicts activity.random's next draw without advancing it,
            // provided the game draws with nextInt of the row's length.
            new java.io.ObjectOutputStream(bytes).writeObject(activity.random);
            Random copy = (Random) new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(bytes.toByteArray())).readObject();
            int other = copy.nextInt(rows[r].length);
            // The user is shooting when the goal word reads the penalty_shoot string.
            boolean shooting = activity.getString(R.string.penalty_shoot).contentEquals(((TextView) chance.findViewById(R.id.goal_word)).getText());
            // a goal is a shot away from the dive: to score, aim elsewhere; otherwise meet it
            int place = win && shooting ? (other + 1) % rows[r].length : other;
            chance.findViewById(rows[r][place]).performClick();
            return;
        }
    }

    private static MatchInfo matchInfo(MatchPresenter presenter) throws Exception {
        // The private field is read by name, so renaming matchState makes getDeclaredField throw
        // NoSuchFieldException.
        java.lang.reflect.Field field = MatchPresenter.class.getDeclaredField("matchState");
        field.setAccessible(true);
        return (MatchInfo) field.get(presenter);
    }

    private static void idle(MainActivity activity, long millis) {
        // idleFor moves the main looper's clock forward by the given milliseconds and runs every
        // task that falls due; no real time passes.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }
}
