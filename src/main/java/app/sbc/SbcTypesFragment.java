/*
 * Shows four challenge categories (players, event, POTM, others), each with a completed-over-total
 * count, a button and a preview card. Data comes only through the Callbacks passed to newInstance.
 * setupViews first computes the counts and wires the buttons, then fills the four card slots. A
 * category with no sets shows a toast instead of opening.
 */
package app.sbc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvenix.smoqgames24.sbc.SBCSubType;
import com.smoqgames.belvelin24.R;

import java.util.List;
import java.util.Map;

import app.cards.Card;
import app.game.BaseFragment;
import app.game.CardViews;
import app.game.MainActivity;
import app.navigation.TouchFeedback;
import app.pack.SquadManager;
import app.util.Counter;

public class SbcTypesFragment extends BaseFragment {

    /**
     * Assigned only in newInstance and read from setupViews onward, so the fragment must be
     * created through newInstance.
     */
    private Callbacks callbacks;

    public interface Callbacks {
        boolean isCompleted(String id);
        Card getSubTypeCard(SBCSubType type);
        void openSubType(SBCSubType subType);
        List<SbcBuildResult> getResults();
    }

    public static SbcTypesFragment newInstance(Callbacks callbacks) {
        SbcTypesFragment f = new SbcTypesFragment();
        f.callbacks = callbacks;
        return f;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater lf, ViewGroup container) {
        return (ViewGroup) lf.inflate(R.layout.fragment_sbc_types, container, false);
    }

    @Override
    public void setupViews() {
        // Counts and click handlers are bound first; each card slot then gets the category's card,
        // passed on as is even when null.
        computeCompletion();
        SquadManager gameEngine = ((MainActivity) hostActivity).getAppComponent().getGameEngine();

        ViewGroup sbcPlayerCard1 = rootView.findViewById(R.id.shield_players);
        CardViews.addSbCardOpened(hostActivity, gameEngine, callbacks.getSubTypeCard(SBCSubType.PLAYERS), sbcPlayerCard1, false, false);

        ViewGroup sbcPlayerCard2 = rootView.findViewById(R.id.shield_event);
        CardViews.addSbCardOpened(hostActivity, gameEngine, callbacks.getSubTypeCard(SBCSubType.EVENT), sbcPlayerCard2, false, false);

        ViewGroup sbcPlayerCard3 = rootView.findViewById(R.id.shield_potm);
        CardViews.addSbCardOpened(hostActivity, gameEngine, callbacks.getSubTypeCard(SBCSubType.POTM), sbcPlayerCard3, false, false);

        ViewGroup sbcPlayerCard4 = rootView.findViewById(R.id.shield_others);
        CardViews.addSbCardOpened(hostActivity, gameEngine, callbacks.getSubTypeCard(SBCSubType.OTHERS), sbcPlayerCard4, false, false);
    }

    private void computeCompletion() {
        Counter<SBCSubType> totalSets = new Counter<>();
        Counter<SBCSubType> completedSets = new Counter<>();

        for (SbcBuildResult result : callbacks.getResults()) {
            // Results with a null subType are not counted in any category.
            if (result.subType == null) continue;
            SBCSubType subType = result.subType;
            totalSets.add(subType);
            if (callbacks.isCompleted(result.id)) completedSets.add(subType);
            // Each sub-result counts as one more set under its parent's subType, whatever its own
            // subType. E.g. a PLAYERS parent with three sub-results adds four to the PLAYERS
            // total, and each completed id among those four adds one to completed.
            if (result.subResults != null) {
                for (SbcBuildResult subResult : result.subResults.values()) {
                    totalSets.add(subType);
                    if (callbacks.isCompleted(subResult.id)) completedSets.add(subType);
                }
            }
        }

        // One call per category, linking its count text, its subType and its button.
        bindSubType(totalSets, completedSets, R.id.players_sbc_completed_text, SBCSubType.PLAYERS, R.id.players);
        bindSubType(totalSets, completedSets, R.id.event_sbc_completed_text, SBCSubType.EVENT, R.id.event);
        bindSubType(totalSets, completedSets, R.id.potm_completed_text, SBCSubType.POTM, R.id.potm);
        bindSubType(totalSets, completedSets, R.id.others_completed_text, SBCSubType.OTHERS, R.id.others);
    }

    private void bindSubType(Counter<SBCSubType> totalSets, Counter<SBCSubType> completedSets, int textViewId, SBCSubType sbcSubType, int buttonId) {
        TextView completedText = rootView.findViewById(textViewId);
        showCompletedCount(completedText, sbcSubType, totalSets, completedSets);

        // The view returned by addPressEffect, not the raw lookup, receives the listener.
        View button = TouchFeedback.addPressEffect(rootView.findViewById(buttonId));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, but from counters built at setup, so a category empty at
                // setup keeps showing the toast until setupViews runs again.
                int totalSetCountForSubtype = totalSets.getCount(sbcSubType);
                if (totalSetCountForSubtype == 0) {
                    ((MainActivity) hostActivity).showToast(hostActivity.getString(R.string.no_sbcs));
                } else {
                    onSubTypeClicked(sbcSubType);
                }
            }
        });
    }

    private void showCompletedCount(TextView completedText, SBCSubType sbcSubType, Counter<SBCSubType> totalSets, Counter<SBCSubType> completedSets) {
        // Formats the completed count first, then the total, e.g. 2 and 5 for two of five sets
        // done.
        completedText.setText(hostActivity.getString(R.string.sbc_completed_sum, completedSets.getCount(sbcSubType), totalSets.getCount(sbcSubType)));
    }

    private void onSubTypeClicked(SBCSubType subType) {
        callbacks.openSubType(subType);
    }
}
