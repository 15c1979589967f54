/*
 * Shows a grid listing the seasons. setupAdapter asks the presenter for the seasons and builds a
 * SeasonAdapter. Its bind callback fills each cell through bindSeasonItem, and its click callback
 * passes the season number to the presenter. The adapter is then attached and any saved scroll
 * state is restored. onPause hands the layout manager's state back to the presenter, which keeps
 * it across fragment instances. The presenter must be supplied through newInstance before the
 * views are built.
 */
package seasons;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.game.BaseGridFragment;
import app.game.CardViews;
import app.game.MainActivity;
import app.seasons.objectives.SeasonObjectiveSource;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class SeasonsFragment extends BaseGridFragment {


    /**
     * The fragment relies on this presenter for per-season progress text and percentage, looked up
     * by season number. It also supplies the season list and the current season, and it stores the
     * list's saved state.
     */
    public interface SeasonsPresenter {
        String getSeasonName(int i);

        int getSeasonProgress(int i);

        void onSeasonSelected(int i);

        List<SeasonObjectiveSource> getSeasons();

        int getSelectedSeason();

        Parcelable restoreState();

        void saveState(Parcelable savedState);
    }

    private SeasonsPresenter presenter;

    /**
     * Each cell shows the season's menu title and is marked selected when its number matches the
     * presenter's current season. It also shows the claimed-of-total text, the progress percentage
     * and the card whose id is the season's group id, looked up in the player's collection.
     */
    private void bindSeasonItem(SeasonAdapter.SeasonViewHolder view, SeasonObjectiveSource season) {
        view.seasonText.setText(season.getMenuTitleRes());
        view.seasonText.setSelected(season.getSeasonNumber() == presenter.getSelectedSeason());
        String seasonProgress = presenter.getSeasonName(season.getSeasonNumber());
        view.levelsText.setText(seasonProgress);
        int progress = presenter.getSeasonProgress(season.getSeasonNumber());
        view.progressBar.setProgress(progress);
        // hostActivity must be a MainActivity for the app component lookups on the next line.
        MainActivity mainActivity = ((MainActivity) hostActivity);
        CardViews.bindSbCardFromCoreCard(mainActivity, mainActivity.getAppComponent().getGameEngine(), mainActivity.getAppComponent().getPlayerCollection().getCard(season.getGroupId()), view.seasonPlayer);

    }


    public static SeasonsFragment newInstance(SeasonsPresenter seasonsPresenter) {
        SeasonsFragment seasonsFragment = new SeasonsFragment();
        seasonsFragment.presenter = seasonsPresenter;
        return seasonsFragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.menu_seasons, container, false);

    }

    @Override
    public void onPause() {
        if (recyclerView != null) {
            // Stores the layout manager state in the presenter on pause so setupAdapter can restore
            // the scroll position later.
            presenter.saveState(layoutManager.onSaveInstanceState());
        }
        super.onPause();
    }


    @Override
    protected void setupAdapter() {
        List<SeasonObjectiveSource> seasons = presenter.getSeasons();
        adapter = new SeasonAdapter(presenter.getSelectedSeason(), seasons, hostActivity, new SeasonAdapter.SeasonClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position is looked up in the same list the adapter was built from, so a
                // click maps to the season shown in that row.
                SeasonObjectiveSource season = seasons.get(position);

                presenter.onSeasonSelected(season.getSeasonNumber());
            }

            @Override
            public void onBindItem(SeasonAdapter.SeasonViewHolder holder, SeasonObjectiveSource season) {
                bindSeasonItem(holder, season);
            }
        });

        recyclerView.setAdapter(adapter);
        // Restoring happens after the adapter is set. A null value means no state has been saved
        // yet, as on first display.
        Parcelable parcelable = presenter.restoreState();
        if(parcelable != null) {
            layoutManager.onRestoreInstanceState(parcelable);
        }
    }

}
