/*
 * Holds one shared registry that looks up ValueHolder objects by integer id. The constructor
 * indexes each holder in items under its count field, and findById returns the matching holder, or
 * null for an unknown id.
 */
package app.game;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ItemRegistry {
    public static ItemRegistry INSTANCE = new ItemRegistry();

    private Map<Integer, ValueHolder> itemsById = new LinkedHashMap<>();
    private List<ValueHolder> items = new ArrayList<>();
    private int counter = 0;

    private ItemRegistry() {
        for (ValueHolder v: items) {
            itemsById.put(v.count, v);
        }
    }

    public ValueHolder findById(int id) {
        if (itemsById.containsKey(id)) {
            return itemsById.get(id);
        } else {
            return null;
        }
    }
}
