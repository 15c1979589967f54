/*
 * Drives the pro-player shop screen as a navigation entry. It creates ProPlayerShopFragment with
 * itself as host and answers the fragment's requests for points, profile data and purchases.
 * Purchases and refresh claims each use a fresh ProPlayerCloudFunDao and forward server results to
 * the fragment's callbacks. Whether the shop can be refreshed is cached in a static
 * CachedRefreshState shared across instances. observeStatus answers from that cache while its time
 * window is open; otherwise it fetches canRefreshShop, whose non-null result replaces the cache.
 */
package com.solvenix.smoqgames24.proPlayer;

import app.bonus.ProPlayerData;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.util.ResourceHelper;

import android.os.SystemClock;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.lighting.LightingRoundPresenter;
import com.smoqgames.belvelin24.R;

public class ProPlayerShopPresenter implements NavigationPresenter, ProPlayerShopFragment.ProPlayerShopHost {
    private MainActivity activity;
    private ProPlayerData coins;

    @Override // app.navigation.NavigationPresenter
    public boolean hidesMainTopBar() {
        return true;
    }

    @Override // app.navigation.NavigationPresenter
    public boolean hidesChevronTopBar() {
        return PresenterDefaults.hidesChevronTopBar(this);
    }

    @Override // app.navigation.NavigationPresenter
    public boolean isRestorable() {
        return PresenterDefaults.isRestorable(this);
    }

    @Override // app.navigation.NavigationPresenter
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override // app.navigation.NavigationPresenter
    public Fragment createFragment() {
        return ProPlayerShopFragment.newInstance(this);
    }

    @Override // app.navigation.NavigationPresenter
    public boolean isSameKind(NavigationPresenter navigationPresenter) {
        return PresenterDefaults.isSameKind(this, navigationPresenter);
    }

    /**
     * NO_NETWORK is reported whenever the status fetch yields null, which covers both offline and
     * failed calls.
     */
    @Keep
    public enum RefreshShopStatus {CAN_REFRESH, NO_REFRESH, NO_NETWORK}

    public interface ShopBuyCallback {
        void onShopBuyResult(Integer res, int points, ProPlayerCloudFunDao.ProPlayerResult proPlayerResult);
    }

    public interface ClaimRefreshCallback {
        void onClaimRefresh(Integer res);
    }

    public interface RefreshStatusCallback {
        void onRefreshStatus(RefreshShopStatus status);
    }

    /**
     * Holds startTime in the seconds of LightingRoundPresenter.nowSeconds() and the server's
     * remainingSeconds; the entry is trusted only between startTime and startTime +
     * remainingSeconds.
     */
    public static class CachedRefreshState {
        public boolean canRefresh;
        public long startTime;
        public int remainingSeconds;
    }

    /**
     * Static, so it outlives each presenter and fragment; it stays null until the first successful
     * status fetch.
     */
    private static CachedRefreshState cachedRefresh;

    public ProPlayerShopPresenter(MainActivity activity) {
        this.activity = activity;
        this.coins = activity.getAppComponent().getAchievements().getProStore();
    }

    @Override // com.solvenix.smoqgames24.proPlayer.ProPlayerShopFragment.ProPlayerShopHost
    public long getPoints() {
        return this.coins.getPoints();
    }

    @Override // com.solvenix.smoqgames24.proPlayer.ProPlayerShopFragment.ProPlayerShopHost
    public void reloadInventory() {
        // Pops the top fragment from the activity rather than reloading anything in place.
        this.activity.popFragment();
    }

    @Override // com.solvenix.smoqgames24.proPlayer.ProPlayerShopFragment.ProPlayerShopHost
    public ProPlayerData getSession() {
        return this.coins;
    }

    @Override // com.solvenix.smoqgames24.proPlayer.ProPlayerShopFragment.ProPlayerShopHost
    public ProPlayerCard getShopState() {
        return this.activity.getAppComponent().getGameEngine().getProPlayerProfile();
    }

    @Override // com.solvenix.smoqgames24.proPlayer.ProPlayerShopFragment.ProPlayerShopHost
    public void applyPurchaseResult(ViewGroup parent, ProPlayerCloudFunDao.ProPlayerResult result) {
        ProPlayerSetup.createProPlayerFromResult(this.activity, parent, result);
    }

