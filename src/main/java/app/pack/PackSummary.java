/*
 * Holds a label with two counts, count and cards, as plain public fields.
 */
package app.pack;

public class PackSummary {
    public String label;
    public int count;
    public int cards;
}
