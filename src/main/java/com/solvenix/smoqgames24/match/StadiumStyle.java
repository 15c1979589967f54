/*
 * Holds one stadium look: a grass option, a tifo index and three colours, along with the code that
 * paints it onto views. setGrassImage draws a grass option either as is or, for options with
 * lines, as a mask over the field drawable. applyTo tints the lines, goals and four corner flags
 * of a pitch group, sets the tifo picture, and redraws the pitch grass through setGrassImage.
 */
package com.solvenix.smoqgames24.match;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.smoqgames.belvelin24.R;

public class StadiumStyle {

    /**
     * Package-visible fields, read directly by MyStadiumFragment when it paints swatches and
     * images.
     */
    GrassOption grassResource;
    int lineColor, goalColor, flagColor;
    int tifoIndex;

    public StadiumStyle(GrassOption grassResource, int tifoIndex, int lineColor, int goalColor, int flagColor) {
        this.grassResource = grassResource;
        this.lineColor = lineColor;
        this.goalColor = goalColor;
        this.flagColor = flagColor;
        this.tifoIndex = tifoIndex;
    }

    /**
     * For a lined option the output bitmap takes field2's size and the grass image is drawn
     * unscaled at the origin; both drawables are decoded anew on each call. Options without lines
     * set their resource directly.
     */
    public static void setGrassImage(Activity host, ImageView grassPattern, GrassOption grassOption) {
        if (grassOption.hasLines) {
            Paint paint = new Paint();

            Bitmap b = BitmapFactory.decodeResource(host.getResources(), R.drawable.field2);
            Bitmap bitmapResult = BitmapFactory.decodeResource(host.getResources(), grassOption.imageRes);

            int w = b.getWidth(), h = b.getHeight();
            Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);

            Rect dest = new Rect(0, 0, w, h);
            Paint paint2 = new Paint();
            // keeps the field image only where the grass pattern is opaque
            paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

            // The field must be on the canvas first so the following DST_IN draw has a destination
            // to mask.
            canvas.drawBitmap(b, null, dest, paint);
            canvas.drawBitmap(bitmapResult, 0, 0, paint2);
            grassPattern.setImageBitmap(result);

        } else {
            grassPattern.setImageResource(grassOption.imageRes);
        }
    }

    /**
     * group must contain lines, goals, flag1 to flag4 each holding an inner flag view, and grass.
     * tifoIndex must index TifoOptions.instance.options, or List.get throws.
     */
    public void applyTo(Activity host, ViewGroup group, ImageView view) {
        ImageView lines = group.findViewById(R.id.lines);
        lines.setColorFilter(this.lineColor);

        ImageView goals = group.findViewById(R.id.goals);
        goals.setColorFilter(this.goalColor);

        // All four flag containers share the inner id flag, so each lookup is scoped to its own
        // container.
        ImageView flag1 = group.findViewById(R.id.flag1).findViewById(R.id.flag);
        flag1.setColorFilter(this.flagColor);
        ImageView flag2 = group.findViewById(R.id.flag2).findViewById(R.id.flag);
        flag2.setColorFilter(this.flagColor);
        ImageView flag3 = group.findViewById(R.id.flag3).findViewById(R.id.flag);
        flag3.setColorFilter(this.flagColor);
        ImageView flag4 = group.findViewById(R.id.flag4).findViewById(R.id.flag);
        flag4.setColorFilter(this.flagColor);

        view.setImageResource(TifoOptions.instance.options.get(this.tifoIndex).imageRes);
        ImageView grassPattern = group.findViewById(R.id.grass);
        setGrassImage(host, grassPattern, this.grassResource);
    }
}
