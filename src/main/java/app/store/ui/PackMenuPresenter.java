/*
 * Hosts the pack menu: builds the eight menu entries from the pack catalog and turns menu taps
 * into navigation. getEntries groups every visible pack by pack type, then emits the
 * lightning-round entry followed by seven pack-type entries. PackMenuFragment binds them by index,
 * so this order is fixed. Choosing a pack type opens a PackPresenter for it; the lightning entry
 * opens LightingRoundPresenter.
 */
package app.store.ui;

import androidx.fragment.app.Fragment;

import app.pack.PackCatalog;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.CardCollection;
import app.pack.PackType2;

import com.solvenix.smoqgames24.lighting.LightingRoundPresenter;
import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PackMenuPresenter implements NavigationPresenter, PackMenuFragment.PackMenuHost {

    private MainActivity activity;

    public PackMenuPresenter(MainActivity activity) {
        this.activity = activity;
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
        return PackMenuFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter presenter) {
        return PresenterDefaults.isSameKind(this, presenter);
    }

    @Override
    public void onPackSelected(PackType packType, int titleRes) {
        activity.navigateTo(new PackPresenter(activity, packType, titleRes));
    }

    @Override
    public void onLightingSelected() {
        activity.navigateTo(new LightingRoundPresenter(activity));
    }

    /**
     * Map.get yields null for a type with no visible packs, and the entry keeps that null list.
     */
    private PackMenuEntry buildEntry(PackType packType, int titleRes,
                                     Map<PackType, List<CardCollection>> names) {

        return new PackMenuEntry(packType, titleRes, names.get(packType));
    }

    @Override
    public List<PackMenuEntry> getEntries() {
        List<PackMenuEntry> entries = new ArrayList<>();

        List<String> names = new ArrayList<>();
        PackCatalog itemIndex = activity.getAppComponent().getRewards();

        Map<PackType, List<CardCollection>> items = new HashMap<>();
        // Packs without a type or marked hidden are skipped. Each type's list keeps catalog order,
        // so the first pack in it supplies the menu cover.
        for (CardCollection item : itemIndex.getItems()) {
            if (item.packType != null && !item.hidden) {
                List<CardCollection> itemList = items.get(item.packType);
                if (itemList == null) {
                    itemList = new ArrayList<>();
                    items.put(item.packType, itemList);
                }
                itemList.add(item);
            }
        }

        // The lightning entry holds a single pack looked up by the SILVER label's code; the menu
        // draws a fixed image for this entry instead of a pack cover.
        List<CardCollection> packs = new ArrayList<>();
        CardCollection pack = itemIndex.getByCode(PackType2.SILVER.getLabel());
        packs.add(pack);
        entries.add(new PackMenuEntry(R.string.lighting_round, packs));

        // Order matters: PackMenuFragment binds entries 1 to 7 to buttons by position.
        entries.add(buildEntry(PackType.CLASSIC_PACK, R.string.menu_classics_packs, items));
        entries.add(buildEntry(PackType.PLUS_PACK, R.string.menu_plus_npacks,
                items));
        entries.add(buildEntry(PackType.EVENT_PACK, R.string.menu_event_packs,
                items));
        entries.add(buildEntry(PackType.NATION_PACK, R.string.manu_nation_packs,
                items));
        entries.add(buildEntry(PackType.ATTRIBUTES_PACK, R.string.menu_position_packs,
                items));
        entries.add(buildEntry(PackType.SPECIAL_PACK, R.string.menu_special_packs,
                items));
        entries.add(buildEntry(PackType.PLAYER_PICK, R.string.menu_player_npicks,
                items));

        return entries;
    }
}
