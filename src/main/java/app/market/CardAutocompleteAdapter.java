/*
 * Supplies cards to an autocomplete dropdown, with the list held here serving getItem and getCount
 * and a name filter built on first request. Rows are inflated from the autocomplete item layout,
 * and a row Android passes back is reused.
 */
package app.market;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.smoqgames.belvelin24.R;

import app.cards.Card;
import app.game.MainActivity;

import java.util.List;

public class CardAutocompleteAdapter extends ArrayAdapter<Card> {
    private BadgeNameFilter filter;
    private BadgeNameFilter.QueryListener listener;
    /**
     * The list passed in, read directly by getItem and getCount.
     */
    private List<Card> items;

    public CardAutocompleteAdapter(
            MainActivity context, List<Card> cardList, BadgeNameFilter.QueryListener listener) {
        super(context, android.R.layout.simple_list_item_1, cardList);
        this.listener = listener;
        this.items = cardList;
    }

    public Card getItem(int i) {
        return items.get(i);
    }

    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // Created once and then reused, so the same listener receives every query.
        if (filter == null) {
            filter = new BadgeNameFilter(listener);
        }
        return filter;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.autocomplete_item, viewGroup, false);
        }
        return view;
    }
}
