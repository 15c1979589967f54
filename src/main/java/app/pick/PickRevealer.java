/*
 * Builds pick-card reveals for up to five positions and records each so they can all be stopped at
 * once. startReveal resets the position's front view, gives it the shared back image and returns
 * an unstarted entry set. cancelAll cancels every recorded animator and ends every stored extra
 * animation.
 */
package app.pick;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import com.solvenix.smoqgames24.pick.PickAnimationView;

import app.game.BaseFragment;

public class PickRevealer {

    private final Bitmap backBitmap;
    private BaseFragment fragment;

    private final static int pickIds[] = new int[]{
            com.smoqgames.belvelin24.R.id.pick1, com.smoqgames.belvelin24.R.id.pick2,
            com.smoqgames.belvelin24.R.id.pick3, com.smoqgames.belvelin24.R.id.pick4,
            com.smoqgames.belvelin24.R.id.pick5
    };
    private final static int flareIds[] = new int[]{
            com.smoqgames.belvelin24.R.id.flare1, com.smoqgames.belvelin24.R.id.flare2,
            com.smoqgames.belvelin24.R.id.flare3, com.smoqgames.belvelin24.R.id.flare4,
            com.smoqgames.belvelin24.R.id.flare5
    };


    /**
     * Static, so these slots are shared by all instances. Each startReveal call overwrites the
     * slot for its position, and cancelAll stops whatever was stored last.
     */
    private final static PickCardAnimator revealAnimators[] = new PickCardAnimator[5];
    private final static Animator extraAnimators[] = new Animator[5];

    public PickRevealer(BaseFragment fragment, Resources resources) {
        // Decoded once and used as the front image for every reveal from this instance.
        backBitmap = BitmapFactory.decodeResource(resources, com.smoqgames.belvelin24.R.drawable.draft_pick_small);
        this.fragment = fragment;
    }


    /**
     * position is 1-based and must be 1 to 5, since it indexes the five-entry id arrays at
     * position - 1. The fade delay grows by 300 ms per position, giving 0, 300, 600, 900 and 1200
     * ms.
     */
    public AnimatorSet startReveal(View view, ViewGroup pickView, int position, Animator extraAnimation) {
        PickAnimationView pickAnimationView = view.findViewById(pickIds[position - 1]);
        pickAnimationView.setAlpha(0);
        pickAnimationView.setStarted(false);

        pickAnimationView.setBitmap(backBitmap);

        View flare = view.findViewById(flareIds[position - 1]);

        PickCardAnimator revealAnimator = new PickCardAnimator(fragment, pickAnimationView, pickView, flare, 0, 500, (position - 1) * 300);

        revealAnimators[position - 1] = revealAnimator;
        extraAnimators[position - 1] = extraAnimation;
        return revealAnimator.getEntrySet();
    }

    public void cancelAll() {
        for (PickCardAnimator pa : revealAnimators) {
            if (pa != null) {
                pa.cancel();
            }
        }
        for (Animator animator : extraAnimators) {
            if (animator != null) {
                animator.end();
            }
        }
    }
}
