/*
 * Navigation entry that opens the knockout bracket for one cup controller. It hands itself to the
 * fragment as the provider, so the fragment reads the controller through getState. The presenter
 * behaviours come from the shared defaults.
 */
package worldcup;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import com.solvenix.smoqgames24.ucl.CupController;

/**
 * Navigation entry for the cup's knockout bracket.
 */
public class UclBracketItem implements NavigationPresenter, TournamentFragment.ChampionProvider {
    /**
     * Fixed at construction and returned by getState.
     */
    private CupController state;
    private MainActivity host;
    public UclBracketItem(CupController cup, MainActivity act) {
        state = cup;
        host = act;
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
        // Passing this entry rather than the controller lets the fragment ask for the state each
        // time it fills the bracket.
        return TournamentFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public CupController getState() {
        return state;
    }
}
