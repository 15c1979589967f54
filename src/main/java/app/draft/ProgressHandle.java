package app.draft;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * A slide-down panel of menu buttons: the button shows it, and a tap on the glass overlay behind
 * it slides it back up.
 */
public class ProgressHandle {
    private final ViewGroup panel;
    private final View glass;
    /**
     * This tracks the last requested state, not the animation; show and hide do nothing when it
     * already matches.
     */
    private boolean visible;

    public ProgressHandle(View button, ViewGroup panel, View glass) {
        this.panel = panel;
        this.glass = glass;
        button.setOnClickListener(v -> show());
        glass.setOnClickListener(v -> hide());
    }

    private void show() {
        if (!visible) {
            visible = true;
            // The glass appears with the panel, so a tap behind the panel reaches hide.
            glass.setVisibility(View.VISIBLE);
            // Starts one panel height above. Before layout the height is 0, so nothing moves.
            ObjectAnimator animator = ObjectAnimator.ofFloat(panel, "translationY", -panel.getHeight(), 0);
            animator.setDuration(250);
            animator.start();
        }
    }

    /**
     * Slides the panel up when it is shown.
     */
    public void hide() {
        if (visible) {
            visible = false;
            glass.setVisibility(View.GONE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(panel, "translationY", 0, -panel.getHeight());
            animator.setDuration(250);
            animator.start();
        }
    }

    /**
     * Puts the panel away at once, shown or not.
     */
    public void dismiss() {
        visible = false;
        glass.setVisibility(View.GONE);
        // Set at once without animation.
        panel.setTranslationY(-panel.getHeight());
    }
}
