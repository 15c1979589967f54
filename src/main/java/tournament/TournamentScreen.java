/*
 * Navigation entry for the cup bracket screen. createFragment builds a CopaTournamentFragment with
 * this object as its TournamentProvider, so the fragment reads the CupController passed to the
 * constructor. Every other presenter decision is delegated to PresenterDefaults.
 */
package tournament;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import com.solvenix.smoqgames24.ucl.CupController;

public class TournamentScreen  implements NavigationPresenter, CopaTournamentFragment.TournamentProvider {
    private CupController model;
    private MainActivity navigator;

    public TournamentScreen(CupController model, MainActivity navigator) {
        this.model = model;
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
        return CopaTournamentFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    /**
     * Returns the same controller for the screen's whole lifetime; the fragment calls it during
     * setup and while filling the bracket.
     */
    @Override
    public CupController getTournament() {
        return this.model;
    }
}
