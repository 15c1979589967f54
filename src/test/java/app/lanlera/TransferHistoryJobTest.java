package app.lanlera;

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
public class TransferHistoryJobTest {

    /** J27: the first level's first player opens with his transfer history to be guessed. */
    @Test
    public void theFirstTransferHistoryOpens() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.navigateTo(new LevelsHostImpl(activity));
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof LevelsFragment);
        RecyclerView levels = activity.getCurrentFragment().requireView().findViewById(R.id.list);
        levels.findViewHolderForAdapterPosition(0).itemView.performClick();
        GameRun.idle();

        assertTrue(activity.getCurrentFragment() instanceof LogoGridFragment);
        GridView players = activity.getCurrentFragment().requireView().findViewById(R.id.logo_list);
        players.performItemClick(players.getAdapter().getView(0, null, players), 0, 0);
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof TabsFragment);
        assertTrue(GameRun.findFragment(activity, TransfersFragment.class).isResumed());
    }
}
