/*
 * Drives the league filter button on the filter_5 views, which carry a separate badge image beside
 * the usual icon. reset restores the league icon, clears the badge and shows the off background.
 * select calls the base select, puts the chosen league's drawable in the badge view, clears the
 * icon and shows the on background with state CHOSEN. bind picks each option cell's image and
 * caption by whether the league has a badge drawable.
 */
package app.selbetra;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.smoqgames24.mycards.FilterGridState;
import com.solvenix.smoqgames24.mycards.FilterState;
import com.smoqgames.belvelin24.R;

import app.cards.ChallengeEntry;
import app.util.ResourceHelper;

public class LeagueFilter extends FilterViewBase<ChallengeEntry> {
    private ResourceHelper resolver;
    private ImageView badgeImage;

    public LeagueFilter(ViewGroup viewGroup, ResourceHelper resolver) {
        this.resolver = resolver;
        this.label = (TextView) viewGroup.findViewById(R.id.filter5_text);
        this.icon = (ImageView) viewGroup.findViewById(R.id.filter5_icon);
        this.container = viewGroup.findViewById(R.id.filter_5);
        this.badgeImage = (ImageView) viewGroup.findViewById(R.id.filter5_bagde_image);
    }

    @Override
    public void reset() {
        super.reset();
        this.icon.setImageResource(R.drawable.icon_league);
        // Resource id 0 sets no image, which clears any badge left by an earlier select.
        this.badgeImage.setImageResource(0);
        this.container.setBackgroundResource(R.drawable.filter_off);
    }

    @Override
    public FilterGridState getGridState() {
        return FilterGridState.LEAGUES;
    }

    @Override
    protected boolean isTextOnly() {
        return false;
    }

    @Override
    public void bind(FilterOption<ChallengeEntry> option, ImageView makeImageView, TextView makeFirstLineView, TextView makeSecondLineView) {
        ChallengeEntry leagueId = option.item;

        String secondText;

        // Inactive leagues skip the lookup and go straight to the fallback branch below.
        Drawable badgeDrawable = leagueId.active ? this.resolver.getLeagueDrawable(leagueId.id) : null;
        makeFirstLineView.setText("");
        // With no badge drawable, the cell shows the default herb image with the league's name;
        // with a badge, it shows the badge with the league's text field instead.
        if (badgeDrawable == null) {
            makeImageView.setImageDrawable(this.resolver.getDefaultHerbDrawable());
            secondText = leagueId.name;
        }
        else {
            makeImageView.setImageDrawable(badgeDrawable);
            secondText = leagueId.text;
        }
        makeSecondLineView.setText(secondText);
    }

    @Override
    public void select(ChallengeEntry chosenChallenge) {
        super.select(chosenChallenge);
        this.badgeImage.setImageDrawable(this.resolver.getLeagueDrawable(chosenChallenge.id));
        this.container.setBackgroundResource(R.drawable.filter_on);
        this.icon.setImageResource(0);
        this.state = FilterState.CHOSEN;

    }
}
