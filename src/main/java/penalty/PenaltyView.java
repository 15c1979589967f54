/*
 * Draws and animates the penalty screen held in root. setupPenalty lays out a round: it shows one
 * of two wall sets or none, binds both player cards, resets the ball and keeper, fades the screen
 * in, shows a prompt and makes the row of places for placeCount tappable, reporting the first tap
 * as a 1-based place. animateShot then turns the save and shot places into positions and picks a
 * keeper pose for the save zone. It fades out the waiting keeper and the rows, then moves the ball
 * while the dive fades in, and calls onShotFinished at the end. Both methods read the same id
 * arrays through placesFor, so a place number means the same view in each.
 */
package penalty;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.smoqgames24.simulation.engine.MatchGoalType;
import com.smoqgames.belvelin24.R;

import app.navigation.AnimationEndListener;
import app.cards.PlayerInfo;
import app.game.CardViews;
import app.game.MainActivity;
import app.util.AnimationHelper;

public class PenaltyView {
    /**
     * Place n of a row is the view at index n - 1 in these arrays; for example, place 3 of the
     * four-place row is R.id.place_4_4.
     */
    private static final int[] row5Places = {R.id.place_1, R.id.place_2, R.id.place_3, R.id.place_4,
            R.id.place_5};
    private static final int[] row4Places = {R.id.place_4_1, R.id.place_4_2, R.id.place_4_4, R.id.place_4_5};
    private static final int[] row3Places = {R.id.place_3_1, R.id.place_3_2, R.id.place_3_3};
    private static final int[] row2Places = {R.id.place_2_1, R.id.place_2_2};

    private Activity activity;
    private PenaltyView.Listener listener;
    private ViewGroup root;
    private ViewGroup goalContainer;
    private View ball;
    private View keeperStart;
    private ImageView keeperImage;
    private TextView goalText;
    private ViewGroup chanceLayout5;
    private ViewGroup chanceLayout4;
    private ViewGroup chanceLayout3;
    private ViewGroup chanceLayout2;

    public PenaltyView(Activity activity, ViewGroup root, PenaltyView.Listener listener) {
        this.activity = activity;
        this.listener = listener;
        this.root = root;

        goalContainer = (ViewGroup) root.findViewById(R.id.goal_container);
        ball = root.findViewById(R.id.ball);
        keeperStart = root.findViewById(R.id.goolie_start);
        keeperImage = (ImageView) root.findViewById(R.id.goolie2);
        goalText = (TextView) root.findViewById(R.id.goal_word);

        chanceLayout5 = (ViewGroup) root.findViewById(R.id.chance_layout5);
        chanceLayout4 = (ViewGroup) root.findViewById(R.id.chance_layout4);
        chanceLayout3 = (ViewGroup) root.findViewById(R.id.chance_layout3);
        chanceLayout2 = (ViewGroup) root.findViewById(R.id.chance_layout2);
    }

    /**
     * Any count other than 3, 4 or 5, including 0, gets the two-place row.
     */
    private int[] placesFor(int placeCount) {
        int[] roundPlaces;
        if (placeCount == 5) {
            roundPlaces = row5Places;
        } else if (placeCount == 4) {
            roundPlaces = row4Places;
        } else if (placeCount == 3) {
            roundPlaces = row3Places;
        } else {
            roundPlaces = row2Places;
        }
        return roundPlaces;
    }

    /**
     * Undoes the previous shot so the ball and the dive start from their laid-out spots, with the
     * ball hidden until the opening fade-out of the next shot ends and the dive image hidden
     * behind the standing keeper.
     */
    private void resetScene() {
        chanceLayout2.setAlpha(1);
        chanceLayout3.setAlpha(1);
        chanceLayout4.setAlpha(1);
        chanceLayout5.setAlpha(1);
        keeperStart.setAlpha(1);
        ball.setTranslationX(0);
        ball.setTranslationY(0);
        ball.setVisibility(View.INVISIBLE);
        keeperStart.setVisibility(View.VISIBLE);
        keeperStart.setAlpha(1);
        keeperImage.setVisibility(View.INVISIBLE);
        keeperImage.setTranslationX(0);
        keeperImage.setTranslationY(0);
        goalText.setVisibility(View.GONE);
    }

