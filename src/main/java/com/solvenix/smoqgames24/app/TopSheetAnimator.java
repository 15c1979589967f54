/*
 * Shows a short message in a top sheet and hides it again. showMessage fills the sheet's text and
 * image, waits 500 ms and calls hideAfterDelay. hideAfterDelay expands the sheet, hides it after
 * the given delay and runs onComplete once the sheet reports STATE_HIDDEN. pendingSheets holds
 * sheets in the 500 ms wait so a second call for the same sheet is dropped.
 */
package com.solvenix.smoqgames24.app;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class TopSheetAnimator {

    /**
     * A WeakHashMap-backed set, so an entry does not keep its sheet alive.
     */
    private static final Set<TopSheetBehavior> pendingSheets =
            Collections.newSetFromMap(new WeakHashMap<TopSheetBehavior, Boolean>());

    /**
     * Does nothing unless the sheet is hidden and not already pending. A null message or view, or
     * an imgId of -1, leaves that part unchanged.
     */
    public static void showMessage(TopSheetBehavior sheetBehavior, String message, TextView textView, ImageView imageView,
                                   int imgId, int hideDelay, Runnable onComplete) {
        if(sheetBehavior.getState() != TopSheetBehavior.STATE_HIDDEN || !pendingSheets.add(sheetBehavior)){
            return;
        }

        if(textView != null && message != null)
            textView.setText(message);
        if(imageView != null && imgId != -1)
            imageView.setImageResource(imgId);
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingSheets.remove(sheetBehavior);
                hideAfterDelay(sheetBehavior, hideDelay, onComplete);
            }
        },500);
    }

    /**
     * The callback installed here replaces any other on the sheet and removes itself when it
     * fires; with a null onComplete no callback is set.
     */
    public static void hideAfterDelay(TopSheetBehavior sheetBehavior, int delay, Runnable onComplete){
        sheetBehavior.setState(TopSheetBehavior.STATE_EXPANDED);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sheetBehavior.setState(TopSheetBehavior.STATE_HIDDEN);
                if(onComplete != null) {
                    sheetBehavior.setStateChangeCallback(new TopSheetBehavior.StateChangeCallback() {
                        @Override
                        public void onSlide(View bottomSheet, float slideOffset, Boolean consuming) {
                        }
                        @Override
                        public void onStateChanged(View bottomSheet, int newState) {
                            if(sheetBehavior.getState() == TopSheetBehavior.STATE_HIDDEN) {
                                sheetBehavior.setStateChangeCallback(null);
                                onComplete.run();
                            }
                        }
                    });
                }
            }
        },delay);
    }
}
