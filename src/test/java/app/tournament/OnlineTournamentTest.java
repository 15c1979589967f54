/*
 * Robolectric tests for the online tournament flow sign in and open the tournament list through
 * TournamentPresenter. Because the server answers asynchronously, they wait with idleUntil. The
 * first test saves a squad for the first tournament, joins it through the start dialog and waits
 * for a full room. It then checks the user's bracket slot, empties the bonus counter and takes the
 * coin offer. The second test stores trophy counts for one known and one unknown tournament number
 * and checks that the trophies screen counts only tournaments known to the registry. startMain and
 * idleUntil are package-visible helpers shared with other tests.
 */
package app.tournament;

import app.game.GameRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.cards.Card;
import app.draft.Lineup;
import app.draft.SquadBuilder;
import app.draft.TournamentStartFragment;
import app.dialog.Dialog2;
import app.game.GameSession;
import app.game.MainActivity;
import com.solvenix.smoqgames24.tournaments.TournamentStatus;

/**
 * The online tournament from its tile: the player signs in, the tile loads the tournament list
 * from the server (getTournaments2), the player joins the first tournament from its start dialog with
 * a squad that meets its rules (addToQueueTournamentsNew), the server puts the player in a room of 16, and the bracket screen
 * shows the full room with the player's own slot recognised. With the reward counter run out, the
 * next match first offers 10000 coins, which the player takes on the way to the packs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class OnlineTournamentTest {

    @Test
    public void joinsATournamentFromTheTileAndSeesTheFullBracket() throws Exception {
        // startMain runs the splash first and launches whatever activity its intent names.
        MainActivity activity = startMain();
        activity.signIn2();
        // Sign-in finishes asynchronously, so the main looper is pumped until isSignedIn turns
        // true or the 30-second limit fails the test.
        idleUntil(activity::isSignedIn);

        activity.navigateTo(new TournamentPresenter(activity));
        idleUntil(() -> activity.lifecycleHelper.hasTournaments());
        TournamentItem item = activity.lifecycleHelper.getTournaments().get(0);
        // The first tournament must be open for joining, or the start dialog would not lead to a
        // room.
        assertEquals(TournamentStatus.READY_TO_ADD, item.status);

        // the tournament's squad meets its rules, saved as its squad screen saves it
        saveSquad(activity, "t" + item.number, clubSquad(activity, 9));
        RecyclerView list = activity.getCurrentFragment().requireView().findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        GameRun.idle();
        // The action button on the tournament's start screen opens the start dialog.
        GameRun.clickIn(GameRun.findFragment(activity, TournamentStartFragment.class), R.id.action_button);
        // the start dialog ticks each rule and offers to play
        Dialog2 dialog = GameRun.findLastFragment(activity, Dialog2.class);
        // Asserting the play label confirms that the dialog reached its playable state before it
        // is confirmed.
        assertEquals(activity.getString(R.string.play), ((TextView) dialog.requireView().findViewById(R.id.ok_button_text)).getText().toString());
        dialog.requireView().findViewById(R.id.ok_button).performClick();
        idleUntil(() -> activity.getCurrentFragment() instanceof TournamentFragment);
        // The room fills as players are added, so the test waits for isFull after the fragment
        // switch.
        idleUntil(() -> activity.lifecycleHelper.getCurrentRoom().isFull());

        assertTrue(activity.getCurrentFragment() instanceof TournamentFragment);
        TournamentBracket bracket = activity.lifecycleHelper.getCurrentRoom();
        // The room's stage must be the tournament that was joined.
        assertEquals(item.number, bracket.getStage().number);
        BracketSlot mine = bracket.getUserSlot();
        assertNotNull("the player's own slot is not recognised", mine);
        // The user's slot carries the player's badge number as its flag text.
        assertEquals(String.valueOf(activity.getProgress().getBadge()), mine.flag);

        // with the reward counter run out, the next match first offers 10000 coins
        activity.getAppComponent().getDatabase().setBonus(0);
        // Coins are read before the offer so that the gain can be checked exactly.
        long coins = activity.getCoins();
        GameRun.clickIn(activity.getCurrentFragment(), R.id.ok_button);
        View offer = GameRun.findLastFragment(activity, Dialog2.class).requireView();
        Button toPacks = offer.findViewById(R.id.ok_button);
        // The go-to-packs label may sit on either button, so the one whose text matches goto_packs
        // is used.
        if (!toPacks.getText().toString().equals(activity.getString(R.string.goto_packs))) {
            toPacks = offer.findViewById(R.id.cancel_button);
        }
        toPacks.performClick();
        GameRun.idle();
        // Taking the offer adds exactly 10000 coins.
        assertEquals(coins + 10000, activity.getCoins());
        // Once the offer is taken, the bonus counter is set back to 15 or more.
        assertTrue(activity.getAppComponent().getDatabase().getBonus() >= 15);
    }

    @Test
    public void aStoredTrophyOfATournamentUnknownHereLeavesTheOthersOnTheTrophiesScreen() throws Exception {
        MainActivity activity = startMain();
        activity.signIn2();
        idleUntil(activity::isSignedIn);
        TournamentPresenter presenter = new TournamentPresenter(activity);
        activity.navigateTo(presenter);
        idleUntil(() -> activity.lifecycleHelper.hasTournaments());
        int known = activity.lifecycleHelper.getTournaments().get(0).number;
        // unknown becomes the smallest non-negative number the registry has no tournament for;
        // with 0 and 1 registered and 2 not, it is 2.
        int unknown = 0;
        while (TournamentRegistry.INSTANCE.getTournament(unknown) != null) {
            unknown++;
        }
        // trophy counts are kept under the server's uid for the player, the signed-in player's name
        DatabaseReference counts = FirebaseDatabase.getInstance("https://league-store.example/").getReference("t").child("Player");
        // The known tournament gets 2 trophies and the unknown one gets 1; only the known entry
        // may count toward the screen's totals.
        counts.child(String.valueOf(known)).setValue(2);
        counts.child(String.valueOf(unknown)).setValue(1);
        // Idling lets the database writes settle before the screen reads them.
        GameRun.idle();

        presenter.openCups();
        GameRun.idle();
        GridView grid = activity.getCurrentFragment().requireView().findViewById(R.id.gridview);
        // The grid has one cell per registered tournament, and the stored unknown entry adds no
        // cell.
        assertEquals(TournamentRegistry.INSTANCE.size(), grid.getAdapter().getCount());
        // one trophy of all the tournaments known here
        assertEquals(activity.getString(R.string.my_trophies) + " (" + 100 / TournamentRegistry.INSTANCE.size() + "%)",
                ((TextView) activity.getCurrentFragment().requireView().findViewById(R.id.info)).getText().toString());
    }

    /** Saves the lineup's eleven under the squad key, as GameRun.ownClubSquad saves the club squad. */
    private static void saveSquad(MainActivity activity, String key, Lineup lineup) {
        List<Integer> entries = new ArrayList<>();
        for (int slot = 0; slot < 11; slot++) {
            // Each of the 11 slots is turned into a new card entry with addCard, and the returned
            // entry ids are kept in slot order.
            entries.add(activity.getAppComponent().getGameEngine().addCard(lineup.getPlayerAt(slot).getId(), false));
        }
        // The formation name is stored under the same key as the entry list.
        activity.getProgress().setFormation(key, lineup.getSquad().name);
        activity.getProgress().saveSquad(key, entries);
    }

    /** The best lineup of the given club's cards. */
    private static Lineup clubSquad(MainActivity activity, int club) {
        GameSession session = activity.getAppComponent();
        List<Integer> ids = new ArrayList<>();
        for (Card card : session.getPlayerCollection().getGroupedCards()) {
            // Only male cards whose version equals the given club number are taken.
            if (card.isMale && card.version == club) {
                ids.add(card.id);
            }
        }
        // buildFromIds yields candidate lineups, and the first is used; an empty result would make
        // get(0) throw.
        return SquadBuilder.buildFromIds(session.getPlayerCollection(), ids, session.getSbs().getMap()).get(0);
    }

    static MainActivity startMain() throws Exception {
        // runSplash returns the intent the splash would start next.
        Intent next = GameRun.runSplash();
        GameRun.registerMusicService();
        // The activity class is resolved by name from the intent's component, and setup drives it
        // through create, start and resume.
        MainActivity main = (MainActivity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        GameRun.idle();
        return main;
    }

    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline uses wall-clock time, because the awaited work runs off the main thread.
        long deadline = System.currentTimeMillis() + 30_000;
        do {
            // Each round idles the main looper five times with a real 20 ms sleep in between, so
            // callbacks posted from other threads get a chance to arrive and run.
            for (int i = 0; i < 5; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline);
        // The condition is checked once more after the loop, so a timeout fails with "timed out"
        // instead of passing silently.
        assertTrue("timed out", condition.getAsBoolean());
    }
}
