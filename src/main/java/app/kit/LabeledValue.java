/*
 * Immutable pair of an int value and a string label, used for stored kit records.
 */
package app.kit;

public class LabeledValue {
    private int value;
    private String label;

    public LabeledValue(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }
}
