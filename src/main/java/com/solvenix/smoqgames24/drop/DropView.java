/*
 * Animates a horizontal reel of item bitmaps that scrolls past a circular window, slows down and
 * reports the end to a listener. start() builds paints, a circle mask and a scratch bitmap, then
 * launches a DrawThread that calls drawFrame; startRandom only picks the scroll distance. Each
 * frame draws the circle, then items clipped to it, then faded shrunken copies behind it on both
 * sides, then a center mark. The surface callback joins the draw thread when the surface is
 * destroyed.
 */
package com.solvenix.smoqgames24.drop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import app.drop.DrawThread;

import java.util.Map;
import java.util.Random;

@SuppressWarnings("deprecation")
public class DropView extends SurfaceView {

    private int duration = 6000;//ms;
    private Paint centerLinePaint;
    private Paint bitmapPaint;
    private Paint srcInPaint;
    private Paint clearPaint;
    private Paint dstOverPaint;
    private Paint dstOutPaint;
    private Canvas scratchCanvas;
    private Canvas overlayCanvas;
    private Paint leftFadePaint;
    private Paint rightFadePaint;

    private Bitmap circleBitmap;
    private Bitmap scaledItemBitmap;
    private Interpolator interpolator = new DecelerateInterpolator();
    /**
     * Number of slots scrolled over the full duration; the whole part becomes the skipped slot
     * count and the fraction becomes the final offset inside a slot.
     */
    private float scale;
    private long elapsedTime;
    private boolean running = false;
    /**
     * -1 means no frame has been drawn yet, so timing starts at the first frame rather than at
     * start().
     */
    private long startMillis = -1;
    private Map<Integer, Bitmap> bitmapsByKey;
    private int[] bitmapIndices;
    private int currentIndex;
    private boolean finishNotified = false;
    private DrawThread drawThread;

    private OnFinishDrawListener onFinishListener;
    private SurfaceHolder holder;

