/*
 * Grid adapter that shows cards from a list of card ids. Each id is looked up in the inventory's
 * card source on every bind and drawn into a small cell sized to the grid.
 */
package app.trade;

import android.app.Activity;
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

public class WishlistCardAdapter extends BaseAdapter {

    private List<Integer> cardIdsList;
    private Activity activity;
    private SquadManager inventory;
    private GridView gridView;

    public WishlistCardAdapter(List<Integer> cardIds, Activity activity, SquadManager inventory, GridView gridView) {
        this.inventory = inventory;
        this.cardIdsList = cardIds;
        this.activity = activity;
        this.gridView = gridView;
    }

    @Override
    public Integer getItem(int i) {
        return cardIdsList.get(i);
    }

    @Override
    public int getCount() {
        return cardIdsList.size();
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        Integer cardId = getItem(i);
        // The lookup runs on every bind, before the view is inflated or reused, so the cell always
        // shows the current source entry for this id.
        Card card = inventory.getCardSource().getCard(cardId);
        if (v == null) {
            v = activity.getLayoutInflater().inflate(R.layout.sb_card_grid, viewGroup, false);
        }

        // Height is applied on each bind, so recycled cells are resized too.
        GridHeights.setHeightSmall((ViewGroup) v, gridView);

        ViewGroup grid = (ViewGroup) v;
        CardViews.bindSbCardFromCoreCard(activity, inventory, card, grid);

        return v;
    }
}
