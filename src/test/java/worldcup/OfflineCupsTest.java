/*
 * Plays offline cups end to end under Robolectric: it starts a cup from the cups tile, simulates
 * each of the user's matches and checks the trophy store. startCupFromTile does the taps and
 * stores a preset squad so the start dialog can begin the cup. playUntilTheEnd then restores the
 * cup and loops over the user's matches, picking a simulator seed that the user's side wins, or
 * one it draws, and feeding the result to the cup until no match is left. teamCards, bestLineup
 * and presetSquad build squads from the player collection, and startCupFromTile and presetSquad
 * are shared with UclBenchJobTest. The click and idle helpers settle the main looper after every
 * tap.
 */
package worldcup;

import app.game.GameRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.match.TeamState;
import com.solvenix.smoqgames24.ucl.CupController;
import com.solvenix.smoqgames24.ucl.CupFactory;
import com.solvenix.smoqgames24.ucl.ScoresManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cards.Card;
import app.draft.Lineup;
import app.draft.LineupBuilder;
import app.draft.SquadBuilder;
import app.game.GameSession;
import app.game.MainActivity;
import match.MatchResult;
import match.MatchSimulator;
import match.SimulatedTeam;

/**
 * The offline cups from the cups tile: the cup is chosen, group A and its strongest team are picked,
 * the squad screen starts the cup, and then every match of the user's team is played with the
 * project's simulator (the user's side never loses, and wins a level knockout on penalties) through the group stage and the knockouts
 * until the final, which records the trophy.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class OfflineCupsTest {

    @Test
    public void euroIsWonThroughGroupsAndKnockouts() throws Exception {
        MainActivity activity = startCupFromTile(R.id.cup1, "euro");
        int team = playUntilTheEnd(activity, "euro");
        // Each cup keeps its trophies in its own store class, read by its own method name; euro
        // uses app.worldcup.TrophyStore.
        assertTrue(hasTrophy(new app.worldcup.TrophyStore(activity).loadTrophies("euro"), team));
    }

    @Test
    public void copaIsWonThroughGroupsAndKnockouts() throws Exception {
        MainActivity activity = startCupFromTile(R.id.cup2, "copa");
        int team = playUntilTheEnd(activity, "copa");
        // The copa reads its trophies through tournament.TrophyStore and getTrophies.
        assertTrue(hasTrophy(new tournament.TrophyStore(activity).getTrophies("copa"), team));
    }

    @Test
    public void uclIsWonThroughGroupsAndKnockouts() throws Exception {
        MainActivity activity = startCupFromTile(R.id.cup3, "ucl");
        int team = playUntilTheEnd(activity, "ucl");
        assertTrue(hasTrophy(new TrophyStore(activity).loadTrophies("ucl"), team));
    }

    /** On the euro's squad screen each of the 23 empty slots is filled from the picker, and the cup starts with them. */
    @Test
    public void aCupSquadOf23IsBuiltInThePicker() throws Exception {
        MainActivity activity = startMain();
        activity.navigateTo(new CupMenuItem(activity));
        idle();
        click(activity, R.id.cup1);
        click(activity, R.id.group_A);
        click(activity, R.id.flag1);
        // The squad is not preset here, so the squad screen opens with all 23 slots empty.
        click(activity, R.id.start_button);
        for (int slot = 0; slot < 23; slot++) {
            // the tap on the empty slot's card of the squad screen (shown anew after each pick)
            GameRun.findFragment(activity, app.worldcup.WorldCupLineupFragment.class).onSlotClick(slot);
            idle();
            android.widget.GridView grid = GameRun.findFragment(activity, app.predictor.CardGridFragment.class).requireView().findViewById(R.id.gridview);
            assertTrue("no card left to pick for slot " + slot, grid.getAdapter().getCount() > 0);
            // The first card of the picker is chosen each time; the assert just above guarantees
            // there is one.
            grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
            idle();
        }
        CupInfo info = Competitions.INSTANCE.getCompetition("euro");
        // The picks are stored under the temporary squad key of the euro and group A's first team,
        // the same key presetSquad writes.
        List<Integer> squad = activity.getProgress().getBigSquad("worldCupSquadTmp_euro_" + info.teamGrid[0][0]);
        // Putting the ids in a set shows that the 23 picks contain no duplicates.
        assertEquals(23, new java.util.HashSet<>(squad).size());
        for (int id : squad) {
            // For the euro's national teams a card belongs to a team when its imageId equals the
            // team id, as in teamCards.
            assertEquals(info.teamGrid[0][0], activity.getAppComponent().getPlayerCollection().getCard(id).imageId);
        }

        click(activity, R.id.action_button);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        idle();
        // Stored scores are the sign that confirming the start dialog really began the cup.
        assertTrue("the cup was not started", new CupPreferences("euro", activity).hasScores());
    }

    /** The ratings the euro compares before a match leave out a starter slot the user emptied. */
    @Test
    public void aSquadWithAnEmptyStarterSlotIsRated() throws Exception {
        MainActivity activity = startMain();
        CupInfo info = Competitions.INSTANCE.getCompetition("euro");
        Lineup lineup = bestLineup(activity, info, info.teamGrid[0][0]);
        float full = lineup.getWeightedRating(new ArrayList<>(), new ArrayList<>());
        // Slot 5 is among slots 0 to 10, which hold the starters, so removing that player should
        // lower the weighted rating.
        lineup.removePlayer(5);
        assertTrue(lineup.getWeightedRating(new ArrayList<>(), new ArrayList<>()) < full);
    }

    /** Cups tile, cup button, group A, its first team, the squad screen's play button and the start dialog. */
    public static MainActivity startCupFromTile(int cupButton, String code) throws Exception {
        MainActivity activity = startMain();
        activity.navigateTo(new CupMenuItem(activity));
        idle();
        click(activity, cupButton);
        click(activity, R.id.group_A);
        CupInfo info = Competitions.INSTANCE.getCompetition(code);
        // the strongest team of the group is picked by its flag
        int pick = 0;
        for (int i = 1; i < 4; i++) {
            if (bestLineup(activity, info, info.teamGrid[0][i]).getTeamRating() > bestLineup(activity, info, info.teamGrid[0][pick]).getTeamRating()) {
                pick = i;
            }
        }
        // The flag views are in the same order as the group's teams, so the index maps straight to
        // flag1 to flag4.
        click(activity, new int[]{R.id.flag1, R.id.flag2, R.id.flag3, R.id.flag4}[pick]);
        // the user picks the squad on the squad screen; here it is stored as if picked
        presetSquad(activity, info, info.teamGrid[0][pick]);
        click(activity, R.id.start_button);
        click(activity, R.id.action_button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the start dialog is not shown", dialog);
        dialog.findViewById(R.id.ok_button).performClick();
        idle();
        assertTrue("the cup was not started", new CupPreferences(code, activity).hasScores());
        return activity;
    }

    /** Plays the user's matches as the squad screens do: simulate, set both sides' condition, apply the result. */
    private int playUntilTheEnd(MainActivity activity, String code) {
        GameSession session = activity.getAppComponent();
        CupController cup = CupFactory.restoreCup(code, activity);
        int team = cup.getCurrentTeamId();
        String key = "worldCupSquad_" + code + "_" + team;
        // The squad and formation are read from the started cup's squad key, which has no Tmp, and
        // are built once and reused for every match.
        Lineup own = LineupBuilder.fromPlayerIdsWithCustom(session.getSbs().getByName(activity.getProgress().getFormation(key)),
                activity.getProgress().getBigSquad(key), session.getGameEngine(), true, false, null, 0);
        int played = 0;
        boolean knockouts = false;
        // The loop runs while the cup still has a team selected for the user; -1 means there is no
        // match left to play.
        while (cup.getSelectedTeam() != -1) {
            boolean knockout = cup.getMatchStage() != ScoresManager.MatchStage.GROUP_STAGE;
            knockouts |= knockout;
            int opponentId = cup.getSelectedIndex();
            TeamState opponent = cup.getTeamState(opponentId);
            // the first seed whose match the user's side wins, else the first level one (a level
            // knockout goes to penalties)
            MatchResult result = null;
            MatchResult level = null;
            // Each match tries its own range of 300 seeds and stops at the first win. For the
            // third match, played is 2, so the seeds run from 2000 to 2299.
            for (long seed = played * 1000L; seed < played * 1000L + 300 && (result == null || result.homeGoals <= result.awayGoals); seed++) {
                result = new MatchSimulator(new SimulatedTeam(session, own), new SimulatedTeam(session, opponent.team),
                        seed, "Own", opponent.name, true).simulateMatch(true);
                // Only the first drawn result is kept, as the fallback when no seed gives a win.
                if (level == null && result.homeGoals == result.awayGoals) {
                    level = result;
                }
            }
            // With no win the draw is used; with no draw either, level is null and the assert
            // below fails.
            if (result.homeGoals <= result.awayGoals) {
                result = level;
            }
            assertNotNull("no result found", result);
            // Only a drawn knockout goes to penalties, which the user's side then wins 5 to 4; a
            // group draw passes 0 and 0.
            boolean shootout = knockout && result.homeGoals == result.awayGoals;
            // the live match engine hands back both sides' condition; the simulator leaves it as it was
            cup.setScores(team, new HashMap<>(cup.getScoreMap(team)));
            cup.setScores(opponentId, new HashMap<>(cup.getScoreMap(opponentId)));
            cup.applyResults(result.homeGoals, result.awayGoals, shootout ? 5 : 0, shootout ? 4 : 0, result.timeline);
            played++;
            // A cup that never clears its selected team fails here instead of looping forever.
            assertTrue("the cup does not end", played < 20);
        }
        assertTrue("no knockout match was played", knockouts);
        assertTrue("the user's team is not the champion", cup.hasNewRound());
        // The user's team must be the winner of the last round, the final.
        assertEquals(team, cup.getLastRound().getWinner().id);
        return team;
    }

    private static boolean hasTrophy(List<TournamentTrophy> trophies, int team) {
        for (TournamentTrophy trophy : trophies) {
            // Only a first place for the same team index counts as the trophy.
            if (trophy.teamIndex == team && trophy.place == 1) {
                return true;
            }
        }
        return false;
    }

    public static List<Integer> teamCards(MainActivity activity, CupInfo info, int team) {
        List<Integer> ids = new ArrayList<>();
        for (Card card : activity.getAppComponent().getPlayerCollection().getGroupedCards()) {
            // Only male cards count. National-team cups match the team by imageId and club cups by
            // version, and cards keep the order of getGroupedCards.
            if (card.isMale && (info.nationalTeams ? card.imageId == team : card.version == team)) {
                ids.add(card.id);
            }
        }
        return ids;
    }

    private static Lineup bestLineup(MainActivity activity, CupInfo info, int team) {
        GameSession session = activity.getAppComponent();
        // The first lineup returned by SquadBuilder is taken as the team's best.
        return SquadBuilder.buildFromIds(session.getPlayerCollection(), teamCards(activity, info, team), session.getSbs().getMap()).get(0);
    }

    /** Up to 23 of the team's players, the best eleven first in the order of the best formation. */
    public static void presetSquad(MainActivity activity, CupInfo info, int team) {
        GameSession session = activity.getAppComponent();
        List<Integer> ids = teamCards(activity, info, team);
        Lineup best = SquadBuilder.buildFromIds(session.getPlayerCollection(), ids, session.getSbs().getMap()).get(0);
        List<Integer> squad = new ArrayList<>();
        // Slots 0 to 10 take the best lineup's starters in its formation's order.
        for (int slot = 0; slot < 11; slot++) {
            squad.add(best.getPlayerAt(slot).getId());
        }
        for (int id : ids) {
            // The rest are added in collection order, skipping the starters, until 23 are stored.
            if (squad.size() < 23 && !squad.contains(id)) {
                squad.add(id);
            }
        }
        // a team with fewer than 23 players leaves the last slots empty (0)
        while (squad.size() < 23) {
            // For example, a team with 18 cards stores 11 starters, 7 others and 5 zeros.
            squad.add(0);
        }
        String key = "worldCupSquadTmp_" + info.code + "_" + team;
        // The best lineup's formation name is stored under the same temporary key as the squad, so
        // the two are read together.
        activity.getProgress().setFormation(key, best.getSquad().name);
        activity.getProgress().saveBigSquad(key, squad);
    }

    private static void click(MainActivity activity, int id) throws InterruptedException {
        View view = activity.getCurrentFragment().getView().findViewById(id);
        // The message names the missing id and the current fragment's class, so a wrong screen is
        // easy to see.
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id) + " on "
                + activity.getCurrentFragment().getClass().getName(), view);
        view.performClick();
        idle();
    }

    private static MainActivity startMain() throws Exception {
        // The splash run returns the intent of the activity it would start, and that class is then
        // built from the intent.
        Intent next = GameRun.runSplash();
        GameRun.registerMusicService();
        MainActivity main = (MainActivity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        idle();
        return main;
    }

    private static void idle() throws InterruptedException {
        // Ten rounds of running the main looper with a 20 ms sleep, about 200 ms in all, give
        // other threads time to post their results back to it.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
