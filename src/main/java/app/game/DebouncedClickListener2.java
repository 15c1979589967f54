/*
 * A click listener that passes a click on to onDebouncedClick only when more than 600 ms have gone
 * by since the previous click.
 */
package app.game;

import android.os.SystemClock;
import android.view.View;

public abstract class DebouncedClickListener2 implements View.OnClickListener {
    private long lastClickTime;

    public abstract void onDebouncedClick(View v);

    @Override
    public final void onClick(View v) {
        long clickTime = SystemClock.uptimeMillis();
        long tdiff = clickTime - lastClickTime;
        // Updated even for dropped clicks, so a run of fast taps stays suppressed.
        lastClickTime = clickTime;
        if (tdiff <= 600) {
            return;
        }
        onDebouncedClick(v);
    }
}
