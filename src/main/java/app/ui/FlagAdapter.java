/*
 * Shows a grid of flag cells, one for each PlayerRecord. Each cell is made square from the grid's
 * column width, shows the flag drawable found by the record's numeric id, and shows the localized
 * short name. Drawables and strings are looked up through a ResourceHelper created on each getView
 * call. getItem returns the record and every id is 0.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.cards.PlayerRecord;
import app.util.ResourceHelper;

import java.util.List;

public class FlagAdapter extends BaseAdapter {


    private List<PlayerRecord> flags;
    private Activity activity;
    private LayoutInflater inflater;
    private GridView gridView;

    public FlagAdapter(Activity activity, List<PlayerRecord> flags, LayoutInflater inflater, GridView gridView) {
        this.flags = flags;
        this.activity = activity;
        this.inflater = inflater;
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        return flags.size();
    }

    @Override
    public Object getItem(int position) {
        return flags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewGroup view = (ViewGroup) convertView;
        if (view == null) {
            // Inflating against the parent without attaching it gives the view LayoutParams from
            // that parent, so the getLayoutParams call below is not null.
            view = (ViewGroup) inflater.inflate(R.layout.grid_view_flag_elem,
                    parent, false);
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Height equals the column width, so the cell is square. For a column 120 pixels wide, the
        // height is 120. The params object is changed in place before layout runs, so no
        // setLayoutParams call is needed.
        layoutParams.height = (int) (gridView.getColumnWidth() * 1.0);

        ResourceHelper resHelper = new ResourceHelper(activity);
        PlayerRecord playerRecord = flags.get(position);
        ImageView backgroundImage = (ImageView) view.findViewById(R.id.backgroundImage);
        backgroundImage.setImageDrawable(resHelper.getFlagDrawable(playerRecord.getNumericId()));

        TextView name = (TextView) view.findViewById(R.id.name);
        // shortName is treated as a key for the localized text, not as text to show directly.
        name.setText(resHelper.getLocalizedString(playerRecord.shortName));
        return view;
    }
}
