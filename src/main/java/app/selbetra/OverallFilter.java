/*
 * Drives the overall-rating filter button on the filter_2 views as a text-only filter. select
 * calls the base select, hides the icon and writes the chosen rating into the label on the on
 * background with state CHOSEN. reset brings the icon back, empties the label and restores the off
 * background.
 */
package app.selbetra;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.smoqgames24.mycards.FilterGridState;
import com.solvenix.smoqgames24.mycards.FilterState;
import com.smoqgames.belvelin24.R;

public class OverallFilter extends FilterViewBase<Integer> {

    public OverallFilter(ViewGroup viewGroup) {
        this.label = (TextView) viewGroup.findViewById(R.id.filter2_text);
        this.icon = (ImageView) viewGroup.findViewById(R.id.filter2_icon);
        this.container = viewGroup.findViewById(R.id.filter_2);
    }

    @Override
    public void reset() {
        super.reset();
        this.icon.setVisibility(View.VISIBLE);
        this.label.setText("");
        this.container.setBackgroundResource(R.drawable.filter_off);
    }

    @Override
    public FilterGridState getGridState() {
        return FilterGridState.OVERALLS;
    }

    @Override
    protected boolean isTextOnly() {
        return true;
    }

    @Override
    public void bind(FilterOption<Integer> option, ImageView makeImageView, TextView makeFirstLineView, TextView makeSecondLineView) {
        // Only the first line is set, with the rating as plain digits: 87 shows as "87". intValue
        // throws if the item is null.
        makeFirstLineView.setText(String.valueOf(option.item.intValue()));
    }

    @Override
    public void select(Integer overall) {
        super.select(overall);
        // INVISIBLE keeps the icon's layout space, so the label stays in place when the icon is
        // hidden.
        this.icon.setVisibility(View.INVISIBLE);
        this.label.setText(String.valueOf(overall));
        this.container.setBackgroundResource(R.drawable.filter_on);
        this.state = FilterState.CHOSEN;
    }
}
