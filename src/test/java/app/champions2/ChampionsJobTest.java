package app.champions2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.champions.MatchEventBuilder;
import app.dialog.Dialog2;
import app.draft.Lineup;
import app.draft.LineupBuilder;
import app.game.GameRun;
import app.game.GameSession;
import app.game.MainActivity;
import app.game.MatchStats;
import app.menu.OnlineMenuFragment;
import com.solvenix.smoqgames24.match.EventsFragment;
import com.solvenix.smoqgames24.seasonsobjectives.RewardFragment;
import gameserver.Champions;

/**
 * Job J8: the champions run opens from its tile of the online menu (signed in); finishing it asks the server for
 * the run's wins and losses and, from five matches on, grants the reward ladder's three packs for them; either way a
 * new run starts. Play finds a champions match against the server's bot, plays it on the match screen, and the run
 * counts it; the other matches of a run are recorded on the server stand-in directly.
 */
@RunWith(RobolectricTestRunner.class)
public class ChampionsJobTest {

    private static int packCount(MainActivity activity) {
        return activity.getAppComponent().getStore().loadCases().stream().mapToInt(row -> row.count).sum();
    }

    /** Opens the run from its tile (signed in), with the given match scores recorded on the server. */
    private static ChampionsFragment openRun(MainActivity activity, int[][] scores) throws Exception {
        activity.signIn2();
        GameRun.idle();
        assertTrue(activity.isSignedIn());
        String[] name = new String[1];
        activity.getPlayerWithLocalAuth(player -> name[0] = player.getDisplayName());
        GameRun.idle();
        for (int[] score : scores) {
            Champions.recordMatch(name[0], score[0], score[1]);
        }
        GameRun.clickIn(GameRun.showPage(activity, 2, OnlineMenuFragment.class), R.id.menu_draft_challenges);
        ChampionsFragment screen = GameRun.findFragment(activity, ChampionsFragment.class);
        assertNotNull(screen);
        return screen;
    }

    /** Finishes the run from the screen's menu (confirming) and waits for the server's answer to be shown. */
    private static void finishRun(MainActivity activity, ChampionsFragment screen) throws Exception {
        GameRun.clickIn(screen, R.id.button3);
        GameRun.findLastFragment(activity, Dialog2.class).requireView().findViewById(R.id.ok_button).performClick();
        for (int wait = 0; wait < 20 && GameRun.findFragment(activity, RewardFragment.class) == null
                && GameRun.findFragment(activity, ChampionsFragment.class) == screen; wait++) {
            GameRun.idle(); // the server's answer arrives on a background task
        }
    }

    @Test
    public void aFinishedRunGetsItsLadderReward() throws Exception {
        MainActivity activity = GameRun.startMain();
        ChampionsFragment screen = openRun(activity, new int[][]{{2, 1}, {2, 1}, {2, 1}, {2, 1}, {2, 1}, {2, 1},
                {2, 1}, {0, 1}, {0, 1}});
        int packs = packCount(activity);

        finishRun(activity, screen);

        assertNotNull(GameRun.findFragment(activity, RewardFragment.class));
        assertEquals(packs + 3, packCount(activity));
    }

    @Test
    public void aMatchPlayedFromPlayCountsInTheRunThatFinishReads() throws Exception {
        MainActivity activity = GameRun.startMain();
        GameRun.ownClubSquad(activity);
        ChampionsFragment screen = openRun(activity, new int[][]{{2, 1}, {2, 1}, {2, 1}, {0, 1}});
        int packs = packCount(activity);
        MatchStats stats = activity.getAppComponent().getAchievements().getFcStore();

        GameRun.clickIn(screen, R.id.button2); // Play: the server pairs the player with its bot at once
        TextView minute = null;
        for (int wait = 0; wait < 600 && (minute == null || !"90'".equals(minute.getText().toString())); wait++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(5); // the server's answers arrive on background tasks
            EventsFragment match = GameRun.findFragment(activity, EventsFragment.class);
            minute = match == null || match.getView() == null ? null : match.requireView().findViewById(R.id.minute_view);
        }
        assertNotNull("the match screen was never shown", minute);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // a last-minute goal's splash ends before the score is shown
        assertEquals("90'", minute.getText().toString());
        assertEquals(1, stats.getWins() + stats.getLosses());
        assertEquals(stats.getScore() + ":" + stats.getDifficulty(),
                ((TextView) GameRun.findFragment(activity, EventsFragment.class).requireView().findViewById(R.id.score_view)).getText().toString());

        // back on the run's screen, finishing it: four recorded matches and the one played make five, worth the reward
        for (int back = 0; back < 5 && !(activity.getCurrentFragment() instanceof ChampionsFragment); back++) {
            activity.onBackPressed();
            GameRun.idle();
        }
        finishRun(activity, (ChampionsFragment) activity.getCurrentFragment());
        assertNotNull(GameRun.findFragment(activity, RewardFragment.class));
        assertEquals(packs + 3, packCount(activity));
    }

    @Test
    public void aRunOfFewerThanFiveMatchesEndsWithoutReward() throws Exception {
        MainActivity activity = GameRun.startMain();
        ChampionsFragment screen = openRun(activity, new int[][]{{3, 0}, {0, 2}});
        int packs = packCount(activity);

        GameRun.clickIn(screen, R.id.button2); // Play without a club squad: told so, no match search
        assertEquals(activity.getString(R.string.no_saved_squad), ((TextView) activity.findViewById(R.id.toast_text)).getText().toString());
        assertTrue(activity.getCurrentFragment() instanceof ChampionsFragment);

        finishRun(activity, screen);

        assertNull(GameRun.findFragment(activity, RewardFragment.class));
        ChampionsFragment newRun = GameRun.findFragment(activity, ChampionsFragment.class);
        assertNotNull(newRun);
        assertNotSame(screen, newRun);
        assertEquals(packs, packCount(activity));

        GameRun.clickIn(newRun, R.id.button1); // today's top 100 lists the finished run
        View ranks = GameRun.findFragment(activity, TopRankFragment.class).requireView().findViewById(R.id.striker_list);
        for (int wait = 0; wait < 20 && ranks.getVisibility() != View.VISIBLE; wait++) {
            GameRun.idle();
        }
        assertTrue(((ListView) ranks).getCount() >= 1);
    }

    /** An opponent's card that this game's catalog does not hold yet plays as a new card in the opponent's squad. */
    @Test
    public void anOpponentCardUnknownHereJoinsTheSquadAsANewCard() throws Exception {
        MainActivity activity = GameRun.startMain();
        GameRun.ownClubSquad(activity);
        Lineup squad = LineupBuilder.fromSaveData(activity);
        GameSession session = activity.getAppComponent();
        List<Integer> ids = new ArrayList<>();
        for (int slot = 0; slot < 11; slot++) {
            ids.add(squad.getPlayerAt(slot).getId());
        }
        ids.set(10, 999999);
        assertNull(session.getPlayerCollection().getCard(999999));

        Lineup opponent = MatchEventBuilder.buildSquad(session, session.getSbs().getByName(squad.getSquadName()), ids, null,
                squad.getChemistryBonusId());

        assertEquals(ids.get(0).intValue(), opponent.getPlayerAt(0).getId());
        assertEquals("NEW CARD", opponent.getPlayerAt(10).getLastName());
    }
}
