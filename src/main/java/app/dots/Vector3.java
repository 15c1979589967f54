/*
 * A mutable three-float point. component maps axis 0 to x, axis 1 to y, and any other index,
 * including negatives, to z.
 */
package app.dots;

public class Vector3 {
    public float x;
    public float y;
    public float z;

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float component(int axisIndex) {
        switch (axisIndex) {
            case 0: return x;
            case 1: return y;
            default: return z;
        }
    }

    @Override
    public String toString() {
        return "Vector3{" + "x=" + x + ", y=" + y + ", z=" + z + '}';
    }
}
