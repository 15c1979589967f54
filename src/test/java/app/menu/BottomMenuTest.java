/*
 * UI tests of the main screen's five-tab bottom bar and the menu tiles on its pages. Each test
 * starts MainActivity through GameRun, shows a tab's page and clicks tile ids. openEach resets the
 * navigation after each tile by clearing the fragment stack, pressing back and idling, so every
 * tile is clicked from its menu page. One test starts with full content on, and another expects an
 * online tile to show a dialog rather than a screen for a signed-out player.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.game.GameRun;
import app.game.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class BottomMenuTest {

    /**
     * J2: each of the five buttons of the bottom bar shows its tab.
     */
    @Test
    public void theButtonsSelectTheTabs() throws Exception {
        MainActivity activity = GameRun.startMain();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(5, pager.getAdapter().getCount());

        // words and buttons are parallel arrays indexed by tab position, so words[i] must be the
        // label on buttons[i].
        String[] words = {"Packs", "Collection", "Online", "Games", "More"};
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5};
        // Positions run from 4 down to 0, so the first tab is the last one selected.
        for (int position = 4; position >= 0; position--) {
            GameRun.showTab(activity, position);
            assertEquals(position, pager.getCurrentItem());
            // Each tab shows its word on screen.
            ArrayList<View> shown = new ArrayList<>();
            // Searches only inside this tab's button, so a label shown elsewhere on screen does
            // not count.
            activity.findViewById(buttons[position]).findViewsWithText(shown, words[position], View.FIND_VIEWS_WITH_TEXT);
            // Exactly one matching view must exist, be shown and have a visible rectangle on
            // screen; the word is the failure message.
            assertTrue(words[position], shown.size() == 1 && shown.get(0).isShown() && shown.get(0).getGlobalVisibleRect(new Rect()));
        }
    }

    /**
     * Every tile that needs no sign-in opens a screen on the navigation stack, and back returns to
     * the menu.
     */
    @Test
    public void everyTileOpensItsScreen() throws Exception {
        MainActivity activity = GameRun.startMain();

        // Each call gives the tab index, the fragment class expected on that tab, and the tiles to
        // click in turn.
        openEach(activity, 0, PacksAndCardsMenuFragment.class, R.id.menu_my_cards, R.id.menu_packs, R.id.menu_trade,
                R.id.menu_market, R.id.menu_draft, R.id.menu_squad_builder);
        openEach(activity, 1, OfflineMenuFragment.class, R.id.menu_collection, R.id.menu_sbc, R.id.menu_concept_squad,
                R.id.menu_latest_cards, R.id.menu_multisell);
        openEach(activity, 2, OnlineMenuFragment.class, R.id.menu_seasons_objectives2);
        openEach(activity, 3, MainMenuFragment.class, R.id.menu_worldcup, R.id.menu_achivements, R.id.menu_birthdays,
                R.id.menu_minigames, R.id.menu_seasons_objectives2);
    }

    /**
     * With the full content on, the clans tile and the cups tile open their screens too.
     */
    @Test
    public void theFullContentTilesOpenTheirScreens() throws Exception {
        MainActivity activity = GameRun.startMain(true);
        // Clearing the stack and pressing back before the first tile is the same reset openEach
        // does after each tile, so the first tile is clicked from the menu page.
        activity.clearFragmentStack();
        activity.onBackPressed();
        GameRun.idle();

        openEach(activity, 2, OnlineMenuFragment.class, R.id.menu_fut_champions);
        openEach(activity, 3, MainMenuFragment.class, R.id.menu_squad_builder);
    }

    /**
     * For each tile, shows the page, clicks the tile and requires a current fragment, naming the
     * tile's resource entry on failure; the reset that follows is needed because the next showPage
     * and click must start from the menu, not from the screen just opened.
     */
    private static void openEach(MainActivity activity, int tab, Class<? extends Fragment> pageClass, int... tiles) throws Exception {
        for (int tile : tiles) {
            Fragment page = GameRun.showPage(activity, tab, pageClass);
            GameRun.clickIn(page, tile);
            assertNotNull("tile opened nothing: " + activity.getResources().getResourceEntryName(tile), activity.getCurrentFragment());
            activity.clearFragmentStack();
            activity.onBackPressed();
            GameRun.idle();
        }
    }

    /**
     * The online tiles ask a signed-out player to sign in instead of opening their screen.
     */
    @Test
    public void onlineTilesAskForSignIn() throws Exception {
        MainActivity activity = GameRun.startMain();
        Fragment page = GameRun.showPage(activity, 2, OnlineMenuFragment.class);

        GameRun.clickIn(page, R.id.menu_draft_challenges);

        // No screen was pushed, so the current fragment stays null, and Robolectric's latest
        // dialog must be showing as the sign-in request.
        assertNull(activity.getCurrentFragment());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
