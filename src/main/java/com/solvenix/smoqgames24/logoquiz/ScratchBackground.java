/*
 * Draws the logo image for the quiz, covered by a scratch overlay until the puzzle is solved.
 * applyBackground picks the overlay, either a given resource or one of nine chosen from imageId.
 * It composites the overlay over the logo with overlayBitmaps and sets the result as the view's
 * background. Solved puzzles get the plain image.
 */
package com.solvenix.smoqgames24.logoquiz;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.util.ResourceHelper;

import com.smoqgames.belvelin24.R;

import java.util.Random;

public class ScratchBackground {

    /**
     * SRC_ATOP draws the scratch only where the logo already has pixels and keeps the logo's
     * transparency, so transparent areas stay clear.
     */
    private static final Paint scratchPaint = createPaint();

    private static final int[] scratchDrawables = new int[]{
            R.drawable.scratch1,
            R.drawable.scratch2,
            R.drawable.scratch3,
            R.drawable.scratch4,
            R.drawable.scratch5,
            R.drawable.scratch6,
            R.drawable.scratch7,
            R.drawable.scratch8,
            R.drawable.scratch9
    };

    private static final Paint createPaint() {
        final Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        return paint;
    }

    /**
     * Copies the logo into a new ARGB_8888 bitmap of the logo's size, then draws the scratch from
     * the top-left corner. Any part of the scratch beyond the logo's bounds is cut off.
     */
    private static final Bitmap overlayBitmaps(Bitmap original, Bitmap scratchBitmap) {
        Bitmap result = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(original, 0f, 0f, null);
        canvas.drawBitmap(scratchBitmap, 0f, 0f, scratchPaint);
        return result;
    }

    static final void applyBackground(Activity act, View logoImage, int imageId, boolean solved, Integer fixedScratch) {
        ResourceHelper rh = new ResourceHelper(act);

        if (solved) {
            logoImage.setBackgroundDrawable(rh.getHerbDrawable(imageId));
        } else {

            Bitmap bitmap = rh.getHerbBitmap(imageId);
            // When the logo bitmap is unavailable, the view's background is left unchanged.
            if (bitmap != null) {

                Resources resources1 = act.getResources();

                int scratch;
                if (fixedScratch == null) {
                    // Seeding Random with imageId makes the choice repeatable, so the same logo
                    // gets the same scratch every time it is shown.
                    int index = new Random((long) imageId).nextInt(scratchDrawables.length);
                    scratch = scratchDrawables[index];
                } else {
                    // fixedScratch is used directly as a drawable resource id.
                    scratch = fixedScratch;
                }
                Bitmap scratchBitmap = BitmapFactory.decodeResource(resources1, scratch);

                Bitmap finalImage = overlayBitmaps(bitmap, scratchBitmap);

                logoImage.setBackgroundDrawable(new BitmapDrawable(finalImage));
            }

        }
    }
}
