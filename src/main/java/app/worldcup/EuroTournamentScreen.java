/*
 * Navigation presenter for the bracket screen: it holds the CupController and serves as the
 * fragment's TournamentHost, while back handling, top bars, restoring and kind comparison come
 * from PresenterDefaults.
 */
package app.worldcup;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import com.solvenix.smoqgames24.ucl.CupController;

public class EuroTournamentScreen implements NavigationPresenter, EuroTournamentFragment.TournamentHost {

    private CupController tournament;
    private MainActivity navigator;

    public EuroTournamentScreen(CupController tournament, MainActivity navigator) {
        this.tournament = tournament;
        this.navigator = navigator;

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
        // The fragment reads the tournament back through getTournament on this object.
        return EuroTournamentFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public CupController getTournament() {
        return tournament;
    }
}
