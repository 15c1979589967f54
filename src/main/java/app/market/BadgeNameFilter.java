/*
 * Turns Android's Filter machinery into a query notification. Each filtering pass reports the
 * constraint text to the listener and returns an empty result, and publishResults does nothing, so
 * no list is filtered here.
 */
package app.market;

import android.widget.Filter;

import java.util.ArrayList;

public class BadgeNameFilter extends Filter {

    private QueryListener listener;

    public BadgeNameFilter(QueryListener listener) {
        this.listener = listener;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        if (this.listener != null) {
            // performFiltering runs on the Filter's worker thread, so the listener is called off
            // the UI thread. A null constraint is reported as an empty string.
            this.listener.onQueryChanged(constraint != null ? constraint.toString() : "");
        }

        FilterResults filterResults = new FilterResults();
        filterResults.count = 0;
        filterResults.values = new ArrayList<>();
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {

    }

    public interface QueryListener {
        void onQueryChanged(String query);
    }
}
