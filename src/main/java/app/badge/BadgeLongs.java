package app.badge;

/**
 * A badge in its packed form: part1 the part infos, part2 the pattern colors, part3 the shape
 * colors.
 */
public class BadgeLongs {
    public long part1;
    public long part2;
    public long part3;

    /**
     * Takes the longs in packed order: infos, pattern colours, shape colours.
     */
    public BadgeLongs(long part1, long part2, long part3) {
        this.part1 = part1;
        this.part2 = part2;
        this.part3 = part3;
    }
}
