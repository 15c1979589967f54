/*
 * Grid adapter for trade entries. Only entries with a packOverride can be selected. Each cell gets
 * a checkbox and full opacity, while the other cells are drawn at half alpha with no checkbox. The
 * selection is kept as a set of entries, and the fragment reads it back as the chosen
 * PackOverrides.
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

import app.game.CardViews;
import app.game.GridHeights;
import app.game.MainActivity;
import app.pack.PackOverrides;
import app.pack.SquadManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectableCardAdapter2 extends BaseAdapter {

    private List<TradeEntry> cards;
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Never reassigned after construction; getSelectedItems hands out this same set, so callers
     * see later toggles.
     */
    private Set<TradeEntry> selected;
    private GridView gridView;


    public SelectableCardAdapter2(GridView gridView, List<TradeEntry> cards, Activity activity, LayoutInflater inflater) {
        this.gridView = gridView;
        this.cards = cards;
        this.activity = activity;
        this.inflater = inflater;
        this.selected = new HashSet<>();
    }

    /**
     * An entry without an owned item behind it can be shown but never ticked.
     */
    private boolean isSelectable(TradeEntry card) {
        return card.packOverride != null;
    }

    /**
     * Collects the owned item behind each ticked entry; two entries sharing one item object give
     * one element.
     */
    public Set<PackOverrides> getSelectedCards() {
        Set<PackOverrides> cards = new HashSet<>();
        for (TradeEntry entry : selected) {
            cards.add(entry.packOverride);
        }
        return cards;
    }

    public Set<TradeEntry> getSelectedItems() {
        return selected;
    }

    public boolean isSelected(TradeEntry card) {
        return selected.contains(card);
    }

    public void updateCheckbox(ViewGroup grid, TradeEntry card) {
        ImageView checkbox = (ImageView) grid.findViewById(R.id.checkbox);
        if (selected == null || !isSelectable(card)) {
            checkbox.setVisibility(View.GONE);
        } else {
            checkbox.setVisibility(View.VISIBLE);
            checkbox.setImageResource(selected.contains(card) ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        }
    }

    /**
     * Removing is always allowed, but adding needs a selectable entry, so tapping an unowned card
     * leaves the set unchanged. The checkbox in the tapped cell is refreshed in both cases.
     */
    public void toggleSelection(View grid, TradeEntry card) {
        if (selected.contains(card)) {
            selected.remove(card);
        } else {
            if (isSelectable(card)) {
                selected.add(card);
            }
        }
        updateCheckbox((ViewGroup) grid, card);
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int i) {
        return cards.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so the grid cannot tell rows apart by id.
        return 0;
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        // Recycled cells are reused, so every visual property below is set on each call to clear
        // what the previous entry left.
        if (v == null) {
            v = inflater.inflate(R.layout.cell_sb_card_selection, viewGroup, false);
        }

        GridHeights.setHeightSmall((ViewGroup) v, gridView);

        TradeEntry card = cards.get(i);

        // Assumes the activity passed in is a MainActivity; any other Activity fails this cast.
        SquadManager inventory = ((MainActivity) activity).getAppComponent().getGameEngine();

        CardViews.bindSbCardFromCoreCard(activity, inventory, card.card, (ViewGroup) v);

        updateCheckbox((ViewGroup) v, card);

        // Half alpha marks cards the player does not own, matching the hidden checkbox.
        v.setAlpha(card.packOverride == null ? 0.5f : 1);
        return v;
    }

}
