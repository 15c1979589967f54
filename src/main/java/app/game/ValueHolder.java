/*
 * Plain mutable holder of a flag, a count and a label, with public fields and no behavior.
 */
package app.game;

public class ValueHolder {
    public boolean enabled;
    public int count;
    public String label;
}
