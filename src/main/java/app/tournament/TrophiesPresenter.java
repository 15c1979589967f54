/*
 * Navigation entry for the trophies screen: it creates a TrophiesFragment bound to itself and
 * answers the fragment's load request from the host. Every navigation flag comes from
 * PresenterDefaults.
 */
package app.tournament;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

public class TrophiesPresenter implements NavigationPresenter, TrophiesFragment.TrophyLoader {

    private MainActivity host;

    public TrophiesPresenter(MainActivity host) {
        this.host = host;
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
    public boolean isSameKind(NavigationPresenter presenter) {
        return PresenterDefaults.isSameKind(this, presenter);
    }

    /**
     * Passes the fragment's listener straight to the host's tournament helper, which calls it back
     * with the earned trophy items.
     */
    @Override
    public void loadTrophies(TournamentService.TournamentsLoadListener listener) {
        host.lifecycleHelper.loadTournamentCounts(listener);
    }
}
