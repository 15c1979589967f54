/*
 * Render loop for a DropView surface. While the flag is set, it locks the holder's canvas, has the
 * panel draw a frame under the holder's lock, posts the frame, and sleeps to aim at one frame
 * every 20 ms. setRunning(true) must be called before start(); the flag starts false, so otherwise
 * the loop ends at once.
 */
package app.drop;

import android.graphics.Canvas;

import com.solvenix.smoqgames24.drop.DropView;

public class DrawThread extends Thread {
    private DropView panel;
    private boolean isRunning = false;

    public DrawThread(DropView drawing) {
        this.panel = drawing;
    }

    public void setRunning(boolean run) {
        isRunning = run;
    }

    @Override
    public void run() {
        long startTime;
        Canvas c;
        long timeDiff;
        long sleepTime;
        while (isRunning) {
            c = null;
            startTime = System.currentTimeMillis();

            try {
                c = panel.getHolder().lockCanvas();
                synchronized (panel.getHolder()) {
                    {
                        if (c != null) {
                            panel.drawFrame(c);
                        }
                    }
                }
            } finally {
                // Posting in finally returns the canvas even if drawFrame throws.
                if (c != null) {
                    panel.getHolder().unlockCanvasAndPost(c);
                }
            }

            timeDiff = System.currentTimeMillis() - startTime;
            // A 7 ms frame sleeps 13 ms; a frame of 20 ms or more still sleeps 10 ms.
            sleepTime = 20L - timeDiff;
            if (sleepTime <= 0) {
                sleepTime = 10;
            }
            try {
                sleep(sleepTime);
            } catch (Exception e) {
            }
        }
    }

}
