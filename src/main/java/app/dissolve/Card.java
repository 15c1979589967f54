package app.dissolve;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Pixel and bitmap helpers for the dissolve effect.
 */
class Card {

    static int dpToPx(int dp) {
        // Uses the system density, not a Context's. 10 dp at density 2.75 is 27.5, which rounds to
        // 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Draws the view as it is now into a new bitmap of its size.
     */
    static Bitmap getBitmapFromView(View view) {
        // createBitmap throws when width or height is 0, so the view must be laid out first.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
