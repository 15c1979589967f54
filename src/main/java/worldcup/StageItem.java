/*
 * Navigation entry for one cup stage that also acts as host of the trophies screen it opens. Each
 * navigation query is delegated to PresenterDefaults with this object as argument; createFragment
 * builds a TrophiesFragment that reads the cup's code and config back through this object.
 */
package worldcup;

import androidx.fragment.app.Fragment;

import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import app.game.MainActivity;

public class StageItem implements NavigationPresenter, TrophiesFragment.TrophiesHost {
    private MainActivity activity;
    private CupInfo stage;

    public StageItem(MainActivity activity, CupInfo stage) {
        this.activity = activity;
        this.stage = stage;
    }

    @Override
    public boolean isSameKind(NavigationPresenter arg) {
        return PresenterDefaults.isSameKind(this, arg);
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
        // Passes itself as the TrophiesHost, through which the fragment can read the stored
        // CupInfo and its code.
        return TrophiesFragment.newInstance(this);
    }

    @Override
    public String getCupCode() {
        return this.stage.code;
    }

    @Override
    public CupInfo getConfig() {
        return this.stage;
    }
}
