/*
 * Navigation presenter for the level grid, and also the grid's LanleRaHost. It keeps the grid's
 * scroll state across fragment instances and rebuilds the level list from LogoSetup on every
 * request. It opens the rewards screen, or a LogoLevelPresenter for the tapped level index.
 */
package com.solvenix.smoqgames24.logoquiz;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import java.util.List;

public class LanleRaPresenter implements NavigationPresenter, LanleRaFragment.LanleRaHost {
    /**
     * Held in memory only. It stays null until the grid fragment first stops.
     */
    private Parcelable savedState;

    private MainActivity activity;

    public LanleRaPresenter(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public boolean consumesBack() {
        // Every navigation flag except hidesMainTopBar is left to PresenterDefaults.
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
        return LanleRaFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter that) {
        return PresenterDefaults.isSameKind(this, that);
    }

    @Override
    public void saveState(Parcelable p) {
        savedState=p;
    }

    @Override
    public Parcelable getState() {
        return savedState;
    }

    @Override
    public List<LogoBonus> getLevels() {
        // Built fresh on each call, so the grid reflects any progress made since the last request.
        return LogoSetup.buildBonuses(activity);
    }

    @Override
    public int getHintCount() {
        return activity.getProgress().getBonus();
    }

    @Override
    public void onRewardsClicked() {
        // The rewards screen gets its own newly built bonus list rather than the grid's list.
        activity.navigateTo(new LogoRewardsSource(LogoSetup.buildBonuses(activity),
                R.drawable.background_maziaje2));
    }

    @Override
    public void onLevelSelected(int position) {
        // position is the zero-based adapter index taken straight from the tap.
        activity.navigateTo(new LogoLevelPresenter(activity, position));
    }

}
