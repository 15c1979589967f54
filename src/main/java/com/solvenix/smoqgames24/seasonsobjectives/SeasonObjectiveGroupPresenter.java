/*
 * Drives the objectives screen of one group, acting both as the navigation presenter that creates
 * the fragment and as the host that feeds it. Objective data and claim records come from the
 * SeasonsManager taken from the app component. Scroll state sits in a static array shared by all
 * instances, so it outlives any one presenter.
 */
package com.solvenix.smoqgames24.seasonsobjectives;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.reward.Reward;
import app.reward.XpReward;
import seasons.SeasonItem;

import java.util.Arrays;
import java.util.List;

public class SeasonObjectiveGroupPresenter implements NavigationPresenter, SeasonObjectiveGroupFragment.GroupHost {

    /**
     * Selects both the manager's objective list and the scroll-state slot.
     */
    private int groupId;
    private SeasonsManager manager;
    private MainActivity activity;

    // Saved list scroll state per group, indexed by groupId - 1
    private static Parcelable[] savedStates = new Parcelable[9];

    public SeasonObjectiveGroupPresenter(MainActivity activity, int groupId) {
        this.activity = activity;
        this.groupId = groupId;
        this.manager = activity.getAppComponent().getSeasonsObjectives();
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
        return SeasonObjectiveGroupFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter item) {
        return PresenterDefaults.isSameKind(this, item);
    }
    

    @Override
    public void saveState(Parcelable onSaveInstanceState) {
        // Group 1 uses slot 0. The array has nine slots, so groupId must lie between 1 and 9 or
        // the access throws ArrayIndexOutOfBoundsException.
        savedStates[groupId - 1] = onSaveInstanceState;
    }

    @Override
    public Parcelable restoreState() {
        return savedStates[groupId - 1];
    }

    @Override
    public String getTitle() {
        return activity.getString(R.string.season_objectives);
    }

    @Override
    public List<SeasonItem> getObjectives() {
        return manager.getObjectiveStates(groupId);
    }

    @Override
    public void openObjective(SeasonItem item) {
        activity.navigateTo(new SeasonObjectiveItem(activity, groupId, item, false));
    }

    @Override
    public void claimReward(SeasonItem item) {
        // The claim is recorded first. The reward screen then lists an XpReward before the icon
        // when the item has points, and the icon alone otherwise; for example, 50 points gives two
        // rewards.
        manager.claimMainReward(groupId, activity, item);
        List<Reward> rewards = item.getPoints() > 0 ?
                Arrays.asList(new XpReward(item.getPoints()), item.getIcon()) :
                Arrays.asList(item.getIcon());
        activity.navigateTo(new ShowRewardPresenter(activity, rewards, ShowRewardPresenter.RewardSource.SEASON_OBJECTIVE_GROUP));
    }

    @Override
    public boolean isRewardClaimed(SeasonItem item) {
        return manager.isCodeCollected(item);
    }
}
