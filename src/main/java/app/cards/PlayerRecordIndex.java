/*
 * Extends the code index with a second map keyed by short name; a later record with the same short
 * name replaces an earlier one.
 */
package app.cards;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerRecordIndex extends CodedItemIndex<PlayerRecord> {
    private Map<String, PlayerRecord> byShortName = new HashMap<>();

    public PlayerRecordIndex(List<PlayerRecord> items) {
        super(items);
        for (PlayerRecord item : items) {
            this.byShortName.put(item.shortName, item);
        }
    }
}
