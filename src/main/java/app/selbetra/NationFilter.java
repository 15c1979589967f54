/*
 * Drives the nation filter button on the filter_4 views, using flag drawables from a
 * ResourceHelper. reset restores the flag icon on the off background. select calls the base
 * select, shows the chosen record's flag, switches to the on background and sets the state CHOSEN.
 * bind shows each option's flag and a localized short name.
 */
package app.selbetra;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.smoqgames24.mycards.FilterGridState;
import com.solvenix.smoqgames24.mycards.FilterState;
import com.smoqgames.belvelin24.R;

import app.cards.PlayerRecord;
import app.util.ResourceHelper;

public class NationFilter extends FilterViewBase<PlayerRecord> {
    private ResourceHelper resolver;

    public NationFilter(ViewGroup viewGroup, ResourceHelper resolver) {
        this.resolver = resolver;
        this.label = (TextView) viewGroup.findViewById(R.id.filter4_text);
        this.icon = (ImageView) viewGroup.findViewById(R.id.filter4_icon);
        this.container = viewGroup.findViewById(R.id.filter_4);
    }

    @Override
    public void reset() {
        super.reset();
        this.icon.setImageResource(R.drawable.icon_flag);
        this.container.setBackgroundResource(R.drawable.filter_off);
    }

    @Override
    public FilterGridState getGridState() {
        return FilterGridState.NATIONS;
    }

    @Override
    protected boolean isTextOnly() {
        return false;
    }

    @Override
    public void bind(FilterOption<PlayerRecord> option, ImageView makeImageView, TextView makeFirstLineView, TextView makeSecondLineView) {
        PlayerRecord currentNation = option.item;
        // Flags are looked up by the record's numeric id, the same id that FilterCriteria compares
        // to card.imageId when this nation is chosen.
        makeImageView.setImageDrawable(this.resolver.getFlagDrawable(currentNation.getNumericId()));
        // shortName is passed as a key for a localized string and is not shown as it is.
        makeSecondLineView.setText(this.resolver.getLocalizedString(currentNation.shortName));
    }

    @Override
    public void select(PlayerRecord chosenNation) {
        super.select(chosenNation);
        this.icon.setImageDrawable(this.resolver.getFlagDrawable(chosenNation.getNumericId()));
        this.container.setBackgroundResource(R.drawable.filter_on);
        this.state = FilterState.CHOSEN;
    }
}
