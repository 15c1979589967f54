/*
 * Navigation presenter and host for the kit editor. createFragment returns a CustomKitFragment
 * bound to this object, which then reads the kit, tab count, icons and titles from here and calls
 * saveKit and resetKit. It holds the kit being edited and persists it through a KitStorage. The
 * two-argument constructor supplies a storage that keeps kits as Gson JSON in KitDao. Navigation
 * flags and comparisons are left to PresenterDefaults.
 */
package app.kit;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.badgecreator.CustomBadge;
import com.solvenix.smoqgames24.kitcreator.CustomKit;
import com.solvenix.smoqgames24.kitcreator.KitPartType;
import com.smoqgames.belvelin24.R;

import app.game.MainActivity;
import com.google.gson.Gson;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.store.ui.FragmentProvider;

import java.util.Arrays;
import java.util.List;

public class KitHostState implements NavigationPresenter, CustomKitFragment.KitFragmentHost {

    /**
     * Static, so the last tab passed to setCurrentTab is shared by all instances; getInitialTab
     * does not read it and returns 0.
     */
    public static int selectedTab = 0;
    private CustomKit kit;

    private MainActivity activity;
    private KitStorage storage;
    /**
     * The off and on icon lists run parallel by tab index, and the off list's size of five is the
     * tab count.
     */
    private List<Integer> offIconResIds = Arrays.asList(R.drawable.pattern_1_off, R.drawable.pattern_2_off,
            R.drawable.pattern_3_off, R.drawable.collar_off, R.drawable.sponsor_off);
    private List<Integer> onIconResIds = Arrays.asList(R.drawable.pattern_1_on, R.drawable.pattern_2_on,
            R.drawable.pattern_3_on, R.drawable.collar_on, R.drawable.sponsor_on);

    public interface KitStorage {
        CustomKit createKit();

        void saveKit(CustomKit kit);
    }

    public KitHostState(final MainActivity activity, CustomKit kit, CustomBadge clanBadge, KitStorage storage) {
        this.activity = activity;
        this.kit = kit;
        this.storage = storage;

        // With no kit given, the storage creates one, so kit is set before any host method runs.
        if (kit == null) {
            this.kit = storage.createKit();
        }

        this.clanBadge = clanBadge;
    }

    public KitHostState(final MainActivity activity, CustomKit kit) {
        this(activity, kit, null, new KitStorage() {
            @Override
            public CustomKit createKit() {
                KitDao kitDao = new KitDao(activity);
                CustomKit currentKit = KitFactory.defaultKit();
                // The kit is inserted first to get its row id, then written again so the stored
                // JSON carries that id too; saveKit later updates by kit.id.
                int id = kitDao.insert(new Gson().toJson(currentKit));

                currentKit.id = id;
                kitDao.update(id, new Gson().toJson(currentKit));

                return currentKit;
            }

            @Override
            public void saveKit(CustomKit kit) {
                String json = new Gson().toJson(kit);
                KitDao kitDao = new KitDao(activity);
                kitDao.update(kit.id, json);
            }
        });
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
        return CustomKitFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter presenter) {
        return PresenterDefaults.isSameKind(this, presenter);
    }

    @Override
    public int getTabCount() {
        return offIconResIds.size();
    }

    @Override
    public int getMenuIconRes(int pos) {
        return offIconResIds.get(pos);
    }

    @Override
    public int getSelectedIconRes(int pos) {
        return onIconResIds.get(pos);
    }

    @Override
    public String getTabTitle(int pos) {
        // The tab position picks the KitPartType at the same ordinal, so tab order follows the
        // enum's declaration order.
        return activity.getString(KitPartType.values()[pos].getTitleId());
    }

    @Override
    public CustomKit getKit() {
        return kit;
    }

    @Override
    public int getInitialTab() {
        return 0;
    }

    @Override
    public CustomKit resetKit() {
        // The default kit has id 0 and replaces the field, so the returned object is the one that
        // later saveKit calls write.
        kit = KitFactory.defaultKit();
        storage.saveKit(kit);

        return kit;
    }

    @Override
    public CustomBadge getBadge() {
        return clanBadge;
    }

    private CustomBadge clanBadge;

    @Override
    public List<FragmentProvider> createPages(CustomKitFragment.KitChangeListener kitChangeListener) {
        // One page per tab, indices 0 to 4, all sharing the same listener and kit object.
        return Arrays.asList(new FragmentProvider(new KitPartPickerPresenter(activity, kitChangeListener, 0, kit)),
                new FragmentProvider(new KitPartPickerPresenter(activity, kitChangeListener, 1, kit)),
                new FragmentProvider(new KitPartPickerPresenter(activity, kitChangeListener, 2, kit)),
                new FragmentProvider(new KitPartPickerPresenter(activity, kitChangeListener, 3, kit)),
                new FragmentProvider(new KitPartPickerPresenter(activity, kitChangeListener, 4, kit)));
    }

    @Override
    public void setCurrentTab(int i) {
        selectedTab = i;
    }

    @Override
    public void saveKit() {
        storage.saveKit(this.kit);
    }
}
