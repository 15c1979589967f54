/*
 * Squad screen for the player's own Pack and Play match; its click handler expects the presenter
 * to be a PackAndPlayMatch. The action button starts hidden. onReadyChanged animates it only while
 * the squad has its starting players and stops the animation otherwise.
 */
package app.belvelin;

import android.view.View;

import app.draft.SbcSquadFragment;

public class OpponentWaitFragment extends SbcSquadFragment {
    public static OpponentWaitFragment newInstance(ChemistryCallbacks host) {
        OpponentWaitFragment fragment = new OpponentWaitFragment();
        fragment.setPresenter(host);
        return fragment;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        actionButton.setVisibility(View.GONE);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PackAndPlayMatch)getPresenter()).submitScore(squad);
            }
        });
    }

    public void onReadyChanged() {
        if (squad.hasStartingPlayers()) {
            startActionAnimation();
        } else {
            stopActionAnimation();
        }
    }

    @Override
    public void onActionPressed() {

    }
}
