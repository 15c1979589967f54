package interpolation;

import android.view.animation.Interpolator;

/**
 * Eases in and out: slow at both ends, fastest in the middle.
 */
public class EasingInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        // Input 0 gives 0, input 0.5 gives 0.5, and input 1 gives 1.
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0) + 0.5f;
    }
}
