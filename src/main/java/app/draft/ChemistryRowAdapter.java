/*
 * Binds a list of ChemistryRow entries to list cells, one cell per row. getView inflates or reuses
 * a cell and lights up to nine person icons and two dots, using the row's slot and threshold
 * tests. It then draws the diamond circle through CardViews and picks a badge image by chemistry
 * type. The adapter keeps the caller's list reference, so it reads whatever the list holds when
 * each cell is bound.
 */
package app.draft;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.smoqgames.belvelin24.R;

import app.game.CardViews;
import app.util.ResourceHelper;

import java.util.List;

public class ChemistryRowAdapter extends BaseAdapter {

	List<ChemistryRow> rows;
	private LayoutInflater inflater;
	Activity activity;

	public ChemistryRowAdapter(Activity a, List<ChemistryRow> data, LayoutInflater inflater) {
		this.rows = data;
		this.inflater = inflater;
		this.activity = a;
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewGroup layout = null;
		// A recycled convertView already holds the cell layout, so inflation is skipped;
		// attachToRoot is false so the list, not the inflater, adds the view to its parent.
		if (convertView == null) {
			layout = (ViewGroup) inflater.inflate(R.layout.cell_chemistry_row, parent, false);
		} else {
			layout = (ViewGroup) convertView;
		}

		ChemistryRow chem = rows.get(position);

		ResourceHelper helper = new ResourceHelper(activity);

		// [1-9]
		int[] playersImgIds = {
			R.id.player1,
			R.id.player2,
			R.id.player3,
			R.id.player4,
			R.id.player5,
			R.id.player6,
			R.id.player7,
			R.id.player8,
			R.id.player9
		};

		for (int i = 0; i < 9; i++) {
			ImageView image = (ImageView) layout.findViewById(playersImgIds[i]);
			// Missing slots use INVISIBLE rather than GONE, so the remaining icons keep their
			// positions in the cell.
			if(chem.isSlotAt(i)) {
				image.setVisibility(View.VISIBLE);

				if (chem.hasEnoughThrough(i)) {
					image.setImageResource(R.drawable.person_chemistry_on);
				} else {
					image.setImageResource(R.drawable.person_chemistry_off);
				}
			} else {
				image.setVisibility(View.INVISIBLE);
			}
		}

		// 3, 6
		ImageView dotImage = (ImageView) layout.findViewById(R.id.dot1);
		// The two dots repeat the hasEnoughThrough test at the fixed indices 3 and 6, the same
		// check the person icons at those indices use.
		if (chem.hasEnoughThrough(3)) {
			dotImage.setImageResource(R.drawable.chemistry_dot_on);
		} else {
			dotImage.setImageResource(R.drawable.chemistry_dot_off);
		}

		ImageView dot2 = (ImageView) layout.findViewById(R.id.dot2);
		if (chem.hasEnoughThrough(6)) {
			dot2.setImageResource(R.drawable.chemistry_dot_on);
		} else {
			dot2.setImageResource(R.drawable.chemistry_dot_off);
		}

		// CHEM CIRCLE
		ImageView chemImage = (ImageView) layout.findViewById(R.id.chem_circle);
		CardViews.bindChemistry(chemImage, chem.getDiamonds(), true, false);
		
		Drawable badgeDrawable = null;
		// Types other than club, league or nation leave badgeDrawable null, and
		// setImageDrawable(null) clears any image left over from a recycled cell.
		if (chem.getType() == ChemistryType.CHEMISTRY_CLUB) {
			badgeDrawable = helper.getHerbDrawable(chem.getTeamId());
		} else if (chem.getType() == ChemistryType.CHEMISTRY_LEAGUE) {
			badgeDrawable = helper.getLeagueDrawable(chem.getTeamId());
		} else if (chem.getType() == ChemistryType.CHEMISTRY_NATION) {
			badgeDrawable = helper.getFlagDrawable(chem.getTeamId());
		}

		// CLUB-LEAGUE-NATION DRAWABLE
		ImageView badge = (ImageView) layout.findViewById(R.id.badge);
		badge.setImageDrawable(badgeDrawable);

		return layout;
	}

};
