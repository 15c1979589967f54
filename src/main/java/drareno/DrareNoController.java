/*
 * Runs the draft-master screen. It feeds DrareNoFragment the rating, form, tier and reward data it
 * reads from the session's DraftManager and from ChallengeFactory's tiers. It also turns the
 * fragment's button actions into navigation. Claiming a reward grants the current tier's prizes
 * and then spends an attempt. Restart resets a settings store and swaps in a fresh controller.
 */
package drareno;

import android.content.DialogInterface;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.google.android.gms.games.Player;
import app.game.MainActivity;
import app.game.PlayerPrefs;
import app.game.RewardType;
import app.game.SettingsStore;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.sbc.SbcSquadEntry;
import app.signin.GamesSignInActivity;

import com.solvenix.smoqgames24.match.ChallengeFactory;
import com.smoqgames.belvelin24.R;

import app.reward.CoinReward;
import app.reward.PackReward;
import app.reward.Reward;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DrareNoController implements NavigationPresenter, DrareNoFragment.DrareNoHost {
    /**
     * Static, so the layout manager state the fragment saves in onDestroyView outlives any one
     * controller, including the new instance that restart installs.
     */
    private static Parcelable savedState;

    private MainActivity activity;
    private PlayerPrefs fragmentManager;
    private DraftManager draftState;

    public DrareNoController(MainActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getAppComponent().getDatabase();
        this.draftState = activity.sessionManager;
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
        return DrareNoFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public void saveState(Parcelable parcel) {
        savedState = parcel;
    }

    @Override
    public Parcelable getSavedState() {
        return savedState;
    }

    @Override
    public int getDivisionCount() {
        // Caps the session score at tier 1's point target; with a target of 10, a score of 14
        // gives 10 and a score of 4 gives 4.
        return Math.min(draftState.getScore(), getTotalDivisions());
    }

    @Override
    public int getDivisionScore() {
        return draftState.getForm();
    }

    @Override
    public ChallengeFactory.PrizeLevel getDivisionData() {
        // The attempt count is used directly as the tier number for getTier.
        int tier = getDivisionsWon();
        return ChallengeFactory.getTier(tier);
    }

    @Override
    public void playMatch() {
        activity.navigateTo(new OpponentSearchController(activity));
    }

    @Override
    public int getRatingChange() {
        return draftState.getEloChange();
    }

    @Override
    public void goBack() {
        activity.popFragment();
    }

    @Override
    public void showBestRating() {
        activity.showLeaderboard(R.string.leaderboard_best_elo_rating);
    }

    @Override
    public int getRating() {
        return draftState.getElo();
    }

    @Override
    public void login(final DraftManager.ResultCallback callback) {
        // When the player is not signed in, the callback is never invoked; the screen is popped as
        // soon as the sign-in dialog is dismissed, however that happens.
        if (!activity.isSignedIn()) {
            activity.showSignInDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    activity.popFragment();
                }
            });
        } else {
            activity.getPlayerWithSecondaryAuth(new GamesSignInActivity.PlayerCallback() {
                @Override
                public void onPlayerResult(Player player) {
                    // A null player reports failure without touching draftState; otherwise init's
                    // own result is passed straight through.
                    if (player == null) {
                        callback.onResult(false);
                    } else {
                        draftState.init(player, new DraftManager.ResultCallback() {
                            @Override
                            public void onResult(boolean success) {
                                callback.onResult(success);
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public int getDivisionsWon() {
        return draftState.getAttempts();
    }

    @Override
    public int getTotalDivisions() {
        // Tier 1's point target is the ceiling used by getDivisionCount and by the fragment's
        // points display.
        return ChallengeFactory.getTier(1).getPoints();
    }

    @Override
    public List<RankEntry> getDivisionItems() {
        int divisionCount = getDivisionCount();
        List<RankEntry> list = new ArrayList<>();

        List<ChallengeFactory.PrizeLevel> divisions = new ArrayList<>(ChallengeFactory.buildTiers());

        Collections.reverse(divisions);

        for (ChallengeFactory.PrizeLevel divisionReward : divisions) {
            // The first argument is the number of points still missing, floored at zero: with a
            // count of 4, a 6-point tier gets 2 and a 3-point tier gets 0, and only tiers already
            // reached are marked selected.
            RankEntry entry = new RankEntry(Math.max(0,divisionReward.getPoints()-divisionCount),
                    divisionReward);

            if (entry.reward.getPoints() <= divisionCount) {
                entry.selected = true;
            }

            list.add(entry);
        }

        return list;
    }

    @Override
    public void claimReward(int position) {
        ChallengeFactory.PrizeLevel divisionData = getDivisionData();

        // The same three rewards are granted here and then shown on the result screen.
        List<Reward> rewards = Arrays.asList(new Reward[]{new CoinReward(divisionData.getCoins(), RewardType.DRAFT_MASTER),
                new PackReward(divisionData.getCardA()),new PackReward(divisionData.getCardB())});

        for (Reward reward : rewards) {
            reward.grant(activity);
        }

        // Read before useAttempt, so the title names the tier that was just claimed; with zero
        // attempts nothing is spent.
        int divisionsWon = getDivisionsWon();

        if (divisionsWon > 0) {
            draftState.useAttempt();
        }

        activity.navigateTo(new SbcSquadEntry(activity, position,
                activity.getString(R.string.drareno_division_num, divisionsWon),
                rewards,
                activity.getString(R.string.drareno_congratulations),
                activity.getString(R.string.drareno_division_completed),
                activity.getString(R.string.reward_bottom_text)));
    }

    @Override
    public void restart() {
        // Sets primary to 0 and secondary to 10 before the new controller reads the session; the
        // static savedState is left as it is.
        SettingsStore settings = activity.getAppComponent().getAchievements().getDmStore();
        settings.setPrimary(0);
        settings.setSecondary(10);

        activity.replaceScreen(new DrareNoController(activity));
    }
}
