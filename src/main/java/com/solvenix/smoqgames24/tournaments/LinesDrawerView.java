/*
 * Draws straight lines from a list of TeamStats entries, reading first to fourth as start x, start
 * y, end x and end y in this view's pixels, and fifth as the color. setLinks only stores the list,
 * and onDraw reads it at each draw.
 */
package com.solvenix.smoqgames24.tournaments;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import app.draft.TeamStats;

public class LinesDrawerView extends View {
    private Paint linePaint = new Paint();
    private List<TeamStats> links;

    public LinesDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initLinePaint();
    }

    public void initLinePaint() {
        linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(5);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The stroke is 1/200 of the height, so a 1000px tall view draws 5px lines. At height 0
        // the previous width is kept.
        if(getHeight() != 0) {
            linePaint.setStrokeWidth(getHeight() / 200f);
        }

        if(links != null) {
            for(TeamStats ts : links) {
                linePaint.setColor(ts.fifth);
                canvas.drawLine(ts.first, ts.second, ts.third, ts.fourth, linePaint);
            }
        }
    }

    public void setLinks(List<TeamStats> links) {
        this.links = links;
    }
}
