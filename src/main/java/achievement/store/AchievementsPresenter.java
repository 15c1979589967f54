/*
 * Feeds the achievement list screen: it builds one progress row per registered achievement, orders
 * the rows by claim state, builds the claimed/total title and gates claiming while a reward dialog
 * is open. As a NavigationPresenter it creates the list fragment and wires itself in as that
 * fragment's presenter; for stack behaviour it uses the answers in PresenterDefaults. The list
 * scroll state is kept here between fragment instances through saveState and getSavedState.
 */
package achievement.store;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.util.ListUtils;
import com.smoqgames.belvelin24.R;
import app.reward.Reward;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AchievementsPresenter implements AchievementListFragment.AchievementListPresenter, NavigationPresenter {

    /**
     * Claim gate read by isClaimable. claimReward sets it to false, and enable sets it back to
     * true when the reward dialog callback runs.
     */
    private boolean enabled = true;
    private AchievementCounterStore progress;
    private MainActivity activity;

    /**
     * Layout manager state that the fragment hands over in onPause; it is held only in memory.
     */
    private Parcelable savedState;

    public AchievementsPresenter(MainActivity activity) {
        this.activity = activity;
        this.progress = new AchievementCounterStore(activity);
    }

    private void enable() {
        enabled = true;
    }

    @Override
    public Fragment createFragment() {
        AchievementListFragment fragment = new AchievementListFragment();
        fragment.presenter = this;
        return fragment;
    }

    @Override
    public void saveState(Parcelable parcelable) {
        this.savedState = parcelable;
    }

    @Override
    public List<AchievementProgress> getAchievements() {
        List<Achievement> all = AchievementRegistry.getInstance().getAll();
        // These maps hold the current and target values for each row, keyed by the row object. The
        // comparator looks up these values instead of calling the goals again.
        Map<AchievementProgress, Long> currentMap = new HashMap<>();
        Map<AchievementProgress, Long> targetMap = new HashMap<>();
        List<AchievementProgress> result = new ArrayList<>();

        for (Achievement achievement : all) {
            long current = achievement.current(activity);
            long target = achievement.target(activity);
            AchievementProgress achievementProgress = new AchievementProgress(achievement, current, target);

            currentMap.put(achievementProgress, current);
            targetMap.put(achievementProgress, target);
            result.add(achievementProgress);
        }
        // Claim statuses by achievement id. An id that is absent from the map has no stored
        // status.
        Map<String, Integer> claimedRewards = new ClaimStatusStore(activity).getAllStatuses();

        // Collections.sort is stable, so rows with equal rank keep the registry order.
        Collections.sort(result, new Comparator<AchievementProgress>() {
            // Rank 0 comes first: rows with no stored status whose goal is reached, and rows whose
            // stored status is 0. Rank 1 is for rows with no status that are not reached yet. Any
            // other stored status gives rank 2. For example, current 5 and target 5 with no entry
            // gives 0, and current 3 and target 5 with no entry gives 1.
            private int rank(AchievementProgress item) {
                if (!claimedRewards.containsKey(item.achievement.id)) {
                    if (currentMap.get(item) >= targetMap.get(item)) {
                        return 0;
                    }
                    return 1;
                }
                if (claimedRewards.get(item.achievement.id) == 0) {
                    return 0;
                }
                return 2;
            }

            @Override
            public int compare(AchievementProgress lhs, AchievementProgress rhs) {
                return ListUtils.compareInts(rank(lhs), rank(rhs));
            }
        });
        return result;
    }

    @Override
    public boolean isClaimable() {
        return enabled;
    }

    @Override
    public Parcelable getSavedState() {
        return savedState;
    }

    @Override
    public String getTitle() {
        ClaimStatusStore claimStatusStore = new ClaimStatusStore(activity);
        int count = AchievementRegistry.getInstance().getAll().size();
        // For example, 3 claimed out of 12 registered yields the achievements string followed by "
        // 3/12".
        return activity.getString(R.string.achievements) + " " + claimStatusStore.countClaimed() + "/" + count;
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        // Presenters count as the same kind when they have the same class, so NavigationStack
        // ignores a second push of this presenter while one is already on top.
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public void claimReward(Reward reward) {
        // Claiming stays blocked until showRewardDialog runs the callback, which calls enable.
        enabled = false;
        activity.showRewardDialog(reward, () -> enable());
    }

    @Override
    public boolean isRestorable() {
        return PresenterDefaults.isRestorable(this);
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
}
