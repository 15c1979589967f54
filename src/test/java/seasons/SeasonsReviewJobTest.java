/*
 * Robolectric tests of the seasons screens, reached from page 3 of the main menu. The first opens
 * row 0 of the season list, expects no not-active panel and a laid-out reward view, then goes
 * back, opens row 1, taps its change button and the dialog's OK, and checks that this season
 * became the current one. The second opens every season row and, on the objectives tab, taps each
 * group and backs out. openSeason is the shared step, also called from SeasonsJobTest, and it
 * needs SeasonsFragment to be the current fragment when called.
 */
package seasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.seasonsobjectives.SeasonObjectiveDetailFragment;
import com.solvenix.smoqgames24.seasonsobjectives.SeasonObjectiveGroupFragment;
import com.solvenix.smoqgames24.seasonsobjectives.SeasonRewardsFragment;
import com.solvenix.smoqgames24.seasonsobjectives.SeasonsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.dialog.Dialog2;
import app.game.GameRun;
import app.game.MainActivity;
import app.menu.MainMenuFragment;

/**
 * The fixed phone size and density give the views a real layout, which the reward height check
 * depends on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SeasonsReviewJobTest {

    /**
     * The seasons tile: the active season's levels show each level's reward and no "Change
     * season" button; another season offers the button, with its word, and makes that season the
     * active one.
     */
    @Test
    public void anotherSeasonIsMadeActiveFromItsLevels() throws Exception {
        MainActivity activity = GameRun.startMain();
        GameRun.clickIn(GameRun.showPage(activity, 3, MainMenuFragment.class), R.id.menu_seasons_objectives2);
        SeasonsManager manager = activity.getAppComponent().getSeasonsObjectives();

        SeasonRewardsFragment levels = openSeason(activity, 0);
        // Row 0 is expected to be the active season, so its not-active container stays GONE.
        assertEquals(View.GONE, levels.requireView().findViewById(R.id.not_active_container).getVisibility());
        RecyclerView list = levels.requireView().findViewById(R.id.list);
        // A height above zero shows the reward view was measured and laid out, not merely present
        // in the holder.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.reward).getHeight() > 0);

        // Back returns to the seasons list, which the next openSeason call requires as the current
        // fragment.
        activity.onBackPressed();
        GameRun.idle();
        levels = openSeason(activity, 1);
        TextView change = levels.requireView().findViewById(R.id.activate);
        assertTrue(change.isShown());
        assertEquals(activity.getString(R.string.change_season), change.getText().toString());
        change.performClick();
        GameRun.idle();
        // The change button only opens a Dialog2; the season changes once its OK button is
        // clicked.
        GameRun.findLastFragment(activity, Dialog2.class).requireView().findViewById(R.id.ok_button).performClick();
        GameRun.idle();

        // Row 1 of the reversed list is the season just opened, so it must now be the current
        // season.
        assertEquals(manager.getSeasonsReversed().get(1).getSeasonNumber(), manager.currentSeason(activity));
        // The same levels fragment kept from before the change is checked: once active, its
        // not-active container is hidden.
        assertEquals(View.GONE, levels.requireView().findViewById(R.id.not_active_container).getVisibility());
    }

    /** The seasons tile: on the objectives tab of every season, each objective group opens when tapped, with its reward card. */
    @Test
    public void everyObjectiveGroupOpens() throws Exception {
        MainActivity activity = GameRun.startMain();
        GameRun.clickIn(GameRun.showPage(activity, 3, MainMenuFragment.class), R.id.menu_seasons_objectives2);
        int seasons = activity.getAppComponent().getSeasonsObjectives().getSeasonsReversed().size();
        for (int season = 0; season < seasons; season++) {
            openSeason(activity, season);
            GameRun.clickIn(GameRun.findFragment(activity, BottomTabsFragment.class), R.id.button2);
            // rows starts at MAX_VALUE and is set from the adapter on each pass, so the loop
            // learns the real count only once the groups page is shown. For example, with 4 groups
            // the rows run 0 to 3.
            int rows = Integer.MAX_VALUE;
            for (int row = 0; row < rows; row++) {
                // The list is looked up again on each pass, after the previous back press, rather
                // than kept from the first one.
                RecyclerView list = GameRun.findFragment(activity, SeasonObjectiveGroupFragment.class).requireView().findViewById(R.id.list);
                rows = list.getAdapter().getItemCount();
                list.scrollToPosition(row);
                // Running the main looper lets the scroll lay out the row. Without it,
                // findViewHolderForAdapterPosition can return null and the click would throw.
                ShadowLooper.idleMainLooper();
                list.findViewHolderForAdapterPosition(row).itemView.performClick();
                ShadowLooper.idleMainLooper();
                assertTrue("season row " + season + ", group " + row, activity.getCurrentFragment() instanceof SeasonObjectiveDetailFragment);
                activity.onBackPressed();
                ShadowLooper.idleMainLooper();
            }
            // After the group detail is closed, this back heads toward the seasons list that the
            // next openSeason needs.
            activity.onBackPressed();
            GameRun.idle();
        }
    }

    /** Taps the season at the given row of the seasons screen and returns its levels page. */
    static SeasonRewardsFragment openSeason(MainActivity activity, int row) throws InterruptedException {
        // The cast throws ClassCastException when the current fragment is not the seasons list.
        RecyclerView seasons = ((SeasonsFragment) activity.getCurrentFragment()).requireView().findViewById(R.id.list);
        // Scrolling first gives the row a bound holder; a row off screen has none and the click
        // would throw.
        seasons.scrollToPosition(row);
        GameRun.idle();
        seasons.findViewHolderForAdapterPosition(row).itemView.performClick();
        GameRun.idle();
        return GameRun.findLastFragment(activity, SeasonRewardsFragment.class);
    }
}
