/*
 * Holds the state of a string-keyed table: a keys array, a children array half its length, and
 * counters derived from the keys length. The single EMPTY instance owns 64-key arrays. forSeed and
 * newSeeded return non-empty states that store the seed in mask and refer to EMPTY's own keys and
 * children arrays.
 */
package app.concurrent;

public final class TableState {
    static final TableState EMPTY = new TableState();
    protected boolean isEmpty;
    protected final boolean isOwned;
    protected final boolean isShared;
    private final int mask;
    protected int maxIndex;
    protected TableState parent;
    protected int count;
    protected String[] keys;
    protected Slot[] children;
    protected int occupied;
    protected int threshold;

    static final class Slot {
    }

    private TableState() {
        this.isEmpty = true;
        this.isOwned = true;
        this.isShared = true;
        this.mask = 0;
        this.count = 0;
        init(64);
    }

    /**
     * threshold and maxIndex come from keys.length, not from the passed counts, so a 64-slot keys
     * array gives a threshold of 48 and a maxIndex of 63.
     */
    private TableState(TableState parent, boolean isOwned, boolean isShared, String[] keys, Slot[] children, int occupied, int mask, int count) {
        this.parent = parent;
        this.isOwned = isOwned;
        this.isShared = isShared;
        this.keys = keys;
        this.children = children;
        this.occupied = occupied;
        this.mask = mask;
        int length = keys.length;
        this.threshold = computeThreshold(length);
        this.maxIndex = length - 1;
        this.count = count;
        this.isEmpty = false;
    }

    // Three quarters of the given size.
    private static int computeThreshold(int size) {
        // size >> 2 is the floor of a quarter, so 64 gives 48 and 10 gives 8.
        return size - (size >> 2);
    }

    public static TableState newSeeded() {
        long now = System.currentTimeMillis();
        return forSeed((((int) (now >>> 32)) + ((int) now)) | 1);
    }

    protected static TableState forSeed(int seed) {
        return EMPTY.copyWith(seed);
    }

    private void init(int size) {
        this.keys = new String[size];
        // children gets half as many slots as keys, so init(64) makes 32.
        this.children = new Slot[size >> 1];
        this.maxIndex = size - 1;
        this.occupied = 0;
        this.count = 0;
        this.threshold = computeThreshold(size);
    }

    private TableState copyWith(int seed) {
        // The new state reuses this instance's arrays instead of allocating, and its parent is
        // null.
        return new TableState(null, true, true, this.keys, this.children, this.occupied, seed, this.count);
    }
}
