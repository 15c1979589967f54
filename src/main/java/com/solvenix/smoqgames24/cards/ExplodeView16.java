/*
 * Draws an image breaking into triangular shards that fly apart, spin in 3D and fade out over 1.5
 * seconds. init cuts the bitmap into a grid three cells wide and five high and builds 35 clipped
 * triangles: 15 on the grid columns, 10 upside-down ones on columns shifted by half a cell, and 5
 * half-triangles on each side edge. explode gives each shard a random target and rotation; then
 * draw moves every shard by interpolated progress and keeps asking for redraws until the duration
 * has passed. The state field enforces the order of calls: init, then explode, with nothing
 * animating before init or after the finish.
 */
package com.solvenix.smoqgames24.cards;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Region;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Random;

public class ExplodeView16 extends View {

    private long startTime;

    /**
     * Animation length in milliseconds.
     */
    private int duration = 1500;
    private ArrayList<ExplodePiece> pieces;
    // -1 idle, 0 ready, 1 exploding, 2 finished
    private int state = -1;
    /**
     * buffer and bufferCanvas are replaced for every shard on every frame; nothing is kept between
     * frames.
     */
    private Bitmap buffer;
    private Canvas bufferCanvas;
    private boolean disabled = false;
    Interpolator interpolator;
    /**
     * Only counted up while exploding; nothing reads it.
     */
    int frame = 0;

