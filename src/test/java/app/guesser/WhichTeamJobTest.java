package app.guesser;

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
public class WhichTeamJobTest {

    /** J28: the first level's first team opens to be guessed. */
    @Test
    public void theFirstTeamOpens() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.navigateTo(new LevelsController(activity));
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof LevelsFragment);
        RecyclerView levels = activity.getCurrentFragment().requireView().findViewById(R.id.list);
        levels.findViewHolderForAdapterPosition(0).itemView.performClick();
        GameRun.idle();

        assertTrue(activity.getCurrentFragment() instanceof LogosFragment);
        GridView teams = activity.getCurrentFragment().requireView().findViewById(R.id.logo_list);
        teams.performItemClick(teams.getAdapter().getView(0, null, teams), 0, 0);
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof TeamGuesserFragment);
    }
}
