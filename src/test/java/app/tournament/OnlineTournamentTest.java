package app.tournament;

import app.game.GameRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.cards.Card;
import app.draft.Lineup;
import app.draft.SquadBuilder;
import app.game.GameSession;
import app.game.MainActivity;
import com.solvenix.smoqgames24.tournaments.TournamentStatus;

/**
 * The online tournament from its tile: the player signs in, the tile loads the tournament list
 * from the server (getTournaments2), the player joins the first tournament with a squad
 * (addToQueueTournamentsNew), the server puts the player in a room of 16, and the bracket screen
 * shows the full room with the player's own slot recognised.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class OnlineTournamentTest {

    @Test
    public void joinsATournamentFromTheTileAndSeesTheFullBracket() throws Exception {
        MainActivity activity = startMain();
        activity.signIn2();
        idleUntil(activity::isSignedIn);

        activity.navigateTo(new TournamentPresenter(activity));
        idleUntil(() -> activity.lifecycleHelper.hasTournaments());
        TournamentItem item = activity.lifecycleHelper.getTournaments().get(0);
        assertEquals(TournamentStatus.READY_TO_ADD, item.status);

        final String[] room = {null};
        // what the start dialog's play button does once the squad meets the rules
        activity.lifecycleHelper.startTournament(item.number, new TournamentService.JoinCallback() {
            @Override
            public void onJoined(String key) {
                room[0] = key;
                activity.replaceScreen(new TournamentPresenter2(activity));
            }

            @Override
            public void onJoinFailed(JoinError error) {
                fail("join failed: " + error);
            }
        }, clubSquad(activity, 9), activity.getProgress().getBadge());
        idleUntil(() -> room[0] != null);
        idleUntil(() -> activity.lifecycleHelper.getCurrentRoom().isFull());

        assertTrue(activity.getCurrentFragment() instanceof TournamentFragment);
        TournamentBracket bracket = activity.lifecycleHelper.getCurrentRoom();
        assertEquals(item.number, bracket.getStage().number);
        BracketSlot mine = bracket.getUserSlot();
        assertNotNull("the player's own slot is not recognised", mine);
        assertEquals(String.valueOf(activity.getProgress().getBadge()), mine.flag);
    }

    /** The best lineup of the given club's cards. */
    private static Lineup clubSquad(MainActivity activity, int club) {
        GameSession session = activity.getAppComponent();
        List<Integer> ids = new ArrayList<>();
        for (Card card : session.getPlayerCollection().getGroupedCards()) {
            if (card.isMale && card.version == club) {
                ids.add(card.id);
            }
        }
        return SquadBuilder.buildFromIds(session.getPlayerCollection(), ids, session.getSbs().getMap()).get(0);
    }

    private static MainActivity startMain() throws Exception {
        Intent next = GameRun.runSplash();
        GameRun.registerMusicService();
        MainActivity main = (MainActivity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        GameRun.idle();
        return main;
    }

    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        do {
            for (int i = 0; i < 5; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline);
        assertTrue("timed out", condition.getAsBoolean());
    }
}
