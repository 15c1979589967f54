/*
 * Navigation entry for the three-cup menu. It creates the menu fragment with itself as the
 * fragment's listener. Back handling, top bars, restoring and same-kind checks come from the
 * shared presenter defaults.
 */
package worldcup;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

public class CupMenuItem implements NavigationPresenter, CupMenuFragment.CupSelectionListener {
    private MainActivity host;

    public CupMenuItem(MainActivity act) {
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
        // Each call builds a new menu fragment bound to this entry.
        return CupMenuFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }
}
