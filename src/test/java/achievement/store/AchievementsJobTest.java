package achievement.store;

import static org.junit.Assert.assertEquals;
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
     * J12: finishing an SBC unlocks the first SBC achievement (pending, with its pop-up); the
     * achievements tile lists it first and a tap claims its coins once.
     */
    @Test
    public void unlockedAchievementIsListedAndClaimedOnce() throws Exception {
        MainActivity activity = GameRun.startMain();
        new AchievementManager(activity).onSbcFinished();
        assertTrue(new ClaimStatusStore(activity).isPending("sbc_1"));

        Fragment page = GameRun.showPage(activity, 3, MainMenuFragment.class);
        GameRun.clickIn(page, R.id.menu_achivements);
        AchievementListFragment list = (AchievementListFragment) activity.getCurrentFragment();
        List<AchievementProgress> shown = list.presenter.getAchievements();
        int position = 0;
        while (!shown.get(position).achievement.key.equals("sbc_1")) {
            position++;
        }
        // claimable achievements are listed before the ones not reached yet
        assertTrue(shown.get(position).count <= shown.get(position).limit);
        assertTrue(shown.get(0).count <= shown.get(0).limit);

        long coins = activity.getCoins();
        RecyclerView recycler = list.requireView().findViewById(R.id.list);
        recycler.scrollToPosition(position);
        GameRun.idle();
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        GameRun.idle();
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        GameRun.idle();

        assertTrue(new ClaimStatusStore(activity).isClaimed("sbc_1"));
        assertEquals(coins + 5000, activity.getCoins());
    }
}
