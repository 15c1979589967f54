/*
 * Opens player SBCs from the offline menu's SBC tile, fills their eleven slots one by one and
 * submits them through Finish and its confirmation dialogs. openSbc first backs out to the menu,
 * then finds the SBC's row by id in the model's unfiltered list. submit records the eleven entry
 * ids and the reward card's owned count first. It then checks that every entry is gone, that one
 * more reward card is owned and that the model marks the SBC completed.
 */
package app.sbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.sbc.SBCSubType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.dialog.Dialog2;
import app.draft.SbcSquadFragment;
import app.game.GameRun;
import app.game.MainActivity;
import app.menu.OfflineMenuFragment;
import app.pack.PackOverrides;
import app.pack.SquadManager;
import app.reward.SbcSetId;

@RunWith(RobolectricTestRunner.class)
public class SbcJobTest {

    /**
     * J7: from the SBC tile two player SBCs are built slot by slot from the player's cards and
     * submitted with Finish: the submitted cards leave the club and the reward card joins it. Ten
     * players are refused (the exchange is not offered) until the eleventh is placed.
     */
    @Test
    public void twoSbcsAreBuiltSubmittedAndRewarded() throws Exception {
        MainActivity activity = GameRun.startMain();
        SbcSquadFragment screen = openSbc(activity, "ahmedhodzic");
        // Cards are provided for the squad's positions before any picking, so the slot pickers
        // have cards to list.
        GameRun.ownCardsFor(activity, screen.getSquad().getSquad().positions, 3);
        // Only slots 0 to 9 are filled, leaving slot 10 empty so that the ten-player refusal can
        // be checked.
        for (int slot = 0; slot < 10; slot++) {
            screen = GameRun.pickIntoSlot(activity, screen, slot);
        }
        View dialog = finish(activity, screen);
        // With ten players, the Finish dialog hides the exchange button and shows the first
        // requirement row instead; Cancel closes it so that the eleventh slot can be filled.
        assertEquals(View.GONE, dialog.findViewById(R.id.ok_button).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.req1).getVisibility());
        dialog.findViewById(R.id.cancel_button).performClick();
        GameRun.idle();

        screen = GameRun.pickIntoSlot(activity, screen, 10);
        submit(activity, screen, "ahmedhodzic");
        submit(activity, fill(activity, openSbc(activity, "morris")), "morris");
    }

    /** Fills the eleven slots of an SBC, each with the first card its picker lists. */
    private static SbcSquadFragment fill(MainActivity activity, SbcSquadFragment screen) throws InterruptedException {
        for (int slot = 0; slot < 11; slot++) {
            screen = GameRun.pickIntoSlot(activity, screen, slot);
        }
        return screen;
    }

    /** Finish, Exchange and Yes; then the squad's cards are gone, the reward card owned, the SBC done. */
    private static void submit(MainActivity activity, SbcSquadFragment screen, String sbcId) throws InterruptedException {
        SquadManager club = activity.getAppComponent().getGameEngine();
        List<Integer> entries = new ArrayList<>();
        for (int slot = 0; slot < 11; slot++) {
            // Entry ids are collected before submitting, and each must exist in the club at this
            // point, so that their removal can be checked afterwards.
            entries.add(screen.getSquad().getPlayerAt(slot).getInventoryId());
            assertTrue(club.findEntryById(entries.get(slot)) != null);
        }
        // The cast assumes the SBC's source is a card reward; any other source type throws
        // ClassCastException here.
        int rewardCard = ((SbcSetId) sbcById(activity, sbcId).source).getCardId();
        int rewardsBefore = countCard(club, rewardCard);

        View dialog = finish(activity, screen);
        // The first ok is Exchange on the Finish dialog, and the second, on the dialog found last
        // after it, is Yes.
        dialog.findViewById(R.id.ok_button).performClick();
        GameRun.idle();
        GameRun.findLastFragment(activity, Dialog2.class).requireView().findViewById(R.id.ok_button).performClick();
        GameRun.idle();

        for (int entry : entries) {
            assertNull(club.findEntryById(entry));
        }
        assertEquals(rewardsBefore + 1, countCard(club, rewardCard));
        assertTrue(new SbcSlotPickerModel(activity, SBCSubType.PLAYERS, null).isCompleted(sbcId));
    }

    private static int countCard(SquadManager club, int cardId) {
        int count = 0;
        // Copies are counted by card id across all entries, so copies of the reward card owned
        // before the submit are part of rewardsBefore.
        for (PackOverrides entry : club.getEntryList()) {
            if (entry.pack.id == cardId) {
                count++;
            }
        }
        return count;
    }

    private static View finish(MainActivity activity, SbcSquadFragment screen) throws InterruptedException {
        screen.requireView().findViewById(R.id.action_button).performClick();
        GameRun.idle();
        return GameRun.findLastFragment(activity, Dialog2.class).requireView();
    }

    private static SbcBuildResult sbcById(MainActivity activity, String id) {
        for (SbcBuildResult sbc : new SbcSlotPickerModel(activity, SBCSubType.PLAYERS, null).filterSbcs("")) {
            if (sbc.id.equals(id)) {
                return sbc;
            }
        }
        // An unknown id fails here, with the id in the message, rather than as a null further on.
        throw new AssertionError("no SBC " + id);
    }

    /** Back to the menu, then the SBC tile, Players, and the SBC's cell. */
    private static SbcSquadFragment openSbc(MainActivity activity, String id) throws InterruptedException {
        // Presses back at most five times and stops once no screen is open, so the screens left by
        // a previous SBC unwind to the menu page.
        for (int i = 0; i < 5 && activity.getCurrentFragment() != null; i++) {
            activity.onBackPressed();
            GameRun.idle();
        }
        Fragment page = GameRun.showPage(activity, 1, OfflineMenuFragment.class);
        GameRun.clickIn(page, R.id.menu_sbc);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.players);
        List<SbcBuildResult> shown = new SbcSlotPickerModel(activity, SBCSubType.PLAYERS, null).filterSbcs("");
        // The model's list order is used as the adapter position, so this expects the model and
        // the screen to list SBCs in the same order.
        int position = shown.indexOf(sbcById(activity, id));
        RecyclerView list = activity.getCurrentFragment().requireView().findViewById(R.id.list);
        list.scrollToPosition(position);
        GameRun.idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        GameRun.idle();
        return (SbcSquadFragment) activity.getCurrentFragment();
    }
}
