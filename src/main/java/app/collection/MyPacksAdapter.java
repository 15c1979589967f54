/*
 * Backs a grid of owned packs. Each cell is bound from the PackEntry at its position and shows the
 * pack image, the name and the count prefixed with "x". The grid reuses cell views when it hands
 * one back.
 */
package app.collection;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import java.util.List;

/**
 * Grid cells of My Packs: the pack image, its name and the number owned.
 */
public class MyPacksAdapter extends BaseAdapter {

    private final Context context;
    private final List<PackEntry> entries;
    private final Activity activity;
    private final LayoutInflater inflater;

    public MyPacksAdapter(Context context, List<PackEntry> entries, Activity activity, LayoutInflater inflater) {
        this.context = context;
        this.entries = entries;
        this.activity = activity;
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the entry's store row, not its position, so two entries with the same slot
        // report the same id.
        return entries.get(position).slot;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell still holds the old image and texts. The three setters below overwrite
        // all of them, so nothing from the previous entry shows through.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.cell_my_pack, parent, false);
        PackEntry entry = entries.get(position);
        ((ImageView) view.findViewById(R.id.pack)).setImageResource(entry.card.imageResId);
        ((TextView) view.findViewById(R.id.pack_name)).setText(entry.card.name);
        ((TextView) view.findViewById(R.id.pack_count)).setText("x" + entry.count);
        return view;
    }
}
