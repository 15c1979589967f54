/*
 * Presenter for one level's logo grid. It gives LogoListFragment the level's bonus data and the
 * bonus count, keeps the grid's saved Parcelable while the fragment is recreated, and when a logo
 * is tapped it pushes a LogoTabsPresenter for that logo.
 */
package com.solvenix.smoqgames24.logoquiz;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

public class LogoLevelPresenter implements NavigationPresenter,
        LogoListFragment.LogoListHost {
    private LogoBonus level;
    private int levelIndex;
    /**
     * Holds the grid state the fragment last saved so a recreated fragment can restore it; it
     * stays null until the first save.
     */
    private Parcelable savedState;
    private MainActivity activity;

    public LogoLevelPresenter(MainActivity activity, int levelIndex) {
        this.activity = activity;
        // Builds the whole bonus list and keeps only the entry at levelIndex; an index out of
        // range throws here.
        this.level = LogoSetup.buildBonuses(activity).get(levelIndex);
        this.levelIndex = levelIndex;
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
        return LogoListFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public int getLevelIndex() {
        return levelIndex;
    }

    @Override
    public void saveGridState(Parcelable savedState) {
        this.savedState = savedState;
    }

    @Override
    public LogoBonus getLogoState() {
        return level;
    }

    /**
     * The hint count shown here is the same bonus counter that LogoCellPresenter spends as coins.
     */
    @Override
    public int getHintCount() {
        return activity.getProgress().getBonus();
    }

    @Override
    public Parcelable getGridState() {
        return savedState;
    }

    @Override
    public void onLogoSelected(int position) {
        // Passes levelIndex and the tapped position on as the level and logo indexes of the next
        // screen.
        activity.navigateTo(new LogoTabsPresenter(activity, levelIndex, position));
    }
}
