/*
 * Drives the sort button, whose views and callbacks are passed in rather than looked up. select
 * stores the sort type through the inherited listener, shows its name and the filled sort icon,
 * runs onSelect and sets state CHOSEN. reset stores null, restores the default text and icon and
 * runs onReset. Neither method calls the base reset or select, and formatCount gives each option
 * its type's description string.
 */
package app.selbetra;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.smoqgames24.mycards.FilterGridState;
import com.solvenix.smoqgames24.mycards.FilterState;
import com.solvenix.smoqgames24.mycards.GridSortType;
import com.smoqgames.belvelin24.R;

public class SortFilter extends FilterViewBase<GridSortType> {
    /**
     * This field hides the inherited label field, so this class's methods write to the view passed
     * into the constructor.
     */
    private TextView label;
    private Runnable onSelect;
    private Runnable onReset;

    public SortFilter(View container, TextView label, ImageView icon, Runnable onSelect, Runnable onReset) {
        this.container = container;
        this.label = label;
        this.icon = icon;
        this.onSelect = onSelect;
        this.onReset = onReset;
    }

    @Override
    public void reset() {
        this.listener.setValue(null);
        this.label.setText(R.string.sort);
        this.icon.setImageResource(R.drawable.icon_sort);
        // The callback runs after the listener and views are updated, so it sees the cleared sort.
        this.onReset.run();
    }

    @Override
    public String formatCount(Activity activity, FilterOption<GridSortType> option) {
        return activity.getString(option.item.getDescResId());
    }

    @Override
    public FilterGridState getGridState() {
        return FilterGridState.SORT;
    }

    @Override
    protected boolean isTextOnly() {
        return true;
    }

    @Override
    public void bind(FilterOption<GridSortType> option, ImageView makeImageView, TextView makeFirstLineView, TextView makeSecondLineView) {
        makeFirstLineView.setText(option.item.getResId());
        makeImageView.setImageDrawable(null);
    }

    @Override
    public void select(GridSortType gst) {
        this.listener.setValue(gst);
        this.label.setText(gst.getResId());
        this.icon.setImageResource(R.drawable.icon_sort_filled);
        // onSelect runs after the listener holds the new type and before the state becomes CHOSEN.
        this.onSelect.run();
        this.state = FilterState.CHOSEN;
    }
}
