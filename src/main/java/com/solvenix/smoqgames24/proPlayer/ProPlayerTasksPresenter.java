/*
 * Drives the pro player tasks screen: it is the navigation presenter that creates
 * ProPlayerTasksFragment and the TasksHost that fragment calls back into. Profile and points come
 * from the pro store, and the card comes from the game engine's pro profile. loadTasks answers
 * from a static cache shared by every instance while that cache is valid; otherwise
 * requestRefreshTasks asks the server and refills it. claimReward sends the encoded card and price
 * range to the server and copies the returned count into the cache. getTasks rolls four random
 * tasks with rewards and saves them.
 */
package com.solvenix.smoqgames24.proPlayer;

import app.bonus.CardCodes;
import app.bonus.PriceRange;
import app.bonus.ProPlayerData;
import app.bonus.TaskReward;

import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.lighting.LightingRoundPresenter;

import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import app.game.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import app.draft.Lineup;

import app.util.ListUtils;

public class ProPlayerTasksPresenter implements NavigationPresenter, ProPlayerTasksFragment.TasksHost {

    /**
     * count is -1 with NO_NETWORK and 4 when the server refuses a refresh.
     */
    public interface RefreshCallback {
        void onStatus(TasksStatus status, int count);
    }

    /**
     * result may be null; it is forwarded unchanged either way.
     */
    public interface ClaimCallback {
        void onClaimed(ClaimTaskFunResult result, ProPlayerCloudFunDao.ProPlayerResult saved);
    }

    /**
     * Last refresh status reported by the server, valid from timestamp for remainingSeconds.
     */
    public static class CachedRefresh {
        /**
         * Set from the server's reply and overwritten by each non-null claim result.
         */
        public int count;
        public long timestamp;          // time of the last successful refresh check
        public int remainingSeconds;    // server-reported validity of the cached status
    }

    // Shared by all instances of this presenter.
    private static CachedRefresh sCachedRefresh;

    @Keep
    public enum TasksStatus { CAN_REFRESH, NO_REFRESH, NO_NETWORK }

    private MainActivity host;
    private ProPlayerData dataSource;

    public ProPlayerTasksPresenter(MainActivity host) {
        this.host = host;
        this.dataSource = host.getAppComponent().getAchievements().getProStore();
    }

    @Override public boolean isRestorable() { return PresenterDefaults.isRestorable(this); }
    @Override public boolean consumesBack() { return PresenterDefaults.consumesBack(this); }
    /**
     * Always hides the main top bar; the other flags use the shared defaults.
     */
    @Override public boolean hidesMainTopBar() { return true; }
    @Override public boolean hidesChevronTopBar() { return PresenterDefaults.hidesChevronTopBar(this); }
    /**
     * The fragment is given this presenter as its TasksHost.
     */
    @Override public Fragment createFragment() { return ProPlayerTasksFragment.newInstance(this); }
    @Override public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    // ---- TasksHost ----

    @Override public ProPlayerData getProfile() { return dataSource; }

    /**
     * Only pops the fragment; nothing is written here.
     */
    @Override
    public void persist() {
        host.popFragment();
    }

    @Override
    public ProPlayerCard getInventory() {
        // Read fresh from the game engine on every call rather than held in a field.
        return host.getAppComponent().getGameEngine().getProPlayerProfile();
    }

    @Override
    public void handleInventoryConflict(ViewGroup root, ProPlayerCloudFunDao.ProPlayerResult server) {
        // Rebuilds the player from the server's saved result through ProPlayerSetup.
        ProPlayerSetup.createProPlayerFromResult(host, root, server);
    }

    @Override public long getPoints() { return dataSource.getPoints(); }

