package app.collection;

import app.pack.CardCollection;

/**
 * One cell of My Packs: an owned pack kind, the store row that opens it and how many are owned.
 */
public class PackEntry {

    public CardCollection card;
    /**
     * slot is the store row that opens this pack; count is how many are owned.
     */
    public int slot;
    public int count;
}
