/*
 * Fragment that lists the reward packs for a prediction group. It asks its RewardsProvider for the
 * rewards, sets the two info texts and fills the ListView through RewardsAdapter. newInstance must
 * be used so the provider is set before setupViews runs.
 */
package com.solvenix.smoqgames24.matchPredictor;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.MainActivity;
import app.predictor.NamedBadge;

import java.util.List;

public class RewardsFragment extends BaseFragment {
    private RewardsProvider provider;
    ListView rewardsList;

    public interface RewardsProvider {
        List<NamedBadge> getRewards();
    }

    public static Fragment newInstance(RewardsProvider provider) {
        RewardsFragment fragment = new RewardsFragment();
        fragment.provider = provider;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_predictor_rewards, container, false);
    }

    @Override
    protected void setupViews() {
        this.rewardsList = (ListView) this.rootView.findViewById(R.id.striker_list);
        TextView info2View = (TextView) this.rootView.findViewById(R.id.info2);
        info2View.setText(R.string.whowin_reward_description);
        TextView infoView = (TextView) this.rootView.findViewById(R.id.info);
        infoView.setText(R.string.whowin_rewards);
        // The list returned by this call is the one the adapter keeps and shows.
        RewardsAdapter rewardsAdapter = new RewardsAdapter(this.provider.getRewards(), (MainActivity) this.hostActivity, this.layoutInflater);
        this.rewardsList.setAdapter(rewardsAdapter);
        this.provider.getRewards();
    }
}
