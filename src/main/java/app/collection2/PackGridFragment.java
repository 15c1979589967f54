/*
 * Builds the collection home screen: three fixed cells with two buttons each, bound by index to
 * the six entries from PackHost.getPacks. The fifth entry is drawn as three random flags. Each
 * button also shows an owned/total line from the host's CollectionStats, and the header shows the
 * collected count. setupViews reports owned cards plus badges back to the host, and onStop saves
 * the list's layout state when there is one. CollectionSource switches on the CollectionMode
 * defined here.
 */
package app.collection2;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.game.BaseFragment;
import app.game.MainActivity;
import app.navigation.TouchFeedback;

import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class PackGridFragment extends BaseFragment {
    /**
     * CollectionSource switches on these to pick its data, images, titles and filters.
     */
    public enum CollectionMode {
        LEAGUES, NATIONS, CARDTYPES, POSITIONS, OVERALLS
    }

    /**
     * Set by newInstance and read at every setup step.
     */
    protected PackHost host;
    private RecyclerView.LayoutManager layoutManager;
    ViewGroup cell3Pack2;
    protected RecyclerView recyclerView;
    ViewGroup cell1Pack1;
    ViewGroup cell2Pack1;
    ViewGroup cell1;
    ViewGroup cell1Pack2;
    ViewGroup cell2Pack2;
    ViewGroup cell3;
    ViewGroup cell3Pack1;
    ViewGroup cell2;

    public static PackGridFragment newInstance(PackHost host) {
        PackGridFragment v = new PackGridFragment();
        v.host = host;
        return v;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_collection_grid, container, false);
    }

    @Override
    public void setupViews() {
        // recyclerView is looked up here, but layoutManager is never assigned in the code shown.
        // onStop reads the layout manager from recyclerView itself.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);

        List<PackEntry> dash1 = host.getPacks();

        cell1 = (ViewGroup) rootView.findViewById(R.id.cell1);
        cell2 = (ViewGroup) rootView.findViewById(R.id.cell2);
        cell3 = (ViewGroup) rootView.findViewById(R.id.cell3);

        // Every cell holds two buttons with the same ids, so each lookup goes through the cell
        // rather than the root view.
        cell1Pack1 = (ViewGroup) cell1.findViewById(R.id.button1);
        cell1Pack2 = (ViewGroup) cell1.findViewById(R.id.button2);
        cell2Pack1 = (ViewGroup) cell2.findViewById(R.id.button1);
        cell2Pack2 = (ViewGroup) cell2.findViewById(R.id.button2);
        cell3Pack1 = (ViewGroup) cell3.findViewById(R.id.button1);
        cell3Pack2 = (ViewGroup) cell3.findViewById(R.id.button2);

        // Must come after the six lookups above, which it uses as targets.
        bindPacks();

        ViewGroup leaderboardView = (ViewGroup) rootView.findViewById(R.id.leaderboard);
        // The leaderboard area is always hidden on this screen.
        leaderboardView.setVisibility(View.GONE);

        // The counts go to fixed buttons: cell1 shows cards and ratings, cell2 card types and
        // leagues, and cell3 nations and badges, each as owned or completed over total.
        CollectionStats progress = host.getProgress();

        ((TextView)cell1Pack2.findViewById(R.id.completed_text)).setText(progress.completedRatings + "/" + progress.totalRatings);
        ((TextView)cell3Pack2.findViewById(R.id.completed_text)).setText(progress.ownedBadges + "/" + progress.totalBadges);
        ((TextView)cell3Pack1.findViewById(R.id.completed_text)).setText(progress.completedNations + "/" + progress.totalNations);
        ((TextView)cell2Pack2.findViewById(R.id.completed_text)).setText(progress.completedLeagues + "/" + progress.totalLeagues);
        ((TextView)cell1Pack1.findViewById(R.id.completed_text)).setText(progress.ownedCards + "/" + progress.totalCards);
        ((TextView)cell2Pack1.findViewById(R.id.completed_text)).setText(progress.completedCardTypes + "/" + progress.totalCardTypes);

        int completedCount = getCompletedCount();
        // 1000 is passed as the total, so getCollectedCount is read on that fixed scale rather
        // than against a real item count.
        CardCollectionFragment.setProgressText((TextView) rootView.findViewById(R.id.info), completedCount, 1000,
                hostActivity.getString(R.string.menu_collection));
        // Only the owned cards and badges go into the reported total.
        host.setCompleted(progress.ownedCards + progress.ownedBadges);
    }

    private void bindPack(ViewGroup v, final PackEntry entry) {
        // Title and image are set from resource ids; the press effect wraps the whole button view,
        // and a tap runs the entry's action.
        final ImageView packButton = (ImageView) v.findViewById(R.id.pack);
        TextView name = (TextView) v.findViewById(R.id.name);
        name.setText(entry.getTitleRes());
        packButton.setImageResource(entry.getImageRes());
        TouchFeedback.addPressEffect(v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entry.getOnOpen().run();
            }

        });
    }

    private void bindNationPack(ViewGroup v, final PackEntry entry) {
        TextView name = (TextView) v.findViewById(R.id.name);
        name.setText(entry.getTitleRes());
        ImageView nation1 = (ImageView) v.findViewById(R.id.nation1);
        ImageView nation2 = (ImageView) v.findViewById(R.id.nation2);
        ImageView nation3 = (ImageView) v.findViewById(R.id.nation3);

        String currentCountry = Locale.getDefault().getCountry();
        int[] flags = new int[]{
                R.drawable.circle_flag_poland,
                R.drawable.circle_flag_england,
                R.drawable.circle_flag_spain,
                R.drawable.circle_flag_france,
                R.drawable.circle_flag_argentina,
                R.drawable.circle_flag_brazil,
                R.drawable.circle_flag_germany,
                R.drawable.circle_flag_portugal,
                R.drawable.circle_flag_italy};
        // pick three distinct random flags
        List<Integer> flagOptions = new ArrayList<>();
        // A repeated flag is drawn again until three different ones are found; nextInt(9) matches
        // the nine flags, so the loop always ends.
        for (int i = 0; i < 3; ++i) {
            int flag;
            // Uses the activity's shared Random, so hostActivity must be a MainActivity.
            Random random = ((MainActivity) hostActivity).random;
            do {
                flag = flags[random.nextInt(9)];
            } while (flagOptions.contains(flag));
            flagOptions.add(flag);
        }

        nation1.setImageResource(flagOptions.get(0));
        nation2.setImageResource(flagOptions.get(1));
        nation3.setImageResource(flagOptions.get(2));

        TouchFeedback.addPressEffect(v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entry.getOnOpen().run();
            }
        });
    }

    private void bindPacks() {
        // Needs at least six entries in button order, and a shorter list throws
        // IndexOutOfBoundsException. Index 4 gets the nation binding; the others use the plain
        // one.
        final List<PackEntry> packs = host.getPacks();

        bindPack(cell1Pack1, packs.get(0));
        bindPack(cell1Pack2, packs.get(1));
        bindPack(cell2Pack1, packs.get(2));
        bindPack(cell2Pack2, packs.get(3));
        bindNationPack(cell3Pack1, packs.get(4));
        bindPack(cell3Pack2, packs.get(5));
    }

    @Override
    public void onStop() {
        // The layout manager is read from the view itself, and saving is skipped when views were
        // never set up or no manager is attached.
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            host.saveState(recyclerView.getLayoutManager().onSaveInstanceState());
        }
        super.onStop();
    }

    public int getCompletedCount() {
        // Stats are fetched from the host again on each call.
        return host.getProgress().getCollectedCount();
    }

    /**
     * getPacks must return six entries in button order; getProgress is read more than once during
     * setup.
     */
    public interface PackHost {
        List<PackEntry> getPacks();

        void saveState(Parcelable state);

        void setCompleted(int completed);

        CollectionStats getProgress();
    }
}
