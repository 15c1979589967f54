package app.selbetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.GridView;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.game.GameRun;
import app.cards.ClubTier;
import app.dialog.Dialog2;
import app.draft.SbcSquadFragment;
import app.game.MainActivity;
import app.menu.PacksAndCardsMenuFragment;

/**
 * Job: My Club (Packs and cards menu tile): the club shows the player's chosen badge, one of the
 * badges the player owns.
 */
@RunWith(RobolectricTestRunner.class)
public class MyClubJobTest {

    @Test
    public void theClubShowsTheChosenBadge() throws Exception {
        MainActivity activity = GameRun.startMain();
        // The badge is owned before it is chosen, since the club shows one of the badges the
        // player owns.
        ClubTier badge = activity.getAppComponent().getClubs().getItems().get(1);
        activity.getAppComponent().getGameEngine().createPackEntry(badge);
        activity.getProgress().setBadge(badge.id);

        ClubDataProvider club = new ClubDataProvider(activity);
        activity.navigateTo(club);
        GameRun.idle();

        assertNotNull(GameRun.findFragment(activity, MyClubFragment.class));
        assertEquals(badge.id, club.getBadge().id);
    }

    /**
     * Job: the club squad (My Club, Squad): eleven cards picked into the slots and two of them
     * swapped stay the same cards after leaving the screen and after a restart; a squad saved under
     * a name loads the same cards again after Restart empties the pitch.
     */
    @Test
    public void theClubSquadKeepsItsCards() throws Exception {
        MainActivity activity = GameRun.startMain();
        SbcSquadFragment screen = openClubSquad(activity);
        // Owns cards for the squad's positions, so every slot's picker has a card to list.
        GameRun.ownCardsFor(activity, screen.getSquad().getSquad().positions, 1);
        for (int slot = 0; slot < 11; slot++) {
            screen = GameRun.pickIntoSlot(activity, screen, slot);
        }
        // Tapping slot 7 and then slot 8 swaps their cards. picked is read after the swap, so
        // every later comparison includes it.
        screen.requireView().findViewById(GameRun.STARTER_SLOTS[7]).performClick();
        screen.requireView().findViewById(GameRun.STARTER_SLOTS[8]).performClick();
        GameRun.idle();
        List<Integer> picked = entries(screen);
        // Eleven distinct entries and no 0: every slot holds a different owned card.
        assertEquals(11, new HashSet<>(picked).size());
        assertFalse(picked.contains(0));

        // button2 and its dialog save the squad under a name. button4 and its dialog restart,
        // emptying the pitch.
        screen.requireView().findViewById(R.id.button2).performClick();
        GameRun.idle();
        GameRun.findLastFragment(activity, Dialog2.class).requireView().findViewById(R.id.ok_button).performClick();
        GameRun.idle();
        screen.requireView().findViewById(R.id.button4).performClick();
        GameRun.idle();
        GameRun.findLastFragment(activity, Dialog2.class).requireView().findViewById(R.id.ok_button).performClick();
        GameRun.idle();
        // The current fragment is read again after the restart, rather than reusing the old
        // screen.
        screen = (SbcSquadFragment) activity.getCurrentFragment();
        assertFalse(screen.getSquad().hasPlayerAt(0));
        // button3 lists the saved squads. Storage starts empty in each test, so the first cell is
        // the squad just saved.
        screen.requireView().findViewById(R.id.button3).performClick();
        GameRun.idle();
        GridView saved = GameRun.findLastFragment(activity, Dialog2.class).requireView().findViewById(R.id.gridview);
        saved.getChildAt(0).performClick();
        GameRun.idle();
        assertEquals(picked, entries((SbcSquadFragment) activity.getCurrentFragment()));

        // Reopening from the menu, then a new start of the activity, must give the same entries in
        // the same slots.
        assertEquals(picked, entries(openClubSquad(activity)));
        assertEquals(picked, entries(openClubSquad(GameRun.startMain())));
    }

    /** Back to the menu, then My Club and its Squad. */
    private static SbcSquadFragment openClubSquad(MainActivity activity) throws InterruptedException {
        // Backs out at most five screens, stopping when no fragment is current, so the menu pages
        // show again.
        for (int i = 0; i < 5 && activity.getCurrentFragment() != null; i++) {
            activity.onBackPressed();
            GameRun.idle();
        }
        GameRun.clickIn(GameRun.showPage(activity, 0, PacksAndCardsMenuFragment.class), R.id.menu_squad_builder);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.squad);
        return (SbcSquadFragment) activity.getCurrentFragment();
    }

    /** The owned card entry in each starter slot, 0 for an empty one. */
    private static List<Integer> entries(SbcSquadFragment screen) {
        List<Integer> entries = new ArrayList<>();
        for (int slot = 0; slot < 11; slot++) {
            // 0 stands for an empty slot, which is why the swap check requires no 0 in the list.
            entries.add(screen.getSquad().hasPlayerAt(slot) ? screen.getSquad().getPlayerAt(slot).getInventoryId() : 0);
        }
        return entries;
    }
}
