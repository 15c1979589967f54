/*
 * Presents the starter pack screen and, once a pack is picked, hands it to a pack presenter.
 */
package starter;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.CardCollection;
import app.pack.BelveLinPresenter;

public class StarterPackOpener implements StarterPackFragment.BelveLinListener, NavigationPresenter {

    private MainActivity host;


    public StarterPackOpener(MainActivity host) {
        this.host = host;
    }

    /**
     * Unlike the badge provider, this screen reports back as consumed outright rather than through
     * PresenterDefaults.
     */
    @Override public boolean consumesBack() { return true; }
    @Override public boolean hidesMainTopBar() { return true; }
    @Override public boolean hidesChevronTopBar() { return true; }
    @Override public boolean isRestorable() { return PresenterDefaults.isRestorable(this); }

    @Override
    public Fragment createFragment() { return  StarterPackFragment.newInstance(this); }


    @Override public boolean isSameKind(NavigationPresenter other) { return PresenterDefaults.isSameKind(this, other); }
    @Override
    public void onPackOpened(CardCollection pack) {

        // The presenter is built with null and false as its last two arguments and is marked
        // loading before it is passed to host.replaceScreen.
        final BelveLinPresenter p = new BelveLinPresenter(host, pack,null, false);
        p.setLoading(true);

        host.replaceScreen(p);

    }
}
