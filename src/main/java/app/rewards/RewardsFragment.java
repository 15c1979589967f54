/*
 * Shows a host-supplied list of rewards in a vertical RecyclerView, with an optional title. The
 * RewardsPageHost supplies the title, the rewards and the card catalog. It also keeps the list's
 * scroll state across fragment instances. setupViews reads rootView, so it needs the view from
 * createRootView in place. onPause writes the layout manager state back to the host, and the next
 * setupViews restores it.
 */
package app.rewards;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.smoqgames24.match.ChallengeFactory;
import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.pack.PackCatalog;
import app.store.ui.FormationsFragment;
import app.store.ui.ListSpacingDecoration;

import java.util.List;

public class RewardsFragment extends BaseFragment {

    /**
     * Set only by newInstance, and every method here dereferences it, so instances must be created
     * through newInstance.
     */
    protected RewardsPageHost page;
    private RecyclerView rewardList;

    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    public static RewardsFragment newInstance(RewardsPageHost page) {
        RewardsFragment rewardsFragment = new RewardsFragment();
        rewardsFragment.page = page;
        return rewardsFragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_reward_list, container, false);
    }

    @Override
    public void setupViews() {
        rewardList = (RecyclerView) rootView.findViewById(R.id.list);

        String title = page.getTitle();
        // A null title hides the whole title container, not just the text.
        if (title == null) {
            rootView.findViewById(R.id.title_container).setVisibility(View.GONE);

        } else {
            TextView textView = (TextView) rootView.findViewById(R.id.upper_name);
            textView.setText(title);
        }

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        rewardList.setHasFixedSize(true);

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(hostActivity);
        rewardList.setLayoutManager(layoutManager);

        // The host's list is passed to the adapter as is, so the adapter shows exactly what
        // getRewards returned.
        List<ChallengeFactory.RewardInfo> rewards = this.page.getRewards();

        // specify an adapter
        adapter = new RewardsAdapter(rewards, hostActivity, page.getRewardSource());
        rewardList.setAdapter(adapter);

        // Row spacing comes from FormationsFragment.computeSpacing for this activity.
        ListSpacingDecoration itemDecoration = new ListSpacingDecoration(FormationsFragment.computeSpacing(hostActivity));
        rewardList.addItemDecoration(itemDecoration);

        Parcelable savedState = this.page.getSavedState();
        // The state is null until an earlier instance has paused. Restoring it after the adapter
        // is attached brings back the previous scroll position.
        if (savedState != null) {
            layoutManager.onRestoreInstanceState(savedState);
        }
    }

    /**
     * Contract for whatever owns this screen. The saved state lives in the host because the host
     * outlasts each fragment instance.
     */
    public interface RewardsPageHost {

        public void setSavedState(Parcelable savedState);

        public Parcelable getSavedState();

        public String getTitle();

        public List<ChallengeFactory.RewardInfo> getRewards();

        public PackCatalog getRewardSource();
    }

    @Override
    public void onPause() {
        // A null rewardList means setupViews never ran, so layoutManager is null too. The guard
        // avoids saving from it.
        if (rewardList != null) {
            this.page.setSavedState(layoutManager.onSaveInstanceState());
        }
        super.onPause();
    }
}
