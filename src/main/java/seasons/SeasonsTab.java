/*
 * Acts as the navigation presenter and tab provider for one season's screen, which is shown in a
 * BottomTabsFragment with two tabs: a season page and that season's objective groups. Icons,
 * filled icons and titles come from parallel lists indexed by tab position. The last selected tab
 * is kept in a static field, so it is shared by every SeasonsTab and becomes the initial tab the
 * next time any season is opened. The back, top-bar, restore and same-kind checks are all
 * delegated to PresenterDefaults.
 */
package seasons;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.store.ui.FragmentProvider;
import app.store.ui.TabbedFragment;

import com.solvenix.smoqgames24.seasonsobjectives.SeasonObjectiveGroupPresenter;
import com.solvenix.smoqgames24.seasonsobjectives.SeasonPageItem;
import com.smoqgames.belvelin24.R;

import java.util.Arrays;
import java.util.List;

public class SeasonsTab implements NavigationPresenter, TabbedFragment.TabProvider {

    /**
     * Because it is static, it outlives this presenter and applies to every season. It starts at
     * 0, the progress tab.
     */
    public static int selectedTab = 0;
    private int season;
    MainActivity activity;

    /**
     * Icon, filled icon and title lists are indexed by tab position and must each have one entry
     * per tab in getItems.
     */
    List<Integer> progressIcons = Arrays.asList(R.drawable.icon_progress, R.drawable.icon_xp);
    List<Integer> progressIconsFilled = Arrays.asList(R.drawable.icon_progress_filled, R.drawable.icon_xp_filled);

    List<Integer> tabTitles = Arrays.asList(R.string.season_progress, R.string.season_objectives);

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    public SeasonsTab(MainActivity activity, int season) {
        this.activity = activity;
        this.season = season;
        // Only season numbers 1 through 9 are accepted, so 0 or 10 throws
        // IllegalArgumentException.
        if (season < 1 || season > 9) {
            throw new IllegalArgumentException("season must be 1 - 9");
        }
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
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);

    }

    @Override
    public int getCurrentTab() {
        return 2;
    }

    @Override
    public void onTabSelected(int position) {
        selectedTab = position;
    }

    @Override
    public int getIconRes(int position) {
        // Each list has two entries, so a position outside 0 to 1 throws from List.get.
        return progressIcons.get(position);
    }

    @Override
    public String getTabLabel(int position) {
        return activity.getString(tabTitles.get(position));
    }

    @Override
    public int getSelectedIconRes(int position) {
        return progressIconsFilled.get(position);
    }

    @Override
    public List<FragmentProvider> getItems() {
        // The order matches the icon and title lists: position 0 is the season page and position 1
        // is the objective groups. Each call builds new presenters for the stored activity and
        // season.
        return Arrays.asList(
                new FragmentProvider(new SeasonPageItem(activity, season)),
                new FragmentProvider(new SeasonObjectiveGroupPresenter(activity, season))
        );
    }

    @Override
    public int getInitialTab() {
        return selectedTab;
    }


}
