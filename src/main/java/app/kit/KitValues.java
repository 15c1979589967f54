package app.kit;

/**
 * A kit in its packed form: part1 holds the parts, part2 the colors.
 */
public class KitValues {
    /**
     * The two longs together make up the whole kit.
     */
    public long part1;
    public long part2;

    public KitValues(long part1, long part2) {
        this.part1 = part1;
        this.part2 = part2;
    }
}
