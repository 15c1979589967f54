/*
 * Backs the top-100 screen for one prediction group. It is both the navigation entry that creates
 * the fragment and the host the fragment calls back into. Leaderboard data comes through
 * WhoWinRequests and is cached in a field. claimReward later flags that same cached object so the
 * fragment stops offering the reward. Reward thresholds and reward items are both looked up by the
 * group's match count through WhoWinRewards.
 */
package com.solvenix.smoqgames24.matchPredictor;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.CardCollection;
import app.pack.PackType2;
import app.predictor.IdCallback;
import app.predictor.LeaderboardCallback;
import app.predictor.LeaderboardData;

import com.smoqgames.belvelin24.R;

public class WhoWinTop100Presenter implements NavigationPresenter, WhoWinTop100Fragment.Top100Host {

    private MainActivity activity;
    /**
     * This is the last leaderboard loaded successfully. The object itself is handed to the
     * fragment, so setting expanded on it shows up on the next delivery.
     */
    private LeaderboardData leaderboard;
    private WhoWinGroup group;

    public WhoWinTop100Presenter(MainActivity mainActivity, WhoWinGroup group) {
        this.activity = mainActivity;
        this.group = group;
    }

    private int countMatches() {
        return group.whoWinMatches.size();
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public boolean hidesMainTopBar() {
        return PresenterDefaults.hidesMainTopBar(this);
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
        return WhoWinTop100Fragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }


    @Override
    public String getSquadLabel() {
        return activity.getString(R.string.my_predictions);
    }

    @Override
    public void claimReward(int rank, final IdCallback callback) {
        WhoWinRequests whoWinRequests = new WhoWinRequests(activity, activity.getProgress(), activity.getAppComponent().getClubs(), activity.getAppComponent().getNations());
        whoWinRequests.getReward(group.id, new WhoWinRequests.RewardCallback() {
            @Override
            public void onResult(Integer integer) {
                // Any non-null answer, whether granted now or earlier, marks the leaderboard so
                // the dialog is not offered again. Only 0 adds the reward's case to the local
                // store, using the item the dialog showed.
                if (integer != null) {
                    leaderboard.expanded = true;
                    if (integer == 0) {
                        activity.getAppComponent().getStore().insertCase(getRewardItem(rank).code);
                    }
                }
                callback.accept(integer);
            }
        });
    }

    @Override
    public void openPredictionSquad() {
        activity.navigateTo(new MatchPredictorController(activity, group));
    }

    @Override
    public boolean hasPredictionSquad() {
        return group.myScores != null;
    }

    @Override
    public void loadLeaderboard(final LeaderboardCallback callback) {
        // A cached leaderboard is delivered at once and then refreshed from the network, so the
        // callback can run twice. Signed-out users get the sign-in dialog and only the cached
        // copy.
        if (leaderboard != null) {
            callback.accept(leaderboard);
        }
        if (!activity.isSignedIn()) {
            activity.showSignInDialog();
        } else {
            WhoWinRequests whoWinRequests = new WhoWinRequests(activity, activity.getProgress(), activity.getAppComponent().getClubs(), activity.getAppComponent().getNations());
            whoWinRequests.getLeaderboard(group.id, new WhoWinRequests.LeaderboardCallback() {
                @Override
                public void onResult(LeaderboardData data) {
                    // A failed fetch reports null but keeps the previous cache for the next call.
                    if (data == null) {
                        callback.accept(null);
                    } else {
                        leaderboard = data;
                        callback.accept(data);
                    }

                }
            });
        }
    }

    @Override
    public int getRankThreshold() {
        return WhoWinRewards.getMinimumHits(countMatches());
    }

    @Override
    public CardCollection getRewardItem(int rank) {
        // The fragment's rank is used here as the hit count. The resulting pack level's label is
        // the code looked up in the rewards catalogue.
        PackType2 packType = WhoWinRewards.getLevelForHits(rank, countMatches());
        return activity.getAppComponent().getRewards().getByCode(packType.getLabel());
    }
}
