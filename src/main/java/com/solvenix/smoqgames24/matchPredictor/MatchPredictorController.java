/*
 * Navigation presenter for one prediction group's page. It creates MatchPredictorFragment and acts
 * as its PredictorHost, supplying the group, whether predictions are still open, reward navigation
 * and vote submission. Submission first resolves the signed-in player, then sends the group id,
 * the flattened predictions and the player id through WhoWinRequests. The server's result is
 * passed back to the fragment's callback.
 */
package com.solvenix.smoqgames24.matchPredictor;

import androidx.fragment.app.Fragment;

import com.google.android.gms.games.Player;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.signin.GamesSignInActivity;

import java.util.List;

public class MatchPredictorController implements NavigationPresenter, MatchPredictorFragment.PredictorHost {
    private MainActivity activity;

    private WhoWinGroup group;

    public MatchPredictorController(MainActivity activity, WhoWinGroup group) {
        this.activity = activity;
        this.group = group;
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public boolean hidesMainTopBar() {
        return true;
    }

    @Override
    public boolean hidesChevronTopBar() {
        return PresenterDefaults.hidesChevronTopBar(this);
    }

    @Override
    public boolean isRestorable() {
        return PresenterDefaults.isRestorable(this);
    }

    @Override
    public Fragment createFragment() {
        return MatchPredictorFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public void submitPredictions(final List<Integer> predictions, final WhoWinRequests.SendVoteCallback callback) {
        activity.getPlayerWithDefaultAuth(new GamesSignInActivity.PlayerCallback() {
            @Override
            public void onPlayerResult(Player player) {
                // Without a signed-in player nothing is sent; the fragment treats the null result
                // as a request error.
                if (player == null) {
                    callback.onResult(null);
                    return;
                }
                WhoWinRequests requests = new WhoWinRequests(activity, activity.getProgress(), activity.getAppComponent().getClubs(), activity.getAppComponent().getNations());

                requests.submitVote(group.id, predictions, player.getPlayerId(), new WhoWinRequests.SendVoteCallback() {
                    @Override
                    public void onResult(Integer r) {
                        // Only result 0, which the fragment reports as a sent vote, stores the
                        // predictions on the group; codes 1 and 2 and null leave group.myScores
                        // unchanged.
                        if (r != null && r == 0) {
                            group.myScores = predictions;
                        }
                        callback.onResult(r);
                    }
                });
            }
        });

    }

    @Override
    public WhoWinGroup getGroup() {
        return group;
    }

    @Override
    public void claimRewards() {
        // The rewards page is sized by the group's match count, which selects the reward tier in
        // WhoWinRewards.
        this.activity.navigateTo(new RewardsPageController(activity, group.whoWinMatches.size()));
    }

    @Override
    public boolean canPredict() {
        // Predicting closes once the group reports winners added; the fragment checks this at
        // setup and again on each row tap.
        return !group.winnersAdded();
    }
}
