/*
 * Indexes club tiers by id, throwing on a repeated id, and keeps the given list for iteration.
 */
package app.cards;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubTierIndex {
    private Map<Integer, ClubTier> byId = new HashMap<>();
    private List<ClubTier> items;

    public ClubTierIndex(List<ClubTier> items) {
        this.items = items;
        for (ClubTier item : items) {
            final ClubTier prev = this.byId.put(item.id, item);
            if (prev != null) {
                throw new RuntimeException("Duplicate:" + prev.id);
            }
        }
    }

    public ClubTier getById(int id) {
        return this.byId.get(id);
    }

    public List<ClubTier> getItems() {
        return this.items;
    }

    /**
     * Returns the tier with id 99, or null when the list has none.
     */
    public ClubTier getDefault() {
        return getById(99);
    }

}
