package app.navigation;

import android.animation.Animator;

/**
 * An animator listener that only reacts to the start of the animation; the other callbacks do
 * nothing.
 */
public abstract class AnimationStartListener implements Animator.AnimatorListener {

    /**
     * Subclasses must handle the start. Nothing else is acted on, even when the animation is later
     * cancelled.
     */
    @Override
    public abstract void onAnimationStart(Animator animation);

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
