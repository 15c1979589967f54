/*
 * Shows the reward list for the current tournament round. Everything comes from a RewardsHost: the
 * background, the title, a five-star rating and the rewards. setupViews builds the views and
 * restores the list's scroll position from the host. onStop hands that position back, so the next
 * setup can resume there.
 */
package tournament;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.game.BaseFragment;
import app.game.MainActivity;
import app.pack.PackCatalog;
import app.store.ui.FormationsFragment;
import app.store.ui.ListSpacingDecoration;
import com.solvenix.smoqgames24.match.ChallengeFactory;
import com.smoqgames.belvelin24.R;
import worldcup.CupInfo;

import java.util.List;

public class RewardListFragment extends BaseFragment {

    protected RewardListFragment.RewardsHost host;
    private RecyclerView rewardList;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Five star slots, filled by a rating counted from 0 to 10.
     */
    int[] starIds = new int[]{R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};

    public static RewardListFragment newInstance(RewardListFragment.RewardsHost host) {
        RewardListFragment fragment = new RewardListFragment();
        fragment.host = host;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater layoutInflater, ViewGroup parent) {
        return (ViewGroup) layoutInflater.inflate(R.layout.fragment_wc_reward_list, parent, false);
    }

    @Override
    public void setupViews() {
        this.rewardList = (RecyclerView) this.rootView.findViewById(R.id.list);
        ((ImageView) this.rootView.findViewById(R.id.background)).setImageResource(this.host.getTeam().background);
        int round = this.host.getRound();
        ((TextView) this.rootView.findViewById(R.id.upper_name)).setText(
                this.host.getRoundTitle(round) + " " +
                        this.hostActivity.getString(R.string.rewards));

        // The rating depends on the team kind and the round and is computed over the player's card
        // collection.
        int rating = TeamSetup.teamRating(this.host.isNationalTeams(), round,
                ((MainActivity) this.hostActivity).getAppComponent().getPlayerCollection());

        int k;
        // Every star is reset to off first, so only those set below show as on or half.
        for (k = 0; k < this.starIds.length; ++k) {
            ((ImageView) this.rootView.findViewById(this.starIds[k])).setImageResource(R.drawable.star_off);
        }

        // the rating counts half stars
        k = rating / 2;
        // For example, a rating of 7 gives 3 full stars, and the odd remainder puts a half star at
        // index 3. A rating of 10 fills all five stars with no half.
        for (int n = 0; n < k; ++n) {
            ((ImageView) this.rootView.findViewById(this.starIds[n])).setImageResource(R.drawable.star_on);
        }
        if (rating % 2 != 0) {
            ((ImageView) this.rootView.findViewById(this.starIds[k])).setImageResource(R.drawable.star_half);
        }
        this.rewardList.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(this.hostActivity);
        this.rewardList.setLayoutManager((LinearLayoutManager) this.layoutManager);
        List<ChallengeFactory.RewardInfo> rewards = this.host.getRewards();
        // The card provider lets the adapter resolve each reward's cards by name.
        this.adapter = new RewardsAdapter(rewards, this.hostActivity, this.host.getCardProvider());
        this.rewardList.setAdapter((RewardsAdapter) this.adapter);
        // Uses the same spacing computation as the formations list.
        int spacing = FormationsFragment.computeSpacing(this.hostActivity);
        this.rewardList.addItemDecoration(new ListSpacingDecoration(spacing));
        Parcelable parcelable = this.host.getListState();
        // A null state means nothing was saved, and the list starts at the top.
        if (parcelable != null) {
            this.layoutManager.onRestoreInstanceState(parcelable);
        }
    }

    @Override
    public void onStop() {
        // rewardList is still null when setupViews never ran, and then no state is saved.
        if (this.rewardList != null) {
            this.host.saveListState(this.layoutManager.onSaveInstanceState());
        }
        super.onStop();
    }

    /**
     * The host owns the round data and keeps the scroll state between fragment instances.
     */
    public interface RewardsHost {
        void saveListState(Parcelable parcelable);

        boolean isNationalTeams();

        CupInfo getTeam();

        Parcelable getListState();

        String getRoundTitle(int i);

        int getRound();

        List<ChallengeFactory.RewardInfo> getRewards();

        PackCatalog getCardProvider();
    }
}
