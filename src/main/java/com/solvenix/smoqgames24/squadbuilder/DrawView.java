/*
 * Draws a glowing line for each ViewLink between its two views, in the link's color. setViewLines
 * only stores the list, and onDraw reads it each time it runs, so a caller must trigger a redraw
 * after setting it. onDraw first scales the stroke widths and the blur to this view's width. It
 * then takes each end's x from its view's horizontal centre and its y from the middle of that
 * view's inner pos child. A wide blurred stroke is drawn first and a narrower sharp stroke on top
 * of it.
 */
package com.solvenix.smoqgames24.squadbuilder;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.smoqgames.belvelin24.R;

import java.util.List;

import app.draft.ViewLink;

public class DrawView extends View {
    private Paint linePaint = new Paint();
    private Paint blurPaint = new Paint();
    private List<ViewLink> viewLines;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initPaints();
    }

    /**
     * Reads the second slot of getLocationOnScreen, which is the view's top edge in screen pixels.
     */
    public static float getScreenY(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * The fixed 8px widths only apply until onDraw sees a non-zero width and replaces them.
     */
    public void initPaints() {
        linePaint.setColor(Color.RED);
        linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(8);

        blurPaint.setColor(Color.RED);
        blurPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setStrokeWidth(8);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Sizes follow the view width: at 1000px wide the sharp line is 8px, the glow stroke 10px
        // and the blur radius 11px. A width of 0 keeps the previous values.
        if(getWidth() != 0) {
            linePaint.setStrokeWidth(getWidth() * 0.8f / 100);
            blurPaint.setStrokeWidth(getWidth() / 100f);
            BlurMaskFilter filter = new BlurMaskFilter(getWidth() * 1.1f/100, BlurMaskFilter.Blur.NORMAL);
            blurPaint.setMaskFilter(filter);
        }
        if(viewLines != null) {
            for(ViewLink vl : viewLines) {
                linePaint.setColor(vl.color);
                blurPaint.setColor(vl.color);
                View view1 = vl.startView;
                View view2 = vl.endView;

                // The y below is the parent's y, plus the on-screen offset of pos inside the
                // parent, plus half the height of pos, so each line meets pos at its vertical
                // middle.
                View v1 = view1 != null ? view1.findViewById(R.id.pos) : null;
                View v2 = view2 != null ? view2.findViewById(R.id.pos) : null;

                if(view1 != null && view2 != null) {
                    // getX and getY are relative to each linked view's own parent, so the line
                    // points are in that parent's coordinates.
                    int x1 = (int) view1.getX() + view1.getWidth() / 2;
                    int x2 = (int) view2.getX() + view2.getWidth() / 2;
                    int y1 = (int) (view1.getY() + getScreenY(v1) - getScreenY(view1) + v1.getHeight() / 2);
                    int y2 = (int) (view2.getY() + getScreenY(v2) - getScreenY(view2) + v2.getHeight() / 2);

                    // Drawing the blur first leaves the sharp line on top of its own glow.
                    canvas.drawLine(x1, y1, x2, y2, blurPaint);
                    canvas.drawLine(x1, y1, x2, y2, linePaint);
                }
            }
        }
    }

    public void setViewLines(List<ViewLink> viewLines) {
        this.viewLines = viewLines;
    }
}
