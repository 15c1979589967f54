package app.duel;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Turns a hidden duel card face up with a short flip and reports the end of the flip.
 */
public class CardRevealer {
    private static final long FLIP_MS = 400;

    private final Activity activity;
    private final ViewGroup root;

    private CardRevealer(Activity activity, ViewGroup root) {
        this.activity = activity;
        this.root = root;
    }

    public static CardRevealer create(Activity activity, ViewGroup root) {
        return new CardRevealer(activity, root);
    }

    public void reveal(View card, Animator.AnimatorListener listener) {
        // Full alpha first, so a card hidden by transparency shows from the start of the flip.
        card.setAlpha(1f);
        // Turns from edge-on at 90° to flat over 400 ms, so the card seems to flip face up.
        ObjectAnimator flip = ObjectAnimator.ofFloat(card, View.ROTATION_Y, 90f, 0f);
        flip.setDuration(FLIP_MS);
        // The listener also gets the start and any cancel, not just the end.
        flip.addListener(listener);
        flip.start();
    }
}
