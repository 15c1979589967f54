/*
 * Shows a grid of trophies, with a progress animation until the TrophyLoader delivers the earned
 * items. The earned items are merged with every registered tournament: earned ones come first, and
 * each tournament without a trophy is added as a placeholder with count 0. The header shows the
 * earned share as a percentage and feeds the trophy count to the achievements. Tapping a trophy
 * opens its detail dialog only when it has been won.
 */
package app.tournament;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.smoqgames24.achievements.AchievementType;
import com.smoqgames.belvelin24.R;

import app.game.AchievementManager;
import app.game.BaseFragment;
import app.game.MainActivity;
import app.ui.TrophyAdapter;
import app.ui.TrophyItem;
import app.util.ResourceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrophiesFragment extends BaseFragment {

    /**
     * Set only through newInstance; setupViews calls it without a null check.
     */
    private TrophyLoader dataSource;

    public interface TrophyLoader {
        void loadTrophies(TournamentService.TournamentsLoadListener listener);
    }

    public static TrophiesFragment newInstance(TrophyLoader dataSource) {
        TrophiesFragment trophiesFragment = new TrophiesFragment();
        trophiesFragment.dataSource = dataSource;
        return trophiesFragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        ViewGroup rootView = (ViewGroup) layoutInflater.inflate(R.layout.tournament_trophies_layout, viewGroup, false);

        return rootView;
    }

    @Override
    protected void setupViews() {
        final MainActivity activity = (MainActivity) getActivity();

        GridView gridview = (GridView) rootView.findViewById(R.id.gridview);
        final View connectingLayout = rootView.findViewById(R.id.connecting_server_layout);
        ImageView iv = (ImageView) rootView.findViewById(R.id.progress);

        ResourceHelper.startProgressAnimation(iv);

        dataSource.loadTrophies(new TournamentService.TournamentsLoadListener() {
            @Override
            public void onLoaded(List<TrophyItem> items) {
                Map<Integer, Tournament> tournaments = TournamentRegistry.INSTANCE.getTournaments();

                TextView infoText = (TextView) rootView.findViewById(R.id.info);

                int trophiesCount = items.size();
                int allCount = tournaments.size();
                // Integer percentage of earned trophies over all tournaments, truncated: 3 of 8
                // gives 300/8 = 37.
                infoText.setText(hostActivity.getString(R.string.my_trophies)+" ("+ trophiesCount *100/allCount +"%)");

                new AchievementManager(activity).recordProgress(AchievementType.TROPHIES, trophiesCount);

                // Copy so placeholders can be appended without changing the loader's list; the
                // click handler indexes this combined list.
                final List<TrophyItem> trophyItems = new ArrayList<TrophyItem>(items);

                Map<String, TrophyItem> trophiesByImageName = new HashMap<>();

                for (TrophyItem item : items) {
                    trophiesByImageName.put(item.imageName, item);
                }

                for (Map.Entry<Integer, Tournament> entry : tournaments.entrySet()) {
                    // Earned items are matched to tournaments by image name, "t" followed by the
                    // tournament key, so key 5 pairs with "t5".
                    String trophyName = "t" + entry.getKey();
                    if(!trophiesByImageName.containsKey(trophyName)) {
                        String name = entry.getValue().name;
                        trophyItems.add(new TrophyItem(trophyName, name, 0));
                    }
                }

                // The connecting layout is hidden only once data arrives; until then the grid
                // stays hidden.
                connectingLayout.setVisibility(View.GONE);
                gridview.setVisibility(View.VISIBLE);

                gridview.setAdapter(new TrophyAdapter(trophyItems, activity, layoutInflater));

                gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                        TrophyItem trophy = trophyItems.get(position);
                        // Placeholders carry count 0, so only trophies actually won open the
                        // dialog.
                        if(trophy.count > 0) {
                            TrophyDialogFragment.showTrophyDialog(trophy, TrophiesFragment.this);
                        }
                    }
                });
            }
        });
    }
}
