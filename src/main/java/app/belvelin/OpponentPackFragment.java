/*
 * Shows the opponent's squad being filled in on a locked squad screen, then hands control back to
 * its host. During setup it asks the host to reset the stored squad and hides the menu and action
 * buttons. Once the root has been laid out, it starts a countdown on a main-thread Handler that
 * reads the host's opponent lineup one slot at a time. After the last slot it calls the host's
 * onCountdownDone. onStop drops pending ticks and onStart posts the saved tick again, so the count
 * carries on from where it stopped.
 */
package app.belvelin;

import android.os.Handler;
import android.view.View;

import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.draft.SbcSquadFragment;

public class OpponentPackFragment extends SbcSquadFragment {

    public interface OpponentPackHost extends ChemistryCallbacks {
        void showWaiting();

        void onCountdownDone();

        Lineup getOpponentMatch();
    }

    private Handler countdownHandler;
    private int remainingSeconds;
    private Runnable countdownTick;

    public static OpponentPackFragment newInstance(OpponentPackHost host) {
        OpponentPackFragment fragment = new OpponentPackFragment();
        fragment.setPresenter(host);
        return fragment;
    }

    @Override
    protected void setupViews() {
        // showWaiting runs before super.setupViews, so the reset squad is written before the base
        // class builds its views.
        OpponentPackHost host = (OpponentPackHost) getPresenter();
        host.showWaiting();
        super.setupViews();
        menuButton.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
        onRootLayout(this::startCountdown);
    }

    @Override
    public void onActionPressed() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Both fields stay null until startCountdown has run, and countdownTick is cleared when
        // the count completes, so a finished count is never posted again.
        if (countdownHandler != null && countdownTick != null) {
            countdownHandler.postDelayed(countdownTick, 1000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onSlotClick(int slot) {

    }

    // Fills the opponent's slots from the last one down, one step at a time.
    public void startCountdown() {
        remainingSeconds = 10;
        OpponentPackHost host = (OpponentPackHost) getPresenter();
        Lineup opponentMatch = host.getOpponentMatch();
        countdownHandler = new Handler();
        countdownTick = new Runnable() {
            @Override
            public void run() {
                // Trace: remainingSeconds starts at 10, so slots 10 down to 0 are visited. A
                // filled slot waits 700 ms for its swap animation and an empty one moves on at
                // once. The tick that finds -1 takes the else branch.
                if (remainingSeconds >= 0) {
                    PlayerInfo entry = opponentMatch.getPlayerAt(remainingSeconds);
                    if (entry != null) {
                        animateSwap(entry, remainingSeconds);
                    }
                    countdownHandler.postDelayed(this, entry != null ? 700 : 0);
                    remainingSeconds--;
                } else {
                    // The check stops the screen change if the fragment has already gone, for
                    // example when the runnable was posted before onStop removed the callbacks.
                    if (canShowDialog()) {
                        countdownTick = null;
                        ((OpponentPackHost) getPresenter()).onCountdownDone();
                    }
                }
            }
        };
        countdownHandler.postDelayed(countdownTick, 1000);
    }
}
