/*
 * Holds a player's shirt number, a mutable position point and a separate offset point.
 */
package app.dots;

public class PlayerPosition {
    Point2 position;
    Point2 offset;
    int number;

    public PlayerPosition(int number, Point2 position, Point2 offset) {
        this.position = position;
        this.offset = offset;
        this.number = number;
    }
}
