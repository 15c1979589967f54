/*
 * Captures a view through its drawing cache and centres the image on a white square bitmap. The
 * side of the square is the view's height minus the height of the optional top element.
 */
package app.screenshot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

public class BitmapCapture {
    public static Bitmap capture(View viewToCapture, View topElement, boolean extendForHeader) {
        viewToCapture.setDrawingCacheEnabled(true); //Enable to get bitmap of a view
        viewToCapture.buildDrawingCache(true);
        Bitmap orig = Bitmap.createBitmap(viewToCapture.getDrawingCache()); //Create bitmap from the view
        viewToCapture.setDrawingCacheEnabled(false);

        // Example: a 1080×1500 capture with a 300px top element gives a 1200px square; the image
        // is drawn 60px in from the left, and 300px higher when extendForHeader is set, which
        // moves the header out past the top edge.
        int size = orig.getHeight();
        if(topElement != null){
            size -= topElement.getHeight();
        }

        float heightOffset = 0.0f;
        if(extendForHeader){
            heightOffset = -topElement.getHeight();
        }

        Bitmap finalBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        finalBitmap.eraseColor(Color.WHITE);

        Canvas canvas = new Canvas(finalBitmap);
        // When the capture is wider than the square, the x offset is negative and both sides are
        // cropped by the same amount.
        canvas.drawBitmap(orig, (size - orig.getWidth())  / 2, heightOffset, null);

        return finalBitmap;
    }
}
