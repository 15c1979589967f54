package app.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;

/**
 * Gives an animator its duration and hands it back, so it can be placed straight into an
 * AnimatorSet or started.
 */
public class ScaleHelper {

    public static Animator applyDuration(float duration, ObjectAnimator animator) {
        // The fraction is cut off, not rounded: 299.9 becomes 299 ms.
        animator.setDuration((long) duration);
        return animator;
    }
}
