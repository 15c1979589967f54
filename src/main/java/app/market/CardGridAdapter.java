/*
 * Fills a grid with small card cells: each cell is sized against the grid through GridHeights and
 * then bound to its card through CardViews, using the market passed in. Positions map straight
 * onto the card list, which is held by reference, so the caller's list decides the count.
 */
package app.market;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.smoqgames.belvelin24.R;

import app.cards.Card;
import app.game.CardViews;
import app.game.GridHeights;
import app.pack.SquadManager;

import java.util.List;

public class CardGridAdapter extends BaseAdapter {
    private SquadManager market;
    private List<Card> cards;
    private Activity activity;
    private LayoutInflater inflater;
    private GridView grid;

    public CardGridAdapter(List<Card> cards, Activity activity, SquadManager market, GridView grid) {
        this.market = market;
        this.cards = cards;
        this.activity = activity;
        inflater = activity.getLayoutInflater();
        this.grid = grid;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    /**
     * Items are not exposed through the adapter; callers index the card list themselves.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.sb_card_grid, viewGroup, false);
        }
        ViewGroup cell = (ViewGroup) view;
        // Height is set on every bind, recycled cells included, so each cell matches the grid's
        // current size.
        GridHeights.setHeightSmall(cell, grid);
        Card card = cards.get(i);
        CardViews.bindSbCardFromCoreCard(activity, market, card, cell);
        return view;
    }
}
