/*
 * Shows the trophies won in one cup. The host supplies the cup code and the CupInfo whose
 * background image fills the screen. loadTrophies then reads the merged trophies, sorted by place,
 * from a TrophyStore. A non-empty list is shown in a grid through TrophyAdapter, and an empty one
 * makes the no-trophies view visible instead.
 */
package tournament;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.game.BaseFragment;
import app.game.MainActivity;

import worldcup.CupInfo;
import worldcup.TournamentTrophy;

import com.smoqgames.belvelin24.R;

public class TrophiesFragment extends BaseFragment {

	private TrophiesHost host;

	public static Fragment newInstance(TrophiesHost host) {
		TrophiesFragment fragment = new TrophiesFragment();
		fragment.host = host;
		return fragment;
	}

	@Override
	public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
		return (ViewGroup) inflater.inflate(R.layout.wc_trophies_layout,
				container, false);
	}

	@Override
	protected void setupViews() {
		ImageView imageView = (ImageView) rootView
				.findViewById(R.id.background);
		imageView.setImageResource(host.getTeam().background);
		loadTrophies();
	}

	private void loadTrophies() {
		// Cast because TrophyAdapter takes a MainActivity, so the host activity has to be one.
		MainActivity activity = (MainActivity) getActivity();
		GridView gridView = (GridView) rootView.findViewById(R.id.gridview);
		View noTrophiedInfo = rootView
				.findViewById(R.id.no_trophies_info);

		TrophyStore trophyStore = new TrophyStore(activity);
		List<TournamentTrophy> trophies = trophyStore.getTrophies(host
				.getCupCode());

		// Either the grid or the no-trophies view is made visible, never both.
		if (!trophies.isEmpty()) {
			gridView.setVisibility(View.VISIBLE);

			gridView.setAdapter(new TrophyAdapter(trophies, activity,
					layoutInflater, host.getTeam()));
		} else {
			noTrophiedInfo.setVisibility(View.VISIBLE);
		}
	}

	public interface TrophiesHost {

		String getCupCode();
		CupInfo getTeam();
	}
}
