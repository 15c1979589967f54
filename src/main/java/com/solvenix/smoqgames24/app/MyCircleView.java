/*
 * Draws six stroked wedges, three on an upper arc and three on a lower one, and sends taps to
 * per-wedge click listeners. onDraw derives the stroke, the radius and both arc rectangles from
 * the view size and stores them in fields the hit test reads, so taps map to wedges only after a
 * draw. A touch down stores the point and highlights the wedge under it, and a touch up clears the
 * highlight. The view's own click then fires that wedge's listener from the stored point.
 */
package com.solvenix.smoqgames24.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.smoqgames.belvelin24.R;

public class MyCircleView extends View {

    private RectF topArcBounds;
    private RectF bottomArcBounds;
    private RectF bottomHighlightBounds;
    private RectF topHighlightBounds;
    private Paint wedgePaint = null;
    private Paint pressedPaint = null;
    private Paint whitePaint = null;
    private float strokeWidth;
    private float arcRadius;
    /**
     * -1 means no highlight. Otherwise 0 to 2 is a wedge on the top arc and 3 to 5 one on the
     * bottom.
     */
    private int selectedIndex = -1;
    /**
     * Indexed by wedge number. A null slot makes that wedge ignore taps and never highlight.
     */
    private OnClickListener[] wedgeListeners;
    /**
     * Reused for every down and up event. The click handler reads it because an OnClickListener
     * receives no coordinates.
     */
    private PointF lastTouchPoint;

    /**
     * Half of this count goes to each arc, and the sweep constants in onDraw are sized for six.
     */
    private static int wedgeCount = 6;

    /**
     * atan2 takes the x difference first, so the angle is measured from the y axis. Adding 90,
     * then 360, before the modulo keeps the result in [0, 360). For example, dx 1 and dy 0 give
     * atan2 90, then (360 + 180) % 360 = 180.
     */
    public static double angleDegrees(double centerX, double centerY, double pointX, double pointY) {
        double radAngle = Math.atan2(pointX - centerX, pointY - centerY);
        return (360.0 + (90.0 + Math.toDegrees(radAngle))) % 360.0;
    }

