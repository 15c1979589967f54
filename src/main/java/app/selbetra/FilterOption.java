/*
 * Holds one choice cell's value, progress and owned/total counts.
 */
package app.selbetra;

public class FilterOption<T> {
    public int progress;
    public T item;
    public int owned;
    public int total;
}
