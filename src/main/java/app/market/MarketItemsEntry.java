/*
 * Navigation entry for the market items screen. It builds a fresh MarketItemsFragment on each
 * request and leaves back handling, top-bar hiding, restorability and kind matching to
 * PresenterDefaults. It holds no state.
 */
package app.market;

import androidx.fragment.app.Fragment;

import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

public class MarketItemsEntry implements NavigationPresenter
{
    @Override
    public Fragment createFragment()
    {
        return new MarketItemsFragment();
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
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }
}