    /**
     * Only down and up are handled; move and cancel leave the highlight as it is.
     */
    private void handleTouch(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouchPoint.x = event.getX();
            lastTouchPoint.y = event.getY();
            onPressDown(lastTouchPoint.x, lastTouchPoint.y);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            lastTouchPoint.x = event.getX();
            lastTouchPoint.y = event.getY();
            onPressUp(lastTouchPoint.x, lastTouchPoint.y);

        }
    }

    public MyCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        lastTouchPoint = new PointF(0f, 0f);
        wedgeListeners = new OnClickListener[wedgeCount];
        initPaints(context, attrs, 0);
    }

    private void initPaints(Context context, AttributeSet attrs, int defStyle) {

        // A plain view click becomes a wedge click at the point stored by the last down or up.
        setOnClickListener(this::onSelfClick);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        wedgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wedgePaint.setColor(ResourcesCompat.getColor(getResources(), R.color.circle_wedge_color, null));
        wedgePaint.setStyle(Paint.Style.STROKE);

        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        whitePaint.setStyle(Paint.Style.STROKE);

        pressedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pressedPaint.setColor(ResourcesCompat.getColor(getResources(), R.color.main_menu_button_stroke_pressed, null));
        pressedPaint.setStyle(Paint.Style.STROKE);

        topArcBounds = new RectF();
        bottomArcBounds = new RectF();
        topHighlightBounds = new RectF();
        bottomHighlightBounds = new RectF();
    }

    private void onSelfClick(View v) {
        handleLastTouch();
    }

    private void onPressDown(float x, float y) {
        selectWedgeAt(x, y, true);
    }

    private void onPressUp(float x, float y) {
        selectedIndex = -1;
        invalidate();
    }

    /**
     * The point must lie in the ring band, farther than arcRadius minus half the stroke from the
     * arc centre and closer than arcRadius plus half. Each 60-degree slice of the angle gives an
     * index: 130 degrees gives 130 / 60 = 2.16, so index 2. The top branch keeps only 0 to 2 and
     * the bottom only 3 to 5. A y between the two arc centres matches neither branch.
     */
    private void selectWedgeAt(float x, float y, boolean justSelect) {
        if (y <= topArcBounds.centerY()) {
            //top
            if (distance(x,y, topArcBounds.centerX(), topArcBounds.centerY()) > arcRadius - strokeWidth / 2f) {
                if (distance(x,y, topArcBounds.centerX(), topArcBounds.centerY()) < arcRadius + strokeWidth / 2f) {
                    double angle = (int) angleDegrees(x, y, topArcBounds.centerX(), topArcBounds.centerY());
                    int wedgeIndex = (int) (angle / (360f / wedgeCount));
                    if (wedgeIndex >= 0 && wedgeIndex <= wedgeCount / 2 - 1) {
                        selectWedge(wedgeIndex, justSelect);
                    }
                }
            }
        } else if (y >= bottomArcBounds.centerY()) {
            //bottom
            if (distance(x,y, bottomArcBounds.centerX(), bottomArcBounds.centerY()) > arcRadius - strokeWidth / 2f) {
                if (distance(x,y, bottomArcBounds.centerX(), bottomArcBounds.centerY()) < arcRadius + strokeWidth / 2f) {
                    double angle = (int) angleDegrees(x, y, bottomArcBounds.centerX(), bottomArcBounds.centerY());
                    int wedgeIndex = (int) (angle / (360f / wedgeCount));
                    if (wedgeIndex >= wedgeCount / 2 && wedgeIndex <= wedgeCount - 1) {
                        selectWedge(wedgeIndex, justSelect);
                    }
                }
            }
        }
    }

    /**
     * With justSelect true the wedge is only highlighted. With false its listener runs and the
     * highlight clears. A wedge without a listener changes nothing and requests no redraw.
     */
    private void selectWedge(int wedgeIndex, boolean justSelect) {
        OnClickListener onClickListener = wedgeListeners[wedgeIndex];
        if(onClickListener != null) {
            if (!justSelect) {
                onClickListener.onClick(this);
                selectedIndex = -1;
            } else {
                selectedIndex = wedgeIndex;
            }
            invalidate();
        }
    }

    public double distance(double x1, double y1, double x2, double y2)
    {
        return Math.sqrt(Math.pow((x1 - x2), 2) + Math.pow((y1 - y2), 2));
    }

    /**
     * An index outside 0 to 5 throws ArrayIndexOutOfBoundsException.
     */
    public boolean hasWedgeListener(int wedges) {
        return wedgeListeners[wedges] != null;
    }

    public void handleLastTouch() {
        selectWedgeAt(lastTouchPoint.x, lastTouchPoint.y, false);
    }

    /**
     * Fires a wedge without a touch, so it needs no stored point and no prior draw.
     */
    public void performWedgeClick(int wedgeId) {
        if(hasWedgeListener(wedgeId)) {
            selectWedge(wedgeId, false);
        }
    }

    /**
     * Passing null disables the wedge again. No redraw is requested.
     */
    public void setWedgeListener(int wedgeNumber, OnClickListener onClickListener) {
        this.wedgeListeners[wedgeNumber] = onClickListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int measuredHeight = this.getHeight();
        int measuredWidth = this.getWidth();
        RectF bounds = null;
        // The stroke is a sixth of the width, truncated to whole pixels: width 600 gives 100.
        strokeWidth = (int) (measuredWidth / 6f);

        // measuredWidth / 2 is integer division. Width 600 gives a radius of 300 - 50 = 250, so
        // the stroke's outer edge touches the view's sides.
        arcRadius = (measuredWidth) / 2 - strokeWidth / 2f;

        float circumference = (float) ( 2f * Math.PI * arcRadius );

        float empty = 2f * circumference;
        // Twice the circumference over 360 is the arc length of two degrees. Radius 250 gives a
        // circumference of about 1570.8 and a margin of about 8.73 pixels.
        float arcMargin = (empty/360);

        int arcHeight = measuredWidth;

        // Both arcs use a square as tall as the view is wide, centred vertically and shifted half
        // the margin up or down. With height 800 and width 600, the top starts at 100 - 4.36 and
        // the bottom at 100 + 4.36, leaving a gap between the halves.
        float topArcStart =  (measuredHeight - arcHeight) / 2 - arcMargin/2f;
        float bottomArcStart =  (measuredHeight - arcHeight) / 2 + arcMargin/2f;
        float hightlightWidth = strokeWidth/20f;

        // Inset by half the stroke, so the stroke lies fully inside the square.
        topArcBounds.set(strokeWidth / 2f, topArcStart + strokeWidth / 2f,
                measuredWidth - strokeWidth / 2f, topArcStart + (measuredWidth - strokeWidth / 2f));

        bottomArcBounds.set(strokeWidth / 2f, bottomArcStart + strokeWidth / 2f,
                measuredWidth - strokeWidth / 2f, bottomArcStart + (measuredWidth - strokeWidth / 2f));

        // Inset by half the thin highlight width, so the highlight traces the outer edge of the
        // wedge stroke.
        topHighlightBounds.set(hightlightWidth / 2f, topArcStart + hightlightWidth / 2f,
                measuredWidth - hightlightWidth / 2f, topArcStart + (measuredWidth - hightlightWidth / 2f));

        bottomHighlightBounds.set(hightlightWidth / 2f, bottomArcStart + hightlightWidth / 2f,
                measuredWidth - hightlightWidth / 2f, bottomArcStart + (measuredWidth - hightlightWidth / 2f));

        // Widths are set again on each draw because they follow the measured size.
        whitePaint.setStrokeWidth(strokeWidth);
        pressedPaint.setStrokeWidth(hightlightWidth);
        wedgePaint.setStrokeWidth(strokeWidth);

        for (int i = 0; i < wedgeCount / 2; i++) {
            bounds = topArcBounds;
            boolean isSelected = (i == selectedIndex);
            // sweep of one wedge and the angle between the starts of neighbouring wedges
            float arc = 58.666668f;
            float step = 60.666668f;
            // A negative sweep runs counter-clockwise from three o'clock. Wedge 0 spans 0 to
            // -58.67, wedge 1 starts at -60.67 and wedge 2 at -121.33, ending at -180, with
            // two-degree gaps between them.
            canvas.drawArc(bounds, i * -step, -arc, false, isSelected ? whitePaint : wedgePaint);

            if(isSelected) {
                canvas.drawArc(topHighlightBounds, i * -step, -arc, false, pressedPaint);
            }
        }

        for (int i = 0; i < wedgeCount / 2; i++) {
            bounds = bottomArcBounds;
            // Bottom wedges take indices 3 to 5, so one selectedIndex covers both arcs.
            boolean isSelected = (i + wedgeCount / 2 == selectedIndex);

            float arc = 58.666668f;
            float step = 60.666668f;
            // Starting at -180 walks the lower half: wedge 3 covers -180 to -238.67 and wedge 5
            // covers -301.33 to -360.
            float startAngle = i * -step - 180f;
            canvas.drawArc(bounds, startAngle, -arc, false, isSelected ? whitePaint : wedgePaint);

            if(isSelected) {
                canvas.drawArc(bottomHighlightBounds, startAngle , -arc, false, pressedPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // handleTouch runs before super, so the point is stored before the framework's click
        // handling reaches onSelfClick.
        handleTouch(event);
        return super.onTouchEvent(event);
    }

}
