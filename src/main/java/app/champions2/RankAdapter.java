/*
 * Fills each row of the champions top-100 list from a list of rank entries. getView reuses or
 * inflates a row and alternates its background colour by position. It then writes the place, name,
 * badge image and a wins/losses score summary for that entry. Places are counted from list order,
 * and the place cell is left blank for an entry whose order number equals the one above it.
 */
package app.champions2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.smoqgames24.championsApi.model.OneRank;
import com.smoqgames.belvelin24.R;

import app.game.MainActivity;
import app.util.ResourceHelper;

import java.util.List;

public class RankAdapter extends BaseAdapter {
    private MainActivity activity;
    private List<OneRank> ranks;
    private LayoutInflater inflater;
    private ResourceHelper badgeLoader;

    public RankAdapter(List<OneRank> ranks, MainActivity activity, LayoutInflater layoutInflater) {
        this.ranks = ranks;
        this.activity = activity;
        this.inflater = layoutInflater;
        // The badge loader is built once per adapter from the activity and reused for every row's
        // badge drawable.
        this.badgeLoader = new ResourceHelper(activity);
    }

    @Override
    public int getCount() {
        return ranks.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when the list offers no recycled view to reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cell_champions_top_100, parent, false);
        }

        // Both branches must set a colour, because a recycled row would otherwise keep the colour
        // from its previous position.
        if (position % 2 == 0) {
            convertView.setBackgroundColor(activity.getResources().getColor(R.color.ucl_even_row));
        } else {
            convertView.setBackgroundColor(activity.getResources().getColor(R.color.ucl_odd_row));
        }

        // Order numbers 10, 10, 8 give places "1", "", "3", since the place is position + 1 and
        // not a dense rank. Conceded goals are derived as scored minus diff, so scored 12 with
        // diff 5 prints "12:7".
        OneRank oneRank = ranks.get(position);
        // tied entries leave the place column empty
        ((TextView) convertView.findViewById(R.id.place)).setText((position == 0 || (oneRank.getOrderNum().longValue() != ranks.get(position - 1).getOrderNum().longValue())) ? String.valueOf(position + 1) : "");
        ((TextView) convertView.findViewById(R.id.name)).setText((oneRank.getName()));
        ((ImageView) convertView.findViewById(R.id.badge)).setImageDrawable(badgeLoader.getHerbDrawable(oneRank.getBadgeId()));
        ((TextView) convertView.findViewById(R.id.bilans)).setText(oneRank.getWins() + " - " + oneRank.getLoses() + " (" + oneRank.getScored() + ":" + (oneRank.getScored() - oneRank.getDiff()) + ")");

        return convertView;
    }
}
