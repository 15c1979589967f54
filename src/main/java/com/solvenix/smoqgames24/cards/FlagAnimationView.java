/*
 * Reveals a bitmap through diagonal bands that grow outwards from their centre lines as a progress
 * value set from outside rises. The caller sets the bitmap, calls setStarted and pushes
 * animatedFraction from 0 to 100. Before the start, or at 100, the full bitmap is drawn; otherwise
 * six band shapes are painted into an alpha mask, and only the bitmap pixels under the mask are
 * kept. setAnimatedFraction and setStarted do not invalidate, so the caller must trigger redraws.
 */
package com.solvenix.smoqgames24.cards;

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

public class FlagAnimationView extends View {
    private Bitmap bitmap;

    private boolean started = false;

    /**
     * Progress in percent, 0 to 100; exactly 100 draws the bitmap unmasked.
     */
    private int animatedFraction = 0;

    // Segment sizes in percent of the view height, and the animation progress at which each segment starts
    private static final int[] segmentSizes = new int[]{45, 45, 45, 45, 45, 45};
    private static final int[] segmentOffsets = new int[]{0, 0, 0, 0, 0, 0};

    private static final int segmentCount = segmentSizes.length;

    private final Paint bitmapPaint = new Paint();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FlagAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fills the band between the diagonals x+y = segmentOffset and x+y =
     * segmentOffset+segmentSize, bounded by the left and top edges. Offset 10 and size 5 give the
     * corners (0,10), (10,0), (15,0), (0,15).
     */
    private void drawSegment(Canvas canvas, int segmentSize, int segmentOffset, Paint paint) {
        Path segmentPath = new Path();

        segmentPath.moveTo(0, segmentOffset);
        segmentPath.lineTo(segmentOffset, 0);
        segmentPath.lineTo(segmentOffset + segmentSize, 0);
        segmentPath.lineTo(0, segmentOffset + segmentSize);
        segmentPath.lineTo(0, segmentOffset);
        segmentPath.close();

        canvas.drawPath(segmentPath, paint);
    }


    /**
     * Sum of the sizes before segmentIndex, which is where that band starts; index 2 gives 90.
     */
    private int sumSegmentSizes(int segmentIndex) {
        int segmentSizesSum = 0;
        for (int i = 0; i < segmentIndex; i++) {
            segmentSizesSum += segmentSizes[i];
        }
        return segmentSizesSum;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int width = getWidth();
        final int height = getHeight();

        // Nothing is drawn before a bitmap is set or before the view has been laid out.
        if (bitmap == null || width == 0 || height == 0) {
            return;
        }
        final Rect rect = new Rect(0, 0, width, height);

        if (!this.started || this.animatedFraction == 100) {
            canvas.drawBitmap(this.bitmap, null, rect, this.bitmapPaint);
            return;
        }

        // Pixels per percent of height; a height of 200 gives 2.
        float pxPerPercent = (float) height / 100;

        Bitmap maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas maskCanvas = new Canvas(maskBitmap);

        for (int segmentIndex = 0; segmentIndex < segmentCount; segmentIndex++) {

            int percent;
            // Each band's progress runs twice as fast as animatedFraction, shifted by its start
            // offset and held between 0 and 100. With offset 0, a fraction of 30 gives 60 and 50
            // or more gives 100.
            if (this.animatedFraction * 2 < segmentOffsets[segmentIndex])
                percent = 0;
            else if (this.animatedFraction * 2 > 100 + segmentOffsets[segmentIndex])
                percent = 100;
            else
                percent = this.animatedFraction * 2 - segmentOffsets[segmentIndex];

            float segmentInitialSize = pxPerPercent * segmentSizes[segmentIndex];

            // With height 200, a band is 90 px at full size; at 60 percent it is 54 px wide. Its
            // offset gains (90-54)/2 = 18, so band 1 starts at 90+18 = 108 and grows evenly from
            // its middle.
            int segmentSize = (int) Math.ceil(segmentInitialSize * percent / 100);
            int segmentOffset = (int) Math.ceil(
                            sumSegmentSizes(segmentIndex) * pxPerPercent
                            + (segmentInitialSize - segmentInitialSize * percent / 100) / 2
            );

            drawSegment(maskCanvas, segmentSize, segmentOffset, maskPaint);
        }

        // Cropping the bitmap to the mask bitmap
        Bitmap outputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas outputCanvas = new Canvas(outputBitmap);
        final Paint outputPaint = new Paint();
        // DST_IN keeps the already-drawn bitmap only where the mask is opaque, so unpainted mask
        // areas come out transparent.
        outputPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        outputCanvas.drawBitmap(this.bitmap, null, rect, this.bitmapPaint);
        outputCanvas.drawBitmap(maskBitmap, 0, 0, outputPaint);

        // Both working bitmaps are full-view size and are allocated again on every masked frame.
        canvas.drawBitmap(outputBitmap, 0, 0, new Paint());
    }

    public void setAnimatedFraction(int animatedFraction) {
        this.animatedFraction = animatedFraction;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }
}
