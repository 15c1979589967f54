/*
 * Supplies evolution items to an autocomplete list, reading count and items straight from the list
 * it was given and handing filtering to a name filter that reports queries to a listener.
 */
package app.evolution;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import app.market.BadgeNameFilter;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class EvolutionAutocompleteAdapter extends ArrayAdapter<EvolutionItem> {
    private BadgeNameFilter filter;
    private BadgeNameFilter.QueryListener callback;
    /**
     * The same list that is passed to the ArrayAdapter constructor; getCount and getItem read it
     * directly, so its current size and contents are what the adapter reports.
     */
    private List<EvolutionItem> items;

    public EvolutionAutocompleteAdapter(Activity activity, List<EvolutionItem> data, BadgeNameFilter.QueryListener callback) {
        super(activity, android.R.layout.simple_list_item_1, data);
        this.callback = callback;
        this.items = data;
    }

    @Override
    public EvolutionItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // Created on the first request and reused after that, so every caller shares one filter
        // bound to the same callback.
        if (this.filter == null) {
            this.filter = new BadgeNameFilter(callback);
        }
        return this.filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView == null ? LayoutInflater.from(this.getContext())
                .inflate(R.layout.autocomplete_item, parent, false)
                : convertView;
    }
}
