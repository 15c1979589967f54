/*
 * Shows card items in a RecyclerView through a CardAdapter instead of fixed slot views. bindAll
 * must run first, because it creates the adapter that toggle, refresh and bindCard notify. The
 * adapter calls back into bindHolder for each row, which renders the item unless its index is in
 * the selected set of hidden positions.
 */
package app.pack;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.game.CardViews;
import app.game.MainActivity;

import app.cards.Card;
import app.cards.ClubTier;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecyclerCardGrid implements BelveLinCallback {
    private final SquadManager collector;
    private CardAdapter adapter;
    private final RecyclerView recyclerView;
    /**
     * Indices hidden by toggle; entries are only ever added, so a hidden index never reappears.
     */
    private Set<Integer> selected = new HashSet<>();
    private final MainActivity activity;

    public RecyclerCardGrid(SquadManager collector, RecyclerView recyclerView, Activity activity) {
        this.collector = collector;

        this.recyclerView = recyclerView;
        this.activity = (MainActivity)activity;
    }

    private void bindHolder(CardAdapter.CardViewHolder holder, CardItem cardItem, int i) {
        if (isVisible(i)) {
            holder.cellView.setVisibility(View.VISIBLE);
            ViewGroup itemView = (ViewGroup) holder.itemView;
            // Passes no listener because clicks reach the caller through the adapter's
            // onCardClick.
            bindCardView(cardItem, i, null, itemView);
        } else {
            holder.cellView.setVisibility(View.INVISIBLE);
        }
    }

    private void bindCardView(CardItem cardItem, final int i, final IndexClickListener indexClickListener, ViewGroup linearLayout) {
        linearLayout.removeAllViews();

        if (cardItem.hasCard()) {
            Log.i("smok4", "init card");
            final Card card = cardItem.card;

             CardViews.addSbCardOpened(activity, collector, card, linearLayout, cardItem.isHighlighted(), cardItem.flagged);
        } else if (cardItem.isCountItem()) {
            final ClubTier clubTier = cardItem.clubTier;
            CardViews.addSbBadgeOpened(activity, linearLayout, clubTier, cardItem.flagged);
        }
    }

    @Override
    public boolean toggle(int i, boolean v) {
        // True only for an index not yet hidden; hiding an index that is already hidden returns
        // false and changes nothing.
        boolean b = !selected.contains(i);

        if (b) {
            selected.add(i);
            // With v false the index is recorded, but the rows refresh only on the next notify.
            if (v) {
                adapter.notifyDataSetChanged();
            }
        }

        return b;
    }

    @Override
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bindCard(CardItem cardItem, int i, IndexClickListener indexClickListener) {
        // Ignores its arguments and redraws every row from the adapter's list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bindAll(List<CardItem> cardItems, final IndexClickListener indexClickListener) {

        // Each call replaces any earlier adapter, but the hidden set is kept, so indices hidden
        // before still apply to the new list.
        adapter = new CardAdapter(cardItems, activity, new CardAdapter.CardAdapterListener() {
            @Override
            public void onCardClick(View view, int i) {
                indexClickListener.onClick(i);
            }

            @Override
            public void onBindCard(CardAdapter.CardViewHolder holder, CardItem cardItem, int i) {
                bindHolder(holder, cardItem, i);
            }
        });
        Log.i("smok4", "setting adapter");
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean isVisible(int i) {
        return !selected.contains(i);
    }
}
