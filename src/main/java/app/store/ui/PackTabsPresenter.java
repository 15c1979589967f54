/*
 * Supplies a two-tab screen (store and my packs) to BackgroundTabsFragment, with icons, labels and
 * a fragment provider for each tab. The chosen tab is kept in a static field, so it outlives this
 * presenter and becomes the initial tab of the next one.
 */
package app.store.ui;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.PackPresenter;

import com.smoqgames.belvelin24.R;

import java.util.Arrays;
import java.util.List;

public class PackTabsPresenter implements NavigationPresenter, TabbedFragment.TabProvider {

    MainActivity activity;
    /**
     * Icons and titles are indexed by tab, 0 for the store and 1 for my packs; any other index
     * throws.
     */
    List<Integer> iconsOff = Arrays.asList(R.drawable.icon_shop, R.drawable.menu_icon_1);
    List<Integer> iconsOn =
            Arrays.asList(R.drawable.icon_shop_filled, R.drawable.menu_icon_1_filled);
    List<Integer> titles = Arrays.asList(R.string.store, R.string.my_packs);
    public static int selectedTab;

    public PackTabsPresenter(MainActivity activity) {
        this.activity = activity;

    }

    /**
     * Records initialTab as the selection before any fragment is built, so getInitialTab returns
     * it.
     */
    public PackTabsPresenter(MainActivity activity, int initialTab) {
        this.activity = activity;

        onTabSelected(initialTab);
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
        return BackgroundTabsFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter presenter) {
        return PresenterDefaults.isSameKind(this, presenter);
    }

    @Override
    public int getCurrentTab() {
        // A fixed value that does not follow the selection; the selected tab comes from
        // getInitialTab.
        return 2;
    }

    @Override
    public int getInitialTab() {
        return selectedTab;
    }

    @Override
    public void onTabSelected(int tabIndex) {
        selectedTab = tabIndex;
    }

    @Override
    public int getIconRes(int tabIndex) {
        return iconsOff.get(tabIndex);
    }

    @Override
    public String getTabLabel(int tabIndex) {
        return activity.getString(titles.get(tabIndex));
    }

    @Override
    public int getSelectedIconRes(int tabIndex) {
        return iconsOn.get(tabIndex);
    }

    @Override
    public List<FragmentProvider> getItems() {
        // The second tab uses the PackPresenter from app.pack, because that single-type import
        // shadows this package's PackPresenter.
        return Arrays.asList(new FragmentProvider(new PackMenuPresenter(activity)),
                new FragmentProvider(new PackPresenter(activity)));
    }
}
