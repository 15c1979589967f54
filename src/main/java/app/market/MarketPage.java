package app.market;

import androidx.fragment.app.Fragment;

import app.navigation.NavigationPresenter;

/**
 * Market navigation entry that keeps every default except the fragment it creates.
 */
public class MarketPage implements NavigationPresenter {


    @Override
    public boolean consumesBack() {
        return NavigationPresenter.super.consumesBack();
    }

    @Override
    public boolean hidesMainTopBar() {
        return NavigationPresenter.super.hidesMainTopBar();
    }

    @Override
    public boolean hidesChevronTopBar() {
        return NavigationPresenter.super.hidesChevronTopBar();
    }

    @Override
    public boolean isRestorable() {
        return NavigationPresenter.super.isRestorable();
    }

    @Override
    public Fragment createFragment() {
        return new MarketFragment();
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return NavigationPresenter.super.isSameKind(other);
    }

}
