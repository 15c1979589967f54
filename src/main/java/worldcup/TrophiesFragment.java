/*
 * Shows the saved trophies for the host's cup code in a grid over the cup's background, or a
 * no-trophies notice when there are none. The host is set through newInstance and supplies both
 * the code and the config. setupViews sets the background and then loads the list.
 */
package worldcup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.game.BaseFragment;
import app.game.MainActivity;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class TrophiesFragment extends BaseFragment {

    private TrophiesHost host;

    public interface TrophiesHost {
        CupInfo getConfig();
        String getCupCode();
    }

    /**
     * Reads trophies from the database on each call. Only one of the grid and the notice is set to
     * VISIBLE; the other keeps the visibility from the layout.
     */
    private void loadTrophyList() {
        // The cast requires the fragment to be hosted by MainActivity.
        final MainActivity activity = (MainActivity) getActivity();
        GridView gridView = (GridView) rootView.findViewById(R.id.gridview);
        View noTrophiesInfo = rootView.findViewById(R.id.no_trophies_info);
        TrophyStore dbAdapter = new TrophyStore(activity);
        List<TournamentTrophy> trophies = dbAdapter.loadTrophies(host.getCupCode());
        if (!trophies.isEmpty()) {
            gridView.setVisibility(View.VISIBLE);
            gridView.setAdapter(new TrophyAdapter(trophies, activity, layoutInflater, host.getConfig()));
        } else {
            noTrophiesInfo.setVisibility(View.VISIBLE);
        }
    }

    public static Fragment newInstance(TrophiesHost host) {
        TrophiesFragment myFragment = new TrophiesFragment();
        myFragment.host = host;
        return myFragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater
                .inflate(R.layout.wc_trophies_layout, container, false);
    }

    @Override
    protected void setupViews() {
        ImageView bgLayout = (ImageView) rootView.findViewById(R.id.background);
        bgLayout.setImageResource(host.getConfig().background);

        loadTrophyList();
    }
}
