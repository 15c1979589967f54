/*
 * Two layout checks on the Offline tab, index 1. The pinned squad opened from the first item of
 * the tab's ViewPager2 must place its eleven starter slots at eleven distinct window positions. A
 * multi-sell cell's card container must be at least as large as the card it holds.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import app.game.GameRun;
import app.game.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class OfflineMenuReviewJobTest {

    /** The pinned squad's page, tapped on the Offline tab, shows its eleven starters each on its own place of the 4-3-3. */
    @Test
    public void thePinnedSquadStandsInItsFormation() throws Exception {
        MainActivity activity = GameRun.startMain();
        // ViewPager2 keeps its pages in an inner RecyclerView, its child 0, so the first page's
        // item view is clicked through that to open the pinned squad.
        ViewPager2 pager = GameRun.showPage(activity, 1, OfflineMenuFragment.class).requireView().findViewById(R.id.view_pager);
        ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView.performClick();
        GameRun.idle();

        // Positions are stored as "x,y" strings in a set, so two slots at the same place collapse
        // into one entry and the size falls below 11.
        Set<String> places = new HashSet<>();
        for (int slot : GameRun.STARTER_SLOTS) {
            int[] place = new int[2];
            activity.getCurrentFragment().requireView().findViewById(slot).getLocationInWindow(place);
            places.add(place[0] + "," + place[1]);
        }
        assertEquals(11, places.size());
    }

    /** The Multi-sell tile's cells show their card whole: the card's place is as large as the card. */
    @Test
    public void theMultiSellCardsShowWhole() throws Exception {
        MainActivity activity = GameRun.startMain();
        GameRun.clickIn(GameRun.showPage(activity, 1, OfflineMenuFragment.class), R.id.menu_multisell);

        // Goes from cell1 to its button1 and then to that button's card container; the container's
        // first child is the card view itself.
        ViewGroup place = activity.getCurrentFragment().requireView().findViewById(R.id.cell1).findViewById(R.id.button1).findViewById(R.id.card);
        View card = place.getChildAt(0);
        // The width above 0 stops a card that was never laid out from passing with all sizes 0;
        // the container must be no narrower and no shorter than the card.
        assertTrue(card.getWidth() > 0 && place.getWidth() >= card.getWidth() && place.getHeight() >= card.getHeight());
    }
}
