/*
 * Presents the player's own market listings on a two-tab screen, cards and badges, hosted in a
 * BottomTabsFragment. Navigation behaviour is delegated to PresenterDefaults. Each getItems call
 * returns both tab fragments at once and starts a fetch of the player's sale items. When the fetch
 * answers, the same collection is handed to both fragments.
 */
package app.market;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.market.model.MySaleItem;
import com.smoqgames.belvelin24.R;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.store.ui.FragmentProvider;
import app.store.ui.TabbedFragment.TabProvider;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class MarketTabs implements NavigationPresenter, TabProvider {

    /**
     * Static, so the last chosen tab outlives any MarketTabs instance and becomes the initial tab
     * of the next one.
     */
    public static int selectedTab = 0;

    /**
     * Icon and title lists are indexed by tab position and must stay the same length; there are
     * two tabs here.
     */
    private List<Integer> unselectedIcons = Arrays.asList(R.drawable.menu_icon_2, R.drawable.icon_club);
    private List<Integer> selectedIcons = Arrays.asList(R.drawable.menu_icon_2_filled, R.drawable.icon_club_filled);
    private List<Integer> titles = Arrays.asList(R.string.cards, R.string.badges);

    private MainActivity activity;
    private MySalesFragment cardsTab;
    private MyOnSaleCardsFragment badgesTab;

    public MarketTabs(MainActivity activity) {
        this.activity = activity;
        // Both fragments are created once per presenter and reused by every getItems call.
        cardsTab = new MySalesFragment();
        badgesTab = new MyOnSaleCardsFragment();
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
        return BottomTabsFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter presenter) {
        return PresenterDefaults.isSameKind(this, presenter);
    }

    @Override
    public int getCurrentTab() {
        return titles.size();
    }

    @Override
    public void onTabSelected(int i) {
        selectedTab = i;
    }

    @Override
    public int getIconRes(int i) {
        return unselectedIcons.get(i);
    }

    @Override
    public String getTabLabel(int i) {
        return activity.getString(titles.get(i));
    }

    @Override
    public int getSelectedIconRes(int i) {
        return selectedIcons.get(i);
    }

    @Override
    public List<FragmentProvider> getItems() {
        // A new service is used for each call; the sale items arrive asynchronously, after the
        // fragments have been returned.
        CloudMarketService cloudMarketService = new CloudMarketService(activity);

        CloudMarketService.MySaleItemsCallback callback = new CloudMarketService.MySaleItemsCallback() {
            @Override
            public void onResult(Collection<MySaleItem> allSaleItems) {
                cardsTab.setSaleItems(allSaleItems);
                badgesTab.setMySaleItems(allSaleItems);
            }
        };
        cloudMarketService.findPlayerItems(callback);

        return Arrays.asList(new FragmentProvider(cardsTab),
                new FragmentProvider(badgesTab));
    }

    @Override
    public int getInitialTab() {
        return selectedTab;
    }

}
