/*
 * Navigation entry for the market screen: every behaviour query is delegated to PresenterDefaults
 * with this instance, and each call to createFragment builds a new MarketFragment. It holds no
 * state of its own, so all instances behave alike.
 */
package app.market;

import androidx.fragment.app.Fragment;

import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

public class MarketPage implements NavigationPresenter {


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
        return new MarketFragment();
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

}