    @Override // com.solvenix.smoqgames24.proPlayer.ProPlayerShopFragment.ProPlayerShopHost
    public void purchaseItem(int partTypeId, int itemIndex, long parts1, long inventoryParts1, long inventoryParts2, final ShopBuyCallback callback) {
        // A new dao per purchase; the offline case answers the callback synchronously within this
        // call.
        new ProPlayerCloudFunDao(this.activity).requestBuyProPlayerItem(
                partTypeId, itemIndex, parts1, inventoryParts1, inventoryParts2,
                new ProPlayerCloudFunDao.BuyItemCallback() {
                    @Override // com.solvenix.smoqgames24.proPlayer.ProPlayerCloudFunDao.BuyItemCallback
                    public void onBuyItemResult(Integer res, int points, ProPlayerCloudFunDao.ProPlayerResult proPlayerResult) {
                        callback.onShopBuyResult(res, points, proPlayerResult);
                    }
                });
    }

    @Override // com.solvenix.smoqgames24.proPlayer.ProPlayerShopFragment.ProPlayerShopHost
    public void refreshShop(final ClaimRefreshCallback callback) {
        new ProPlayerCloudFunDao(this.activity).requestClaimRefreshShop(
                new ProPlayerCloudFunDao.ClaimRefreshShopCallback() {
                    @Override // com.solvenix.smoqgames24.proPlayer.ProPlayerCloudFunDao.ClaimRefreshShopCallback
                    public void onClaimRefreshResult(Integer res) {
                        // Any server answer, whatever its value, marks the cached state as not
                        // refreshable; a null res (offline or failure) leaves the cache untouched.
                        if (res != null) {
                            cachedRefresh.canRefresh = false;
                        }
                        callback.onClaimRefresh(res);
                    }
                });
    }

    private void fetchRefreshShop(final RefreshStatusCallback callback) {
        new ProPlayerCloudFunDao(this.activity).requestCanRefreshShop(
                new ProPlayerCloudFunDao.RefreshShopCallback() {
                    @Override // com.solvenix.smoqgames24.proPlayer.ProPlayerCloudFunDao.RefreshShopCallback
                    public void onRefreshShopResult(RefreshShopFunResult result) {
                        applyRefreshShopResult(callback, result);
                    }
                });
    }

    private static void applyRefreshShopResult(RefreshStatusCallback callback,
            RefreshShopFunResult result) {
        RefreshShopStatus resultStatus;
        if (result == null) {
            resultStatus = RefreshShopStatus.NO_NETWORK;
        } else {
            // Builds a fresh cache entry. For example, res 0 with remainingSeconds 300 at
            // nowSeconds 1000 gives CAN_REFRESH, and the entry stays valid through 1300.
            CachedRefreshState state = new CachedRefreshState();
            state.startTime = LightingRoundPresenter.nowSeconds();
            state.remainingSeconds = result.remainingSeconds;
            state.canRefresh = result.res == 0;
            cachedRefresh = state;
            resultStatus = state.canRefresh ? RefreshShopStatus.CAN_REFRESH
                    : RefreshShopStatus.NO_REFRESH;
        }
        callback.onRefreshStatus(resultStatus);
    }

    @Override // com.solvenix.smoqgames24.proPlayer.ProPlayerShopFragment.ProPlayerShopHost
    public String getRemainingText() {
        CachedRefreshState state = cachedRefresh;
        if (state == null) {
            // Without a cached entry the shop title string is shown instead of a countdown.
            return this.activity.getString(R.string.shop);
        }
        long endTime = state.startTime + state.remainingSeconds;
        // For example, startTime 1000, remainingSeconds 300 and an elapsedRealtime of 1,120,000 ms
        // give 1300 − 1120 = 180. The value is not clamped, so it goes negative once the window
        // has passed.
        long remaining = endTime - (SystemClock.elapsedRealtime() / 1000);
        return ResourceHelper.formatRemainingTime(remaining, this.activity.getResources());
    }

    @Override // com.solvenix.smoqgames24.proPlayer.ProPlayerShopFragment.ProPlayerShopHost
    public void observeStatus(RefreshStatusCallback callback) {
        long now;
        CachedRefreshState state;
        boolean valid = false;
        if (cachedRefresh != null) {
            now = LightingRoundPresenter.nowSeconds();
            state = cachedRefresh;
            // The window is inclusive. With startTime 1000 and remainingSeconds 300, a now of 1300
            // uses the cache, while 1301 or 999 trigger a refetch.
            if (now >= state.startTime
                    && state.startTime + state.remainingSeconds >= now) {
                valid = true;
            }
        }
        if (valid) {
            RefreshShopStatus cachedStatus = cachedRefresh.canRefresh
                    ? RefreshShopStatus.CAN_REFRESH
                    : RefreshShopStatus.NO_REFRESH;
            callback.onRefreshStatus(cachedStatus);
        } else {
            // A null fetch result reports NO_NETWORK and leaves any stale cache in place, so the
            // next call fetches again.
            fetchRefreshShop(callback);
        }
    }
}
