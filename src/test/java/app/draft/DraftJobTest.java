package app.draft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.match.MatchPagerFragment;
import com.solvenix.smoqgames24.match.MatchPresenter;
import com.solvenix.smoqgames24.seasonsobjectives.RewardFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.DraftStore;
import app.game.GameRun;
import app.game.MainActivity;

/**
 * Job J6: the draft from the packs menu: a formation, a captain and a manager are picked from
 * five each, then every slot from its five cards; the full squad goes to the draft summary and is
 * kept in the draft store. From the summary, the four prize matches are played against the bot.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftJobTest {

    private static void pickFirstOption(DraftFragment fragment) throws InterruptedException {
        ViewGroup container = fragment.getPlayerContainer();
        ViewGroup options = (ViewGroup) container.getChildAt(container.getChildCount() - 1);
        options.getChildAt(0).performClick();
        GameRun.idle();
    }

    /** Drafts a full squad from the draft screen and returns the summary that shows it. */
    private static DraftSummaryFragment draftToSummary(MainActivity activity) throws InterruptedException {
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
        return GameRun.findFragment(activity, DraftSummaryFragment.class);
    }

    @Test
    public void aDraftedSquadReachesTheSummary() throws Exception {
        MainActivity activity = GameRun.startMain();

        assertNotNull(draftToSummary(activity));
        assertTrue(activity.getAppComponent().getAchievements().getDrStore().getSquad().size() >= 23);
    }

    @Test
    public void winningTheFourthBotMatchEarnsTheTopPrize() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.random = new java.util.Random(SEED); // the draft, the bot's squads and the matches draw from it
        GameRun.clickIn(draftToSummary(activity), R.id.ok_button);
        DraftStore store = activity.getAppComponent().getAchievements().getDrStore();
        int packs = activity.getAppComponent().getStore().loadCases().stream().mapToInt(row -> row.count).sum();

        for (int match = 1; match <= 4; match++) {
            DraftPrizeProgressFragment progress = GameRun.findFragment(activity, DraftPrizeProgressFragment.class);
            assertNotNull(progress);
            assertEquals(View.VISIBLE, progress.requireView().findViewById(R.id.ok_button).getVisibility());
            GameRun.clickIn(progress, R.id.ok_button); // bot match
            // The pre-match page kicks off by itself; the match runs on the main looper's clock to
            // full time, after which back leads to the draft's progress again.
            for (int i = 0; i < 2000 && !pastFullTime(activity); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            for (int i = 0; i < 20 && GameRun.findFragment(activity, DraftPrizeProgressFragment.class) == null; i++) {
                activity.onBackPressed();
                GameRun.idle();
            }
            System.out.println("match " + match + ": " + store.getList1() + " " + store.getList2());
        }

        assertEquals(4, store.getPickCount());
        assertTrue(store.getList1().get(3) > store.getList2().get(3));
        GameRun.clickIn(GameRun.findFragment(activity, DraftPrizeProgressFragment.class), R.id.cancel_button);
        assertNotNull(GameRun.findFragment(activity, RewardFragment.class));
        assertEquals(packs + 3, activity.getAppComponent().getStore().loadCases().stream().mapToInt(row -> row.count).sum());
    }

    private static final long SEED = 1;

    private static boolean pastFullTime(MainActivity activity) {
        MatchPagerFragment pager = GameRun.findFragment(activity, MatchPagerFragment.class);
        return pager != null && ((MatchPresenter) pager.provider).getMinute() >= 90;
    }
}
