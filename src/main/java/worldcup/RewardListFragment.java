/*
 * Shows the reward list for one cup round: a background from the cup info, a heading built from
 * the round title, a five-star rating and a RecyclerView of reward rows. All data comes from a
 * RewardListHost set by newInstance, which must happen before setupViews. The list's scroll state
 * is handed to the host on stop and restored from it in the next setupViews, so the host keeps it
 * across view recreation.
 */
package worldcup;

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

import java.util.List;

public class RewardListFragment extends BaseFragment {
    protected RewardListHost host;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    /**
     * Star views in display order; the rating fills them from left to right.
     */
    int[] starIds = new int[]{R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};

    public static RewardListFragment newInstance(RewardListHost host) {
        RewardListFragment fragment = new RewardListFragment();
        fragment.host = host;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup parent) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_wc_reward_list, parent, false);
    }

    @Override
    public void setupViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        ((ImageView) rootView.findViewById(R.id.background)).setImageResource(host.getCupInfo().background);
        int round = host.getRound();


        ((TextView) rootView.findViewById(R.id.upper_name)).setText(host.getTitle(round) + " " + hostActivity.getString(R.string.rewards));
        boolean nationalTeams = host.isNationalTeams();

        // The rating depends on the national-teams flag, the round and the player's collection,
        // and is read below as a count of half stars.
        int groupsRating = GroupNationModel.groupRating(nationalTeams, round,
                ((MainActivity) hostActivity).getAppComponent().getPlayerCollection());

        // Every star is turned off first, so only the ones filled below show as on or half.
        for (int i = 0; i < starIds.length; i++) {
            ((ImageView) rootView.findViewById(starIds[i])).setImageResource(R.drawable.star_off);
        }
        // the rating counts half stars
        int wholeStars = groupsRating / 2;
        // For example, a rating of 7 gives 3 whole stars and 1 half, so stars 1 to 3 are on and
        // star 4 is half.
        int halfStars = groupsRating % 2;

        for (int i = 0; i < wholeStars; i++) {
            ((ImageView) rootView.findViewById(starIds[i])).setImageResource(R.drawable.star_on);
        }

        // The half star goes right after the whole ones, at index wholeStars.
        if (halfStars != 0) {
            ((ImageView) rootView.findViewById(starIds[wholeStars])).setImageResource(R.drawable.star_half);
        }

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(hostActivity);
        recyclerView.setLayoutManager(layoutManager);

        List<ChallengeFactory.RewardInfo> items = host.getRewardItems();
        adapter = new RewardCellAdapter(items, hostActivity, host.getPackCatalog());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ListSpacingDecoration(FormationsFragment.computeSpacing(hostActivity)));


        // The state is restored after the adapter is set, so the layout manager applies the saved
        // position to the loaded items.
        Parcelable savedState = host.getListState();
        if (savedState != null) {
            layoutManager.onRestoreInstanceState(savedState);
        }
    }

    @Override
    public void onStop() {
        // recyclerView is only set once setupViews has run; before that, layoutManager would still
        // be null here.
        if (recyclerView != null) {
            host.saveListState(layoutManager.onSaveInstanceState());
        }
        super.onStop();
    }

    /**
     * Supplies everything the fragment displays, plus storage for the list's scroll state.
     */
    public interface RewardListHost {
        boolean isNationalTeams();

        String getTitle(int round);

        CupInfo getCupInfo();

        int getRound();

        List<ChallengeFactory.RewardInfo> getRewardItems();

        Parcelable getListState();

        void saveListState(Parcelable savedState);

        PackCatalog getPackCatalog();
    }

}
