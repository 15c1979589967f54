/*
 * Drives the card-type filter button found through the filter_3 view ids. reset shows the default
 * icon on the off background. select shows the chosen type's card image on the on background and
 * marks the state CHOSEN. bind fills each option cell with that type's image and name.
 */
package app.selbetra;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.solvenix.smoqgames24.mycards.FilterGridState;
import com.solvenix.smoqgames24.mycards.FilterState;
import com.smoqgames.belvelin24.R;

public class CardTypeFilter extends FilterViewBase<CardType> {

    public CardTypeFilter(ViewGroup viewGroup) {
        // These views are looked up once here; reset and select later only restyle these same
        // views.
        this.label = (TextView) viewGroup.findViewById(R.id.filter3_text);
        this.icon = (ImageView) viewGroup.findViewById(R.id.filter3_icon);
        this.container = viewGroup.findViewById(R.id.filter_3);
    }

    @Override
    public void reset() {
        super.reset();
        this.icon.setImageResource(R.drawable.menu_icon_2);
        this.container.setBackgroundResource(R.drawable.filter_off);
    }

    @Override
    public FilterGridState getGridState() {
        return FilterGridState.CARDS;
    }

    @Override
    protected boolean isTextOnly() {
        return false;
    }

    @Override
    public void bind(FilterOption<CardType> option, ImageView makeImageView, TextView makeFirstLineView, TextView makeSecondLineView) {
        CardType cardType = option.item;
        CardType.setSBCardImage(makeImageView, cardType);
        // The first line is set to empty so that only the type name, on the second line, shows.
        makeFirstLineView.setText("");
        makeSecondLineView.setText(cardType.getName());
    }

    @Override
    public void select(CardType cardType) {
        super.select(cardType);
        CardType.setSBCardImage(this.icon, cardType);
        this.container.setBackgroundResource(R.drawable.filter_on);
        this.state = FilterState.CHOSEN;

    }
}
