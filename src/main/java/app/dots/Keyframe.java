/*
 * Pairs a whole frame number with a position built from the three coordinates.
 */
package app.dots;

public class Keyframe {
    int frame;
    Vector3 position;

    public Keyframe(int frame, float x, float y, float z) {
        this.frame = frame;
        this.position = new Vector3(x, y, z);
    }
}
