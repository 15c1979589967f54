package com.solvenix.smoqgames24.matchPredictor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shawnlin.numberpicker.NumberPicker;
import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.dialog.Dialog2;
import app.game.GameRun;
import app.game.MainActivity;

/**
 * Job J9: the match predictor opens from its tile and loads the voting groups from the server; a
 * vote is sent (a second one for the same group, from another device, is refused), and once its
 * group is decided the leaderboard shows the vote's points and its reward is claimed.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchPredictorJobTest {

    /**
     * Only checks that the predictor screen opens; no vote is made.
     */
    @Test
    public void thePredictorShowsTheVotingGroups() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.navigateTo(new WhoWinPresenter(activity));
        GameRun.idle();
        assertNotNull(GameRun.findFragment(activity, WhoWinFragment.class));
    }

    @Test
    public void aVoteIsScoredOnTheLeaderboardAndItsRewardClaimed() throws Exception {
        MainActivity activity = GameRun.startMain(true);
        activity.signIn2();
        GameRun.idle();
        activity.navigateTo(new WhoWinPresenter(activity));
        GameRun.idle();
        // the open group of the day comes first
        clickRow(activity, 0);
        // the same player's second device opens the group too and votes first; this one's vote is refused
        MainActivity second = GameRun.startMain(true);
        second.navigateTo(new WhoWinPresenter(second));
        GameRun.idle();
        clickRow(second, 0);
        predictAndSend(second);
        assertEquals(second.getString(R.string.vote_was_sent), toast(second));
        // Both activities act as the same player, so this vote reaches the server after the second
        // device's and is refused.
        predictAndSend(activity);
        assertEquals(activity.getString(R.string.vote_already_added), toast(activity));

        // the next day the group is decided: the leaderboard shows the vote's points
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        // Back on the group list, the group decided by the day's advance is taken to be row 1.
        activity.popFragment();
        GameRun.idle();
        clickRow(activity, 1);
        ListView leaderboard = activity.getCurrentFragment().requireView().findViewById(R.id.striker_list);
        // Exactly one entry: only the second device's vote was accepted.
        assertEquals(1, leaderboard.getAdapter().getCount());
        TextView points = leaderboard.getAdapter().getView(0, null, leaderboard).findViewById(R.id.bilans);
        // alone in the group, the vote decides every match: 3 points for each exact score
        assertEquals("12", points.getText().toString());

        // Counted before the reward dialog's OK, so the claim must add exactly one case.
        int cases = activity.getAppComponent().getStore().loadCases().size();
        GameRun.clickIn(GameRun.findLastFragment(activity, Dialog2.class), R.id.ok_button);
        assertEquals(activity.getString(R.string.reward_added), toast(activity));
        assertEquals(cases + 1, activity.getAppComponent().getStore().loadCases().size());
    }

    /** Sets a score for every match of the open group and sends the vote. */
    private static void predictAndSend(MainActivity activity) throws InterruptedException {
        RecyclerView matches = activity.getCurrentFragment().requireView().findViewById(R.id.list);
        for (int match = 0; match < matches.getAdapter().getItemCount(); match++) {
            matches.findViewHolderForAdapterPosition(match).itemView.performClick();
            GameRun.idle();
            Dialog2 dialog = GameRun.findLastFragment(activity, Dialog2.class);
            ((NumberPicker) dialog.requireView().findViewById(R.id.numberPicker1)).setValue(match);
            ((NumberPicker) dialog.requireView().findViewById(R.id.numberPicker2)).setValue(1);
            GameRun.clickIn(dialog, R.id.ok_button);
        }
        GameRun.clickIn(activity.getCurrentFragment(), R.id.send_vote);
    }

    /**
     * The row at position must be laid out; a null view holder throws here.
     */
    private static void clickRow(MainActivity activity, int position) throws InterruptedException {
        RecyclerView groups = activity.getCurrentFragment().requireView().findViewById(R.id.list);
        groups.findViewHolderForAdapterPosition(position).itemView.performClick();
        GameRun.idle();
    }

    /**
     * Reads the toast view's current text, so it holds only the latest message shown.
     */
    private static String toast(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.toast_text)).getText().toString();
    }
}
