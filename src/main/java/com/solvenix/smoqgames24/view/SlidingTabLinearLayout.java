/*
 * Builds one TextView per page title of a ViewPager's adapter inside a horizontal LinearLayout and
 * keeps the selection in step with the pager. A tap calls setCurrentItem and the pager's page
 * listener stores selectedPosition. updateTitles and invalidate then mark the selected child,
 * recolour the titles and redraw. onDraw paints vertical dividers between tabs and an underline
 * below the selected one, both in colours from the TabColorizer, and draws nothing of its own
 * until a colorizer is set.
 */
package com.solvenix.smoqgames24.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.tabs.TabColorizer;

/**
 * A row of tab titles bound to a ViewPager: tapping a title selects its page, and the selected
 * tab is underlined with the colorizer's indicator colour.
 */
public class SlidingTabLinearLayout extends LinearLayout {
    private ViewPager viewPager;
    private TabColorizer colorizer;
    private boolean distributeEvenly;
    private int selectedPosition;
    /**
     * These are the text colours of a freshly created TextView. They are kept to restore
     * unselected titles after they were given the selected colour.
     */
    private ColorStateList defaultTextColors;
    private final Paint indicatorPaint = new Paint();
    private final Paint dividerPaint = new Paint();
    /**
     * Pixels per dp, used for the 8 dp tab padding and the 3 dp underline.
     */
    private final float density;

    public SlidingTabLinearLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A LinearLayout skips onDraw unless this flag is cleared, so without it neither the
        // dividers nor the underline would appear.
        setWillNotDraw(false);
        density = getResources().getDisplayMetrics().density;
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        // This is read only while tabs are built in setViewPager, so it must be set before that
        // call to take effect.
        this.distributeEvenly = distributeEvenly;
    }

    public void setCustomTabColorizer(TabColorizer colorizer) {
        this.colorizer = colorizer;
        updateTitles();
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        // Old tabs are removed first, so a new pager, or null, replaces the row instead of
        // appending to it.
        removeAllViews();
        this.viewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                updateTitles();
                invalidate();
            }
        });
        PagerAdapter adapter = viewPager.getAdapter();
        selectedPosition = viewPager.getCurrentItem();
        // A pager without an adapter produces no tabs.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            defaultTextColors = tab.getTextColors();
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            int padding = (int) (8 * density);
            tab.setPadding(padding, padding, padding, padding);
            tab.setText(adapter.getPageTitle(i));
            // Even distribution gives every tab width 0 and weight 1 so they share the row
            // equally; otherwise each tab wraps its title.
            LayoutParams params = distributeEvenly
                    ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the pager is changed here. The visual selection follows through
                    // onPageSelected.
                    SlidingTabLinearLayout.this.viewPager.setCurrentItem(position);
                }
            });
            addView(tab, params);
        }
        updateTitles();
    }

    private void updateTitles() {
        // A resource id of 0 means no selected colour: titles keep their colours and only the
        // selected state changes.
        int selectedColorRes = colorizer != null ? colorizer.getSelectedColorRes() : 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == selectedPosition);
            if (selectedColorRes != 0 && child instanceof TextView) {
                if (i == selectedPosition) {
                    ((TextView) child).setTextColor(ContextCompat.getColor(getContext(), selectedColorRes));
                } else if (defaultTextColors != null) {
                    ((TextView) child).setTextColor(defaultTextColors);
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (colorizer == null || getChildCount() == 0) {
            return;
        }
        int height = getHeight();
        dividerPaint.setColor(colorizer.getDividerColor());
        // One divider is drawn after every tab except the last, on its right edge across the
        // middle half of the height. At 48 px tall it runs from 12 to 36.
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            canvas.drawLine(child.getRight(), height / 4f, child.getRight(), height * 3 / 4f, dividerPaint);
        }
        // Skips the underline when the stored position has no matching tab.
        if (selectedPosition < getChildCount()) {
            View selected = getChildAt(selectedPosition);
            indicatorPaint.setColor(colorizer.getIndicatorColor(selectedPosition));
            // Draws a 3 dp bar along the bottom of the selected tab; at density 2 it is 6 px tall.
            canvas.drawRect(selected.getLeft(), height - 3 * density, selected.getRight(), height, indicatorPaint);
        }
    }
}
