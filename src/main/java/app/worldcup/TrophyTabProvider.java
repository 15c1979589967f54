package app.worldcup;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import worldcup.CupInfo;

/**
 * Gives the trophies screen its title and cup; the title is the cup code, used as the key for
 * stored trophies.
 */
public class TrophyTabProvider implements NavigationPresenter, TrophiesFragment.TrophyTabSource {

    private MainActivity activity;
    private CupInfo cup;

    public TrophyTabProvider(MainActivity activity, CupInfo cup) {
        this.activity = activity;
        this.cup = cup;

    }

    @Override
    public boolean isFullScreen() {
        return PresenterDefaults.isFullScreen(this);
    }

    @Override
    public boolean hidesToolbar() {
        return PresenterDefaults.hidesToolbar(this);
    }

    @Override
    public boolean showsBanner() {
        return PresenterDefaults.showsBanner(this);
    }

    @Override
    public boolean isAnimated() {
        return PresenterDefaults.isAnimated(this);
    }

    @Override
    public Fragment createFragment() {
        return TrophiesFragment.newInstance(this);
    }

    @Override
    public boolean isSameAs(NavigationPresenter provider) {
        return PresenterDefaults.isSameAs(this, provider);
    }

    @Override
    public String getTitle() {
        // The cup code serves as the storage key in TrophiesFragment, so changing it hides
        // trophies saved under the old one.
        return cup.code;
    }

    @Override
    public CupInfo getCup() {
        return cup;
    }

}
