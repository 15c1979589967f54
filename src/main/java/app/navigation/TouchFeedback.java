/*
 * Gives a view press feedback: on touch down it plays the button sound and shrinks the view to 95
 * percent over 50 ms, and on release or cancel it scales the view back to full size over 50 ms.
 */
package app.navigation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

import audio.SoundManager;
import com.smoqgames.belvelin24.R;

public class TouchFeedback {
    public static View addPressEffect(View target) {
        // This replaces any touch listener already set on the view.
        target.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        SoundManager.playSound(view.getContext(), R.raw.button);
                        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(target, "scaleX", 0.95f);
                        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(target, "scaleY", 0.95f);
                        scaleDownX.setDuration(50);
                        scaleDownY.setDuration(50);

                        AnimatorSet scaleDown = new AnimatorSet();
                        scaleDown.play(scaleDownX).with(scaleDownY);

                        scaleDown.start();
                        break;

                    case MotionEvent.ACTION_UP:
                    // Cancel is handled like up, so the view does not stay shrunk when the gesture
                    // is taken away, for example by a scrolling parent.
                    case MotionEvent.ACTION_CANCEL:
                        ObjectAnimator scaleDownX2 = ObjectAnimator.ofFloat(target, "scaleX", 1f);
                        ObjectAnimator scaleDownY2 = ObjectAnimator.ofFloat(target, "scaleY", 1f);
                        scaleDownX2.setDuration(50);
                        scaleDownY2.setDuration(50);

                        AnimatorSet scaleDown2 = new AnimatorSet();
                        scaleDown2.play(scaleDownX2).with(scaleDownY2);
                        scaleDown2.start();
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own click handling
                // still runs.
                return false;
            }
        });
        // Returns the same view so the call can be chained.
        return target;
    }
}
