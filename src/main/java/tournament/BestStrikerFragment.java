/*
 * Shows the striker ranking of a competition supplied through Host. setupViews sets the background
 * from the competition config. onViewCreated then fetches the strikers and shows either the "no
 * goals yet" view or a list bound to BestStrikerAdapter. The host arrives only through
 * newInstance, and onViewCreated stops early when it is null, leaving the list unbound.
 */
package tournament;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.MainActivity;
import com.solvenix.smoqgames24.ucl.CupController;
import worldcup.StrikerRow;

import java.util.List;

public class BestStrikerFragment extends BaseFragment {

    /**
     * Assigned only by newInstance as a plain field, not through the arguments bundle.
     */
    private Host host;

    public static Fragment newInstance(Host host) {
        BestStrikerFragment fragment = new BestStrikerFragment();
        fragment.host = host;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_best_striker, container, false);
    }

    @Override
    protected void setupViews() {
        ImageView backgroundImageView = (ImageView) rootView.findViewById(R.id.background);
        backgroundImageView.setImageResource(host.getCompetition().getConfig().background);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (host == null) {
            return;
        }

        List<StrikerRow> strikerRows = host.getStrikers();

        View noGoalsTextView = rootView.findViewById(R.id.no_goals_yet);
        ListView strikerListView = (ListView) rootView.findViewById(R.id.striker_list);

        // The empty case hides the list and never builds an adapter, which also keeps the adapter
        // from reading element 0 of an empty list.
        if (strikerRows.isEmpty()) {
            noGoalsTextView.setVisibility(View.VISIBLE);
            strikerListView.setVisibility(View.GONE);
        } else {

            // The adapter constructor needs a MainActivity, so the host activity is cast here.
            MainActivity activity = (MainActivity) hostActivity;

            // The host's isNationalTeams flag becomes the adapter's showFlags choice.
            BestStrikerAdapter adapterList = new BestStrikerAdapter(strikerRows, activity, layoutInflater, host.isNationalTeams());
            strikerListView.setAdapter(adapterList);
        }
    }

    public interface Host {

        CupController getCompetition();

        List<StrikerRow> getStrikers();

        boolean isNationalTeams();
    }
}
