/*
 * A FrameLayout that draws a rounded-rectangle border after its children, so the border sits on
 * top of them. The border starts transparent and only shows after setBorderColor, which also
 * triggers a redraw.
 */
package com.solvenix.smoqgames24.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container drawn with rounded corners and a coloured border over its children.
 */
public class RoundedView extends FrameLayout {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public RoundedView(Context context) {
        this(context, null);
    }

    public RoundedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 3 dp in pixels: 9 px on a density-3 screen.
        borderPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.TRANSPARENT);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Half the stroke is drawn outside the path, so insetting by half keeps it inside the
        // view: a 9 px stroke gives a 4.5 px inset.
        float inset = borderPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // A radius of half the view height makes the short ends semicircles on a view wider than
        // it is tall; 40 px tall gives a radius of 20.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(bounds, radius, radius, borderPaint);
    }
}