    /**
     * Encodes the current card and sends only its parts1 long, together with the two inventory
     * longs from the price range. The wrapper syncs the cached count only when both the result and
     * the cache exist, then always calls back.
     */
    @Override
    public void claimReward(boolean keep, String name, int newCountryId, int newPosition, Integer xpDelta, Integer pointsDelta, ClaimCallback callback) {
        PriceRange price = dataSource.getPriceRange();
        CardCodes card = getInventory().toCodes();
        new ProPlayerCloudFunDao(host).requestClaimTask(keep, name, newCountryId, newPosition, xpDelta, pointsDelta,
                card.parts1, price.inventoryParts1, price.inventoryParts2, new ProPlayerCloudFunDao.ClaimTaskCallback() {
                    @Override
                    public void onClaimTaskResult(ClaimTaskFunResult result, ProPlayerCloudFunDao.ProPlayerResult saved) {
                        if (result != null && sCachedRefresh != null) {
                            sCachedRefresh.count = result.count; // keep the cached count in sync with the server's
                        }
                        callback.onClaimed(result, saved);
                    }
                });
    }

    @Override
    public void loadTasks(RefreshCallback callback) {
        // Reuse the cached status while still inside its server-reported validity window.
        if (sCachedRefresh != null) {
            // Example: timestamp 1000 with 600 remaining seconds serves the cache for now in
            // 1000..1600; at 1601, or if the clock reads before 1000, the server is asked.
            long now = LightingRoundPresenter.nowSeconds();
            if (now >= sCachedRefresh.timestamp
                    && (sCachedRefresh.timestamp + sCachedRefresh.remainingSeconds) >= now) {
                int count = sCachedRefresh.count;
                // On this path the status comes from the cached count: 3 or fewer means
                // CAN_REFRESH. The server path instead decides by res.
                TasksStatus status = (count <= 3) ? TasksStatus.CAN_REFRESH : TasksStatus.NO_REFRESH;
                callback.onStatus(status, sCachedRefresh.count);
                return;
            }
        }
        requestRefreshTasks(callback);
    }

    @Override
    public List<TaskEntry> getTasks() {
        List<TaskEntry> out = new ArrayList<>();
        Random random = host.random;
        ProPlayerCard card = getInventory();
        // The loop below reads four entries, so the task catalog must yield a subset of at least
        // four.
        List<ProPlayerTask> tasks = ListUtils.randomSubset(ProPlayerTasks.instance.getTasks(), 4, random);
        TaskEntryDao taskEntryDao = new TaskEntryDao(host);
        // Each call rolls a fresh set with new GUIDs and hands all four to saveEntries.
        for (int i=0; i<4; i++) {
            TaskEntry taskEntry = new TaskEntry();
            ProPlayerTask task = tasks.get(i);
            taskEntry.index = i;
            taskEntry.count = 0;
            taskEntry.objCode = task.getName();
            taskEntry.active = false;
            taskEntry.guid = UUID.randomUUID().toString();
            // The target is a random count between the task's minTotal and maxTotal.
            taskEntry.total = ListUtils.randomInt(random, task.minTotal, task.maxTotal);
            // Rewards are rolled once, when the task is generated.
            TaskReward resolved = TaskReward.generate(dataSource.getLevel(), random, card.hasBeard, Lineup.isGoalkeeperSlot(card.position));
            // Copies the rolled reward into the entry so it is stored with the task.
            taskEntry.xp = resolved.xp;
            taskEntry.points = resolved.points;
            taskEntry.partIndex = resolved.partIndex;
            taskEntry.pTypeIndex = resolved.pTypeIndex;
            out.add(taskEntry);
        }
        taskEntryDao.saveEntries(out);
        return out;
    }

    /**
     * A null reply reports NO_NETWORK with -1 and leaves the old cache in place. Otherwise the
     * cache is replaced and stamped with local time. res 0 reports the server's count; any other
     * res reports 4.
     */
    private void requestRefreshTasks(RefreshCallback callback) {
        new ProPlayerCloudFunDao(host).requestCanRefreshTasks(result -> {
            if (result == null) {
                callback.onStatus(TasksStatus.NO_NETWORK, -1);
                return;
            }
            CachedRefresh cache = new CachedRefresh();
            cache.timestamp = LightingRoundPresenter.nowSeconds();
            cache.remainingSeconds = result.remainingSeconds;
            cache.count = result.count;
            sCachedRefresh = cache;
            boolean canRefresh = result.res == 0;
            callback.onStatus(canRefresh ? TasksStatus.CAN_REFRESH : TasksStatus.NO_REFRESH, canRefresh ? cache.count : 4);
        });
    }
}
