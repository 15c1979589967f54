/*
 * Shows a list of cards in a grid using the sb_card_grid layout. Each cell is bound through
 * CardViews.bindSbCardFromCoreCard together with the SquadManager. updateItems swaps in a new list
 * and calls notifyDataSetChanged so the grid redraws. getItem returns the card itself, but every
 * item id is 0.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.smoqgames.belvelin24.R;

import app.game.GridHeights;
import app.game.CardViews;
import app.cards.Card;
import app.pack.SquadManager;

import java.util.List;

public class CardGridAdapter extends BaseAdapter {

    /**
     * Despite its name this holds a SquadManager, passed as-is to the card binder.
     */
    private SquadManager context;
    private List<Card> cards;
    private Activity activity;
    private GridView gridView;

    public CardGridAdapter(List<Card> cards, Activity activity, SquadManager context, GridView gridView) {
        this.context = context;
        this.cards = cards;
        this.activity = activity;
        this.gridView = gridView;
    }

    public Card getItem(int i) {
        return cards.get(i);
    }

    /**
     * The list is replaced, not copied, so later changes the caller makes to it show up on the
     * next redraw.
     */
    public void updateItems(List<Card> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewGroup view1 = (ViewGroup) view;
        if (view1 == null) {
            view1 = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.sb_card_grid, parent, false);
        }

        // Sized on every bind so that recycled cells match the grid's current column width.
        GridHeights.setHeightSmall(view1, gridView);

        Card card = cards.get(position);
        CardViews.bindSbCardFromCoreCard(activity, context, card, view1);
        return view1;
    }
}
