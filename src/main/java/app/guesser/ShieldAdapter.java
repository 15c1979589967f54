/*
 * Supplies the grid cells for one level's logos: the real flag or herb image once a logo is
 * solved, and a placeholder otherwise. Cells are recycled through convertView. Each call picks the
 * image from the TeamSelection's isReady and isClub fields, so isReady must be set on the list
 * before the adapter is attached.
 */
package app.guesser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.smoqgames.belvelin24.R;

import app.game.MainActivity;
import app.util.ResourceHelper;

import java.util.List;

public class ShieldAdapter extends BaseAdapter {
    private List<TeamSelection> levels;
    private MainActivity host;
    private LayoutInflater inflater;


    public ShieldAdapter(List<TeamSelection> levels, MainActivity host, LayoutInflater inflater) {
        this.levels = levels;
        this.host = host;
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return levels.size();
    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed by object or id; the click listener in LogosFragment uses only the
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        TeamSelection teamSelection = levels.get(position);
        boolean found = teamSelection.isReady;

        ViewGroup cell1;
        if (view == null) {

            cell1 = (ViewGroup) inflater.inflate(R.layout.team_guesser_one_shield_cell, parent, false);
        } else {
            cell1 = (ViewGroup) view;
        }

        ResourceHelper resourceHelper = new ResourceHelper(host);

        ImageView imageView = (ImageView) cell1.findViewById(R.id.logo1);

        if (teamSelection.isReady) {
            // Club entries use the flag drawable and all others the herb drawable, both looked up
            // by teamId through ResourceHelper.
            imageView.setImageDrawable(teamSelection.isClub ? resourceHelper.getFlagDrawable(teamSelection.teamId) : resourceHelper.getHerbDrawable(teamSelection.teamId));
        } else {
            // Unsolved cells show a generic placeholder of the matching kind, so the grid hints at
            // club or non-club before the answer is known.
            imageView.setImageResource(teamSelection.isClub ? R.drawable.flag_guesser : R.drawable.badge_guesser);
        }

        return cell1;
    }
}
