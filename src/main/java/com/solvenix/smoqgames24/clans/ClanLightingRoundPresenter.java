/*
 * Tracks a clan's current lighting round and reports it to the view as a LightingRoundStatus. It
 * asks ClanRepository for the round and caches it with a start time from the device's elapsed-time
 * clock. getRemainingText, getPacks, getHighlights and buyPack read that cached round with no null
 * check, so observeStatus must first report IN_LIGHTING_ROUND. getPacks and getHighlights walk the
 * packs in the same order with the same filters, so their lists line up index by index. buyPack
 * charges coins, counts the purchase in LightingRoundStore under the round id, and navigates to a
 * BelveLinPresenter.
 */
package com.solvenix.smoqgames24.clans;

import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.lighting.LightingRoundPack;
import com.solvenix.smoqgames24.lighting.LightingRoundResult;
import com.smoqgames.belvelin24.R;

import app.game.MainActivity;
import app.game.RewardType;
import app.lighting.LightingRoundStore;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.CardCollection;
import app.pack.BelveLinPresenter;
import app.util.ResourceHelper;

import app.dialog.Dialog2;

import java.util.ArrayList;
import java.util.List;

public class ClanLightingRoundPresenter implements NavigationPresenter, ClanLightingRoundFragment.ClanLightingRoundView {

    private MainActivity host;
    private Clan config;
    /**
     * Stays null until a check succeeds, and a failed check leaves the previous round in place.
     */
    public LightingRound round = null;
    private Parcelable savedState;
    /**
     * Holds per-round purchase counts, which cap how many of each pack can still be bought.
     */
    private LightingRoundStore tracker;
    public interface StatusCallback {
        void onStatus(LightingRoundStatus lightingRoundStatus);
    }

    public ClanLightingRoundPresenter(MainActivity host, Clan config) {
        this.host = host;
        this.config = config;
        this.tracker = new LightingRoundStore(host);
    }

    /**
     * Always sends a fresh request through a new ClanRepository, and the callback runs from the
     * repository's response handler.
     */
    private void checkLightingRound(final StatusCallback callback) {
        Log.i("smok", "execute checkLightingRound");

        new ClanRepository(host).checkClanLightingRound(config.id, (code, response) -> {
            handleCheckResult(callback, code, response);
        });
    }

    /**
     * A null code means NO_NETWORK. Code 0 replaces the cached round, 1 or 4 give NO_PERMISSIONS,
     * 20 gives OPERATION_LIMIT_EXCEEDED, and any other code gives REQUEST_FAILED.
     */
    private void handleCheckResult(final ClanLightingRoundPresenter.StatusCallback callback, Integer code, LightingRoundResult response) {
        LightingRoundStatus status;
        if (code != null) {
            if (code == 0) {
                LightingRound round1 = new LightingRound();
                round1.roundId = response.roundId;
                // The round starts when the response is handled, so remaining counts down from
                // this local moment.
                round1.startTime = ClanLightingRoundPresenter.nowSeconds();
                round1.remaining = response.remaining;
                round1.packs = response.packs;
                // An empty list lets getPacks and getHighlights loop without a null check.
                if (round1.packs == null) {
                    round1.packs = new ArrayList<>();
                }
                this.round = round1;
                status = LightingRoundStatus.IN_LIGHTING_ROUND;
            } else if (code == 1 || code == 4) {
                status = LightingRoundStatus.NO_PERMISSIONS;
            } else if (code == 20) {
                status = LightingRoundStatus.OPERATION_LIMIT_EXCEEDED;
            } else {
                status = LightingRoundStatus.REQUEST_FAILED;
            }
        } else {
            status = LightingRoundStatus.NO_NETWORK;
        }
        callback.onStatus(status);
    }

    /**
     * Counts from boot, including deep sleep, and ignores wall-clock changes; the division
     * truncates to whole seconds.
     */
    public static long nowSeconds() {
        return SystemClock.elapsedRealtime() / 1000;
    }

    @Override
    public boolean isSameKind(NavigationPresenter presenter) {
        return PresenterDefaults.isSameKind(this, presenter);
    }

    @Override
    public String getTitle() {
        return host.getString(R.string.clan_packs);
    }

    @Override
    public boolean isAdPack() {
        return false;
    }

