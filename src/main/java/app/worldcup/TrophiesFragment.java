/*
 * Lists the trophies stored for one cup, looked up by the title its TrophyTabSource gives, in a
 * grid over the cup's background image. newInstance must be given the source, since setupViews
 * reads it for both the background and the lookup.
 */
package app.worldcup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.MainActivity;

import java.util.List;

import worldcup.CupInfo;
import worldcup.TournamentTrophy;

public class TrophiesFragment extends BaseFragment {

    private TrophyTabSource provider;

    public interface TrophyTabSource {
        String getTitle();

        CupInfo getCup();
    }

    public static Fragment newInstance(TrophyTabSource provider) {
        TrophiesFragment trophiesFragment = new TrophiesFragment();
        trophiesFragment.provider = provider;
        return trophiesFragment;
    }


    @Override
    public ViewGroup createRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return (ViewGroup) layoutInflater.inflate(R.layout.wc_trophies_layout, viewGroup, false);
    }

    @Override
    protected void setupViews() {
        ((ImageView) rootView.findViewById(R.id.background)).setImageResource(provider.getCup().background);
        loadTrophies();
    }

    private void loadTrophies() {
        MainActivity mainActivity = (MainActivity) getActivity();
        GridView grid = (GridView) rootView.findViewById(R.id.gridview);
        View noInfoView = rootView.findViewById(R.id.no_trophies_info);

        TrophyStore trophyBox = new TrophyStore(mainActivity);
        // Loads from storage on each view setup, keyed by the source's title string.
        List<TournamentTrophy> trophies = trophyBox.loadTrophies(provider.getTitle());

        // With no stored trophies the grid is left as it is and the empty-state view is shown
        // instead.
        if (!trophies.isEmpty()) {
            grid.setVisibility(View.VISIBLE);
            // The same cup info is passed to the adapter along with the trophy list.
            grid.setAdapter(new TrophyAdapter(trophies, mainActivity, this.layoutInflater, provider.getCup()));
        } else {
            noInfoView.setVisibility(View.VISIBLE);
        }
    }

}
