/*
 * Static factories that build Android property and view animations for views, progress bars and
 * text counters. Most methods only configure and return an animator; createPulseAnimator,
 * createShakeAnimator and createPulseAlphaAnimator also start it before returning. Several
 * composite builders wrap simple ones: the progress builders combine a progress-bar animator with
 * createCounterAnimator or createPercentAnimator, and fadeInAll and fadeOutAll gather one timed
 * fade per view into a set. The text animators run a ValueAnimator over Integer values and write
 * each frame's value into a TextView.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.anim.ScaleHelper;
import app.navigation.AnimationEndListener;
import formation.SquadView;
import interpolation.EasingInterpolator;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static and holds no state, so animators built here share nothing except the
 * views passed in.
 */
public class AnimationHelper {
    public static void setImage(ImageView imageView, int id) {
        imageView.setImageResource(id);
    }

    /**
     * Builds a view Animation, not an Animator, so the caller runs it through View.startAnimation.
     * It is returned unstarted and runs until cancelled.
     */
    public static Animation createBlinkAnimation() {
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.3f);
        anim.setDuration(500); // duration - half a second
        anim.setInterpolator(new LinearInterpolator()); // do not alter animation rate
        anim.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
        // With REVERSE, each repeat runs from 0.3 back to 1.0, so the view dims and brightens
        // every half second.
        anim.setRepeatMode(Animation.REVERSE);

