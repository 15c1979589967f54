/*
 * Counts how many times each value has been added by keeping a tally per value in a hash map. A
 * value that was never added reports zero, and entries() returns the map's live entry set, not a
 * copy.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Counter<T> {

    private final Map<T, Integer> counts = new HashMap<>();

    public void add(T t) {
        Integer count = counts.get(t);
        if (count == null) {
            counts.put(t, 1);
        } else {
            counts.put(t, count + 1);
        }
    }

    public int getCount(T key) {
        Integer count = counts.get(key);
        if (count == null) return 0;
        return count;
    }

    public Set<Map.Entry<T, Integer>> entries() {
        return counts.entrySet();
    }

    @Override
    public String toString() {
        return counts.toString();
    }
    
}
