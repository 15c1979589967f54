/*
 * An immutable number that prints either as a plain value or as a percent, tagged with the
 * PackType it came from. Only the two factories create it, and they set the flag.
 */
package app.pack;

public class PercentValue {
    private int value;
    private boolean isPercent;
    private PackType source;

    private PercentValue(int value, boolean isPercent, PackType source) {
        this.value = value;
        this.isPercent = isPercent;
        this.source = source;
    }

    public static PercentValue ofValue(PackType source, int value) {
        return new PercentValue(value, false, source);
    }

    public static PercentValue ofPercent(PackType source, int value) {
        return new PercentValue(value, true, source);
    }

    /**
     * With value 25 a percent prints "25%" and a plain value prints "25".
     */
    public String toText() {
        return isPercent ? value + "%" : String.valueOf(value);
    }

    public PackType getSource() {
        return source;
    }
}