    public DropView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DropView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        holder= getHolder();
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                       int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                stopDrawThread();
            }
        });
    }

    /**
     * Returns null for a negative position, which slot -1 produces at the start of the reel, or
     * for a key absent from the map; drawFrame skips null items. Callers must keep idx below
     * bitmapIndices.length.
     */
    private Bitmap getBitmapAt(int idx) {
        if(idx < 0) {
            return null;
        } else {
            return bitmapsByKey.get(bitmapIndices[idx]);
        }
    }

    /**
     * Needs a laid-out view, because createBitmap rejects a zero width or height. It also needs a
     * bitmap at position 0, which sizes the scratch bitmap.
     */
    public void start(Map<Integer, Bitmap> bitmapsByKey, int[] bitmapIndices, float scale) {
        this.bitmapsByKey = bitmapsByKey;
        this.bitmapIndices = bitmapIndices;
        currentIndex = 0;
        finishNotified = false;
        startMillis = -1;
        this.scale = scale;
        running = true;
        bitmapPaint = new Paint();

        srcInPaint = new Paint();
        srcInPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        dstOverPaint = new Paint();
        dstOverPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));

        dstOutPaint = new Paint();
        dstOutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        leftFadePaint = new Paint();
        leftFadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        rightFadePaint = new Paint();
        rightFadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));


        centerLinePaint = new Paint();
        centerLinePaint.setColor(Color.parseColor("#80FFFF00"));

        // Circle of diameter centerWidth on a transparent bitmap. SRC_IN uses its alpha to clip
        // center items, and DST_OUT uses it to cut the window out of side copies.
        Bitmap mutableBitmap = Bitmap.createBitmap(getCenterWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);

        Paint circlePaint = new Paint();
        circlePaint.setColor(Color.RED);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);

        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawCircle(getCenterWidth()/2, getHeight()/2, getCenterWidth()/2, circlePaint);

        this.circleBitmap = mutableBitmap;

        Bitmap bitmap = getBitmapAt(0);

        // Side copies are drawn at 4/5 size. Both canvases wrap this one bitmap, so their heights
        // are equal.
        scaledItemBitmap = Bitmap.createScaledBitmap(bitmap,bitmap.getWidth()*4/5,bitmap.getHeight()*4/5,false);
        scratchCanvas = new Canvas(scaledItemBitmap);
        overlayCanvas = new Canvas(scaledItemBitmap);

        drawThread = new DrawThread(this);
        drawThread.setRunning(true);
        drawThread.start();
    }

    /**
     * Builds a black gradient whose alpha sets opacity in a DST_IN pass. It starts at xFrom and
     * spans to - from pixels. For the left band, positions are mirrored so that opacity rises
     * toward the circle on both sides.
     */
    private Shader createFadeShader(int from, int to, int gradientWidth, int xFrom, boolean leftGradient) {
        int alphaFrom;
        int alphaTo;

        if(leftGradient) {
            alphaFrom = computeAlpha(gradientWidth-from,gradientWidth);
            alphaTo = computeAlpha(gradientWidth-to,gradientWidth);
        } else {
            alphaFrom = computeAlpha(from,gradientWidth);
            alphaTo = computeAlpha(to,gradientWidth);
        }
        return new LinearGradient(xFrom,0,to-from+xFrom,0,Color.argb(alphaFrom,0,0,0), Color.argb(alphaTo,0,0,0), Shader.TileMode.CLAMP);
    }

    /**
     * Maps a position linearly from alpha 220 at 0 to 20 at gradientWidth and clamps values
     * outside that range. For example, gradientWidth 118 and pos 59 give 20 + 200*59/118 = 120.
     */
    private int computeAlpha(int pos, int gradientWidth) {
        if(pos < 0) {
            return 220;
        } else if (pos <= gradientWidth){
            return 20 + 200*(gradientWidth-pos)/(gradientWidth);
        } else {
            return 20;
        }
    }

    /**
     * Retries join() after each interrupt until the thread has ended.
     */
    private void stopDrawThread() {
        if (drawThread!= null) {
            drawThread.setRunning(false);
            boolean retry = true;
            while (retry) {
                try {
                    drawThread.join();
                    retry = false;
                } catch (InterruptedException e) {
                }
            }
        }
    }

    /**
     * In circle coordinates, x = 0 sits at W/8 in the view, so getMinOffset and getMaxOffset are
     * the view's left and right edges.
     */
    private int getCenterOffset() {
        return getWidth() / 8;
    }

    private int getCenterWidth() {
        return getWidth()*3/4;
    }

    private int getMaxOffset() {
        return getWidth()*7/8;
    }

    private int getMinOffset() {
        return -getWidth() / 8;
    }

    /**
     * Progress is the decelerated value of elapsed/duration, and the scroll distance is
     * (int)(scale*roll)*progress, split into skipped slots and a pixel offset. For example, an
     * 800-wide view gives roll 300; scale 30.475 at progress 0.5 gives 9142*0.5 = 4571, so skipped
     * is 15 and offset is -71.
     */
    public void drawFrame(Canvas canvas) {
        if(!running) {
            return;
        }
        if(startMillis==-1) {
            startMillis = SystemClock.uptimeMillis();
        }
        elapsedTime = SystemClock.uptimeMillis() - startMillis;
        if(duration < elapsedTime) {
            elapsedTime = duration;
        }
        int width = getCenterWidth();
        float time = (float)elapsedTime/(float)duration;
        float percent = interpolator.getInterpolation(time);

        int roll = width/2;

        int offsetFrom = (int) ((int)(scale * roll) * percent);
        int centerOffset = getCenterOffset();

        // A circle narrower than 2 px gives roll 0, and returning here avoids dividing by zero
        // below.
        if(roll == 0) {
            return;
        }

        int offset = -(offsetFrom %roll);
        int skipped = offsetFrom /roll;

        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(circleBitmap,centerOffset,0,bitmapPaint);

        // width/roll is 2, so the loop visits slots 0, -1, 1, 2, 3, 4.
        int numOfItem = width/roll+3;
        // The left fade band runs from the view's left edge to roll/16. The right band runs from
        // width - roll/16 to the right edge.
        int gradientThreshold = roll / 16;
        int gradientMinPosThreshold = width - gradientThreshold;
        int maxOffset = getMaxOffset();
        int minOffset = getMinOffset();

        // overlaps of the last partly visible item, reused for the items further out
        int leftPrevious = 0;
        int rightPrevious = 0;

        // Slot 0 comes before slot -1 so that leftPrevious is set before the item further left
        // uses it. Slots on the right already come in increasing order for rightPrevious.
        for(int i=-1;i<numOfItem;i++) {
            int index;
            if(i==-1) {
                index = 0;
            }else if(i==0) {
                index = -1;
            }else {
                index = i;
            }
            Bitmap item = getBitmapAt(skipped +index);

            if(item!=null) {
                int x1 = (index) * roll + offset;
                int x2 = (index + 1) * roll + offset;

                boolean visibleCenter = x2 > 0 && x1 <= width;
                boolean overhangRight = x2 > width;
                boolean overhangLeft = x1 < 0;

                if(visibleCenter) {
                    // Keeps the item only inside the circle, then clears the strip from the item's
                    // right edge to the slot end.
                    canvas.drawBitmap(item, x1 + centerOffset, 0, srcInPaint);
                    canvas.drawRect(item.getWidth()+x1+centerOffset, 0, x1+roll+centerOffset, item.getHeight(), clearPaint);
                }

                if(overhangLeft) {
                    int xFrom;
                    int xTo;

                    if(visibleCenter) {
                        // x2 lies in (0, roll], so leftPrevious lies in [0, roll/5). The continue
                        // skips the rest of this slot, including the right-side check.
                        leftPrevious = (roll-x2)/5;
                        xFrom=x1+leftPrevious;
                        xTo=x2+leftPrevious-roll/5;
                        if(xFrom > 0) {
                            continue;
                        }
                    } else {
                        // Fully left items shift a further roll/5 right; items ending left of the
                        // view are skipped.
                        int overlapLeft = roll/5;
                        xFrom=x1+leftPrevious+overlapLeft;
                        xTo=x2+leftPrevious+overlapLeft-overlapLeft;
                        if(xTo< getMinOffset()) {
                            continue;
                        }
                    }
                    int clippedFrom = xFrom;
                    if (xFrom < minOffset) {
                        clippedFrom = minOffset;
                    }

                    if (xTo > gradientThreshold) {
                        xTo = gradientThreshold;
                    }

                    int shaderStart = clippedFrom-xFrom;

                    // Band width is gradientThreshold - minOffset, which is 18 + 100 = 118 for an
                    // 800-wide view. Opacity goes from alpha 20 at the view edge to 220 at the
                    // band end.
                    leftFadePaint.setShader(createFadeShader(clippedFrom-minOffset,xTo-minOffset,gradientThreshold-minOffset,shaderStart, true));

                    // Clears the scratch bitmap, draws the item at 4/5 size, cuts out the circle
                    // at the copy's own offset, and fades the result. It is then drawn height/10
                    // down, which centres it, with DST_OVER so it sits behind.
                    scratchCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    Rect from = new Rect(0, 0, item.getWidth(), item.getHeight());
                    Rect to = new Rect(0, 0, (item.getWidth() * 4 / 5), item.getHeight() * 4 / 5);
                    scratchCanvas.drawBitmap(item, from, to, bitmapPaint);

                    scratchCanvas.drawBitmap(circleBitmap, -xFrom, -(item.getHeight() / 10), dstOutPaint);
                    scratchCanvas.drawRect(shaderStart, 0, xTo-xFrom, scratchCanvas.getHeight(), leftFadePaint);

                    canvas.drawBitmap(scaledItemBitmap, xFrom + centerOffset, item.getHeight() / 10, dstOverPaint);
                }

                // Mirrors the left case: the overhang x2 - width sets rightPrevious, outer items
                // shift left by roll/5, and items starting past the right edge are skipped.
                if(overhangRight) {
                    int xFrom;
                    int xTo;
                    if(visibleCenter) {
                        rightPrevious = (roll-(x2-width))/5;
                        xFrom=x1+rightPrevious;
                        xTo=x2+rightPrevious-roll/5;
                        if(xTo < width){
                            continue;
                        }
                    } else {
                        int overlapRight = roll/5;
                        xFrom=x1+rightPrevious-overlapRight;
                        xTo=x2+rightPrevious-overlapRight-overlapRight;
                        if(xFrom > getMaxOffset()){
                            continue;
                        }
                    }
                    int clippedFrom = xFrom;
                    if (xFrom < gradientMinPosThreshold) {
                        clippedFrom = gradientMinPosThreshold;
                    }
                    if (xTo > maxOffset) {
                        xTo = maxOffset;
                    }
                    int shaderStart = clippedFrom - xFrom;

                    // Not mirrored, so opacity falls from 220 beside the circle to 20 at the right
                    // edge.
                    rightFadePaint.setShader(createFadeShader(clippedFrom-gradientMinPosThreshold,xTo-gradientMinPosThreshold,maxOffset-gradientMinPosThreshold, shaderStart, false));

                    scratchCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    Rect from = new Rect(0, 0, item.getWidth(), item.getHeight());
                    Rect to = new Rect(0, 0, (item.getWidth() * 4 / 5), item.getHeight() * 4 / 5);
                    scratchCanvas.drawBitmap(item, from, to, bitmapPaint);

                    scratchCanvas.drawBitmap(circleBitmap, -xFrom, -(item.getHeight() / 10), dstOutPaint);
                    scratchCanvas.drawRect(shaderStart, 0, xTo-xFrom, overlayCanvas.getHeight(), rightFadePaint);

                    canvas.drawBitmap(scaledItemBitmap, xFrom + centerOffset, item.getHeight() / 10, dstOverPaint);
                }
            }
        }
        int centerLineWidth = getWidth()/250;
        int centerPos = getWidth()/2;
        canvas.drawRect(centerPos+centerLineWidth, 0, centerPos-centerLineWidth, getHeight(), centerLinePaint);

        // elapsedTime is capped at duration, so equality marks the last frame. The listener must
        // be set by then, because it is called without a null check.
        if(duration == this.elapsedTime) {
            if(!finishNotified) {
                finishNotified = true;
                drawThread.setRunning(false);
                onFinishListener.onFinish();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawFrame(canvas);
    }

    /**
     * nextFloat is in [0, 1), so scale is in [30.05, 30.9), and the reel scrolls 30 slots plus 5%
     * to 90% of a slot. Slot 1 then spans the circle centre, so bitmapIndices[31] stops under the
     * mark. Frames read up to position 34, so drops needs at least 35 entries.
     */
    public void startRandom(Map<Integer, Bitmap> bitmapCache, int[] drops, Random random) {
        float randomValue = Math.abs(random.nextFloat());
        float scale = randomValue*0.85f + 0.05f + 30;
        start(bitmapCache, drops, scale);
    }

    public void setOnFinishDrawListener(OnFinishDrawListener l) {
        this.onFinishListener = l;

    }

    public interface OnFinishDrawListener {
        void onFinish();
    }
}
