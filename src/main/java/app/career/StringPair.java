package app.career;

/**
 * Two strings, such as a position code and its description.
 */
public class StringPair {

    /**
     * Final but not null-checked, so either string may be null.
     */
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
