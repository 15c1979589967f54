/*
 * Runs a two-stage reveal for one pick card. The constructor only builds the entry set, which
 * shrinks the view from 3x while fading it in. The caller starts that set, and when it ends its
 * listener shows the card group, builds a flare pulse and a fade, and starts both. The cancelled
 * flag and the two animators made at that point are shared with cancel, which can stop the reveal
 * at any stage and hide the view.
 */
package app.pick;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import com.solvenix.smoqgames24.pick.PickAnimationView;

import app.navigation.AnimationEndListener;
import app.navigation.AnimationStartListener;

import app.anim.ScaleHelper;

import app.game.BaseFragment;

public class PickCardAnimator {

    private PickAnimationView pickAnimationView;
    /**
     * Set by cancel before it ends the entry set, so the entry end listener sees it and skips
     * creating the flare and fade animators.
     */
    private boolean cancelled = false;
    /**
     * Stays null until the entry set ends, which is why cancel checks it and turnSet before ending
     * them.
     */
    private ValueAnimator fadeAnimator;
    private AnimatorSet turnSet;
    private AnimatorSet entrySet;
    /**
     * The set's own duration and accelerate interpolator are applied to all three child animators,
     * including the alpha one. Nothing is started here.
     */
    private static AnimatorSet createEntryAnimation(int turnDuration, View view, int startDelay) {
        AnimatorSet as = new AnimatorSet();
        as.playTogether(
                ScaleHelper.applyDuration(turnDuration, ObjectAnimator.ofFloat(view, "scaleX", 3, 1))
                , ScaleHelper.applyDuration(turnDuration, ObjectAnimator.ofFloat(view, "scaleY", 3, 1))
                , ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1f)
        );
        as.setDuration(turnDuration);
        as.setStartDelay(startDelay);
        as.setInterpolator(new AccelerateInterpolator());
        return as;
    }

    public PickCardAnimator(final BaseFragment fragment, final PickAnimationView pickAnimationView, final ViewGroup cardViewGroup,
                            final View flareView, int startDelay, int turnDuration, final int fadeAnimationDelay) {

        this.pickAnimationView = pickAnimationView;

        entrySet = createEntryAnimation(turnDuration, pickAnimationView, startDelay);
        entrySet.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Runs before the cancelled check, so the card group becomes visible even when the
                // reveal was cancelled.
                cardViewGroup.setVisibility(View.VISIBLE);


                if (cancelled) {
                    return;
                }

                pickAnimationView.setStarted(true);

                // Integer animated values run from 0 to this bound and are divided by it to give a
                // scale. For example, a value of 250 gives a flare scale of 0.25.
                int ANIMATION_MAX = 1000;

                ValueAnimator animation = new ValueAnimator();
                animation.setObjectValues(0, ANIMATION_MAX);
                animation.setDuration(300);
                animation.addListener(new AnimationStartListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        fragment.playEffect(com.smoqgames.belvelin24.R.raw.card_pick_turn_and_draft_show);
                    }
                });
                animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator va) {
                        int updateV = (Integer) va.getAnimatedValue();
                        flareView.setScaleX(updateV / (float) ANIMATION_MAX);
                        flareView.setScaleY(updateV / (float) ANIMATION_MAX);
                        flareView.invalidate();
                    }
                });

                // Mirrors the first animator so the flare shrinks back from full size to 0. Played
                // after it, the whole pulse lasts 600 ms.
                ValueAnimator animation2 = new ValueAnimator();
                animation2.setObjectValues(ANIMATION_MAX, 0);
                animation2.setDuration(300);
                animation2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator va) {
                        int updateV = (Integer) va.getAnimatedValue();
                        flareView.setScaleX(updateV / (float) ANIMATION_MAX);
                        flareView.setScaleY(updateV / (float) ANIMATION_MAX);
                        flareView.invalidate();
                    }
                });

                turnSet = new AnimatorSet();
                turnSet.playSequentially(animation, animation2);
                // The fade below gets the same delay, so the 600 ms pulse and the 600 ms fade
                // start and finish together.
                turnSet.setStartDelay(fadeAnimationDelay);
                turnSet.start();

                fadeAnimator = new ValueAnimator();
                // Counts from 100 down to 0 and hands each value to the view as its animated
                // fraction, then redraws it.
                fadeAnimator.setObjectValues(100, 0);
                fadeAnimator.setDuration(600);
                fadeAnimator.setStartDelay(fadeAnimationDelay);
                fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator va) {
                        int updateV = (Integer) va.getAnimatedValue();
                        pickAnimationView.setAnimatedFraction(updateV);
                        pickAnimationView.invalidate();
                    }
                });
                fadeAnimator.start();
            }
        });
    }

    /**
     * Order matters: the flag is set first because ending the entry set can fire its end listener,
     * which must then return early instead of starting new animators. Ending rather than
     * cancelling jumps each animator to its final value before the view is hidden and marked not
     * started.
     */
    public void cancel() {
        cancelled = true;
        if (turnSet != null) {
            turnSet.end();
        }
        if (fadeAnimator != null) {
            fadeAnimator.end();
        }
        if (entrySet != null) {
            entrySet.end();
        }
        pickAnimationView.setAlpha(0);
        pickAnimationView.setStarted(false);
    }

    /**
     * Returns the entry set unstarted. The caller must start it, and nothing later in the reveal
     * runs until it ends.
     */
    public AnimatorSet getEntrySet() {
        return entrySet;
    }
}
