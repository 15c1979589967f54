/*
 * Pairs a Vector3 timing value with a 2D position point.
 */
package app.dots;

public class PositionKeyframe {
    Vector3 timing;
    Point2 position;

    public PositionKeyframe(Vector3 timing, Point2 position) {
        this.timing = timing;
        this.position = position;
    }
}
