/*
 * Presents one season's level ladder and acts as the host the rewards fragment reads from and
 * writes to. Each call delegates to the SeasonsManager from the activity's app component or to the
 * achievements season store, so nothing here caches XP or claims. Levels come from the season's
 * reward tiers and are tagged claimed from the stored claim set before the fragment binds them.
 * Claiming a level records it, grants the reward and then opens the reward screen.
 */
package com.solvenix.smoqgames24.seasonsobjectives;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.reward.Reward;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class SeasonPageItem implements NavigationPresenter, SeasonRewardsFragment.SeasonHost {
    /**
     * Static per-season slots for the fragment's scroll state, indexed by seasonNum minus one; a
     * season number outside 1 through 9 throws ArrayIndexOutOfBoundsException in saveState and
     * restoreState.
     */
    private static Parcelable savedStates[] = new Parcelable[9];
    private int seasonNum;
    private SeasonsManager seasonsManager;
    private MainActivity activity;

    public SeasonPageItem(MainActivity activity, int seasonNum) {
        this.activity = activity;
        this.seasonNum = seasonNum;
        seasonsManager = activity.getAppComponent().getSeasonsObjectives();
    }

    @Override public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override public boolean hidesMainTopBar() {
        return PresenterDefaults.hidesMainTopBar(this);
    }

    @Override public boolean hidesChevronTopBar() {
        return PresenterDefaults.hidesChevronTopBar(this);
    }

    @Override public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override public boolean isRestorable() {
        return PresenterDefaults.isRestorable(this);
    }

    @Override
    public Fragment createFragment() {
        return SeasonRewardsFragment.newInstance(this);
    }

    /**
     * The fragment calls saveState to store a state and restoreState to read it back.
     */
    @Override
    public void saveState(Parcelable state) {
        savedStates[seasonNum - 1] = state;
    }

    @Override
    public Parcelable restoreState() {
        return savedStates[seasonNum - 1];
    }

    @Override public boolean isActive() {
        // Active only when the store's active season equals this page's number.
        return seasonsManager.currentSeason(activity) == seasonNum;
    }

    @Override public void activate() {
        SeasonsManager.markSeasonActive(activity, seasonNum);
    }

    @Override public int getTitleRes() {
        return activity.getAppComponent().getSeasonsObjectives().getMenuTitleRes(seasonNum);
    }

    @Override public long getXp() {
        return activity.getAppComponent().getSeasonsObjectives().getXp(activity, seasonNum);
    }

    @Override public void claimLevel(ObjectiveLevel level, int levelNumber) {
        seasonsManager.claimLevel(activity, level, seasonNum, levelNumber);
        // A level grants exactly one reward, so the reward screen gets a one-element list.
        List<Reward> rewards = Arrays.asList(level.reward);
        activity.navigateTo(new ShowRewardPresenter(activity, rewards, ShowRewardPresenter.RewardSource.SEASON_LEVEL));
    }

    @Override public List<ObjectiveLevel> getLevels() {
        Set<Integer> claimedLevels = activity.getAppComponent().getSeasonsObjectives().claimedLevels(seasonNum);
        List<ObjectiveLevel> levels = getLevels(seasonNum);
        // Level numbers are 1-based, so level i sits at index i - 1; claimed is only ever set to
        // true here, never cleared.
        for (int i = 1; i <= levels.size(); ++i) {
            if (claimedLevels.contains(i)) {
                ObjectiveLevel level = levels.get(i - 1);
                level.claimed = true;
            }
        }
        return levels;
    }

    @Override public boolean isClaimed(int levelNumber) {
        return activity.getAppComponent().getSeasonsObjectives().hasSeasonEntry(seasonNum, levelNumber);
    }

    public List<ObjectiveLevel> getLevels(int seasonNum) {
       return seasonsManager.getLevelItems(seasonNum);
    }
}