    public void animateShot(int savePlace, int shotPlace, int placeCount, boolean playerShoots) {
        Log.i("obibok", "makeShot: savePlace" + savePlace + " shotPlace: " + shotPlace);

        int[] places = placesFor(placeCount);

        // Both places must lie between 1 and the row length, or the array index throws.
        View saveView = root.findViewById(places[savePlace - 1]);
        View shotView = root.findViewById(places[shotPlace - 1]);

        // Made visible at zero alpha so the later fade-in reveals it.
        keeperImage.setAlpha(0);
        keeperImage.setVisibility(View.VISIBLE);

        // Centre of the target place plus goalContainer's offset; getWidth() / 2 is integer
        // division, so a 61 px place gives 30.
        float endX = shotView.getLeft() + shotView.getWidth() / 2 + goalContainer.getLeft();
        float endY = shotView.getTop() + shotView.getHeight() / 2 + goalContainer.getTop();

        // Only the horizontal centre of the save place is used; the keeper's height comes from the
        // pose.
        float keeperX = saveView.getLeft() + saveView.getWidth() / 2 + goalContainer.getLeft();

        boolean goal = savePlace != shotPlace;
        // Place numbers become pose zones as follows: with three places, 1, 2 and 3 become 2, 3
        // and 5; with four, 3 and 4 become 4 and 5; with two, 2 becomes 4. Five places pass
        // through unchanged.
        int mirroredSave = savePlace;

        // map a place of the smaller rows onto the keeper pose zones
        if (placeCount == 3) {
            if (savePlace == 1) {
                mirroredSave = 2;
            } else if (savePlace == 2) {
                mirroredSave = 3;
            } else if (savePlace == 3) {
                mirroredSave = 5;
            }
        } else if (placeCount == 4) {
            if (savePlace == 3) {
                mirroredSave = 4;
            } else if (savePlace == 4) {
                mirroredSave = 5;
            }
        } else if (placeCount == 2) {
            if (savePlace == 1) {
                mirroredSave = 1;
            } else if (savePlace == 2) {
                mirroredSave = 4;
            }
        }

        KeeperPose pose = KeeperPose.pickPose(mirroredSave, ((MainActivity) activity).random);
        // Flipped poses reuse the unflipped drawable, so they are turned 180 degrees about the
        // vertical axis.
        keeperImage.setRotationY(pose.mirrored ? 180 : 0);

        // Ball centre from its layout position; getLeft and getTop ignore translation, so a moved
        // ball still gives its resting centre.
        float ballCenterX = ball.getLeft() + ball.getWidth() / 2;
        float ballCenterY = ball.getTop() + ball.getHeight() / 2;

        // pose centers are given in the 367x246 keeper image
        float keeperCenterX = keeperImage.getLeft() + keeperImage.getWidth() * pose.centerX / 367f + goalContainer.getLeft();
        float keeperCenterY = keeperImage.getTop() + keeperImage.getHeight() * pose.centerY / 246f + goalContainer.getTop();

        // Drop below the resting position; for example, a 500 px container, a 300 px image and
        // ratio 0.97 give 194 px.
        float kDy = (goalContainer.getHeight() - keeperImage.getHeight()) * pose.verticalRatio;

        keeperImage.setImageResource(pose.imageRes);
        // Shifts the image so the pose anchor sits over the save place's horizontal centre.
        keeperImage.setTranslationX(keeperX - keeperCenterX);
        keeperImage.setTranslationY(kDy);

        // The first stage, 500 ms, fades out the waiting keeper and all four rows, and the ball
        // appears when it ends.
        Animator kAnim = AnimationHelper.fadeOutAll(500, keeperStart, chanceLayout2, chanceLayout3, chanceLayout4,
                chanceLayout5);
        Animator kToye = AnimationHelper.createFadeInTimed(keeperImage, 1000);
        kAnim.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ball.setVisibility(View.VISIBLE);
            }
        });
        // Horizontally the ball always ends at the centre of the shot place, whether or not it is
        // a goal.
        ObjectAnimator shotXAnim = ObjectAnimator.ofFloat(ball, "translationX", 0, endX - ballCenterX);
        shotXAnim.setDuration(1000);

        // On a save, the ball stops at the height of the dropped keeper anchor instead of the
        // place's, so it meets the dive; keeperCenterY leaves out kDy, which is why kDy is added
        // here.
        ObjectAnimator shotYAnim = ObjectAnimator.ofFloat(ball, "translationY", 0, goal ? endY - ballCenterY : keeperCenterY + kDy - ballCenterY);
        shotYAnim.setDuration(1000);

        AnimatorSet all2 = new AnimatorSet();
        all2.playTogether(kToye, shotXAnim, shotYAnim);

        AnimatorSet all = new AnimatorSet();
        // The second stage runs 1000 ms, with the dive fading in while the ball moves, for about
        // 1500 ms in all.
        all.playSequentially(kAnim, all2);
        all.start();
        all.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Fires after the ball has landed and leads to the goal check.
                listener.onShotFinished();
            }
        });
    }

    public void setupPenalty(boolean playerShoots, PlayerInfo guy1, PlayerInfo guy2, int placeCount, MatchGoalType goalType) {
        // A plain penalty hides all eight wall pieces; any other goal type shows either wall1 to
        // wall4 or wall5 to wall8, chosen by a coin flip on the activity's Random.
        if (goalType == MatchGoalType.PENALTY) {
            root.findViewById(R.id.wall1).setVisibility(View.GONE);
            root.findViewById(R.id.wall2).setVisibility(View.GONE);
            root.findViewById(R.id.wall3).setVisibility(View.GONE);
            root.findViewById(R.id.wall4).setVisibility(View.GONE);
            root.findViewById(R.id.wall5).setVisibility(View.GONE);
            root.findViewById(R.id.wall6).setVisibility(View.GONE);
            root.findViewById(R.id.wall7).setVisibility(View.GONE);
            root.findViewById(R.id.wall8).setVisibility(View.GONE);
        } else {
            boolean small;
            small = ((MainActivity) activity).random.nextBoolean();
            if (small) {
                root.findViewById(R.id.wall1).setVisibility(View.VISIBLE);
                root.findViewById(R.id.wall2).setVisibility(View.VISIBLE);
                root.findViewById(R.id.wall3).setVisibility(View.VISIBLE);
                root.findViewById(R.id.wall4).setVisibility(View.VISIBLE);

                root.findViewById(R.id.wall5).setVisibility(View.GONE);
                root.findViewById(R.id.wall6).setVisibility(View.GONE);
                root.findViewById(R.id.wall7).setVisibility(View.GONE);
                root.findViewById(R.id.wall8).setVisibility(View.GONE);
            } else {
                root.findViewById(R.id.wall1).setVisibility(View.GONE);
                root.findViewById(R.id.wall2).setVisibility(View.GONE);
                root.findViewById(R.id.wall3).setVisibility(View.GONE);
                root.findViewById(R.id.wall4).setVisibility(View.GONE);
                root.findViewById(R.id.wall5).setVisibility(View.VISIBLE);
                root.findViewById(R.id.wall6).setVisibility(View.VISIBLE);
                root.findViewById(R.id.wall7).setVisibility(View.VISIBLE);
                root.findViewById(R.id.wall8).setVisibility(View.VISIBLE);
            }
        }

        // With PenaltyRound's argument order, card1 gets the keeper when the user shoots and the
        // shooter when the user saves; card2 gets the other.
        CardViews.bindSbCardData(activity, playerShoots ? guy1 : guy2, (ViewGroup) root.findViewById(R.id.card1), false);
        CardViews.bindSbCardData(activity, playerShoots ? guy2 : guy1, (ViewGroup) root.findViewById(R.id.card2), false);
        // Reset before the screen fades in, so the last shot's ball and dive are not seen.
        resetScene();
        root.setVisibility(View.VISIBLE);
        AnimationHelper.createFadeInTimed(root, 1000).start();

        showMessage(activity.getString(playerShoots ? R.string.penalty_shoot : R.string.save_penalty), 0.8f, 1000);

        // A new listener is made for each round, so the clicked flag starts false each time and
        // only the round's first tap counts.
        View.OnClickListener clickListener = new View.OnClickListener() {
            boolean clicked = false;

            @Override
            public void onClick(View v) {
                if (clicked) {
                    return;
                }
                clicked = true;

                int[] roundPlaces = placesFor(placeCount);

                int selectedPlace = 0;

                // Finds the tapped view's 1-based position in the active row.
                for (int i = 0; i < roundPlaces.length; i++) {
                    if (v.getId() == roundPlaces[i]) {
                        selectedPlace = i + 1;
                    }
                }

                // Listeners are detached before the check below, so even a failed lookup leaves
                // the row unresponsive.
                for (int id : roundPlaces) {
                    View place = root.findViewById(id);
                    place.setOnClickListener(null);
                    place.setClickable(false);
                }

                if (selectedPlace == 0) {
                    throw new RuntimeException("Place not found, id: " + v.getId());
                }

                // Marks the chosen place as selected; the mark is cleared when its row is set up
                // again.
                v.setSelected(true);
                listener.onPlaceSelected(selectedPlace);
            }
        };

        // Only the row matching placeCount shows; a count outside 2 to 5 hides all four rows while
        // still wiring row2Places.
        chanceLayout5.setVisibility(placeCount == 5 ? View.VISIBLE : View.GONE);
        chanceLayout4.setVisibility(placeCount == 4 ? View.VISIBLE : View.GONE);
        chanceLayout3.setVisibility(placeCount == 3 ? View.VISIBLE : View.GONE);
        chanceLayout2.setVisibility(placeCount == 2 ? View.VISIBLE : View.GONE);

        for (int id : placesFor(placeCount)) {
            View place = root.findViewById(id);
            // Clears the previous round's selection mark before wiring the taps.
            place.setSelected(false);
            place.setOnClickListener(clickListener);
        }
    }

    public void showMessage(String message, float endScale, int inOutTime) {
        goalText.setText(message);
        // Alpha is restored because the fade-out of an earlier message can leave it transparent.
        goalText.setAlpha(1);
        goalText.setVisibility(View.VISIBLE);
        AnimatorSet inOut = new AnimatorSet();
        // Grows to endScale and then fades, each step taking inOutTime; for example, the GOAL
        // message scales to 2 over 500 ms and then fades over 500 ms.
        inOut.playSequentially(
                AnimationHelper.createScaleAnimator(goalText, endScale, inOutTime),
                AnimationHelper.createFadeOutTimed(goalText, inOutTime)
        );
        inOut.start();
    }

    public interface Listener {
        void onShotFinished();

        void onPlaceSelected(int place);
    }

}
