/*
 * Overlay view that plays the dissolve effect for other views. dissolveView shakes the target,
 * then shrinks and fades it. It passes a snapshot of the target and an enlarged rectangle to
 * dissolve. dissolve starts a DissolveAnimator and keeps it in a list until it ends, and onDraw
 * paints every listed animator on each pass.
 */
package app.dissolve;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import app.navigation.AnimationEndListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class DissolveView extends View {

    /**
     * Running animators; each one removes itself in its end listener.
     */
    private List<DissolveAnimator> particles = new ArrayList<>();
    private int[] offsets = new int[2];

    public DissolveView(Context context) {
        super(context);
        initOffsets();
    }

    /**
     * The overlay fills the whole parent, so any rectangle inside the parent can be drawn on it.
     */
    public static DissolveView attachTo(Activity activity, ViewGroup parent) {
        DissolveView dissolveView = new DissolveView(activity);
        parent.addView(dissolveView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return dissolveView;
    }

    private void initOffsets() {
        // Both margins are 32 dp; they are used to enlarge the dissolve area.
        Arrays.fill(offsets, Card.dpToPx(32));
    }

    public void dissolve(Bitmap bitmap, Rect rect, long delay, long duration, final AnimationEndListener animationEndListener) {
        DissolveAnimator animator = new DissolveAnimator(this, bitmap, rect);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                particles.remove(animation);
            }
        });
        animator.setStartDelay(delay);
        // Replaces the DURATION set in the animator's constructor.
        animator.setDuration(duration);
        particles.add(animator);
        animator.start();
        // The caller's listener is wrapped so that a null one is ignored.
        animator.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animationEndListener != null) {
                    animationEndListener.onAnimationEnd(animation);
                }
            }
        });
    }

    public void dissolveView(final View view, final AnimationEndListener listener) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int[] location = new int[2];
        getLocationOnScreen(location);

        // Converts the screen rectangle into this view's coordinates; the negative inset then
        // grows it by 32 dp on every side.
        rect.offset(-location[0], -location[1]);
        rect.inset(-offsets[0], -offsets[1]);

        ValueAnimator vibrationAnimator = ValueAnimator.ofFloat(0, 1).setDuration(150);
        vibrationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            Random random = new Random();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // On each frame for 150 ms, the view shifts by a random amount of up to ±2.5 % of
                // its width and height.
                float dx = 0.05f * (random.nextFloat() - 0.5f);
                float dy = 0.05f * (random.nextFloat() - 0.5f);
                view.setTranslationX(dx * view.getWidth());
                view.setTranslationY(dy * view.getHeight());
            }
        });
        vibrationAnimator.start();
        view.animate().setDuration(150).setStartDelay(100).scaleX(0).scaleY(0).alpha(0).start();
        // The snapshot is taken now, while the shrink animation is still waiting out its 100 ms
        // delay; the particles start after the same delay.
        dissolve(Card.getBitmapFromView(view), rect, 100, DissolveAnimator.DURATION, listener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (DissolveAnimator particle : particles) {
            particle.draw(canvas);
        }
    }
}
