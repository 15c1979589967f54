/*
 * Navigation presenter for one cup's trophy screen that also serves as that screen's data source.
 * createFragment passes this object to TrophiesFragment, which reads the cup and its code back
 * through getCup and getTitle; the presenter flags defer to PresenterDefaults.
 */
package app.worldcup;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import worldcup.CupInfo;

public class TrophyTabProvider implements NavigationPresenter, TrophiesFragment.TrophyTabSource {

    private MainActivity activity;
    private CupInfo cup;

    public TrophyTabProvider(MainActivity activity, CupInfo cup) {
        this.activity = activity;
        this.cup = cup;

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
    public boolean isSameKind(NavigationPresenter provider) {
        return PresenterDefaults.isSameKind(this, provider);
    }

    @Override
    public String getTitle() {
        // The cup code serves as the title, so it is the key under which the trophy screen looks
        // up stored trophies.
        return cup.code;
    }

    @Override
    public CupInfo getCup() {
        return cup;
    }

}
