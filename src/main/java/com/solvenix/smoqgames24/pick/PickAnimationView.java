/*
 * Reveals a bitmap through animated diagonal stripes. Until setStarted(true), onDraw shows the
 * whole bitmap. After that it paints the stripes into an offscreen mask and keeps only the bitmap
 * pixels under them. setAnimatedFraction and setStarted only store values, so the caller must call
 * invalidate to get a redraw. Nothing is drawn without a bitmap from setBitmap and a non-zero
 * size.
 */
package com.solvenix.smoqgames24.pick;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class PickAnimationView extends View {
    /**
     * Stripe widths in hundredths of the view height. They sum to 164, so on a square view the
     * last stripes reach past the diagonal corner.
     */
    private static final int[] segmentWidths = {20, 20, 10, 20, 5, 10, 10, 5, 30, 10, 24};

    /**
     * Start delay of each stripe, in the units of 2*animatedFraction. Stripe i stays hidden until
     * that value passes its offset, then grows to full width over the next 100.
     */
    private static final int[] segmentOffsets = {50, 0, 100, 50, 50, 0, 100, 0, 50, 0, 100};
    private static final int segmentCount = segmentWidths.length;
    private Bitmap bitmap;
    private int animatedFraction = 0;
    private boolean started = false;

    private final Paint bitmapPaint = new Paint();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PickAnimationView(Context context, AttributeSet st) {
        super(context, st);
    }

    /**
     * Fills the diagonal band between the lines x+y=offset and x+y=offset+width, bounded by the
     * left and top edges.
     */
    private void drawSegment(Canvas canvas, int width, int offset, Paint paint) {
        Path p1 = new Path();
        p1.moveTo(0, offset);
        p1.lineTo(offset, 0);
        p1.lineTo(offset + width, 0);
        p1.lineTo(0, offset + width);
        p1.lineTo(0, offset);
        p1.close();
        canvas.drawPath(p1, paint);
    }

    /**
     * Sums the first count widths, which gives the starting position of stripe count. A count of 0
     * gives 0.
     */
    private int sumSegmentWidths(int count) {
        int result = 0;
        for (int i = 0; i < count; i++)
            result += segmentWidths[i];
        return result;
    }

    public void setBitmap(Bitmap b) {
        bitmap = b;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (bitmap == null || width ==0 || height == 0)
            return;

        Rect bitmapTargetRect = new Rect(0, 0, width, height);

        if (!started) {
            canvas.drawBitmap(bitmap, null, bitmapTargetRect, bitmapPaint);
            return ;
        }

        // Converts width and offset units to pixels, with 1 unit equal to 1% of the view height.
        float ratio = height/100.0f;

        Bitmap drawedSegments = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas segmentsCanvas = new Canvas(drawedSegments);

        for (int i = 0; i < segmentCount; i++) {
            int percentMax = 100;

            // Maps progress onto this stripe as 0..100. For example, with animatedFraction 75, p
            // is 150: a stripe with offset 50 gets 100 (full width) and one with offset 100 gets
            // 50.
            int p = 2 * animatedFraction;
            if (p < segmentOffsets[i])
                p = 0;
            else if (p > segmentOffsets[i] + percentMax)
                p = percentMax;
            else
                p = p - segmentOffsets[i];

            // The width is p% of the full stripe width. The start moves by half the missing width,
            // so the stripe grows from its centre. For example, with height 200 (ratio 2), i=1 and
            // p=50: width = ceil(2*20*0.5) = 20 and start = ceil(40 + (40-20)/2) = 50.
            drawSegment(segmentsCanvas, (int) Math.ceil(ratio * segmentWidths[i] * p / 100.0f), (int) Math.ceil(ratio * sumSegmentWidths(i) + (ratio * segmentWidths[i] - ratio * segmentWidths[i] * p / 100.0f) / 2), fillPaint);

        }

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(result);
        Paint paint = new Paint();
        // DST_IN keeps the destination bitmap only where the mask is opaque, scaled by the mask's
        // alpha, so unpainted areas become transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        tempCanvas.drawBitmap(bitmap, null, bitmapTargetRect, bitmapPaint);
        tempCanvas.drawBitmap(drawedSegments, 0, 0, paint);
        canvas.drawBitmap(result, 0, 0, new Paint());
    }

    /**
     * The doubled comparison against offsets of up to 100 means a fraction of 100 completes every
     * stripe.
     */
    public void setAnimatedFraction(int animatedFraction) {
        this.animatedFraction = animatedFraction;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }
}
