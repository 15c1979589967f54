package app.dailyreward;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.MainActivity;

/**
 * Job: the daily reward (Others menu tile). The reward needs a signed-in player: signed out, the
 * dialog reports that no reward is available and grants nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyRewardJobTest {

    @Test
    public void signedOutTheDialogShowsTheErrorAndGrantsNothing() throws Exception {
        // No sign-in here, so the player is signed out when the dialog shows.
        MainActivity activity = GameRun.startMain();
        long coins = activity.getCoins();
        // Counts pack rows rather than their summed counts.
        int packs = activity.getAppComponent().getStore().loadCases().size();

        DailyRewardDialog dialog = new DailyRewardDialog(activity);
        dialog.show();
        GameRun.idle();

        View errorText = dialog.dialog.findViewById(R.id.error_text);
        assertEquals(View.VISIBLE, errorText.getVisibility());
        assertEquals(coins, activity.getCoins());
        assertEquals(packs, activity.getAppComponent().getStore().loadCases().size());
    }
}
