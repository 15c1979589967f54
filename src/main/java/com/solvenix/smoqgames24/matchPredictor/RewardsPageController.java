/*
 * Navigation presenter for the rewards page, opened from a prediction group with that group's
 * match count. It creates RewardsFragment, acts as its RewardsProvider, and leaves every
 * navigation flag to PresenterDefaults.
 */
package com.solvenix.smoqgames24.matchPredictor;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.predictor.NamedBadge;

import java.util.List;

public class RewardsPageController implements NavigationPresenter, RewardsFragment.RewardsProvider {

    private MainActivity activity;
    private int matchCount;

    public RewardsPageController(MainActivity activity, int matchCount) {
        this.activity = activity;
        this.matchCount = matchCount;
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
        return RewardsFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public List<NamedBadge> getRewards() {
        // Each call builds a new list; matchCount picks the tier, e.g. 6 matches give four rewards
        // at 5, 4, 3 and 2 hits.
        return WhoWinRewards.buildRewardList(activity, matchCount);
    }
}
