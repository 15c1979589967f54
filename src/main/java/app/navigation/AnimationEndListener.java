package app.navigation;

import android.animation.Animator;

/**
 * An animator listener that only reacts to the end of the animation; the other callbacks do
 * nothing.
 */
public abstract class AnimationEndListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * Subclasses must handle the end. A cancelled animation still reaches onAnimationEnd after
     * onAnimationCancel.
     */
    @Override
    public abstract void onAnimationEnd(Animator animation);

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
