/*
 * Binds a list of leaderboard items to the rows of an AdapterView, one row per item, showing
 * place, name, badge and score. getView reuses a recycled row when one is given and sets every
 * field again, so no value from a previous item survives reuse.
 */
package app.predictor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.game.MainActivity;
import app.util.ResourceHelper;

import com.solvenix.smoqgames24.predictor.PredictorLeaderboardItem;
import com.smoqgames.belvelin24.R;

import java.util.List;

public class LeaderboardAdapter extends BaseAdapter{

    private List<PredictorLeaderboardItem> items;
    private MainActivity context;
    private LayoutInflater inflater;
    /**
     * Built once from the activity and used to turn each item's badgeId into a drawable.
     */
    private ResourceHelper badgeLoader;

    public LeaderboardAdapter(List<PredictorLeaderboardItem> items, MainActivity context, LayoutInflater inflater) {
        this.items = items;
        this.context = context;
        this.inflater = inflater;
        this.badgeLoader = new ResourceHelper(context);
    }

    @Override
    public int getCount() {
        return items.size();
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
        ViewGroup v;
        // A null convertView means no recycled row is available, so a new cell is inflated;
        // otherwise the old row is refilled.
        if(convertView == null){
            v = (ViewGroup) inflater.inflate(R.layout.cell_predictor_top_100, parent, false);
        }else{
            v = (ViewGroup) convertView;
        }

        // Rows alternate colours by index: positions 0, 2 and 4 use the even colour.
        if(position % 2 == 0){
            v.setBackgroundColor(context.getResources().getColor(R.color.ucl_even_row));
        }else{
            v.setBackgroundColor(context.getResources().getColor(R.color.ucl_odd_row));
        }

        PredictorLeaderboardItem item = items.get(position);

        ((TextView) v.findViewById(R.id.place)).setText(String.valueOf(position+1));
        ((TextView) v.findViewById(R.id.name)).setText(item.name);

        ImageView badgeImage = v.findViewById(R.id.badge);
        badgeImage.setImageDrawable(badgeLoader.getHerbDrawable(item.badgeId));

        ((TextView) v.findViewById(R.id.bilans)).setText(String.valueOf(item.score));
        return v;
    }
}
