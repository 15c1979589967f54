package app.navigation;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.MainActivity;
import app.menu.PacksAndCardsMenuFragment;

@RunWith(RobolectricTestRunner.class)
public class NavigationStackTest {

    /**
     * A second tap on a tile whose screen is already on top opens no second copy: one back
     * returns to the menu.
     */
    @Test
    public void theSameScreenIsNotStackedTwice() throws Exception {
        MainActivity activity = GameRun.startMain();
        PacksAndCardsMenuFragment page = GameRun.showPage(activity, 0, PacksAndCardsMenuFragment.class);

        GameRun.clickIn(page, R.id.menu_my_cards);
        GameRun.clickIn(page, R.id.menu_my_cards);
        assertNotNull(activity.getCurrentFragment());

        activity.onBackPressed();
        GameRun.idle();
        assertNull(activity.getCurrentFragment());
    }
}
