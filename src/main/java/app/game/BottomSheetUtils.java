/*
 * Shows a bottom sheet for a while, then hides it, and can run a task once the sheet is hidden. A
 * caller goes through one of the scheduleCollapse methods, which all delegate to
 * scheduleCollapseFull. That method acts only on a sheet that is already hidden: it fills an
 * optional text view and, after 500 ms, calls showThenHide. showThenHide expands the sheet, posts
 * the hide after the given delay and hands the follow-up task to runWhenCollapsed.
 * runWhenCollapsed registers a one-shot callback that runs the task when the sheet reports the
 * hidden state.
 */
package app.game;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetUtils {
    /**
     * Registers a callback that removes itself the first time the sheet is hidden, so each call
     * runs its task at most once; if the sheet never reaches STATE_HIDDEN the task never runs and
     * the callback stays registered.
     */
    public static void runWhenCollapsed(final BottomSheetBehavior bottomSheet, final Runnable task) {
        bottomSheet.addBottomSheetCallback(
                new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float vel) {}

            @Override
            public void onStateChanged(View view, int newState) {
                // Reads the behavior's current state rather than newState, so any state change
                // that finds the sheet hidden fires the task.
                if (bottomSheet.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    // Removing before running means a state change caused by the task itself
                    // cannot run it a second time.
                    bottomSheet.removeBottomSheetCallback(this);
                    task.run();
                }
            }
        });
    }

    /**
     * All three shortcuts pass delayed=true, so the sheet always hides itself after delayMs.
     */
    public static Handler scheduleCollapse(BottomSheetBehavior bottomSheet, int delayMs) {
        return scheduleCollapseFull(bottomSheet, null, null, delayMs, true, null);
    }

    public static Handler scheduleCollapseThen(BottomSheetBehavior bottomSheet, final int delayMs, final Runnable after) {
        return scheduleCollapseFull(bottomSheet, null, null, delayMs, true, after);
    }

    public static Handler scheduleCollapseWithText(BottomSheetBehavior bottomSheet, String text, TextView textView, int delayMs) {
        return scheduleCollapseFull(bottomSheet, text, textView, delayMs, true, null);
    }

    /**
     * Returns null and does nothing unless the sheet is hidden now, so a call while the sheet is
     * showing cannot stack a second show. Text is set only when both text and textView are
     * non-null.
     */
    public static Handler scheduleCollapseFull(final BottomSheetBehavior bottomSheet, String text, TextView textView, final int delayMs, final boolean delayed, final Runnable after) {
        if (bottomSheet.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            return null;
        }
        if (textView != null && text != null) {
            textView.setText(text);
        }
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // with a Looper, such as the UI thread. The returned Handler lets the caller remove the
        // pending show.
        Handler scheduler = new Handler();
        scheduler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showThenHide(bottomSheet, delayMs, delayed, after);
            }
        }, 500);
        return scheduler;
    }

    /**
     * With delayed=false the sheet is expanded and never hidden here, so the after task waits
     * until something else hides the sheet.
     */
    public static void showThenHide(final BottomSheetBehavior bottomSheet, final int delayMs, final boolean delayed, final Runnable after) {
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        if (delayed) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                    if (after != null) {
                        BottomSheetUtils.runWhenCollapsed(bottomSheet, after);
                    }
                }
            }, delayMs);
            return;
        }
        if (after != null) {
            runWhenCollapsed(bottomSheet, after);
        }
    }
}
