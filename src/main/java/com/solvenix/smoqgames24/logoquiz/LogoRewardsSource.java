/*
 * Navigation presenter that gives a list of level bonuses and a background image to
 * LogoRewardsFragment and takes every navigation flag from the shared defaults.
 */
package com.solvenix.smoqgames24.logoquiz;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

public class LogoRewardsSource implements NavigationPresenter,
        LogoRewardsFragment.RewardsProvider {
    int backgroundResId;
    private List<LogoBonus> levels;

    public LogoRewardsSource(List<LogoBonus> levels, int backgroundResId) {
        this.levels = levels;
        this.backgroundResId = backgroundResId;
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
        return LogoRewardsFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public List<LogoBonus> getLevels() {
        // Skips the first level: with 5 levels the view holds indexes 1 to 4, which RewardsAdapter
        // labels 2 to 5. The list must hold at least one entry, and the result is a view over the
        // stored list, not a copy.
        return levels.subList(1, levels.size());
    }

    @Override
    public int getBackgroundResId() {
        return backgroundResId;
    }
}
