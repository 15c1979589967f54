/*
 * Drives the champions screen. It reads run counters from a match-stats store and answers the
 * fragment's host queries. It ends a run either locally in bot mode or through a server request
 * for signed-in players. Ending a run goes from finishChampions to onFinishResponse on the server
 * path, then to showRewards when the combined results reach five, then to resetChampions.
 * resetChampions zeroes the counters and replaces this controller with a fresh one so the screen
 * redraws. The activity and stats fields are shared by every method.
 */
package app.champions2;

import android.util.Log;

import androidx.fragment.app.Fragment;

import app.career.EntryStore;
import app.career.SeasonStore;
import app.champions.ChampionsClient;
import app.champions.ChampionsMatchController;
import app.champions.ChampionsMatchPresenter;
import app.draft.Lineup;
import app.draft.LineupBuilder;
import app.game.GameSession;
import app.game.MainActivity;
import app.game.MatchStats;
import com.google.android.gms.games.Player;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.signin.GamesSignInActivity;
import app.util.TimeUtils;

import com.solvenix.smoqgames24.championsApi.model.FutChampResponse;
import com.solvenix.smoqgames24.match.ChallengeFactory;
import com.solvenix.smoqgames24.seasonsobjectives.ShowRewardPresenter;
import com.smoqgames.belvelin24.R;

import app.reward.PackReward;

