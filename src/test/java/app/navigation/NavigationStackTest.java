package app.navigation;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.MainActivity;
import app.menu.OfflineMenuFragment;

@RunWith(RobolectricTestRunner.class)
public class NavigationStackTest {

    /**
     * A second tap on a tile whose screen is already on top opens no second copy: one back
     * returns to the menu.
     */
    @Test
    public void theSameScreenIsNotStackedTwice() throws Exception {
        MainActivity activity = GameRun.startMain();
        OfflineMenuFragment page = GameRun.showPage(activity, 1, OfflineMenuFragment.class);

        GameRun.clickIn(page, R.id.menu_multisell);
        // The second tap comes while the screen from the first tap is already on top.
        GameRun.clickIn(page, R.id.menu_multisell);
        assertNotNull(activity.getCurrentFragment());

        // One back is enough to reach the menu, so only one copy was pushed.
        activity.onBackPressed();
        GameRun.idle();
        assertNull(activity.getCurrentFragment());
    }
}
