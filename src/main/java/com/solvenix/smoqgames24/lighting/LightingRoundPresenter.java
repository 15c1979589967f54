/*
 * Drives the lighting-round screen: it works out the round status, keeps the round in the static
 * currentRound, and supplies the fragment with packs, highlight counts, remaining time and
 * purchases. loadStatus reuses currentRound while the local clock is inside its window. Otherwise
 * it goes through the host's sign-in and runs LightingRoundChecker, whose result rewrites or
 * clears currentRound. getPacks and getHighlights combine that round with the per-round bought
 * counts from LightingRoundStore. buyPack charges coins, records the purchase there and opens the
 * pack.
 */
package com.solvenix.smoqgames24.lighting;

import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

import app.dialog.Dialog2;
import app.game.MainActivity;
import app.game.RewardType;
import com.google.android.gms.games.Player;
import app.lighting.LightingRoundStore;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.CardCollection;
import app.pack.BelveLinPresenter;
import app.signin.GamesSignInActivity;
import app.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class LightingRoundPresenter implements NavigationPresenter, LightingRoundFragment.LightingRoundHost {
    private MainActivity host;
    private LightingRoundStore packTracker;
    private Parcelable savedState;

    public LightingRoundPresenter(MainActivity host) {
        this.host = host;
        this.packTracker = new LightingRoundStore(host);
    }


    /**
     * Seconds from SystemClock.elapsedRealtime, which counts from boot and is not moved by
     * wall-clock changes; round start and end are compared in this unit.
     */
    public static long nowSeconds() {
        return SystemClock.elapsedRealtime() / 1000;
    }

    private boolean openPurchasedPack(int index, String parentProductId) {
        CardCollection productCardCollection = host.getAppComponent().getRewards().getByCode(parentProductId);
        host.navigateTo(new BelveLinPresenter(host, productCardCollection, index, true));
        return true;
    }

    private void requestRoundStatus(StatusCallback callback) {
        host.getPlayerWithDefaultAuth(new GamesSignInActivity.PlayerCallback() {
            // Order matters here: a null result (no network or a failed call) wins first, then
            // hasNeverVersion, then the round flag. A running round records its local start time,
            // so remaining can later be counted down without asking the server.
            private static void handleResult(StatusCallback statusCallback, LightingRoundResult result) {
                LightingRoundStatus status;
                if (result == null) {
                    status = LightingRoundStatus.NO_NETWORK;
                } else if (result.hasNeverVersion) {
                    status = LightingRoundStatus.NEW_VERSION;
                } else if (result.inLightingRound) {
                    CurrentRound round = new CurrentRound();
                    round.roundId = result.roundId;
                    round.startSeconds = SystemClock.elapsedRealtime() / 1000L;
                    round.remaining = result.remaining;
                    // A missing pack list becomes an empty one, so getPacks and getHighlights can
                    // loop over it without a null check.
                    if ((round.packs = result.packs) == null) {
                        round.packs = new ArrayList<>();
                    }
                    LightingRoundPresenter.currentRound = round;
                    status = LightingRoundStatus.IN_LIGHTING_ROUND;
                } else {
                    LightingRoundPresenter.currentRound = null;
                    status = LightingRoundStatus.NO_LIGHTING_ROUND;
                }
                statusCallback.onStatus(status);
            }

            @Override
            public void onPlayerResult(Player player) {
                // If the sign-in step returns no player, the result is REQUEST_FAILED and the
                // server is never contacted.
                if (player == null) {
                    callback.onStatus(LightingRoundStatus.REQUEST_FAILED);
                    return;
                }
                Log.i("smok", "execute checkLightingRound");
                new LightingRoundChecker(LightingRoundPresenter.this.host, LightingRoundPresenter.this.host.getProgress())
                        .checkRound(result -> handleResult(callback, result));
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
        return LightingRoundFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public void saveState(Parcelable state) {
        savedState = state;
    }

    /**
     * Seconds left = start + remaining - now; for example start 1000, remaining 600 and now 1500
     * gives 100. This is only called after an IN_LIGHTING_ROUND status, when currentRound is set.
     */
    @Override
    public String getRemainingText() {
        CurrentRound round = currentRound;
        return ResourceHelper.formatRemainingTime(round.startSeconds + round.remaining - SystemClock.elapsedRealtime() / 1000L,
                host.getResources());
    }

    /**
     * A pack is kept only if copies are left (offered count minus bought count above zero) and the
     * local rewards know its code. getHighlights applies the same two tests in the same order, so
     * the two lists stay index-aligned.
     */
    @Override
    public List<CardCollection> getPacks() {
        List<CardCollection> list = new ArrayList<>();
        CurrentRound round = currentRound;
        List<LightingRoundPack> packs = round.packs;
        List<Integer> boughtCounts = packTracker.getCounts(round.roundId, packs);
        for (int i = 0; i < packs.size(); i++) {
            int count = currentRound.packs.get(i).count;
            String pack = packs.get(i).pack;
            if (count - boughtCounts.get(i) > 0) {
                CardCollection collection = host.getAppComponent().getRewards().getByCode(pack);
                if (collection != null) {
                    list.add(collection);
                }
            }
        }
        return list;
    }

    @Override
    public Parcelable restoreState() {
        return savedState;
    }

    @Override
    public boolean canShowAds() {
        return host.tryShowReward();
    }

    /**
     * Returns the copies left for each pack that getPacks keeps, at the same positions. For
     * example, counts 3 and 1 with bought 1 and 1 give left 2 and 0, so only the first pack
     * appears, with 2.
     */
    @Override
    public List<Integer> getHighlights() {
        List<Integer> list = new ArrayList<>();
        CurrentRound round = currentRound;
        List<LightingRoundPack> packs = round.packs;
        List<Integer> boughtCounts = packTracker.getCounts(round.roundId, packs);
        for (int i = 0; i < packs.size(); i++) {
            String pack = packs.get(i).pack;
            int left = currentRound.packs.get(i).count - boughtCounts.get(i);
            if (left > 0 && host.getAppComponent().getRewards().getByCode(pack) != null) {
                list.add(left);
            }
        }
        return list;
    }

    /**
     * The collection's getCount serves as the coin price. The coin check stops early with a toast.
     * After that the case is inserted, the coins are taken through a negative reward, the purchase
     * is counted for the current round, and the case is opened at the index insertCase returned.
     */
    @Override
    public boolean buyPack(String packCode, Dialog2 dialog) {
        CardCollection collection = host.getAppComponent().getRewards().getByCode(packCode);
        if (host.getCoins() < collection.getCount()) {
            dialog.showToast(host.getString(R.string.not_enough_coins));
            return false;
        }
        int openedCount = host.getAppComponent().getStore().insertCase(packCode);
        host.addCoinsWithReward(-collection.getCount(), RewardType.PACK_BUY);
        packTracker.increment(currentRound.roundId, packCode);
        return openPurchasedPack(openedCount, packCode);
    }

    @Override
    public String getTitle() {
        return host.getString(R.string.lighting_round);
    }

    /**
     * A cached round is trusted only while start <= now <= start + remaining. For example, with
     * start 1000 and remaining 600, now 1500 answers at once, while now 1700 or 900 asks the
     * server again. Signed-out players get NOT_SIGNED_TO_GAMES without any request.
     */
    @Override
    public void loadStatus(StatusCallback callback) {
        LightingRoundStatus status;
        if (host.isSignedIn()) {
            if (currentRound == null) {
                requestRoundStatus(callback);
                return;
            }
            long now = nowSeconds();
            CurrentRound round = currentRound;
            long start = round.startSeconds;
            // cached round has ended or the clock went back: ask the server again
            if (now < start || start + round.remaining < now) {
                requestRoundStatus(callback);
                return;
            }
            status = LightingRoundStatus.IN_LIGHTING_ROUND;
        } else {
            status = LightingRoundStatus.NOT_SIGNED_TO_GAMES;
        }
        callback.onStatus(status);
    }

    @Override
    public boolean isAdPack() {
        return false;
    }

    @Override
    public void runWithAds(Runnable runnable) {
        host.showRewardAd(runnable);
    }


    /**
     * Snapshot of a running round as received; remaining counts seconds from startSeconds, on the
     * nowSeconds clock.
     */
    public static class CurrentRound {
        public String roundId;
        public int remaining;
        public long startSeconds; // local time at which remaining was observed
        public List<LightingRoundPack> packs;
    }

    @Keep
    public enum LightingRoundStatus {
        IN_LIGHTING_ROUND,
        NO_LIGHTING_ROUND,
        NO_NETWORK,
        REQUEST_FAILED,
        NEW_VERSION,
        NOT_SIGNED_TO_GAMES
    }


    public interface StatusCallback {
        void onStatus(LightingRoundStatus status);
    }

    /**
     * Static, so the round outlives presenter and fragment re-creation within the process and is
     * shared by every presenter instance.
     */
    public static CurrentRound currentRound;

}
