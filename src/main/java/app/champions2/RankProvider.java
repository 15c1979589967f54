/*
 * Acts as the navigation presenter for the top-100 screen and as the callbacks of the
 * TopRankFragment it creates. fetchRanks resolves a player, asks ChampionsClient for the top list
 * and the player's rank, and keeps the first non-null response in memory for later calls.
 * claimReward grants the three rewards for a rank, writes the reward day into the store that
 * getStoredDay reads, and navigates to the reward summary. Because both methods use that stored
 * day, the fragment stops offering the same day's reward once it has been claimed.
 */
package app.champions2;

import com.solvenix.smoqgames24.seasonsobjectives.ShowRewardPresenter;
import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.championsApi.model.TopRankResponse;
import com.solvenix.smoqgames24.match.ChallengeFactory;

import app.reward.Reward;
import app.champions.ChampionsClient;
import app.game.MainActivity;
import com.google.android.gms.games.Player;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.signin.GamesSignInActivity;

import java.util.ArrayList;
import java.util.List;

public class RankProvider implements NavigationPresenter, TopRankFragment.Callbacks {
    private MainActivity activity;
    private boolean guest;
    /**
     * Holds only successful responses, so a failed fetch is attempted again on the next call.
     */
    private TopRankResponse cachedRanks;

    public RankProvider(MainActivity activity, boolean guest) {
        this.activity = activity;
        this.guest = guest;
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
        return TopRankFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter candidate) {
        return PresenterDefaults.isSameKind(this, candidate);
    }

    @Override
    public int getStoredDay() {
        // The day of the last claimed reward is kept in the store field named lastRoundDiff, and
        // claimReward writes that same field.
        return activity.getAppComponent().getAchievements().getFcStore().getLastRoundDiff();
    }

    @Override
    public boolean canClaimRewards() {
        // Guests can view the ranks but are never offered a reward.
        return !this.guest;
    }

    @Override
    public void openRewards() {
        activity.navigateTo(new RewardSourceImpl(activity));
    }

    /**
     * RewardItem holds exactly three rewards. They are collected in a list so the same list can be
     * granted and then shown on the summary screen.
     */
    @Override
    public void claimReward(int day, int rank) {
        List<Reward> rewards = new ArrayList<>();
        RewardItem rewardItem = ChallengeFactory.buildRankReward(activity, rank);
        rewards.add(rewardItem.reward1);
        rewards.add(rewardItem.reward2);
        rewards.add(rewardItem.reward3);

        for (Reward reward : rewards) {
            reward.grant(activity);
        }

        // The day is written only after every reward has been granted. A later response for the
        // same day then matches getStoredDay and no longer triggers the reward dialog.
        activity.getAppComponent().getAchievements().getFcStore().setLastRoundDiff(day);

        activity.navigateTo(new ShowRewardPresenter(activity, rewards, ShowRewardPresenter.RewardSource.FUT_CHAMPIONS));
    }

    @Override
    public void fetchRanks(final RankListener strikersListener) {
        // A cached response is delivered synchronously, without a player lookup or a network call.
        if (cachedRanks != null) {
            strikersListener.onRanks(cachedRanks);
            return;
        }

        // In this branch the sign-in dialog is shown and the listener is never called, so the
        // caller receives no result.
        if (!activity.isSignedIn() && !guest) {
            activity.showSignInDialog();
        } else {
            GamesSignInActivity.PlayerCallback playerCallback = new GamesSignInActivity.PlayerCallback() {
                @Override
                public void onPlayerResult(Player player) {
                    // A missing player is reported as a null response, which the fragment shows as
                    // a network error.
                    if (player == null) {
                        strikersListener.onRanks(null);
                    } else {

                        // The guest flag is passed through so the client can load ranks for a
                        // guest player as well.
                        ChampionsClient.getTopAndRank(activity, guest, player, new ChampionsClient.RankLoadCallback() {
                            @Override
                            public void onResponse(TopRankResponse resp) {
                                if (resp == null) {
                                    strikersListener.onRanks(null);
                                } else {
                                    cachedRanks = resp;
                                    strikersListener.onRanks(resp);
                                }
                            }
                        });
                    }
                }
            };

            activity.getPlayerWithDefaultAuth(playerCallback);
        }
    }

    /**
     * Receives null when the player or the rank response could not be obtained.
     */
    public interface RankListener {
        void onRanks(TopRankResponse resp);
    }
}
