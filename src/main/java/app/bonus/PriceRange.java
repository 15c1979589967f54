package app.bonus;

/**
 * The pro player's item inventory in its packed form: two longs of part ids.
 */
public class PriceRange {
    public long inventoryParts1;
    public long inventoryParts2;

    /**
     * Two longs of -1 decode as an empty inventory.
     */
    public PriceRange(long inventoryParts1, long inventoryParts2) {
        this.inventoryParts1 = inventoryParts1;
        this.inventoryParts2 = inventoryParts2;
    }
}
