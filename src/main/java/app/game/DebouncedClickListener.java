package app.game;

import android.view.View;

// Handles only the first click until reset() is called
public abstract class DebouncedClickListener implements View.OnClickListener {
    private boolean enabled = true;


    @Override
    public void onClick(View view) {
        if (enabled) {
            // Cleared before the callback, so a click made during onSingleClick is ignored too.
            enabled = false;
            onSingleClick(view);
        }
    }

    public void reset() {
        enabled = true;
    }

    public abstract void onSingleClick(View view);
}
