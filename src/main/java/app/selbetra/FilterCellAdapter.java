/*
 * Turns each FilterOption of one filter into a cell of the choice grid. A cell's height follows
 * the grid's column width, its count text comes from the filter's formatCount, and its icon and
 * labels are filled by the filter's bind. The filter's isTextOnly picks the layout, and the
 * progress step is skipped when the inflated layout has no ring view.
 */
package app.selbetra;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import java.util.List;

/**
 * Grid adapter for one filter's choice cells. Every cell uses the layout picked by the filter's
 * isTextOnly.
 */
public class FilterCellAdapter<T> extends BaseAdapter {

    private final List<FilterOption<T>> items;
    private final GridView grid;
    private FilterViewBase filter;
    private Activity activity;

    public FilterCellAdapter(Activity activity, List<FilterOption<T>> items, GridView grid, FilterViewBase filter) {
        this.items = items;
        this.grid = grid;
        this.filter = filter;
        this.activity = activity;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // Every item reports id 0; BaseAdapter does not declare stable ids, so the grid does not
        // use these values to match cells.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view keeps the layout it was inflated with. One adapter serves a single
        // filter, so isTextOnly does not change between cells.
        if (convertView == null) {
            int layout = (!filter.isTextOnly()) ?
                    R.layout.cell_collection_filters :
                    R.layout.cell_collection_filters_no_wheel;
            LayoutInflater inflater = LayoutInflater.from(activity);
            convertView = inflater.inflate(layout, parent,
                    false);
        }
        // cells are slightly taller than wide
        ViewGroup.LayoutParams params = convertView.getLayoutParams();
        // Example: a column width of 100 px gives a height of 120 px; the cast truncates, so 101
        // px gives 121 (121.2 cut down).
        params.height = (int) (grid.getColumnWidth() * 1.2f);

        FilterOption<T> item = items.get(position);
        ImageView icon = convertView.findViewById(R.id.backgroundImage);
        TextView optionalName = convertView.findViewById(R.id.optionalName);
        TextView count = convertView.findViewById(R.id.count);
        // With the base formatCount this is "owned/total"; a filter may override it to show
        // something else.
        String countText = filter.formatCount(activity, item);
        count.setText(countText);
        ProgressBar progressRing = convertView.findViewById(R.id.progressRing);
        // findViewById returns null when the inflated layout lacks the ring, so progress is set
        // only where a ring exists.
        if (progressRing!=null) {
            progressRing.setProgress(item.progress);
        }
        TextView label = convertView.findViewById(R.id.name);
        // A recycled view still shows the previous cell's content, so bind has to set every view
        // it uses for this item.
        filter.bind(item, icon, optionalName, label);
        return convertView;
    }
}
