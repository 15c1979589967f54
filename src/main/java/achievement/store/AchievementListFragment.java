/*
 * Shows the achievements from an AchievementListPresenter in a RecyclerView, with a claimed-count
 * title, and lets the user claim a reward by tapping a row. The presenter field must be set before
 * setupViews runs, because that method reads the rows, the title, the claim gate and any saved
 * scroll state from it. A tap marks the row claimed in ClaimStatusStore, refreshes the title,
 * grants the reward and then hands the reward to the presenter. onPause hands the layout manager
 * state back to the presenter so that a later fragment instance can restore it.
 */
package achievement.store;

import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.game.BaseFragment;
import app.game.MainActivity;
import app.store.ui.ListSpacingDecoration;
import com.smoqgames.belvelin24.R;
import app.reward.Reward;

import java.util.List;

public class AchievementListFragment extends BaseFragment {

    AchievementListPresenter presenter;

    private RecyclerView.Adapter adapter;
    private ClaimStatusStore claimedRewards;

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Returns 1.5 percent of the default display width in pixels, truncated. For example, a 1080
     * pixel wide screen gives 1080 / 100 * 1.5 = 16.2, which becomes 16. The result is used as the
     * spacing between list items.
     */
    public static int percentOfScreenWidth(FragmentActivity activity) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(displaymetrics);
        float percent = 1.5f;
        return (int) (displaymetrics.widthPixels / 100.0f * percent);
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_achievement_list, container, false);
    }

    @Override
    public void setupViews() {
        TextView title = rootView.findViewById(R.id.upper_name);
        recyclerView = rootView.findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);
        claimedRewards = new ClaimStatusStore(hostActivity);

        layoutManager = new LinearLayoutManager(hostActivity);
        recyclerView.setLayoutManager(layoutManager);
        // The list is read once here and reused by the click handler, so rows keep this order
        // until the fragment is built again.
        final List<AchievementProgress> achievements = presenter.getAchievements();
        title.setText(presenter.getTitle());

        adapter = new AchievementAdapter(achievements, hostActivity, new AchievementAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View item, int position) {
                // This is the presenter's gate; AchievementsPresenter closes it while a reward
                // dialog is open, so taps do nothing during that time.
                if (presenter.isClaimable()) {
                    AchievementProgress progress = achievements.get(position);
                    // An id that is already claimed is skipped, so a second tap cannot grant the
                    // same reward twice. Marking the claim before the title update means
                    // countClaimed already includes this claim.
                    if (!claimedRewards.isClaimed(progress.achievement.id)) {
                        claimedRewards.markClaimed(progress.achievement.id);
                        title.setText(presenter.getTitle());
                        // The host must be a MainActivity here, or the cast throws.
                        progress.achievement.reward.grant((MainActivity) hostActivity);

                        presenter.claimReward(progress.achievement.reward);
                        // Redraws every row so each one shows its new claim state; the rows are
                        // not re-sorted.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        int spacingInPixels = percentOfScreenWidth(hostActivity);
        ListSpacingDecoration itemDecoration = new ListSpacingDecoration(spacingInPixels);
        recyclerView.addItemDecoration(itemDecoration);

        // This is null on the first show. Otherwise it restores the scroll position that onPause
        // saved through the presenter.
        Parcelable parcelable = presenter.getSavedState();
        if (parcelable != null) {
            layoutManager.onRestoreInstanceState(parcelable);
        }
    }

    @Override
    public void onPause() {
        // recyclerView is still null if setupViews never ran, and then there is no layout state to
        // save.
        if (recyclerView != null) {
            Parcelable parcelable = layoutManager.onSaveInstanceState();
            presenter.saveState(parcelable);
        }
        super.onPause();
    }

    public interface AchievementListPresenter {
        List<AchievementProgress> getAchievements();

        boolean isClaimable();

        Parcelable getSavedState();

        String getTitle();

        void claimReward(Reward reward);

        void saveState(Parcelable parcelable);
    }
}
