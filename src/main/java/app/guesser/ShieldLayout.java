/*
 * Fills a squad placeholder with eleven badge images and moves eleven logo views to formation
 * coordinates. The constructor looks up the formation by name and, through bindFlags, gives each
 * flag view it finds in root the badge of the card at the same index of teams. placeLogos must be
 * called separately to position the logo views inside logos_placeholder.
 */
package app.guesser;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.smoqgames.belvelin24.R;

import app.cards.Card;
import app.util.ResourceHelper;
import formation.Formation;
import formation.FormationRegistry;
import formation.Position;

import java.util.List;

public class ShieldLayout {

    /**
     * Slot i of both tables goes with card i and formation position i.
     */
    private static final int[] flagIds = new int[11];
    private static final int[] logoIds = new int[11];


    static {
        flagIds[0] = R.id.flag_1;
        flagIds[1] = R.id.flag_2;
        flagIds[2] = R.id.flag_3;
        flagIds[3] = R.id.flag_4;
        flagIds[4] = R.id.flag_5;
        flagIds[5] = R.id.flag_6;
        flagIds[6] = R.id.flag_7;
        flagIds[7] = R.id.flag_8;
        flagIds[8] = R.id.flag_9;
        flagIds[9] = R.id.flag_10;
        flagIds[10] = R.id.flag_11;

        logoIds[0] = R.id.logo1;
        logoIds[1] = R.id.logo2;
        logoIds[2] = R.id.logo3;
        logoIds[3] = R.id.logo4;
        logoIds[4] = R.id.logo5;
        logoIds[5] = R.id.logo6;
        logoIds[6] = R.id.logo7;
        logoIds[7] = R.id.logo8;
        logoIds[8] = R.id.logo9;
        logoIds[9] = R.id.logo10;
        logoIds[10] = R.id.logo11;
    }


    private Activity activity;
    private ViewGroup root;
    private Formation layout;
    private ViewGroup logosPlaceholder;
    private List<Card> teams;
    private boolean useFlagImages;

    public ShieldLayout(Activity activity, ViewGroup root, String name, TeamSelection selection, List<Card> teams) {
        this.root = root;
        this.activity = activity;
        this.layout = FormationRegistry.find(name);
        logosPlaceholder = (ViewGroup)root.findViewById(R.id.logos_placeholder);
        this.teams = teams;
        this.useFlagImages = selection.isClub;
        bindFlags();
    }

    // Positions are percentages; the resulting bias is scaled around the centre by size.
    private void placeLogo(View v, Position p, double size) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)v.getLayoutParams();
        // Example with size 1: x 25 and y 79.5 give x 0.25 and y 0.80, so horizontal bias 0.25 and
        // vertical bias 0.80. With size 0.8 the horizontal bias would be 0.30.
        double x = p.x / 100.;
        double y = (p.y + 0.5) / 100.;
        x = clamp01(x);
        y = clamp01(y);
        params.verticalBias = (float) ((y - 0.5) * size + 0.5);
        params.horizontalBias = (float) ((x - 0.5) * size + 0.5);
        v.setLayoutParams(params);
    }

    private double clamp01(double v) {
        if (v > 1) {
            v = 1;
        } else if (v < 0) {
            v = 0;
        }
        return v;
    }

    private void bindFlags() {
        // Flag views missing from the layout are skipped, but teams must hold a card for every
        // index whose view exists.
        for (int i = 0; i < flagIds.length; i++) {
            int fid = flagIds[i];
            ViewGroup flagLayout = root.findViewById(fid);
            if (flagLayout != null) {
                bindFlag(i, flagLayout);
            }
        }
    }

    private void bindFlag(int i, ViewGroup flagLayout) {
        Card card = teams.get(i);
        ResourceHelper imageHelper = new ResourceHelper(activity);

        ImageView image = (ImageView)flagLayout.findViewById(R.id.flag_image);
        // A club selection gets a herb drawable keyed by the card's version; any other gets a flag
        // drawable keyed by its imageId.
        Drawable drawable = useFlagImages ? imageHelper.getHerbDrawable(card.version) : imageHelper.getFlagDrawable(card.imageId);
        image.setImageDrawable(drawable);
    }


    /**
     * All eleven logo ids must exist under logosPlaceholder, and the formation must have at least
     * eleven positions.
     */
    public void placeLogos() {

        for (int i = 0; i < 11; i++) {
            int lid = logoIds[i];
            View layout = logosPlaceholder.findViewById(lid);
            placeLogo(layout, this.layout.positions[i], 1);
        }
    }

}
