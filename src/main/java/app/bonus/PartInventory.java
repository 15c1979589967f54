/*
 * Keeps the pro player's parts as an ordered list and converts it to and from a PriceRange. decode
 * splits the two longs into 16 bytes and looks up each (type id, part id) pair in
 * PlayerPartRegistry. encode writes the pairs back and pads unused slots with -1.
 */
package app.bonus;


import java.util.ArrayList;
import java.util.List;

import app.util.LongBytes;

/**
 * The pro player's item inventory: up to SLOTS parts in order. Packed into two longs as a
 * (part type id, part id) byte pair per slot; a type byte of -1 ends the list.
 */
public class PartInventory {
    public static final int SLOTS = 6;

    private final List<PartDefinition> items = new ArrayList<>();

    public static PartInventory decode(PriceRange range) {
        // Sixteen bytes would hold eight pairs, but only the first SLOTS pairs are read; encode
        // leaves the last four bytes zero.
        byte[] bytes = new byte[16];
        System.arraycopy(LongBytes.longToBytes(range.inventoryParts1), 0, bytes, 0, 8);
        System.arraycopy(LongBytes.longToBytes(range.inventoryParts2), 0, bytes, 8, 8);
        PartInventory inventory = new PartInventory();
        for (int slot = 0; slot < SLOTS; slot++) {
            // The type byte is signed, so a type id of 128 or more reads as negative and ends the
            // list, just as the -1 padding does.
            int typeId = bytes[2 * slot];
            if (typeId < 0) {
                break;
            }
            // The part id is read unsigned, from 0 to 255. A pair the registry does not know is
            // skipped, so every later part moves up one slot.
            PartDefinition part = PlayerPartRegistry.findByPartAndTypeId(bytes[2 * slot + 1] & 0xFF, typeId);
            if (part != null) {
                inventory.items.add(part);
            }
        }
        return inventory;
    }

    public PriceRange encode() {
        byte[] bytes = new byte[16];
        for (int slot = 0; slot < SLOTS; slot++) {
            if (slot < items.size()) {
                PartDefinition part = items.get(slot);
                bytes[2 * slot] = (byte) part.getPartType().getId();
                // Both ids are cut to one byte, so a part round-trips only with a type id from 0
                // to 127 and an id from 0 to 255. Parts beyond SLOTS are never written.
                bytes[2 * slot + 1] = (byte) part.id;
            } else {
                bytes[2 * slot] = -1;
                bytes[2 * slot + 1] = -1;
            }
        }
        byte[] first = new byte[8];
        byte[] second = new byte[8];
        System.arraycopy(bytes, 0, first, 0, 8);
        System.arraycopy(bytes, 8, second, 0, 8);
        return new PriceRange(LongBytes.bytesToLong(first), LongBytes.bytesToLong(second));
    }

    public void add(PartDefinition part) {
        items.add(part);
    }

    public void insert(PartDefinition part, int index) {
        items.add(Math.min(index, items.size()), part);
    }

    public void removeAt(int index) {
        if (index < items.size()) {
            items.remove(index);
        }
    }

    public int size() {
        return items.size();
    }

    /**
     * The SLOTS slots in order; empty slots are null.
     */
    public PartDefinition[] getItems() {
        // Slots past the last part stay null; with more than SLOTS parts, toArray returns a longer
        // array.
        return items.toArray(new PartDefinition[SLOTS]);
    }
}
