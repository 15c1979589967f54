/*
 * Runs one penalty in which the user picks a place and the other side's place is drawn at random
 * from 1 to placeCount. The PenaltyView reports the tapped place, which becomes the shot or the
 * save depending on isPlayerShooting. The view then animates both, and when it finishes, the round
 * tells its Listener whether the two places differed. setupRound must be called first so the view
 * shows the tap targets and wires them.
 */
package penalty;

import android.app.Activity;
import android.view.ViewGroup;

import com.solvenix.smoqgames24.simulation.engine.MatchGoalType;

import app.cards.PlayerInfo;
import app.game.MainActivity;

public class PenaltyRound {
    private Activity activity;
    private PenaltyView view;
    private Listener listener;
    /**
     * Both places are 1-based indexes into the view's row for placeCount.
     */
    private int savePlace;
    private int shotPlace;
    /**
     * Set by the first chosen place and never cleared, so an instance plays a single shot.
     */
    private boolean roundStarted = false;
    private int placeCount;
    private PlayerInfo shooter;
    private PlayerInfo keeper;
    private boolean isPlayerShooting;

    public PenaltyRound(Activity activity, ViewGroup root, PlayerInfo shooter, PlayerInfo keeper, boolean isPlayerShooting, int placeCount,
                        Listener listener) {
        this.placeCount = placeCount;
        this.activity = activity;
        this.shooter = shooter;
        this.keeper = keeper;
        this.isPlayerShooting = isPlayerShooting;
        this.listener = listener;
        view = new PenaltyView(activity, root, new PenaltyView.Listener() {
            @Override
            public void onShotFinished() {
                PenaltyRound.this.onShotFinished();
            }

            @Override
            public void onPlaceSelected(int place) {
                PenaltyRound.this.onPlaceChosen(place);
            }
        });
    }

    private int randomPlace() {
        // Needs the activity to be MainActivity for its shared Random; for example, placeCount 3
        // yields 1, 2 or 3.
        return ((MainActivity) activity).random.nextInt(placeCount) + 1;
    }

    public void onPlaceChosen(int place) {
        if (isPlayerShooting) {
            playerShoots(place);
        } else {
            playerSaves(place);
        }
    }

    public void onShotFinished() {
        // Only matching places count as a save; the GOAL message shows only on a goal, while the
        // listener hears either outcome.
        boolean goal = savePlace != shotPlace;
        if (goal) {
            view.showMessage("GOAL", 2f, 500);
        }
        listener.onResult(goal);
    }

    public void playerSaves(int place) {
        if (!roundStarted) {
            roundStarted = true;
            savePlace = place;
            shotPlace = randomPlace();
            view.animateShot(savePlace, shotPlace, placeCount, isPlayerShooting);
        }
    }

    public void playerShoots(int place) {
        if (!roundStarted) {
            roundStarted = true;
            shotPlace = place;
            savePlace = randomPlace();
            view.animateShot(savePlace, shotPlace, placeCount, isPlayerShooting);
        }
    }

    /**
     * Must run before any place can be chosen, since it is the call that wires the place taps.
     */
    public void setupRound(MatchGoalType goalType) {
        view.setupPenalty(isPlayerShooting, keeper, shooter, placeCount, goalType);
    }

    public interface Listener {
        void onResult(boolean goal);
    }


}