    @Override
    public Fragment createFragment() {
        return ClanLightingRoundFragment.newInstance(this);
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
    public boolean canShowAds() {
        return host.tryShowReward();
    }

    @Override
    public void observeStatus(final StatusCallback onLightingRoundStatusReady) {
        LightingRoundStatus status;
        // Signed-out users get NOT_SIGNED_TO_GAMES and no request is sent.
        boolean isGamesUser = host.isSignedIn();

        if (isGamesUser) {
            if (round == null) {
                checkLightingRound(onLightingRoundStatusReady);
            } else {
                // For example, with startTime 1000 and remaining 300 the cache serves times 1000
                // through 1300 and re-checks from 1301, or after a reboot sets the clock back
                // below 1000.
                long time = ClanLightingRoundPresenter.nowSeconds();
                // the cached round is only trusted while the current time lies inside it
                if (time < round.startTime || round.startTime + round.remaining < time) {
                    checkLightingRound(onLightingRoundStatusReady);
                } else {
                    status = LightingRoundStatus.IN_LIGHTING_ROUND;
                    onLightingRoundStatusReady.onStatus(status);
                }

            }
        } else {
            status = LightingRoundStatus.NOT_SIGNED_TO_GAMES;
            onLightingRoundStatusReady.onStatus(status);
        }

    }

    @Override
    public String getRemainingText() {
        // Seconds left are startTime + remaining - now, which goes negative once the round has
        // ended.
        return ResourceHelper.formatRemainingTime(round.startTime + round.remaining - ClanLightingRoundPresenter.nowSeconds(), host.getResources());
    }

    @Override
    public List<CardCollection> getPacks() {
        List<CardCollection> availablePacks = new ArrayList<>();

        List<LightingRoundPack> packs = round.packs;
        // The counts must hold one entry per pack in the same order, since they are read by the
        // same index i.
        List<Integer> counts = tracker.getCounts(round.roundId, packs);
        for (int i = 0; i < packs.size(); i++) {
            int maxCount = round.packs.get(i).count;
            String packId = packs.get(i).pack;
            int currentCount = counts.get(i);
            // For example, a pack with count 3 and 1 bought leaves 2 and is listed, but with 3
            // bought it is dropped.
            int available = maxCount - currentCount;
            if (available > 0) {
                CardCollection pack = host.getAppComponent().getRewards().getByCode(packId);
                // Pack codes the rewards catalogue doesn't know are skipped.
                if (pack != null) {
                    availablePacks.add(pack);
                }
            }
        }
        return availablePacks;
    }

    @Override
    public List<Integer> getHighlights() {
        List<Integer> availablePacks = new ArrayList<>();
        List<LightingRoundPack> packs = round.packs;
        List<Integer> counts = tracker.getCounts(round.roundId, packs);
        for (int i = 0; i < packs.size(); i++) {
            String packId = packs.get(i).pack;
            int maxCount = round.packs.get(i).count;
            int currentCount = counts.get(i);
            int available = maxCount - currentCount;
            if (available > 0) {
                CardCollection pack = host.getAppComponent().getRewards().getByCode(packId);
                if (pack != null) {
                    // Adds the remaining count rather than the pack, under the same filters as
                    // getPacks, so the two lists stay aligned.
                    availablePacks.add(available);
                }
            }
        }
        return availablePacks;
    }

    @Override
    public boolean buyPack(String packId, Dialog2 dialog) {
        CardCollection pack = host.getAppComponent().getRewards().getByCode(packId);
        // The price is the pack's getCount(), and coins equal to the price are enough.
        if (host.getCoins() >= pack.getCount()) {
            // The case is inserted before the coins are deducted, and its store index is passed on
            // to the BelveLinPresenter.
            int packIndex = host.getAppComponent().getStore().insertCase(packId);

            host.addCoinsWithReward(-pack.getCount(), RewardType.PACK_BUY);
            // This lowers the availability that getPacks and getHighlights report on their next
            // call.
            tracker.increment(round.roundId, packId);
            return enqueueBelveLin(packIndex, packId);
        } else {
            dialog.showToast(host.getString(R.string.not_enough_coins));
        }
        return false;
    }

    /**
     * Looks the pack up again by its code and always returns true once navigation has been
     * requested.
     */
    private boolean enqueueBelveLin(int packIndex, String packId) {
        CardCollection pack = host.getAppComponent().getRewards().getByCode(packId);
        host.navigateTo(new BelveLinPresenter(host, pack, Integer.valueOf(packIndex), true));
        return true;
    }

    @Override
    public void runWithAds(Runnable onRewarded) {
        host.showRewardAd(onRewarded);
    }

    @Override
    public Parcelable restoreState() {
        return savedState;
    }

    @Override
    public void saveState(Parcelable savedState_) {
        // The state is held only in this presenter instance and lasts as long as it does.
        this.savedState = savedState_;
    }

    @Keep
    public enum LightingRoundStatus {
        IN_LIGHTING_ROUND, NO_LIGHTING_ROUND, NO_NETWORK, REQUEST_FAILED, NEW_VERSION, NOT_SIGNED_TO_GAMES, NO_PERMISSIONS, OPERATION_LIMIT_EXCEEDED
    }

    /**
     * A mutable snapshot of one round, where remaining is in seconds counted from startTime.
     */
    public static class LightingRound {
        public long startTime;
        public int remaining;
        public String roundId;
        public List<LightingRoundPack> packs;
    }

}
