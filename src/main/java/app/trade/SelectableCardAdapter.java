/*
 * Grid adapter that draws one cell per card and, while selection is on, tracks which cards are
 * ticked. selectedCards doubles as the on/off switch: null means no selection and no checkboxes.
 * enableSelection or startSelectionWith must run before any method that reads or changes the set.
 * Flag, enabled and locked cards can never be ticked.
 */
package app.trade;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import app.game.CardViews;
import app.game.GridHeights;
import app.game.MainActivity;
import app.pack.PackOverrides;
import app.pack.SquadManager;

import com.smoqgames.belvelin24.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectableCardAdapter extends BaseAdapter {
    /**
     * Null until enableSelection or startSelectionWith; getSelectedCards hands out this same set,
     * so a caller holding it sees later toggles.
     */
    private Set<PackOverrides> selectedCards;

    private List<PackOverrides> cards;
    private Activity activity;
    private LayoutInflater inflater;
    private GridView grid;

    public SelectableCardAdapter(GridView grid, List<PackOverrides> cards, Activity activity,
                                 LayoutInflater inflater) {
        this.grid = grid;
        this.cards = cards;
        this.activity = activity;
        this.inflater = inflater;
        this.selectedCards = null;
    }

    private boolean isSelectable(PackOverrides card) {
        return !card.isFlag() && !card.enabled && !card.locked;
    }

    /**
     * Adds every eligible card of the given list, which may differ from the list the adapter
     * shows; the grid is not redrawn here.
     */
    public void selectAllSelectable(List<PackOverrides> cards) {
        for (PackOverrides card : cards) {
            if (this.isSelectable(card)) {
                this.selectedCards.add(card);
            }
        }
    }

    public void clearSelection() {
        this.selectedCards.clear();
    }

    public void disableSelection() {
        this.selectedCards = null;
    }

    public Set<PackOverrides> getSelectedCards() {
        return this.selectedCards;
    }

    public boolean isSelectionActive() {
        return this.selectedCards != null;
    }

    public boolean isCardSelected(PackOverrides card) {
        return this.selectedCards.contains(card);
    }

    @Override
    public int getCount() {
        return this.cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Recycled cells are reused as given, so every part of the cell that varies by card is set
        // again below.
        if (view == null) {
            view = this.inflater.inflate(R.layout.cell_sb_card_selection, parent, false);
        }

        GridHeights.setHeightSmall((ViewGroup) view, this.grid);

        PackOverrides card = cards.get(position);

        SquadManager inventory = ((MainActivity)activity).getAppComponent().getGameEngine();
        CardViews.bindStarCard(this.activity, inventory, card, (ViewGroup) view);

        ImageView circle = (ImageView) view.findViewById(R.id.circle);

        if (circle != null) {
            // The circle shows only for enabled cards, which are also cards that can never be
            // ticked.
            if (card.enabled) {
                circle.setVisibility(View.VISIBLE);
                circle.setImageResource(R.drawable.market_circle);
            } else {
                circle.setVisibility(View.GONE);
            }
        }

        this.updateCheckbox((ViewGroup) view, card);

        return view;
    }

    public void updateCheckbox(ViewGroup viewGroup, PackOverrides card) {
        ImageView checkbox = (ImageView) viewGroup.findViewById(R.id.checkbox);

        // The checkbox appears only when selection is on and the card is eligible; otherwise it is
        // hidden, which also clears it on recycled cells.
        if (this.selectedCards != null && this.isSelectable(card)) {
            checkbox.setVisibility(View.VISIBLE);
            checkbox.setImageResource(this.selectedCards.contains(card) ?
                R.drawable.checkbox_on : R.drawable.checkbox_off
            );
        } else {
            checkbox.setVisibility(View.GONE);
        }
    }

    public void toggleCard(View view, PackOverrides card) {
        // A ticked card is always unticked, even if it has become ineligible; an unticked card is
        // ticked only if eligible. Only the passed cell is redrawn, so it must be the cell showing
        // this card.
        if (this.selectedCards.contains(card)) {
            this.selectedCards.remove(card);
        } else if (isSelectable(card)) {
            this.selectedCards.add(card);
        }

        this.updateCheckbox((ViewGroup)view, card);
    }

    public void enableSelection() {
        this.selectedCards = new HashSet<PackOverrides>();
    }

    public void startSelectionWith(PackOverrides card) {
        this.selectedCards = new HashSet<PackOverrides>();

        if (isSelectable(card)) {
            this.selectedCards.add(card);
        }

        // The fresh set replaces any earlier selection, so every visible checkbox is redrawn.
        this.notifyDataSetChanged();
    }
}
