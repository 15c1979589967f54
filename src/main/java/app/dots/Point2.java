/*
 * A mutable pair of float coordinates.
 */
package app.dots;

public class Point2 {
    public float x;
    public float y;

    public Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
