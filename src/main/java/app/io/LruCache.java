package app.io;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache that evicts items in LRU order to stay within a maximum total size
 * specified in the constructor.
 *
 * <p>By default, the size of each cache item is calculated by only counting
 * the number of individual items stored (not their actual memory or disk
 * usage) and each item counts as 1 towards the total cache size.  Subclasses
 * may override {@link #getItemSize(Object)} to provide custom sizes for each
 * item, measuring their memory or disk usage, etc.
 *
 * <p>As items are added to the cache, it trims itself to stay within the
 * maximum size.  When an item is evicted (either because it was the oldest
 * item when the cache needed to be trimmed in put(), because it was too large
 * to be stored, or because it was replaced with a different item in put()),
 * the {@link #onItemEvicted(Object, Object)} function is called to notify
 * subclasses.
 *
 * @param <T> Type of the keys used to store and retrieve items.
 * @param <Y> Type of the values to store in the cache.
 */
public class LruCache<T, Y> {
    /** LinkedHashMap used to implement the actual cache. */
    private final Map<T, Y> map;

    /** Currently-used capacity of the cache. */
    private long size;

    /** Maximum capacity of the cache. */
    private long maxSize;

    /** Initial maximum capacity of the cache. */
    private final long initialMaxSize;

    /**
     * Create a cache with a max size.
     *
     * @param size Initial maximum capacity of the cache.
     */
    public LruCache(long size) {
        // Access order (true) moves an entry to the end on every get or put. Iteration therefore
        // starts at the least recently used entry, which evict() removes first.
        map = new LinkedHashMap<T, Y>(100, 0.75f, true);
        this.initialMaxSize = size;
        this.maxSize = size;
    }

    /** Evicts the LRU item if the cache is larger than the maxSize. */
    private void trim() {
        evict(maxSize);
    }

    /** Evict everything from the cache. */
    public void evictAll() {
        evict(0);
    }

    /**
     * Get the item associated with the given key.
     *
     * @param key Key to look up.
     * @return The item associated with the key.
     */
    public synchronized Y get(T key) {
        return map.get(key);
    }

    /** Returns the maximum cache size. */
    public synchronized long getMaxSize() {
        return maxSize;
    }

    /**
     * Use this function to optionally override how the cache determines if things count towards
     * its maximum size.
     *
     * @param item the item for which to calculate the size
     * @return A number to indicate the items size, ie. used towards the total that is checked to
     * be less than {@link #maxSize}.
     */
    protected int getItemSize(Y item) {
        return 1;
    }

    /**
     * Override this function to listen for when things are removed from the
     * cache -- either {@link #put} replaces an already cached value with a
     * different one or rejects an item that is too large, items are evicted
     * while trimming, or {@link #evictAll} is called.
     *
     * @param key The key of the item removed from the cache.
     * @param item The value of the item removed from the cache.
     */
    protected void onItemEvicted(T key, Y item) {
        // optional override
    }

    /**
     * Insert the value into the cache under the given key.
     *
     * @param key Key under which to store {@code item}. Can later call {@link #get(Object)} with
     *            this same key to look up {@code item} in the cache.
     * @param item Item to store in the cache.
     * @return The previous value associated with {@code key}, or null if there was none.
     */
    public synchronized Y put(T key, Y item) {
        final long itemSize = getItemSize(item);
        // An item as large as the whole cache is never stored. It is reported as evicted at once,
        // null is returned, and any entry already under the key is left in place.
        if (itemSize >= maxSize) {
            onItemEvicted(key, item);
            return null;
        }

        // A null item adds nothing to the size, and a null previous value subtracts nothing.
        if (item != null) {
            size += itemSize;
        }

        Y result = map.put(key, item);
        if (result != null) {
            size -= getItemSize(result);
            // Re-putting an equal value adjusts the size but sends no eviction notice.
            if (!result.equals(item)) {
                onItemEvicted(key, result);
            }
        }
        // The new entry sits at the most recent end and is smaller than maxSize, so trimming never
        // removes it. For example, with maxSize 3 and unit sizes, a fourth put evicts only the
        // oldest entry.
        trim();

        return result;
    }

    /**
     * Remove the value from the cache for a given key.
     *
     * @param key Key whose item should be removed.
     * @return The previous value associated with {@code key}, or null if there was none.
     */
    public synchronized Y remove(T key) {
        final Y value = map.remove(key);
        if (value != null) {
            size -= getItemSize(value);
        }
        return value;
    }

    /**
     * Clear the cache by removing items until the indicated size is reached.
     *
     * @param size To what size to evict to.
     */
    protected synchronized void evict(long size) {
        // Each pass takes the head entry, which is the least recently used one. The loop stops
        // once the total size is at or below the target.
        while (this.size > size) {
            Iterator<Map.Entry<T, Y>> iter = map.entrySet().iterator();
            Map.Entry<T, Y> toRemove = iter.next();

            final Y value = toRemove.getValue();
            this.size -= getItemSize(value);
            final T key = toRemove.getKey();
            iter.remove();

            onItemEvicted(key, value);
        }
    }
}
