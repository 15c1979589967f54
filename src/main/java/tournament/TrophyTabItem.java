/*
 * Navigation entry for the trophies screen. It creates a TrophiesFragment bound to itself and, as
 * that fragment's host, returns the CupInfo passed to the constructor and that cup's code. Back
 * handling, top bars, restoring and kind comparison all come from PresenterDefaults.
 */
package tournament;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import worldcup.CupInfo;

public class TrophyTabItem implements NavigationPresenter,
        TrophiesFragment.TrophiesHost {

    private MainActivity activity;
    private CupInfo team;

    public TrophyTabItem(MainActivity activity, CupInfo team) {
        this.activity = activity;
        this.team = team;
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
        return TrophiesFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }


    @Override
    public String getCupCode() {
        // The key under which TrophyStore looks up this cup's trophies.
        return team.code;
    }

    @Override
    public CupInfo getTeam() {
        return team;
    }

}
