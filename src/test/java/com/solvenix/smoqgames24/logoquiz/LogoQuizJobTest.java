package com.solvenix.smoqgames24.logoquiz;

import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class LogoQuizJobTest {

    /** J26: the first level of the logo quiz lists its logos, and a logo opens to be guessed. */
    @Test
    public void aLogoOfTheFirstLevelOpens() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.navigateTo(new LanleRaPresenter(activity));
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof LanleRaFragment);
        RecyclerView levels = activity.getCurrentFragment().requireView().findViewById(R.id.list);
        // Position 0 of the list is the first level.
        levels.findViewHolderForAdapterPosition(0).itemView.performClick();
        GameRun.idle();

        assertTrue(activity.getCurrentFragment() instanceof LogoListFragment);
        GridView logos = activity.getCurrentFragment().requireView().findViewById(R.id.logo_list);
        // A GridView has no view holders, so the view for position 0 is built from the adapter and
        // the click is sent through the grid's item listener.
        logos.performItemClick(logos.getAdapter().getView(0, null, logos), 0, 0);
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof LogoTabsFragment);
        // The logo must be the resumed tab, not just a page that exists in the tabs.
        assertTrue(GameRun.findFragment(activity, OneLogoFragment.class).isResumed());
    }
}
