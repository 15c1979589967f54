/*
 * Backs a grid with a list of position names: each cell shows the name at its index, and the index
 * also serves as the item id.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import java.util.List;

/**
 * Grid of position tiles, one per position name.
 */
public class PositionAdapter extends BaseAdapter {

    /**
     * Held by reference, so changes to the caller's list show up at the next getCount or getView.
     */
    private List<String> positions;
    private Activity activity;
    private LayoutInflater inflater;

    public PositionAdapter(Activity activity, List<String> positions, LayoutInflater inflater) {
        this.activity = activity;
        this.positions = positions;
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return positions.size();
    }

    @Override
    public Object getItem(int position) {
        return positions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the index as the id, so ids follow positions rather than the names they hold.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when the grid passes one in and inflates a new one only when it
        // does not; the name is set in both cases so a reused cell never shows an old name.
        View view = convertView;
        if (view == null) {
            // Passes the parent so layout parameters resolve, with attachToRoot set to false
            // because the grid itself adds the returned view.
            view = inflater.inflate(R.layout.grid_view_position_elem, parent, false);
        }
        ((TextView) view.findViewById(R.id.name)).setText(positions.get(position));
        return view;
    }
}
