package app.market;

import androidx.fragment.app.Fragment;

import app.navigation.NavigationPresenter;

/**
 * Navigation entry that opens a new badge market fragment each time.
 */
public class MarketItemsEntry implements NavigationPresenter
{
    @Override
    public Fragment createFragment()
    {
        return new MarketItemsFragment();
    }
}
