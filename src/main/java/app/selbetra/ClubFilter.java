/*
 * Drives the club filter button on the filter_6 views and draws its images through a
 * ResourceHelper. reset restores the club icon on the off background. select calls the base
 * select, shows the chosen tier's herb drawable, switches to the on background and sets the state
 * CHOSEN. bind fills an option cell with that drawable and the tier's title.
 */
package app.selbetra;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.smoqgames24.mycards.FilterGridState;
import com.solvenix.smoqgames24.mycards.FilterState;
import com.smoqgames.belvelin24.R;

import app.cards.ClubTier;
import app.util.ResourceHelper;

public class ClubFilter extends FilterViewBase<ClubTier> {
    private ResourceHelper resolver;

    public ClubFilter(ViewGroup viewGroup, ResourceHelper resolver) {
        this.resolver = resolver;
        this.label = (TextView) viewGroup.findViewById(R.id.filter6_text);
        this.icon = (ImageView) viewGroup.findViewById(R.id.filter6_icon);
        this.container = viewGroup.findViewById(R.id.filter_6);
    }

    @Override
    public void reset() {
        super.reset();
        this.icon.setImageResource(R.drawable.icon_club);
        this.container.setBackgroundResource(R.drawable.filter_off);
    }

    @Override
    public FilterGridState getGridState() {
        return FilterGridState.CLUBS;
    }

    @Override
    protected boolean isTextOnly() {
        return false;
    }

    @Override
    public void bind(FilterOption<ClubTier> option, ImageView makeImageView, TextView makeFirstLineView, TextView makeSecondLineView) {
        ClubTier clubTier = option.item;
        Drawable herbDrawable = this.resolver.getHerbDrawable(clubTier.id);
        // A tier with no herb drawable for its id falls back to the default herb drawable.
        makeImageView.setImageDrawable(herbDrawable == null ? this.resolver.getDefaultHerbDrawable() : herbDrawable);
        makeFirstLineView.setText("");
        makeSecondLineView.setText(clubTier.title);
    }

    @Override
    public void select(ClubTier chosenChallenge) {
        super.select(chosenChallenge);
        // The drawable is looked up by the same id that FilterCriteria compares to card.version
        // when this tier is chosen.
        this.icon.setImageDrawable(this.resolver.getHerbDrawable(chosenChallenge.id));
        this.container.setBackgroundResource(R.drawable.filter_on);
        this.state = FilterState.CHOSEN;

    }
}
