/*
 * A squad fragment whose action button reads "play" and, when pressed, asks the host presenter to
 * open a friendly match.
 */
package app.draft;

import android.view.View;

import com.smoqgames.belvelin24.R;

/**
 * The club squad screen whose action button starts a friendly match with the current lineup.
 */
public class CardEntry2 extends SbcSquadFragment {
    /**
     * The presenter must be a FormationHost, since onActionPressed casts it back to one.
     */
    public static CardEntry2 newInstance(FormationHost host) {
        CardEntry2 fragment = new CardEntry2();
        fragment.setPresenter(host);
        return fragment;
    }

    @Override
    public void onActionPressed() {
        ((FormationHost) getPresenter()).openFriendlyMatch();
    }

    @Override
    protected void setupViews() {
        // The parent builds the views first, so the label and visibility set below replace its
        // defaults.
        super.setupViews();
        this.actionButton.setText(R.string.play);
        this.actionButton.setVisibility(View.VISIBLE);
    }

    public interface FormationHost extends SbcSquadFragment.ChemistryCallbacks {
        void openFriendlyMatch();

        boolean isDraftMode();
    }
}
