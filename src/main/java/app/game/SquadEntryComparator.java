package app.game;

import java.util.Comparator;

import app.pack.ItemSlot;

/**
 * Orders slots by comparing their items with BadgeSorter.
 */
public class SquadEntryComparator implements Comparator<ItemSlot> {
    private BadgeSorter comparator = new BadgeSorter();

    @Override
    public int compare(ItemSlot a, ItemSlot b) {
        return comparator.compare(a.item, b.item);
    }
}
