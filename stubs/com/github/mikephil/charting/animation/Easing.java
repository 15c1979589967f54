// Stand-in for MPAndroidChart 3.0 (com.github.PhilJay:MPAndroidChart is not served): Easing and its EasingOption.
package com.github.mikephil.charting.animation;

public class Easing {
    /**
     * Only four of the library's options.
     */
    public enum EasingOption {
        Linear, EaseInQuad, EaseOutQuad, EaseInOutQuad;

        /** The eased value of an animation phase t in 0..1. */
        public float getInterpolation(float t) {
            switch (this) {
                case EaseInQuad:
                    return t * t;
                case EaseOutQuad:
                    return -t * (t - 2f);
                case EaseInOutQuad:
                    return t < 0.5f ? 2f * t * t : -1f + (4f - 2f * t) * t;
                default:
                    return t;
            }
        }
    }
}