import app.dialog.Dialog2;
import app.dialog.Toaster;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChampionsController implements NavigationPresenter, ChampionsFragment.ChampionsHost {

    /**
     * Used for navigation, sign-in checks, stores and strings, and passed as the context when
     * rewards are built.
     */
    private MainActivity activity;

    /**
     * Counter store taken from the app component at construction; every counter getter below reads
     * it and resetChampions zeroes it.
     */
    private MatchStats stats;
    private ChampionsMatchController session;

    public ChampionsController(MainActivity mainActivity) {
        activity = mainActivity;
        stats = mainActivity.getAppComponent().getAchievements().getFcStore();
        session = mainActivity.purchaseManager;
    }

    /**
     * Builds the reward tier for the given counts and bot flag, then inserts its three packs into
     * the store before opening the reward screen that lists the same three packs.
     */
    private void showRewards(int winCount, int loseCount) {
        Log.i("smok", "addFutChampionRewardsAndShow");
        boolean botGame = isBotMode();

        ChallengeFactory.RewardInfo rewardInfo = ChallengeFactory.buildReward(activity, winCount, loseCount, botGame);

        GameSession appComponent = activity.getAppComponent();
        appComponent.getStore().insertCase(rewardInfo.cardNameA);
        appComponent.getStore().insertCase(rewardInfo.cardNameB);
        appComponent.getStore().insertCase(rewardInfo.cardNameC);

        activity.navigateTo(new ShowRewardPresenter(activity,
                Arrays.asList
                        (new PackReward(rewardInfo.cardNameA),
                                new PackReward(rewardInfo.cardNameB),
                                new PackReward(rewardInfo.cardNameC)),
                ShowRewardPresenter.RewardSource.FUT_CHAMPIONS));
    }

    /**
     * Reports the store's wins value; callers add it to getWinCount's value to test the
     * five-result threshold.
     */
    @Override
    public int getMatchCount() {
        return stats.getWins();
    }

    /**
     * Reports the store's losses value, the second half of the combined count.
     */
    @Override
    public int getWinCount() {
        return stats.getLosses();
    }

    @Override
    public void finishChampions(final String fragmentId, final Dialog2 progressDialog) {
        int matchCount = getMatchCount();
        int winCount = getWinCount();
        // Combined count, e.g. 3 and 2 give 5, which meets the reward threshold.
        int v = matchCount + winCount;
        boolean enoughMatches = v >= 5;
        // Bot runs are settled locally: a reward only at five or more results, but the run is
        // reset either way.
        if (isBotMode()) {
            if (enoughMatches) {
                Log.i("smok", "with bot enough matches");
                showRewards(matchCount, winCount);
            }
            resetChampions(progressDialog);
        } else {
            // Without sign-in the run is kept as is; only the dialog is closed so the user can
            // sign in and retry.
            if (!activity.isSignedIn()) {
                activity.showSignInDialog();
                closeDialog(progressDialog);
            } else {

                Log.i("smok", "finishFutChampions - start request");
                ChampionsMatchController.ChampionsResponseListener championsResponseListener =
                        new ChampionsMatchController.ChampionsResponseListener() {

                            @Override
                            public void onResponse(FutChampResponse response) {
                                Log.i("smok", "finishFutChampions - request received");
                                onFinishResponse(response, fragmentId, progressDialog);
                            }
                        };
                // The result arrives through the listener, and the dialog stays open until
                // onFinishResponse closes it.
                finishChampions(activity, championsResponseListener);
            }
        }
    }

    /**
     * Resolves the player, then asks the champions service to finish the run. A missing player and
     * a missing response both reach the listener as null, so callers handle a single failure case.
     */
    public static void finishChampions(final MainActivity activity,
                                       final ChampionsMatchController.ChampionsResponseListener championsResponseListener) {
        final GamesSignInActivity.PlayerCallback callback =
                new GamesSignInActivity.PlayerCallback() {
            @Override
            public void onPlayerResult(Player player) {
                if (player == null) {
                    championsResponseListener.onResponse(null);
                } else {
                    ChampionsClient.finishChampions(activity,
                            player, new ChampionsClient.FutChampCallback() {
                                @Override
                                public void onResponse(FutChampResponse response) {
                                    if (response == null) {
                                        Log.w("smok", "cant finish champions");
                                        championsResponseListener.onResponse(null);
                                    } else {
                                        Log.i("smok", "champions finished");
                                        championsResponseListener.onResponse(response);
                                    }
                                }
                            });
                }
            }
        };
        activity.getPlayerWithLocalAuth(callback);
    }

    /**
     * Server counts, not local ones, decide the reward here. A null response shows a network error
     * and closes the dialog but keeps the run, so finishing can be retried. Any other response
     * resets the run whether or not a reward was due.
     */
    public void onFinishResponse(FutChampResponse response, String fragmentId, Dialog2 progressDialog) {
        if (response == null) {
            Log.i("smok", "onFinishRequestReceived - request is null");
            Toaster.fromResource(activity, R.string.network_error, 0).show();
            closeDialog(progressDialog);
        } else {
            Log.i("smok", "received info: " + response.getWins() + " - " + response.getLoses());
            int winCount = response.getWins();
            int loseCount = response.getLoses();
            // E.g. 4 wins and 0 losses give 4, so no reward is shown but the run is still reset.
            boolean enoughMatches = winCount + loseCount >= 5;
            if (enoughMatches) {
                showRewards(winCount, loseCount);
                resetChampions(progressDialog);
            } else {
                resetChampions(progressDialog);
            }
        }
    }

    @Override
    public void playMatch(boolean easy) {
        // Easy matches skip the sign-in check; any other match needs sign-in first.
        if (!easy && !activity.isSignedIn()) {
            activity.showSignInDialog();
        } else {
            activity.navigateTo(new RankProvider(activity, easy));
        }
    }

    @Override
    public boolean isLocked() {
        // Lock state is the store's clear-on-exit flag, which resetChampions sets to true and
        // DraftMatchLauncher sets to false after a fourth-pick win.
        return stats.isClearOnExit();
    }

    @Override
    public boolean isBotMode() {
        // Bot mode is the store's boosted flag.
        return stats.isBoosted();
    }

    @Override
    public int getRoundCount() {
        // Round count comes from the store's formation value; the fragment draws the form strip
        // from it.
        return stats.getFormation();
    }

    @Override
    public int getLostCount() {
        return stats.getScore();
    }

    @Override
    public int getRemaining() {
        // Score minus difficulty, e.g. 7 and 5 give 2; shown in the totals line.
        return stats.getScore() - stats.getDifficulty();
    }

    @Override
    public String getTimeLeft() {
        return TimeUtils.formatRemaining(19);
    }

    @Override
    public List<RankItem> getRankRows() {
        // Position on the rank ladder for the current counts, compared below with each row's
        // threshold.
        int totalCount = ChallengeFactory.combineKey(getMatchCount(), getWinCount());
        boolean botMode = isBotMode();

        // Rows are found by probing rewards for 0 to 20 wins and adding one whenever the title
        // differs from the last row added, giving one row per distinct tier in probe order.
        List<RankItem> ranks = new ArrayList<>();
        ChallengeFactory.RewardInfo rewardInfo = ChallengeFactory.buildReward(activity, 0, 0, botMode);
        ranks.add(new RankItem(rewardInfo));
        for (int i = 0; i <= 20; i++) {
            ChallengeFactory.RewardInfo item = ChallengeFactory.buildReward(activity, i, 0, botMode);
            if (!item.title.equals(rewardInfo.title)) {
                rewardInfo = item;
                ranks.add(new RankItem(rewardInfo));
            }
        }

        // The last row whose threshold is at or below the count is marked; if none qualifies, the
        // first row is marked.
        int selected = 0;
        for (int i = 0; i < ranks.size(); i++) {
            if (ranks.get(i).rank.threshold <= totalCount) {
                selected = i;
            }
        }
        ranks.get(selected).selected = true;
        return ranks;
    }

    @Override
    public Fragment createFragment() {
        return ChampionsFragment.newInstance(this);
    }

    /**
     * These navigation queries all follow the shared presenter defaults.
     */
    @Override
    public boolean isRestorable() {
        return PresenterDefaults.isRestorable(this);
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
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public void openChampionsInfo() {
        // The champions menu of the first commit (FutChampionsMenuPresenter) is not in the tree:
        // the run's squad, the club squad, goes to the search for a champions match; without a full
        // club squad (built on the squad tile) there is no team to send.
        Lineup squad = LineupBuilder.fromSaveData(activity);
        // A lineup without starting players cannot be sent, so a toast is shown and no screen
        // opens.
        if (!squad.hasStartingPlayers()) {
            Toaster.fromResource(activity, R.string.no_saved_squad, 0).show();
            return;
        }
        activity.navigateTo(new ChampionsMatchPresenter(activity, squad));
    }

    /**
     * Ends the run. It closes the dialog, locks the screen through clear-on-exit, clears the
     * season and the entry penalties, and zeroes every counter the fragment reads.
     */
    public void resetChampions(Dialog2 progressDialog) {
        Log.i("smok", "resetFutChampionsAndShow");
        closeDialog(progressDialog);
        activity.getAppComponent().getAchievements().getFcStore().setClearOnExit(true);
        new SeasonStore(activity).clearSeason();


        new EntryStore(activity).resetPenalties(0);
        stats.setWins(0);
        stats.setLosses(0);
        stats.setDifficulty(0);
        stats.setScore(0);
        stats.setFormation(0);

        // A new controller replaces this screen so the fragment is rebuilt from the zeroed
        // counters.
        activity.replaceScreen(new ChampionsController(activity));
    }

    /**
     * Accepts null, which the fragment passes when finishing from its confirm dialog.
     */
    private void closeDialog(Dialog2 progressDialog) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
