// Stand-in for MPAndroidChart 3.0's RadarChart (com.github.PhilJay:MPAndroidChart is not served): a view that draws
// the web, one filled/outlined polygon per data set, the spoke labels, the value labels and the legend with Canvas.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

/**
 * Extends View directly, unlike MPAndroidChart's RadarChart, which extends PieRadarChartBase. The
 * base chart's highlighting and other members are therefore absent here.
 */
public class RadarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RadarData data;
    private float webLineWidth = 2.5f;
    private float innerWebLineWidth = 1.5f;
    private int webColor = Color.rgb(122, 122, 122);
    private int webColorInner = Color.rgb(122, 122, 122);
    private int webAlpha = 150;
    private float rotationAngle = 270f;
    private boolean touchEnabled = true;
    private float phaseX = 1f;
    private float phaseY = 1f;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setData(RadarData data) {
        this.data = data;
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (IRadarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                min = Math.min(min, set.getEntryForIndex(i).getValue());
                max = Math.max(max, set.getEntryForIndex(i).getValue());
            }
        }
        if (min <= max) {
            yAxis.calculate(min, max);
        }
        invalidate();
    }

    public RadarData getData() {
        return data;
    }

    public void setWebLineWidth(float width) {
        webLineWidth = width;
    }

    public void setWebLineWidthInner(float width) {
        innerWebLineWidth = width;
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    public void setWebAlpha(int alpha) {
        webAlpha = alpha;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle % 360f;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch enabled, this only falls through to View's default handling. The library
        // chart rotates on drag and highlights values, which this stub never does.
        return touchEnabled && super.onTouchEvent(event);
    }

    /** Grows the polygons (Y) and sweeps their spokes (X) in from nothing. */
    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingOption easingX, Easing.EasingOption easingY) {
        ValueAnimator animatorY = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillisY);
        animatorY.setInterpolator(easingY::getInterpolation);
        animatorY.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        ValueAnimator animatorX = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillisX);
        animatorX.setInterpolator(easingX::getInterpolation);
        animatorX.addUpdateListener(a -> phaseX = (float) a.getAnimatedValue());
        phaseX = 0f;
        phaseY = 0f;
        animatorX.start();
        animatorY.start();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without data the stub draws nothing, where the library chart draws its no-data text.
        if (data == null) {
            return;
        }
        int count = data.getMaxEntryCount();
        if (count == 0) {
            return;
        }
        float labelSpace = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? dp(xAxis.getTextSize()) * 2.5f : 0f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.max(0f, Math.min(getWidth(), getHeight()) / 2f - labelSpace);
        float range = yAxis.getAxisMaximum() - yAxis.getAxisMinimum();
        float factor = range > 0 ? radius / range : 0f;
        float slice = 360f / count;

        // the web: spokes, then the inner rings at each y label step
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(webLineWidth));
        paint.setColor(webColor);
        paint.setAlpha(webAlpha);
        for (int i = 0; i < count; i++) {
            float[] p = point(cx, cy, radius, rotationAngle + i * slice);
            canvas.drawLine(cx, cy, p[0], p[1], paint);
        }
        paint.setStrokeWidth(dp(innerWebLineWidth));
        paint.setColor(webColorInner);
        paint.setAlpha(webAlpha);
        int rings = yAxis.getLabelCount() - 1;
        for (int r = 1; r <= rings; r++) {
            float ringRadius = radius * r / rings;
            for (int i = 0; i < count; i++) {
                float[] a = point(cx, cy, ringRadius, rotationAngle + i * slice);
                float[] b = point(cx, cy, ringRadius, rotationAngle + (i + 1) * slice);
                canvas.drawLine(a[0], a[1], b[0], b[1], paint);
            }
        }

        // one polygon per data set
        for (IRadarDataSet set : data.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float value = (set.getEntryForIndex(i).getValue() - yAxis.getAxisMinimum()) * factor * phaseY;
                float[] p = point(cx, cy, Math.max(0f, value), rotationAngle + i * slice * phaseX);
                if (i == 0) {
                    path.moveTo(p[0], p[1]);
                } else {
                    path.lineTo(p[0], p[1]);
                }
            }
            path.close();
            if (set.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, paint);
            }
            if (set.getLineWidth() > 0f) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(set.getLineWidth()));
                paint.setColor(set.getColor());
                canvas.drawPath(path, paint);
            }
            if (data.isDrawValuesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setTypeface(data.getValueTypeface());
                paint.setTextSize(dp(data.getValueTextSize()));
                paint.setColor(data.getValueTextColor());
                paint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    float v = set.getEntryForIndex(i).getValue();
                    float[] p = point(cx, cy, (v - yAxis.getAxisMinimum()) * factor * phaseY, rotationAngle + i * slice * phaseX);
                    // Value labels are the value cast to int, with no value formatter applied. The
                    // library formats each value with the data set's formatter.
                    canvas.drawText(String.valueOf((int) v), p[0], p[1] - dp(5f), paint);
                }
            }
        }

        // spoke labels
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTypeface(xAxis.getTypeface());
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                String label = xAxis.getValueFormatter() != null
                        ? xAxis.getValueFormatter().getFormattedValue(i, xAxis) : String.valueOf(i);
                float[] p = point(cx, cy, radius + labelSpace / 2f, rotationAngle + i * slice);
                canvas.drawText(label, p[0], p[1] + paint.getTextSize() / 3f, paint);
            }
        }

        // y labels along the first spoke
        if (yAxis.isEnabled() && yAxis.isDrawLabelsEnabled()) {
            paint.setTypeface(yAxis.getTypeface());
            paint.setTextSize(dp(yAxis.getTextSize()));
            paint.setColor(yAxis.getTextColor());
            paint.setTextAlign(Paint.Align.LEFT);
            for (int r = 0; r <= rings; r++) {
                float value = yAxis.getAxisMinimum() + range * r / rings;
                float[] p = point(cx, cy, radius * r / rings, rotationAngle);
                // Y labels are likewise cast to int instead of going through the axis's value
                // formatter as in the library.
                canvas.drawText(String.valueOf((int) value), p[0] + dp(10f), p[1], paint);
            }
        }

        // legend: one coloured square and label per set
        if (legend.isEnabled()) {
            paint.setTypeface(legend.getTypeface());
            paint.setTextSize(dp(legend.getTextSize()));
            paint.setTextAlign(Paint.Align.LEFT);
            float box = paint.getTextSize();
            float x = dp(legend.getXOffset());
            float y = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                    ? dp(legend.getYOffset()) + box : getHeight() - dp(legend.getYOffset());
            for (IRadarDataSet set : data.getDataSets()) {
                paint.setColor(set.getColor());
                canvas.drawRect(x, y - box, x + box, y, paint);
                x += box + dp(3f);
                paint.setColor(legend.getTextColor());
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, x, y, paint);
                x += paint.measureText(label) + dp(legend.getXEntrySpace());
            }
        }

        // description, bottom right
        if (description.isEnabled()) {
            paint.setTypeface(description.getTypeface());
            paint.setTextSize(dp(description.getTextSize()));
            paint.setColor(description.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - dp(description.getXOffset()),
                    getHeight() - dp(description.getYOffset()), paint);
        }
    }

    private static float[] point(float cx, float cy, float distance, float angleDegrees) {
        double angle = Math.toRadians(angleDegrees);
        return new float[]{(float) (cx + distance * Math.cos(angle)), (float) (cy + distance * Math.sin(angle))};
    }
}
