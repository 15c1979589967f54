/*
 * Robolectric test of the first-run starter flow on a phone-sized layout. It picks
 * nation_container9 on the starter pack offer and opens the pack. It then checks that coins are
 * unchanged and that nine items were added across the squad and the club list. After passing the
 * walkout and pack result pages, it picks nation_container9 on the badge screen. It expects
 * exactly one new club, whose id becomes the progress badge. Every tap goes through tap, which
 * fails unless the whole view is on screen.
 */
package starter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.game.GameRun;
import app.cards.ClubTier;
import app.game.MainActivity;
import app.pack.ShowPackFragment;
import app.pack.SquadManager;
import app.pack.WalkoutFragment;

/**
 * Job: the starter pack and starter badge of the first run: a nation's starter pack opens free,
 * then the chosen badge is added to the club and becomes the player's badge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StarterPackJobTest {

    /** Taps a view the way a user can: only when all of it is on screen. */
    private static void tap(View view) throws InterruptedException {
        // getGlobalVisibleRect fills shown with the visible part of the view. Matching width and
        // height mean nothing is clipped: a 300 px tall button with 200 px visible fails.
        Rect shown = new Rect();
        assertTrue(view.getResources().getResourceEntryName(view.getId()) + " is not on screen",
                view.isShown() && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight() && shown.width() == view.getWidth());
        // performClick would fire even on a hidden view, so the click comes only after the
        // visibility assert.
        view.performClick();
        GameRun.idle();
    }

    @Test
    public void theStarterPackOpensFreeAndTheChosenBadgeIsKept() throws Exception {
        MainActivity activity = GameRun.startMain(true);
        long coins = activity.getCoins();
        SquadManager squad = activity.getAppComponent().getGameEngine();
        // Squad and club list are summed because the pack's nine items may go to either one.
        int owned = squad.size() + squad.getClubList().size();

        StarterPackFragment offer = GameRun.findFragment(activity, StarterPackFragment.class);
        tap(offer.requireView().findViewById(R.id.nation_container9));
        tap(offer.requireView().findViewById(R.id.open_button));

        WalkoutFragment walkout = GameRun.findFragment(activity, WalkoutFragment.class);
        assertNotNull(walkout);
        // Unchanged coins are what shows the pack opened free.
        assertEquals(coins, activity.getCoins());
        assertEquals(owned + 9, squad.size() + squad.getClubList().size());

        tap(walkout.requireView().findViewById(R.id.next_button));
        ShowPackFragment result = GameRun.findFragment(activity, ShowPackFragment.class);
        tap(result.requireView().findViewById(R.id.goto_choose_starter_badge));

        StarterBadgeFragment badges = GameRun.findFragment(activity, StarterBadgeFragment.class);
        // The club count is read after the pack has opened, so the +1 check counts only the chosen
        // badge.
        int clubs = squad.getClubList().size();
        tap(badges.requireView().findViewById(R.id.nation_container9));
        tap(badges.requireView().findViewById(R.id.next_button));

        assertEquals(clubs + 1, squad.getClubList().size());
        // The chosen badge is taken to be the last club entry, that is, appended at the end of the
        // list.
        ClubTier chosen = squad.getClubList().get(squad.getClubList().size() - 1).item;
        assertEquals(chosen.id, activity.getProgress().getBadge());
    }
}
