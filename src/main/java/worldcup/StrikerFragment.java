/*
 * Displays the top-scorer list for a cup. The StrikerScreen passed to newInstance supplies the
 * cup's background, the ranked scorer rows and the national-team flag. An empty list shows a "no
 * goals yet" view instead of the list.
 */
package worldcup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.ucl.CupController;
import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.MainActivity;

import java.util.List;

public class StrikerFragment extends BaseFragment {

    private StrikerScreen screen;

    /**
     * The screen is kept only in a field, not in the arguments Bundle. A fragment recreated by the
     * system therefore has a null screen.
     */
    public static Fragment newInstance(StrikerScreen screen) {
        StrikerFragment strikerFragment = new StrikerFragment();
        strikerFragment.screen = screen;
        return strikerFragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup frame) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_best_striker, frame, false);
    }

    @Override
    protected void setupViews() {
        ImageView background = rootView.findViewById(R.id.background);
        background.setImageResource(screen.getCompetition().getConfig().background);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers the recreated-fragment case: with no screen, the list and the empty view are left
        // as the layout defines them.
        if (this.screen == null) {
            return;
        }

        List<StrikerRow> strikerRows = this.screen.getStrikers();

        View noGoalsYet = rootView.findViewById(R.id.no_goals_yet);
        ListView strikerList = rootView.findViewById(R.id.striker_list);

        // With no rows, the placeholder is shown and the list is removed from layout with GONE.
        if (strikerRows.isEmpty()) {
            noGoalsYet.setVisibility(View.VISIBLE);
            strikerList.setVisibility(View.GONE);
        } else {
            // The nationalTeams flag is passed as the byCountry flag, which switches the adapter
            // between flags and club crests.
            strikerList.setAdapter(new StrikerAdapter(strikerRows, (MainActivity) hostActivity, layoutInflater, this.screen.isNationalTeams()));
        }
    }

    /**
     * Supplies everything this fragment reads. StrikerHost provides it from a CupController.
     */
    public interface StrikerScreen {
        boolean isNationalTeams();
        CupController getCompetition();
        List<StrikerRow> getStrikers();
    }
}
