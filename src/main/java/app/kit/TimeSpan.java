/*
 * Stores a start time and an end time in milliseconds.
 */
package app.kit;

public class TimeSpan {
    public long startMillis;
    public long endMillis;

    public TimeSpan(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
