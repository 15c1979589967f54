/*
 * Navigation entry for the bulk-sell screen. It makes a new MultiSellFragment that points back to
 * this object as its host. All navigation flags and the same-kind check are delegated to
 * PresenterDefaults.
 */
package app.game;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.SquadManager;

public class MultiSellPageFactory implements MultiSellFragment.MultiSellHost, NavigationPresenter {
    private MainActivity host;
    private SquadManager cardService;
    private LayoutInflater inflater;

    public MultiSellPageFactory(MainActivity host) {
        this.host = host;
        // The game engine and inflater are captured from the activity once, when the factory is
        // built.
        this.cardService = host.getAppComponent().getGameEngine();
        this.inflater = host.getLayoutInflater();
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

    /**
     * Each call returns a new fragment; the host is set before the fragment is returned, so it is
     * present before the fragment's views are set up.
     */
    @Override
    public Fragment createFragment() {
        MultiSellFragment mono = new MultiSellFragment();
        mono.host = this;
        return mono;
    }

    @Override
    public boolean isSameKind(NavigationPresenter navPresenter) {
        return PresenterDefaults.isSameKind(this, navPresenter);
    }
}
