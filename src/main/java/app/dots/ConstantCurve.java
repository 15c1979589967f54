/*
 * A curve that ignores the time argument: it always returns the x and y given at construction, and
 * 0 for z.
 */
package app.dots;

public class ConstantCurve implements Curve3 {
    float constantX;
    float constantY;

    public ConstantCurve(float x, float y) {
        this.constantX = x;
        this.constantY = y;
    }

    @Override
    public float sampleX(float time) {
        return constantX;
    }

    @Override
    public float sampleY(float time) {
        return constantY;
    }

    @Override
    public float sampleZ(float time) {
        return 0;
    }
}
