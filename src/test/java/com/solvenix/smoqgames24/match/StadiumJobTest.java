/*
 * Checks the stadium screen against the stored match preferences. One test sets a colour through
 * the controller and reads it back as the grass colour. The other reaches the screen from the My
 * Club tile and picks a tifo, grass pattern, ball and line colour through their pickers. It then
 * reloads the preferences to see that the picks were stored. The helper pick opens a picker from a
 * stadium button and taps a row, and shownImage reports which drawable resource an image view
 * shows.
 */
package com.solvenix.smoqgames24.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.Dialog2;
import app.game.GameRun;
import app.game.MainActivity;
import app.menu.PacksAndCardsMenuFragment;
import app.selbetra.MyClubFragment;

/**
 * Job J2: the stadium screen; a chosen colour is stored in the match preferences and comes back in
 * the stadium style the match pitch is drawn with.
 */
@RunWith(RobolectricTestRunner.class)
public class StadiumJobTest {

    @Test
    public void aChosenColourIsKeptForTheMatchPitch() throws Exception {
        MainActivity activity = GameRun.startMain();
        StadiumController controller = new StadiumController(activity);
        activity.navigateTo(controller);
        GameRun.idle();
        assertNotNull(GameRun.findFragment(activity, MyStadiumFragment.class));

        // The secondary colour is expected to come back as the grass colour; opaque green
        // 0xff00ff00 is compared bit for bit with getGrassColor.
        controller.setSecondaryColor(0xff00ff00);
        GameRun.idle();

        MatchPreferences preferences = activity.getAppComponent().getAchievements().getMsStore();
        assertEquals(0xff00ff00, preferences.getGrassColor());
        // buildSettings is only checked to return a style at all once the colour is stored.
        assertNotNull(preferences.buildSettings());
    }

    /**
     * From the My Club tile: the stadium's tifo, grass and ball pickers each store the tapped
     * choice, and the stadium shown again draws it; a picked line colour tints its lines.
     */
    @Test
    public void aPickedTifoGrassAndBallAreKept() throws Exception {
        MainActivity activity = GameRun.startMain(true);
        // The stack is emptied and back pressed before the menu page is looked up, so navigation
        // starts from the menu pages rather than from a pushed screen.
        activity.clearFragmentStack();
        activity.onBackPressed();
        GameRun.idle();
        GameRun.clickIn(GameRun.showPage(activity, 0, PacksAndCardsMenuFragment.class), R.id.menu_squad_builder);
        GameRun.clickIn(GameRun.findFragment(activity, MyClubFragment.class), R.id.stadium);
        MatchPreferences preferences = activity.getAppComponent().getAchievements().getMsStore();

        // Rows are tapped by adapter position, and the stored ids asserted at the end equal these
        // positions (3, 2, 4), so each picker list must map row index to stored id.
        pick(activity, R.id.tifo, TifoPickerFragment.class, 3);
        assertEquals(TifoOptions.instance.options.get(3).imageRes, shownImage(activity, R.id.tifo_img));
        pick(activity, R.id.grass_pattern, GrassPickerFragment.class, 2);
        pick(activity, R.id.ball_button, FormationPickerFragment.class, 4);
        assertEquals((int) MyStadiumFragment.resolveBallId(activity), shownImage(activity, R.id.ball_image));
        // a picked line colour tints the pitch's drawn lines
        GameRun.clickIn(GameRun.findFragment(activity, MyStadiumFragment.class), R.id.colors_button1);
        GridView colours = GameRun.findLastFragment(activity, Dialog2.class).requireView().findViewById(R.id.gridview);
        // A null view is enough for performItemClick to tap row 2 of the colour grid; the
        // adapter's item at that position is the colour expected on the lines.
        colours.performItemClick(null, 2, 0);
        GameRun.idle();
        ImageView lines = GameRun.findFragment(activity, MyStadiumFragment.class).requireView().findViewById(R.id.lines);
        assertNotNull(lines.getDrawable());
        // The filters are compared by colour and mode, so this holds only if the lines are tinted
        // SRC_ATOP in exactly the tapped colour.
        assertEquals(new PorterDuffColorFilter((Integer) colours.getAdapter().getItem(2), PorterDuff.Mode.SRC_ATOP), lines.getColorFilter());

        // Read back from storage, as the next start does.
        preferences.load();
        // load rereads storage first, so these fail if a pick changed only in-memory state.
        assertEquals(3, preferences.getTifoId());
        assertEquals(2, preferences.getGrassPattern());
        assertEquals(4, preferences.getBallId());
    }

    /**
     * Opens the picker behind button, taps the row at position and requires the stadium fragment
     * to be found afterwards, so the picker must lead back to the stadium.
     */
    private static void pick(MainActivity activity, int button, Class<? extends Fragment> picker, int position) throws Exception {
        GameRun.clickIn(GameRun.findFragment(activity, MyStadiumFragment.class), button);
        RecyclerView list = GameRun.findFragment(activity, picker).requireView().findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        GameRun.idle();
        assertNotNull(GameRun.findFragment(activity, MyStadiumFragment.class));
    }

    private static int shownImage(MainActivity activity, int id) {
        ImageView image = GameRun.findFragment(activity, MyStadiumFragment.class).requireView().findViewById(id);
        // The Robolectric shadow records the resource id a drawable was created from, which lets
        // images be compared by resource.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
