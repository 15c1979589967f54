/*
 * Holds one helper that returns 0 whatever curve and time it gets.
 */
package app.dots;

public final class CurveUtils {

    public static float zeroValue(Curve3 curve, float timeRatio) {
        return 0;
    }
}
