/*
 * Feeds a grid of cards, dimming cards whose id is not in the owned set and showing a trade
 * checkbox only while a selection exists. setSelectedCards turns selection on with a copy of the
 * given list, and toggleSelection flips one card and redraws its checkbox. getView reapplies
 * height, card binding, checkbox and alpha to every recycled cell.
 */
package app.trade;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.smoqgames.belvelin24.R;

import app.cards.Card;
import app.game.CardViews;
import app.game.GridHeights;
import app.pack.SquadManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CardSelectionAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private List<Card> cards;
    private SquadManager tradeListener;
    private Set<Integer> ownedIds;
    /**
     * null means selection is off and the checkboxes are hidden; any set, even an empty one, shows
     * them.
     */
    private Set<Card> selectedCards = null;
    private GridView grid;

    public CardSelectionAdapter(List<Card> sourceArray,Set<Integer> ownedCardIds, Activity activity, SquadManager tradeListener, GridView gridView) {
        this.tradeListener = tradeListener;
        this.cards = sourceArray;
        this.ownedIds = ownedCardIds;
        this.activity = activity;
        inflater = activity.getLayoutInflater();
        this.grid = gridView;
    }

    /**
     * Returns the live set, not a copy, or null before setSelectedCards.
     */
    public Set<Card> getSelectedCards() {
        return selectedCards;
    }

    public void updateCheckbox(ViewGroup root, Card card) {
        ImageView checkboxTrade = root.findViewById(R.id.checkbox_trade);
        if (selectedCards != null) {
            checkboxTrade.setVisibility(View.VISIBLE);
            checkboxTrade.setImageResource(selectedCards.contains(card) ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        } else {
            checkboxTrade.setVisibility(View.GONE);
        }
    }

    public void setSelectedCards(List<Card> selectedCards) {
        // Duplicates collapse, and later changes to the passed list do not affect the selection.
        this.selectedCards = new HashSet<>(selectedCards);
    }

    /**
     * The grid shows the new list only after the adapter is notified of a data change.
     */
    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

    /**
     * Needs selection turned on by setSelectedCards first; membership follows Card's equals and
     * hashCode.
     */
    public void toggleSelection(View view, Card card) {
        if (selectedCards.contains(card))
            selectedCards.remove(card);
        else
            selectedCards.add(card);
        updateCheckbox((ViewGroup) view, card);
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int index) {
        return cards.get(index);
    }

    @Override
    public long getItemId(int index) {
        return 0;
    }

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        if (view == null)
            view = inflater.inflate(R.layout.cell_sb_card_selection_trade, parent, false);

        ViewGroup root = (ViewGroup) view;

        GridHeights.setHeightSmall(root, grid);

        Card card = cards.get(index);

        CardViews.bindSbCardFromCoreCard(activity, tradeListener, card, root);
        updateCheckbox(root, card);

        // Set in both cases because cell views are recycled: owned cards at full opacity, others
        // at half.
        root.findViewById(R.id.selected_card).setAlpha(ownedIds.contains(card.id)?1f:0.5f);
        return root;
    }
}
