/*
 * Drives the position filter button on the filter_1 views as a text-only filter, and keeps a
 * static table from position view ids to position codes. select calls the base select, hides the
 * icon and shows the chosen position's label from the ResourceHelper on the on background with
 * state CHOSEN. reset reverses those steps. bind puts each option's label on the first line and
 * clears the image.
 */
package app.selbetra;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.smoqgames24.mycards.FilterGridState;
import com.solvenix.smoqgames24.mycards.FilterState;
import com.smoqgames.belvelin24.R;

import app.util.ResourceHelper;

import java.util.HashMap;
import java.util.Map;

public class PositionFilter extends FilterViewBase<String> {
    /**
     * This map is public, static and mutable: one map is shared by every instance and caller and
     * filled once when the class loads. getPositionLabels hands out this same map, so any change
     * made through it is seen everywhere.
     */
    public static Map<Integer, String> positionLabels = new HashMap<>();

    static {
        positionLabels.put(R.id.lw, "LW");
        positionLabels.put(R.id.rw, "RW");
        positionLabels.put(R.id.st, "ST");
        positionLabels.put(R.id.cf, "CF");
        positionLabels.put(R.id.cam, "CAM");
        positionLabels.put(R.id.cm, "CM");
        positionLabels.put(R.id.lm, "LM");
        positionLabels.put(R.id.rm, "RM");
        positionLabels.put(R.id.lwb, "LWB");
        positionLabels.put(R.id.rwb, "RWB");
        positionLabels.put(R.id.cdm, "CDM");
        positionLabels.put(R.id.lb, "LB");
        positionLabels.put(R.id.cb, "CB");
        positionLabels.put(R.id.rb, "RB");
        positionLabels.put(R.id.gk, "GK");
    }

    private ResourceHelper resolver;

    public static Map<Integer, String> getPositionLabels() {
        return positionLabels;
    }

    /**
     * This constructor takes the resolver first, unlike the other filter constructors, which take
     * the view group first.
     */
    public PositionFilter(ResourceHelper resolver, ViewGroup viewGroup) {
        this.resolver = resolver;
        this.label = (TextView) viewGroup.findViewById(R.id.filter1_text);
        this.icon = (ImageView) viewGroup.findViewById(R.id.filter1_icon);
        this.container = viewGroup.findViewById(R.id.filter_1);
    }

    @Override
    public void reset() {
        super.reset();
        this.icon.setVisibility(View.VISIBLE);
        this.container.setBackgroundResource(R.drawable.filter_off);
        this.label.setText("");
    }

    @Override
    public FilterGridState getGridState() {
        return FilterGridState.POSITIONS;
    }

    @Override
    protected boolean isTextOnly() {
        return true;
    }

    @Override
    public void bind(FilterOption<String> option, ImageView makeImageView, TextView makeFirstLineView, TextView makeSecondLineView) {
        String pos = option.item;
        makeFirstLineView.setText(this.resolver.getPositionLabel(pos));
        // The image is set to null so that the cell shows only the label text.
        makeImageView.setImageDrawable(null);
    }

    @Override
    public void select(String chosenPosition) {
        super.select(chosenPosition);
        this.icon.setVisibility(View.INVISIBLE);
        this.label.setText(this.resolver.getPositionLabel(chosenPosition));
        this.container.setBackgroundResource(R.drawable.filter_on);
        this.state = FilterState.CHOSEN;
    }
}
