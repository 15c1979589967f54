package app.selbetra;

import app.pack.ItemSlot;

/**
 * Counterpart of SelbeTraListener for showcase slots, identified by ItemSlot instead of
 * PackOverrides.
 */
public interface ShowcaseSellListener {
    void refresh();

    void sell(ItemSlot itemSlot);
}