        return anim;
    }

    public static Animator createFadeInAnimator(View view, int duration) {
        ObjectAnimator o = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        o.setDuration(duration);
        return o;
    }

    public static Animator createFadeOutAnimator(View view, int duration) {
        ObjectAnimator o = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        o.setDuration(duration);
        return o;
    }

    /**
     * The ten keyframes in each track are spread evenly over 1000 ms, about 111 ms per segment.
     * The view shrinks to 0.9, holds at 1.1 while rotation flips between -3 and 3 degrees, and
     * then returns to 1. The set is started here, so the caller gets it only to cancel it or add
     * listeners.
     */
    public static AnimatorSet createPulseAnimator(final View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9f, 0.9f,
                        1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9f, 0.9f,
                        1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1f),
                ObjectAnimator.ofFloat(view, "rotation", 0f, -3, -3,
                        3, -3, 3, -3, 3, -3, 0f)
        );
        set.setDuration(1000);
        set.start();
        return set;
    }

    /**
     * The amplitude falls from 25 px to 15 and then 6 before coming back to 0, giving a shake that
     * dies away over one second. The set is started here; createShakeAnimatorNoStart builds the
     * same motion without starting it.
     */
    public static AnimatorSet createShakeAnimator(final View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "translationX", 0f, 25f, -25f,
                        25f, -25f, 15f, -15f, 6f, -6f, 0f)
        );
        set.setDuration(1000);
        set.start();
        return set;
    }

    /**
     * Same motion as createShakeAnimator, but the caller must call start, which makes it usable
     * inside a larger set.
     */
    public static AnimatorSet createShakeAnimatorNoStart(final View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "translationX", 0f, 25f, -25f,
                        25f, -25f, 15f, -15f, 6f, -6f, 0f)
        );
        set.setDuration(1000);
        return set;
    }

    /**
     * Alpha follows 1 minus the fraction, so the view fades from opaque to invisible and, with
     * REVERSE, back again, one direction per second. It repeats forever once started here, so the
     * caller must cancel it to stop the pulse and release its hold on the view.
     */
    public static Animator createPulseAlphaAnimator(final View view) {
        ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
        va.setDuration(1000);
        va.setRepeatCount(ValueAnimator.INFINITE);
        va.setRepeatMode(ValueAnimator.REVERSE);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float pos = animation.getAnimatedFraction();
                view.setAlpha(1 - pos);
            }
        });

        va.start();
        return va;
    }

    /**
     * Scales and moves myItems so that its box covers allMyItems. For example, with widths of 100
     * and 300 and x positions of 20 and 80, scaleX ends at 3 and translationX ends at 60. The set
     * is not started.
     */
    public static Animator createMoveToAnimator(int duration, final View myItems, int delay, final View allMyItems) {
        AnimatorSet set = new AnimatorSet();

        // A top-left pivot keeps the view's top-left corner fixed while it scales, so the
        // translation deltas alone line up the corners.
        myItems.setPivotX(0);
        myItems.setPivotY(0);
        set.playTogether(
                ObjectAnimator.ofFloat(myItems, "scaleX", 1f,
                        myItems.getWidth() == 0 ? 1f : (float) allMyItems.getWidth() / myItems.getWidth()),
                ObjectAnimator.ofFloat(myItems, "scaleY", 1f,
                        myItems.getWidth() != 0 ? (float) allMyItems.getHeight() / myItems.getHeight() : 1f),
                ObjectAnimator.ofFloat(myItems, "translationX", 0f, allMyItems.getX() - myItems.getX()),
                ObjectAnimator.ofFloat(myItems, "translationY", 0f, allMyItems.getY() - myItems.getY())
        );
        set.setDuration(duration);
        set.setStartDelay(delay);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        return set;
    }

    /**
     * ofInt with one value animates progress from its current value to endValue, while the text
     * counts up from 0 over the same duration. The set is not started.
     */
    public static Animator createProgressWithCounter(ProgressBar progressBar, int endValue,
                                                     TextView textView, int duration) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofInt(progressBar, "progress", endValue).setDuration(duration),
                createCounterAnimator(endValue, textView, duration));
        return set;
    }


    /**
     * Same pairing as createProgressWithCounter, but the text is written by createPercentAnimator,
     * so endValue is read in tenths of a percent.
     */
    public static Animator createProgressWithPercent(ProgressBar progressBar, int endValue,
                                                     TextView textView, int duration) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofInt(progressBar, "progress", endValue).setDuration(duration),
                createPercentAnimator(endValue, textView, duration));
        return set;
    }

    /**
     * Grows the view on both axes from nothing up to scale; for example, scale 1 pops the view in
     * from size 0.
     */
    public static ObjectAnimator createScaleAnimator(View view, float scale, int duration) {
        ObjectAnimator scaleDown = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 0f, scale),
                PropertyValuesHolder.ofFloat("scaleY", 0f, scale));
        scaleDown.setDuration(duration);
        return scaleDown;
    }

    public static Animator createFadeInTimed(View view, int duration) {
        return ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(duration);
    }

    /**
     * The set's setDuration overrides each child's duration with the same value. If no views are
     * passed, the set has no children.
     */
    public static AnimatorSet fadeInAll(int duration, View... views) {
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> list = new ArrayList<>();
        for (View view : views) {
            list.add(createFadeInTimed(view, duration));
        }

        animatorSet.playTogether(list);
        animatorSet.setDuration(duration);
        return animatorSet;
    }

    public static Animator createFadeOutTimed(View view, int duration) {
        return ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(duration);
    }

    /**
     * Mirrors fadeInAll, with each view fading from 1 to 0.
     */
    public static AnimatorSet fadeOutAll(int duration, View... views) {
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> list = new ArrayList<>();
        for (View view : views) {
            list.add(createFadeOutTimed(view, duration));
        }

        animatorSet.playTogether(list);
        animatorSet.setDuration(duration);
        return animatorSet;
    }

    /**
     * Only scaleX changes, so the view collapses horizontally and then widens again, taking twice
     * duration in all. The listener fires when the collapse ends, while the view is at zero width,
     * so content can be swapped there unseen. Because it is called without a null check, listener
     * must not be null.
     */
    public static Animator createScaleOutIn(View view, int duration, final AnimationEndListener listener) {
        ObjectAnimator scaleOut = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f);
        ObjectAnimator scaleIn = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);

        scaleOut.setInterpolator(new DecelerateInterpolator());
        scaleIn.setInterpolator(new AccelerateDecelerateInterpolator());

        scaleOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                listener.onAnimationEnd(animation);
            }
        });
        scaleOut.setDuration(duration);
        scaleIn.setDuration(duration);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(scaleOut, scaleIn);
        return animatorSet;
    }

    /**
     * The Integer start and end values make getAnimatedValue return Integer, which the cast relies
     * on. Text counts from 0 up to endValue, for example "0" to "250".
     */
    public static Animator createCounterAnimator(int endValue, final TextView textView, int duration) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setObjectValues(0, endValue);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (Integer) animation.getAnimatedValue();
                textView.setText(String.valueOf(animatedValue));
            }
        });
        return valueAnimator;
    }

    /**
     * The view starts at three times its size and invisible, then settles to full size and
     * opacity. The set's duration and AccelerateInterpolator are applied to all three children,
     * overriding any duration set through ScaleHelper.applyDuration.
     */
    public static AnimatorSet createBounceInAnimator(int duration, View view, int delay) {
        final AnimatorSet set = new AnimatorSet();
        set.playTogether(ScaleHelper.applyDuration(duration, ObjectAnimator.ofFloat(view, "scaleX", 3f, 1f)),
                ScaleHelper.applyDuration(duration, ObjectAnimator.ofFloat(view, "scaleY", 3f, 1f)),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        );
        set.setDuration(duration);
        set.setStartDelay(delay);
        set.setInterpolator(new AccelerateInterpolator());
        return set;
    }

    /**
     * endValue is in tenths of a percent. For a frame value of 432, before is 43 and after is 2,
     * and the text shows "43%". The decimal digit appears only on the final frame and only when it
     * is not zero: 875 ends as "87.5%", with the locale's separator, while 870 ends as "87%".
     */
    public static Animator createPercentAnimator(int endValue, final TextView textView, int duration) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setObjectValues(0, endValue);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (Integer) animation.getAnimatedValue();
                int before = animatedValue / 10;
                int after = animatedValue % 10;
                String separator = String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator());

                textView.setText((after != 0 && animation.getAnimatedFraction() == 1f)
                        ? before + separator + after + "%"
                        : before + "%");
            }
        });
        return valueAnimator;
    }

    /**
     * With only an end value for each property, scale goes from its current value to 1.2, so
     * repeated calls on a view already at 1.2 show no change.
     */
    public static ObjectAnimator createPulseScale(View view, int duration) {
        ObjectAnimator scaleDown = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                PropertyValuesHolder.ofFloat("scaleY", 1.2f));
        scaleDown.setDuration(duration);
        scaleDown.setInterpolator(new EasingInterpolator());
        return scaleDown;
    }

    /**
     * The animated value runs from 0 to frames. Each frame asks SquadView.getStarDrawable for the
     * resource of star positions 1 to 5 at that value and sets all five images, so every update
     * calls setImageResource five times.
     */
    public static Animator createFrameAnimator(int frames, int duration, final ImageView starImg1,
                                               final ImageView starImg2, final ImageView starImg3,
                                               final ImageView starImg4, final ImageView starImg5) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setObjectValues(0, frames);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (Integer) animation.getAnimatedValue();
                int star1 = SquadView.getStarDrawable(1, animatedValue);
                int star2 = SquadView.getStarDrawable(2, animatedValue);
                int star3 = SquadView.getStarDrawable(3, animatedValue);
                int star4 = SquadView.getStarDrawable(4, animatedValue);
                int star5 = SquadView.getStarDrawable(5, animatedValue);

                setImage(starImg1, star1);
                setImage(starImg2, star2);
                setImage(starImg3, star3);
                setImage(starImg4, star4);
                setImage(starImg5, star5);
            }
        });
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        return valueAnimator;
    }

    /**
     * Counts from 0 to endValue like createCounterAnimator, but each value is shown through
     * StringUtils.formatDuration.
     */
    public static Animator createFormattedCounterAnimator(int endValue, final TextView textView, int duration) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setObjectValues(0, endValue);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (Integer) animation.getAnimatedValue();
                textView.setText(StringUtils.formatDuration(animatedValue));
            }
        });
        return valueAnimator;
    }

    /**
     * from and to are pixel offsets on the x axis, widened to float. The decelerate curve makes
     * the slide slow down as it arrives.
     */
    public static Animator createSlideAnimator(View v, int duration, int from, int to) {
        Animator a = ObjectAnimator.ofFloat(v, "translationX", from, to);
        a.setDuration(duration);
        a.setInterpolator(new DecelerateInterpolator());
        return a;
    }

    /**
     * Both axes share the same start and end, so the view keeps its aspect ratio while it scales.
     */
    public static ObjectAnimator createScaleXYAnimator(View view, float scaleStart, float scaleEnd, int duration) {
        ObjectAnimator scale = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", scaleStart, scaleEnd),
                PropertyValuesHolder.ofFloat("scaleY", scaleStart, scaleEnd));
        scale.setDuration(duration);
        return scale;
    }
}