    public ExplodeView16(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ExplodeView16(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Size of one grid cell, and the offset added to every shard's position when it is drawn.
     */
    int pieceWidth, pieceHeight, offsetX, offsetY;

    /**
     * Half-triangle for the left edge with its full left side. When b is true the base runs along
     * the bottom to width/2; when false it runs along the top.
     */
    private Path buildLeftPath(boolean b, int width, int height) {
        Path path = new Path();
        if (b) {
            path.moveTo(0, height);
            path.lineTo(0, 0);
            path.lineTo(width / 2, height);
        } else {
            path.moveTo(0, 0);
            path.lineTo(0, height);
            path.lineTo(width / 2, 0);
        }
        path.close();
        return path;
    }

    /**
     * Half-triangle for the right edge with its full right side. When b is true the top edge
     * starts at width/2; when false the bottom edge does.
     */
    private Path buildRightPath(boolean b, int width, int height) {
        Path path = new Path();
        if (b) {
            path.moveTo(width / 2, 0);
            path.lineTo(width, 0);
            path.lineTo(width, height);
        } else {
            path.moveTo(width / 2, height);
            path.lineTo(width, 0);
            path.lineTo(width, height);
        }
        path.close();
        return path;
    }

    /**
     * Full-width triangle. When b is true the apex is at top centre over a bottom base; when false
     * it is flipped, so rows of alternating b fit together edge to edge.
     */
    private Path buildZigzagPath(boolean b, int width, int height) {
        Path path = new Path();
        if (b) {
            path.moveTo(0, height);
            path.lineTo(width / 2, 0);
            path.lineTo(width, height);
        } else {
            path.moveTo(0, 0);
            path.lineTo(width / 2, height);
            path.lineTo(width, 0);
        }
        path.close();
        return path;
    }


    /**
     * Does nothing unless init has just set state 0, so each init allows one explosion.
     */
    public void explode() {
        if (state != 0) {
            return;
        }
        // State -1 during scattering makes any draw in between show only the plain view content.
        state = -1;
        for (int index = 0; index < pieces.size(); ++index) {
            // The boundary is the view centre in image coordinates; a 300×500 view with zero
            // offset gives (150, 250).
            pieces.get(index).scatter(getWidth() / 2 - offsetX, getHeight() / 2 - offsetY);
        }
        state = 1;
        // -1 tells draw to start the clock on the first frame it renders, not when explode was
        // called.
        startTime = -1;

        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {

        // When disabled, idle or finished, only the normal view content is drawn, and no shards.
        if (disabled || state == -1 || state == 2) {
            super.draw(canvas);
            return;
        }

        super.draw(canvas);

        for (int index = 0; index < pieces.size(); ++index) {

            buffer = Bitmap.createBitmap(pieceWidth, pieceHeight, Bitmap.Config.ARGB_8888);
            bufferCanvas = new Canvas(buffer);

            final ExplodePiece piece = pieces.get(index);
            int rotationX = 0;
            int rotationY = 0;
            int rotationZ = 0;
            long elapsedTime = 0;

            int x = piece.originX;
            int y = piece.originY;

            // Shards move only while exploding. In the ready state they stay at their origins with
            // no rotation and full opacity, which shows the whole image.
            if (state == 1) {
                if (startTime == -1) {
                    startTime = SystemClock.uptimeMillis();
                }

                elapsedTime = SystemClock.uptimeMillis() - startTime;
                int deltaX = piece.targetX - piece.originX;
                int deltaY = piece.targetY - piece.originY;
                // Raw progress is elapsed/duration. At 750 ms that is 0.5, which the
                // accelerate-decelerate curve also maps to 0.5, so a shard with deltaX 200 has
                // moved 100 px.
                float interpolation = interpolator.getInterpolation((float) elapsedTime / duration);

                x = piece.originX + Math.round(deltaX * interpolation);

                y = piece.originY + Math.round(deltaY * interpolation);

                rotationX = Math.round(piece.rotationX * interpolation);
                rotationY = Math.round(piece.rotationY * interpolation);
                rotationZ = Math.round(piece.rotationZ * interpolation);

                // Once the duration is reached, the state switches to finished and drawing stops
                // in the middle of the loop; the redraw that follows shows only the normal
                // content.
                if (elapsedTime >= duration) {
                    state = 2;
                    postInvalidate();
                    return;
                }
            }

            bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            bufferCanvas.save();
            // The clip path is in shard-local coordinates, so it cuts the cell bitmap into its
            // triangle before the shard is placed.
            bufferCanvas.clipPath(piece.clipPath, piece.clipOp);
            bufferCanvas.drawBitmap(piece.bitmap, 0, 0, null);
            bufferCanvas.restore();

            canvas.save();
            // Translating before concatenating the camera matrix makes each shard rotate about its
            // own top-left corner, not about the view origin.
            canvas.translate(x + offsetX, y + offsetY);
            Camera camera = new Camera();

            camera.rotateX(rotationX);
            camera.rotateY(rotationY);
            camera.rotateZ(rotationZ);

            Matrix matrix = new Matrix();
            camera.getMatrix(matrix);
            canvas.concat(matrix);
            Paint paint = new Paint();

            // The fade follows raw elapsed time, not the interpolated value: at 750 ms alpha is
            // 127, so the paint alpha is 128.
            int alpha = (int) (((float) elapsedTime / duration) * 255);
            if (alpha > 255) alpha = 255;
            paint.setAlpha(255 - alpha);

            canvas.drawBitmap(buffer, 0, 0, paint);
            canvas.restore();
        }

        // Keeps requesting frames for as long as the explosion runs.
        if (state == 1) {
            long frameTime = SystemClock.uptimeMillis();
            ++frame;
            postInvalidate();
        }
    }

    /**
     * Cell sizes use integer division, so a 301×502 bitmap gives 100×100 cells and leaves out its
     * last column and last two rows of pixels.
     */
    public void init(int offsetX, int offsetY, Bitmap bitmap) {
        final Random random = new Random(SystemClock.uptimeMillis());

        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        pieceWidth = imageWidth / 3;
        pieceHeight = imageHeight / 5;

        pieces = new ArrayList<>(15);

        // Three grid columns at x = 0, w and 2w. Even rows get apex-up triangles and odd rows get
        // apex-down ones.
        for (int index = 0; index < 3; ++index) {
            int originX = index * pieceWidth;
            for (int indexY = 0; indexY < 5; ++indexY) {
                int originY = (indexY * pieceHeight);
                Bitmap bitmap1 = Bitmap.createBitmap(bitmap, originX, originY, pieceWidth, pieceHeight);

                Path path = buildZigzagPath(indexY % 2 == 0, pieceWidth, pieceHeight);

                pieces.add(new ExplodePiece(bitmap1, originX, originY, imageWidth, imageHeight, Region.Op.INTERSECT, path));
            }
        }

        // Columns starting at w/2 and 3w/2 with the opposite orientation fill the gaps between the
        // triangles of the grid columns. The second one ends at 5w/2, inside the bitmap.
        for (int index = 0; index < 2; ++index) {
            int originX = index * pieceWidth + pieceWidth / 2;
            for (int indexY = 0; indexY < 5; ++indexY) {
                int originY = (indexY * pieceHeight);
                Bitmap bitmap1 = Bitmap.createBitmap(bitmap, originX, originY, pieceWidth, pieceHeight);

                Path path = buildZigzagPath(indexY % 2 == 1, pieceWidth, pieceHeight);

                pieces.add(new ExplodePiece(bitmap1, originX, originY, imageWidth, imageHeight, Region.Op.INTERSECT, path));
            }
        }

        // Left-edge halves at x = 0, oriented to fill the sliver the first column's triangles
        // leave.
        for (int indexY = 0; indexY < 5; ++indexY) {
            int originY = (indexY * pieceHeight);
            Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, originY, pieceWidth, pieceHeight);

            Path path = buildLeftPath(indexY % 2 == 1, pieceWidth, pieceHeight);
            pieces.add(new ExplodePiece(bitmap1, 0, originY, imageWidth, imageHeight, Region.Op.INTERSECT, path));
        }

        // Right-edge halves in the last column at x = 2w, covering the remaining right sliver.
        for (int indexY = 0; indexY < 5; ++indexY) {
            int originY = (indexY * pieceHeight);
            int originX = (2 * pieceWidth);
            Bitmap bitmap1 = Bitmap.createBitmap(bitmap, originX, originY, pieceWidth, pieceHeight);

            Path path = buildRightPath(indexY % 2 == 0, pieceWidth, pieceHeight);
            pieces.add(new ExplodePiece(bitmap1, originX, originY, imageWidth, imageHeight, Region.Op.INTERSECT, path));
        }
        interpolator = new AccelerateDecelerateInterpolator();

        // Ready state: the shards are drawn assembled, and explode may now run.
        state = 0;
    }

    /**
     * One shard: its cropped cell bitmap, its grid origin, its clip shape, and the target and
     * rotations that scatter assigns.
     */
    private static class ExplodePiece {
        int rotationX;
        int rotationY;
        int rotationZ;
        /**
         * Shared by all shards and seeded once from uptime by the first shard constructed.
         */
        private static Random random;
        Region.Op clipOp;
        Path clipPath;

        int targetX;
        int targetY;

        int originX;
        int originY;
        Bitmap bitmap;

        int boundsHeight;
        int boundsWidth;

        private ExplodePiece(Bitmap bitmap, int originX, int originY,
                             int boundsWidth, int boundsHeight, Region.Op clipOp, Path clipPath) {
            this.bitmap = bitmap;
            this.originX = originX;
            this.originY = originY;
            this.clipOp = clipOp;
            this.clipPath = clipPath;
            this.boundsHeight = boundsHeight;
            this.boundsWidth = boundsWidth;

            if (random == null) {
                random = new Random(SystemClock.uptimeMillis());
            }
        }

        /**
         * A shard whose origin lies right of (or below) the centre moves further that way by a
         * random amount up to the distance to the image edge; otherwise it moves back by up to the
         * centre coordinate. With width 300, boundary 150 and origin 200, left is 51, so targetX
         * falls in 200..349. nextInt needs a positive bound, so the centre must lie strictly
         * inside the image.
         */
        public void scatter(int boundaryX, int boundaryY) {
            int x = originX;
            int y = originY;
            int maxHeight = boundsHeight;
            int maxWidth = boundsWidth;
            int bW = bitmap.getWidth();
            int bH = bitmap.getHeight();

            int left = x + 1 - boundaryX;
            int up = y + 2 - boundaryY;

            Path path = new Path();
            path.moveTo(0, 0);
            for (float i = 0; i <= 1; i += 0.2) {

                path.lineTo(random.nextInt(bW), bH * i);
            }
            path.lineTo(0, bH);
            path.close();

            targetX = left > 0 ? x + random.nextInt(maxWidth - boundaryX)
                    : x - random.nextInt(boundaryX);

            targetY = up > 0 ? y + random.nextInt(maxHeight - boundaryY)
                    : y - random.nextInt(boundaryY);

            // Each axis gets a random final rotation from -360 to 359 degrees.
            rotationX = random.nextInt(720) - 360;
            rotationY = random.nextInt(720) - 360;
            rotationZ = random.nextInt(720) - 360;
        }
    }

    /**
     * Redraws at once, so shards disappear or reappear without waiting for the next frame.
     */
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
        postInvalidate();
    }
}
