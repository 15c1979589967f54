/*
 * Hosts the pack list for one pack type: filters the catalog for that type, runs purchases and
 * keeps the grid's scroll position. PackListFragment reads packs and title from it, calls buyPack
 * from its dialog, and saves and restores scroll state through it. A purchase checks coins and the
 * game engine size before navigating to BelveLinPresenter with the chosen pack.
 */
package app.store.ui;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.dialog.Dialog2;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.CardCollection;
import app.pack.BelveLinPresenter;

import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PackPresenter implements PackListFragment.PackListHost, NavigationPresenter {

    private MainActivity activity;
    private PackType packType;
    private int titleRes;
    /**
     * Static and keyed by pack type, so a new presenter for the same type restores the last scroll
     * position, while each type keeps its own.
     */
    private static Map<PackType, Parcelable> savedStates = new HashMap<>();

    public PackPresenter(MainActivity activity, PackType packType, int titleRes) {
        this.activity = activity;
        // A null type is treated as the classic packs.
        this.packType = packType == null ? PackType.CLASSIC_PACK : packType;
        this.titleRes = titleRes;
    }

    @Override
    public boolean buyPack(String code, Dialog2 dialog) {
        return tryPurchase(code, dialog);
    }

    @Override
    public String getTitle() {
        String title = activity.getString(titleRes);
        // Line breaks in the title resource become spaces, so a multi-line menu label shows on one
        // line here.
        return title.replace("\n", " ");
    }

    @Override
    public boolean isAdPack() {
        return packType == PackType.ADS_PACK;
    }

    @Override
    public void runWithAds(Runnable action) {
        activity.showRewardAd(action);
    }

    @Override
    public boolean canShowAds() {
        return activity.tryShowReward();
    }

    /**
     * Returns true only after navigating to BelveLinPresenter; the caller then dismisses the
     * dialog. Example: with 500 coins and a pack costing 750, the not-enough-coins toast is shown
     * and false returned. Otherwise the game engine size must be under 200000, the same number
     * shown in the limit message.
     */
    private boolean tryPurchase(String code, Dialog2 dialog) {
        CardCollection pack = activity.getAppComponent().getRewards().getByCode(code);

        String message = null;
        if (activity.getCoins() < pack.getCount()) {
            message = activity.getString(R.string.not_enough_coins);
        } else {

            if (activity.getAppComponent().getGameEngine()
                    .size() < 200000) {
                activity.navigateTo(new BelveLinPresenter(activity, pack, null, false));
                return true;

            } else {
                message = activity.getString(R.string.card_limit_exceeded,
                        200000);
            }

        }

        dialog.showToast(message);
        return false;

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
    public Fragment createFragment() {
        return PackListFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter presenter) {
        return PresenterDefaults.isSameKind(this, presenter);
    }

    @Override
    public boolean isRestorable() {
        return PresenterDefaults.isRestorable(this);
    }

    @Override
    public List<CardCollection> getPacks() {
        return filterPacks(
                activity.getAppComponent().getRewards().getItems(),
                packType);
    }

    private List<CardCollection> filterPacks(List<CardCollection> allPacks, PackType packType) {
        List<CardCollection> packs = new ArrayList<>();
        // Ad packs are not chosen by type: any visible pack priced zero that is full or ready
        // qualifies. Every other type matches on packType and visibility.
        if (packType == PackType.ADS_PACK) {
            for (CardCollection pack : allPacks) {
                if (pack.getCount() == 0 && !pack.hidden) {
                    if (pack.isFull() || pack.isReady()) {
                        packs.add(pack);
                    }
                }
            }
        } else {
            for (CardCollection pack : allPacks) {
                if (pack.packType == packType && !pack.hidden) {
                    packs.add(pack);
                }
            }
        }
        return packs;
    }

    @Override
    public List<Integer> getHighlights() {
        return null;
    }

    @Override
    public void saveState(Parcelable state) {
        savedStates.put(packType, state);
    }

    @Override
    public Parcelable restoreState() {
        return savedStates.get(packType);
    }
}
