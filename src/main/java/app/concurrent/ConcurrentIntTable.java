/*
 * Sets up an integer-keyed table whose contents live in one immutable Table snapshot held by an
 * AtomicReference, so the whole table can be swapped in a single atomic step. Construction rounds
 * the requested capacity to a power of two and creates an empty snapshot. newSeeded derives an odd
 * seed from the clock and builds a 64-slot table with useSpread turned on.
 */
package app.concurrent;

import java.util.concurrent.atomic.AtomicReference;

public final class ConcurrentIntTable {
    protected final ConcurrentIntTable parent = null;
    private final int hashSeed;
    protected final boolean useSpread;
    protected final AtomicReference<Table> table;

    static final class Bucket {
    }

    /**
     * Snapshot of the table's arrays and counters; every field is final, so changing any of them
     * means building a new Table and replacing the reference.
     */
    private static final class Table {
        public final int base;
        public final int[] keys;
        public final Node[] nodes;
        public final Bucket[] buckets;
        public final int count;
        public final int mask;
        public final int occupied;
        public final int threshold;

        public Table(int base, int mask, int[] keys, Node[] nodes, Bucket[] buckets, int count, int occupied, int threshold) {
            this.base = base;
            this.mask = mask;
            this.keys = keys;
            this.nodes = nodes;
            this.buckets = buckets;
            this.count = count;
            this.occupied = occupied;
            this.threshold = threshold;
        }
    }

    private ConcurrentIntTable(int capacity, boolean useSpread, int hashSeed) {
        this.hashSeed = hashSeed;
        this.useSpread = useSpread;
        // Round the capacity up to a power of two, at least 16.
        if (capacity < 16) {
            capacity = 16;
        } else if (((capacity - 1) & capacity) != 0) {
            // Doubling from 16 finds the first power of two at or above capacity; for example, 100
            // goes 16, 32, 64, 128 and becomes 128.
            int i = 16;
            while (i < capacity) {
                i += i;
            }
            capacity = i;
        }
        this.table = new AtomicReference<>(newTable(capacity));
    }

    public static ConcurrentIntTable newSeeded() {
        long now = System.currentTimeMillis();
        // Adding the clock's high and low 32-bit halves folds the whole long into an int, and OR 1
        // forces the seed to be odd.
        return withSeed((((int) (now >>> 32)) + ((int) now)) | 1);
    }

    protected static ConcurrentIntTable withSeed(int seed) {
        return new ConcurrentIntTable(64, true, seed);
    }

    private Table newTable(int capacity) {
        // The mask is capacity minus one, for example 63 for 64 slots, so ANDing a hash with it
        // gives an index below capacity. Buckets start null, and the counts and threshold start at
        // zero.
        return new Table(0, capacity - 1, new int[capacity], new Node[capacity], null, 0, 0, 0);
    }
}
