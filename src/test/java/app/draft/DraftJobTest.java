package app.draft;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.MainActivity;

/**
 * Job J6: the draft from the packs menu: a formation, a captain and a manager are picked from
 * five each, then every slot from its five cards; the full squad goes to the draft summary and is
 * kept in the draft store.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftJobTest {

    private static void pickFirstOption(DraftFragment fragment) throws InterruptedException {
        ViewGroup container = fragment.getPlayerContainer();
        ViewGroup options = (ViewGroup) container.getChildAt(container.getChildCount() - 1);
        options.getChildAt(0).performClick();
        GameRun.idle();
    }

    @Test
    public void aDraftedSquadReachesTheSummary() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.navigateTo(new DraftPresenter(activity));
        GameRun.idle();
        DraftFragment fragment = GameRun.findFragment(activity, DraftFragment.class);
        assertNotNull(fragment);

        pickFirstOption(fragment); // formation
        pickFirstOption(fragment); // captain
        pickFirstOption(fragment); // manager
        int[] slots = {R.id.card_1, R.id.card_2, R.id.card_3, R.id.card_4, R.id.card_5, R.id.card_6, R.id.card_7,
                R.id.card_8, R.id.card_9, R.id.card_10, R.id.card_11, R.id.card_12, R.id.card_13, R.id.card_14,
                R.id.card_15, R.id.card_16, R.id.card_17, R.id.card_18, R.id.card_19, R.id.card_20, R.id.card_21,
                R.id.card_22, R.id.card_23};
        for (int i = 0; i < slots.length && GameRun.findFragment(activity, DraftSummaryFragment.class) == null; i++) {
            if (!fragment.getDraft().hasPlayerAt(i)) {
                View slot = fragment.getView().findViewById(slots[i]);
                slot.performClick();
                GameRun.idle();
                pickFirstOption(fragment);
            }
        }

        assertNotNull(GameRun.findFragment(activity, DraftSummaryFragment.class));
        assertTrue(activity.getAppComponent().getAchievements().getDrStore().getSquad().size() >= 23);
    }
}
