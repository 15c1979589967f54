package com.solvenix.smoqgames24.clans;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shawnlin.numberpicker.NumberPicker;
import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.Dialog2;
import app.game.GameRun;
import app.game.MainActivity;
import app.menu.OnlineMenuFragment;

@RunWith(RobolectricTestRunner.class)
public class ClansReviewJobTest {

    /** From the clan tile (full content, signed in), a new clan's leader donates 3 points: the clan's log tells of the donation, by the player's name. */
    @Test
    public void aDonationIsLoggedAsADonation() throws Exception {
        GameRun.startMain().getProgress().incrementOpenedPacks(); // a player who opened a pack is offered no starter pack
        MainActivity activity = GameRun.startMain(true);
        activity.signIn2();
        GameRun.idle();
        GameRun.clickIn(GameRun.showPage(activity, 2, OnlineMenuFragment.class), R.id.menu_fut_champions);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.ok_button);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.create);
        activity.getAppComponent().getAchievements().getProStore().setPoints(10);

        GameRun.clickIn(activity.getCurrentFragment(), R.id.clan_donate);
        Dialog2 dialog = GameRun.findLastFragment(activity, Dialog2.class);
        ((NumberPicker) dialog.requireView().findViewById(R.id.number_picker)).setValue(3);
        GameRun.clickIn(dialog, R.id.ok_button);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.clan_log);

        RecyclerView log = activity.getCurrentFragment().requireView().findViewById(R.id.list);
        TextView newest = log.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.log_text);
        String[] name = new String[1];
        activity.getPlayerWithLocalAuth(player -> name[0] = player.getDisplayName());
        GameRun.idle();
        // the log names the player by the Play Games display name
        assertEquals(activity.getString(R.string.log_donated_clan, name[0], 3), newest.getText().toString());
    }
}
