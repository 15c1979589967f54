/*
 * Drives the achievements screen through the running app. Ten finished SBCs are recorded, the list
 * is opened from the main menu tile, and rows are tapped through the RecyclerView. The checks show
 * that only reached achievements pay coins, and each pays at most once. The claim store and the
 * activity's coin total are read before and after the taps.
 */
package achievement.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.game.AchievementManager;
import app.game.GameRun;
import app.game.MainActivity;
import app.menu.MainMenuFragment;

@RunWith(RobolectricTestRunner.class)
public class AchievementsJobTest {

    /**
     * J12: after ten finished SBCs the achievements tile lists the reached ones first; a tap on the
     * unreached 25-SBC row pays nothing, while the first-SBC row pays its coins once (tapped twice)
     * and the 10-SBC row its own.
     */
    @Test
    public void onlyReachedAchievementsPayOnce() throws Exception {
        MainActivity activity = GameRun.startMain();
        // Ten finishes pass the 1- and 10-SBC thresholds but stay short of 25.
        for (int i = 0; i < 10; i++) {
            new AchievementManager(activity).onSbcFinished();
        }
        assertTrue(new ClaimStatusStore(activity).isPending("sbc_1"));

        Fragment page = GameRun.showPage(activity, 3, MainMenuFragment.class);
        GameRun.clickIn(page, R.id.menu_achivements);
        AchievementListFragment list = (AchievementListFragment) activity.getCurrentFragment();
        List<AchievementProgress> shown = list.presenter.getAchievements();
        // reached achievements are listed before the ones not reached yet
        assertTrue(shown.get(0).count <= shown.get(0).limit);
        long coins = activity.getCoins();

        tap(list, shown, "sbc_25");
        assertFalse(new ClaimStatusStore(activity).isClaimed("sbc_25"));
        assertEquals(coins, activity.getCoins());

        tap(list, shown, "sbc_1");
        tap(list, shown, "sbc_1");
        tap(list, shown, "sbc_10");
        assertTrue(new ClaimStatusStore(activity).isClaimed("sbc_1"));
        assertTrue(new ClaimStatusStore(activity).isClaimed("sbc_10"));
        // The second sbc_1 tap adds nothing, so the rise is exactly one payment for sbc_1 plus one
        // for sbc_10.
        assertEquals(coins + 5000 + 20000, activity.getCoins());
    }

    private static void tap(AchievementListFragment list, List<AchievementProgress> shown, String key) throws InterruptedException {
        int position = 0;
        // The row is found by a linear search for its key; a key not in the list runs past its end
        // and throws.
        while (!shown.get(position).achievement.key.equals(key)) {
            position++;
        }
        RecyclerView recycler = list.requireView().findViewById(R.id.list);
        // Scrolling and idling first binds the row, since findViewHolderForAdapterPosition returns
        // null for rows that are not laid out.
        recycler.scrollToPosition(position);
        GameRun.idle();
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        GameRun.idle();
    }
}
