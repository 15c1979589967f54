/*
 * Shows the list of top-100 reward tiers in a RecyclerView, taking the items from a RewardSource.
 * The scroll position is saved into the source when the fragment stops and restored when its views
 * are set up. This lets a new fragment created by the same source reopen at the same place.
 */
package app.champions2;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.MainActivity;
import app.store.ui.FormationsFragment;
import app.store.ui.ListSpacingDecoration;

import java.util.List;

public class RewardListFragment extends BaseFragment {

    private RecyclerView rewardList;
    private RecyclerView.Adapter rewardAdapter;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Set only through newInstance, and it must be non-null before setupViews and onStop run.
     */
    protected RewardListFragment.RewardSource source;

    public static RewardListFragment newInstance(RewardSource presenter) {
        final RewardListFragment fragment = new RewardListFragment();
        fragment.source = presenter;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_reward_list, container, false);
    }

    @Override
    public void setupViews() {
        this.rewardList = (RecyclerView) rootView.findViewById(R.id.list);

        TextView upperName = (TextView) rootView.findViewById(R.id.upper_name);
        upperName.setText(R.string.fc_top100_rewards);

        // Tells the RecyclerView that changes to the items do not change its own size, so it can
        // skip re-measuring.
        rewardList.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(hostActivity);
        rewardList.setLayoutManager(layoutManager);

        // The rewards are requested again every time the views are set up, with no caching here.
        List<RewardItem> items = source.getRewards();

        // The cast requires the host to be a MainActivity.
        rewardAdapter = new RewardsAdapter(items, (MainActivity) hostActivity);
        rewardList.setAdapter(rewardAdapter);

        rewardList.addItemDecoration(new ListSpacingDecoration(FormationsFragment.computeSpacing(hostActivity)));

        // The state is restored after the adapter is attached, and LinearLayoutManager applies the
        // saved position on its next layout.
        Parcelable state = source.getState();
        if (state != null) {
            layoutManager.onRestoreInstanceState(state);
        }
    }

    @Override
    public void onStop() {
        // If setupViews never ran, rewardList and layoutManager are still null, so nothing is
        // saved.
        if (rewardList != null) {
            source.setState(layoutManager.onSaveInstanceState());
        }
        super.onStop();
    }

    public interface RewardSource {

        void setState(Parcelable state);

        Parcelable getState();

        List<RewardItem> getRewards();
    }


}
