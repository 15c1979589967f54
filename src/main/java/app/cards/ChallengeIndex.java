/*
 * Indexes challenge entries by id and keeps the original list for listing the active ones.
 */
package app.cards;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChallengeIndex {
    /**
     * Insertion-ordered, so iteration follows the input list.
     */
    private Map<Integer, ChallengeEntry> byId = new LinkedHashMap<>();
    private List<ChallengeEntry> entries;

    /**
     * A repeated id throws and names that id, after the map has already replaced the first entry.
     */
    public ChallengeIndex(List<ChallengeEntry> entries) {
        this.entries = entries;
        for (ChallengeEntry entry : entries) {
            final ChallengeEntry prev = this.byId.put(entry.id, entry);
            if (prev != null) {
                throw new RuntimeException("Duplicate:" + prev.id);
            }
        }
    }

    public ChallengeEntry getById(int id) {
        return this.byId.get(id);
    }

    /**
     * Returns a new list of active entries in input order; it is empty when none are active.
     */
    public List<ChallengeEntry> getActive() {
        List<ChallengeEntry> result = new ArrayList<>();
        for (ChallengeEntry entry : entries) {
            if (entry.active) {
                result.add(entry);
            }
        }
        return result;
    }
}
