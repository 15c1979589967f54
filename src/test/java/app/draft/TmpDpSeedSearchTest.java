package app.draft;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.match.MatchPagerFragment;
import com.solvenix.smoqgames24.match.MatchPresenter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import app.game.DraftStore;
import app.game.GameRun;
import app.game.MainActivity;

/** Temporary (helper dp): finds a seed; to be deleted. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class TmpDpSeedSearchTest {
    @ParameterizedRobolectricTestRunner.Parameters
    public static Collection<Object[]> seeds() {
        List<Object[]> seeds = new ArrayList<>();
        for (long s = Long.getLong("dpFrom", 2); s < Long.getLong("dpTo", 40); s++) {
            seeds.add(new Object[]{s});
        }
        return seeds;
    }

    private final long seed;

    public TmpDpSeedSearchTest(long seed) {
        this.seed = seed;
    }

    @Test
    public void search() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.random = new java.util.Random(seed);
        java.lang.reflect.Method m = DraftJobTest.class.getDeclaredMethod("draftToSummary", MainActivity.class);
        m.setAccessible(true);
        GameRun.clickIn((DraftSummaryFragment) m.invoke(null, activity), R.id.ok_button);
        DraftStore store = activity.getAppComponent().getAchievements().getDrStore();
        for (int match = 1; match <= 4 && store.getState() == 2; match++) {
            DraftPrizeProgressFragment progress = GameRun.findFragment(activity, DraftPrizeProgressFragment.class);
            GameRun.clickIn(progress, R.id.ok_button);
            for (int i = 0; i < 2000; i++) {
                MatchPagerFragment pager = GameRun.findFragment(activity, MatchPagerFragment.class);
                if (pager != null && ((MatchPresenter) pager.provider).getMinute() >= 90) break;
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            for (int i = 0; i < 20 && GameRun.findFragment(activity, DraftPrizeProgressFragment.class) == null; i++) {
                activity.onBackPressed();
                GameRun.idle();
            }
        }
        System.out.println("DPSEED " + seed + " " + store.getList1() + " " + store.getList2());
    }
}
