/*
 * Backs an autocomplete dropdown with a list of SbcBuildResult entries and hands filtering to a
 * BadgeNameFilter built around the supplied QueryListener. Positions and counts are read straight
 * from the list passed in, so whoever owns that list decides what the dropdown shows.
 */
package app.sbc;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.smoqgames.belvelin24.R;

import java.util.List;

import app.market.BadgeNameFilter;

public class AutocompleteAdapter extends ArrayAdapter<SbcBuildResult> {
    private List<SbcBuildResult> items;
    private BadgeNameFilter.QueryListener listener;
    private BadgeNameFilter filter;

    public AutocompleteAdapter(Activity context, List<SbcBuildResult> filteredNames, BadgeNameFilter.QueryListener listener) {
        super(context, android.R.layout.simple_list_item_1, filteredNames);
        this.listener = listener;
        // The same list goes to super and into items, and getItem and getCount read items, so
        // in-place changes to the caller's list are seen by both.
        this.items = filteredNames;
    }

    @Override
    public SbcBuildResult getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // Built on first request and reused after, so every caller shares one filter bound to
        // listener.
        if (filter == null) {
            filter = new BadgeNameFilter(listener);
        }
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView;
        // Reuses a recycled row when one is supplied; otherwise inflates autocomplete_item without
        // attaching it, because the list view adds rows itself.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.getContext());
            rowView = inflater.inflate(R.layout.autocomplete_item, parent, false);
        } else {
            rowView = convertView;
        }


        return rowView;
    }
}
