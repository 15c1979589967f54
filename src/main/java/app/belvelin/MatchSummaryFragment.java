/*
 * Shows an animated, side-by-side summary of a finished match for the player and the opponent. For
 * the player's side, it turns the result into a dialog and a next step. After layout, the
 * listener's result data is read once and bound to two summary panels. Each panel resets its
 * counters to zero, hides its four stat groups, then plays one sequential animation of fades and
 * counters. Only the player's panel has an end listener, which picks a message from the outcome
 * code. When that dialog closes, it calls the listener to award a card or to finish.
 */
package app.belvelin;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.navigation.AnimationEndListener;
import app.pack.PackType2;
import app.util.AnimationHelper;
import app.util.ResourceHelper;

import app.reward.PackReward;
import app.reward.Reward;

public class MatchSummaryFragment extends BaseFragment {

    public static MatchSummaryFragment newInstance(SummaryListener listener) {
        MatchSummaryFragment result = new MatchSummaryFragment();
        result.listener = listener;
        return result;
    }

    public interface SummaryListener {
        PackSession.ResultData getSummary();
        void onCardWon(Reward reward);
        void onSummaryDone();
    }

    private SummaryListener listener;

    private Handler handler;

    private void fillSummaries() {
        bindSummaryParts();
    }

    /**
     * Binds one panel and starts its animation. me decides whether the end-of-animation dialog is
     * attached, and outcome is read only in that case.
     */
    private void bindSummaryPart(boolean me, ViewGroup summaryPart, String name, int flag, int rating, int chemistry, int level,
                                 int outcome) {
        ImageView stars1 = (ImageView) summaryPart.findViewById(R.id.ratingStars1);
        ImageView stars2 = (ImageView) summaryPart.findViewById(R.id.ratingStars2);
        ImageView stars3 = (ImageView) summaryPart.findViewById(R.id.ratingStars3);
        ImageView stars4 = (ImageView) summaryPart.findViewById(R.id.ratingStars4);
        ImageView stars5 = (ImageView) summaryPart.findViewById(R.id.ratingStars5);


        TextView nameView = (TextView) summaryPart.findViewById(R.id.name);
        nameView.setText(name);

        ImageView avatarImageView = summaryPart.findViewById(R.id.avatar);
        avatarImageView.setImageDrawable(new ResourceHelper(hostActivity).getHerbDrawable(flag));

        ProgressBar teamChemistryProgressBar = summaryPart.findViewById(R.id.chemistryProgressBar);
        ProgressBar miniGameProgressBar = summaryPart.findViewById(R.id.scoreCircle);

        TextView chemistryValue = summaryPart.findViewById(R.id.chemistry);
        TextView ratingValue = summaryPart.findViewById(R.id.rating);
        TextView scoreValue = summaryPart.findViewById(R.id.score);

        TextView timeValue = summaryPart.findViewById(R.id.time);

        View chemistryContainer = summaryPart.findViewById(R.id.chemistry_container);
        View ratingContainer = summaryPart.findViewById(R.id.rating_container);
        View scoreContainer = summaryPart.findViewById(R.id.total_container);
        View timeContainer = summaryPart.findViewById(R.id.time_container);


        // The time group is made visible here, then faded in from alpha 0 along with the others.
        timeContainer.setVisibility(View.VISIBLE);

        // Every value starts at zero and every group at alpha 0, so the animators below count and
        // fade up from a blank state each time the panel is bound.
        timeValue.setText("0:00");
        chemistryValue.setText("0");
        ratingValue.setText("0");
        scoreValue.setText("0");
        teamChemistryProgressBar.setProgress(0);
        miniGameProgressBar.setProgress(0);

        chemistryContainer.setAlpha(0);
        ratingContainer.setAlpha(0);
        scoreContainer.setAlpha(0);
        timeContainer.setAlpha(0);

        // The same 2000 ms value is passed to each fade and counter below.
        int animationTime = 2000;

        AnimatorSet chemistryContainerFadeIn = AnimationHelper.fadeInAll(animationTime,
                chemistryContainer);

        AnimatorSet ratingContainerFadeIn = AnimationHelper.fadeInAll(animationTime,
                ratingContainer);

        AnimatorSet scoreContainerFadeIn = AnimationHelper.fadeInAll(animationTime,
                scoreContainer);

        AnimatorSet timeContainerFadeIn = AnimationHelper.fadeInAll(animationTime,
                timeContainer);

        Animator teamChemistryProgressAnimator = AnimationHelper.createProgressWithCounter(teamChemistryProgressBar,
                chemistry,
                chemistryValue,
                animationTime);

        AnimatorSet result = new AnimatorSet();

        AnimatorSet ratingAnimation = new AnimatorSet();

        Animator ratingCounter = AnimationHelper.createCounterAnimator(rating, ratingValue,
                animationTime);
        ratingCounter.setInterpolator(new AccelerateDecelerateInterpolator());

        Animator ratingFrames = AnimationHelper.createFrameAnimator(rating, animationTime, stars1, stars2, stars3, stars4, stars5);
        ratingAnimation.playTogether(ratingCounter, ratingFrames);

        // The score circle counts to rating plus chemistry. For example, rating 4 and chemistry 30
        // give 34.
        Animator miniGameProgressAnimator = AnimationHelper.createProgressWithCounter(miniGameProgressBar, rating + chemistry,
                scoreValue, animationTime);

        // The time field counts up to level with the formatted counter, starting from the 0:00
        // placeholder.
        Animator timeAnimator = AnimationHelper.createFormattedCounterAnimator(
                level,
                timeValue,
                animationTime);

        // Order of reveal: the rating group fades in, then its counter and star frames play
        // together. Chemistry, total score and time follow, each a fade and then its counter, and
        // each step starts after the previous one ends.
        result.playSequentially(ratingContainerFadeIn, ratingAnimation, chemistryContainerFadeIn,
                teamChemistryProgressAnimator,
                scoreContainerFadeIn,
                miniGameProgressAnimator,
                timeContainerFadeIn,
                timeAnimator);

        if (me) {
            result.addListener(new AnimationEndListener() {

                private void awardGoldCard() {
                    listener.onCardWon(new PackReward(PackType2.GOLD));
                }

                private void onWin() {
                    listener.onSummaryDone();
                }

                private void onDraw() {
                    listener.onSummaryDone();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // When canShowDialog is false, the dialog is skipped, so neither listener
                    // callback runs for this animation.
                    if (!canShowDialog()) {
                        return;
                    }

                    String message;
                    Runnable closeListener;
                    // Outcome 1 shows the opponent-won text and awards a gold pack on close.
                    // Outcome 3 shows the win text. Any other value, including the 0 the opponent
                    // panel gets, shows the draw text. Win and draw both finish the summary.
                    if(outcome == 1) {
                        message = hostActivity.getString(R.string.pp_opponent_won);
                        closeListener = () -> {
                            awardGoldCard();
                        };
                    } else if(outcome == 3) {
                        message = hostActivity.getString(R.string.you_win);
                        closeListener = () -> {
                            onWin();
                        };
                    } else {
                        message = hostActivity.getString(R.string.draw);
                        closeListener = () -> {
                            onDraw();
                        };
                    }

                    showMessageWithCallback(message, closeListener);
                }
            });
        }

        result.start();
    }

    private void bindSummaryParts() {
        // Read once and used for both panels. The player's panel shows awayTeam figures and the
        // opponent's panel shows homeTeam figures.
        PackSession.ResultData summary = listener.getSummary();

        ViewGroup me = rootView.findViewById(R.id.summary_part_1);

        bindSummaryPart(true, me, summary.playerName, summary.colorId,
                summary.awayTeam.getTeamRating(),
                summary.awayTeam.getClubChemistryTotal(),
                summary.homeLevel,
                summary.outcome);

        ViewGroup opponent = rootView.findViewById(R.id.summary_part_2);

        // homeTeam may be null, in which case the opponent's rating and chemistry show as 0.
        // colorId and bonusCount are passed as the flag that picks each panel's avatar drawable.
        bindSummaryPart(false, opponent, summary.opponentName, summary.bonusCount,
                summary.homeTeam == null ? 0 : summary.homeTeam.getTeamRating(),
                summary.homeTeam == null ? 0 : summary.homeTeam.getClubChemistryTotal(),
                summary.awayLevel,
                0);
    }

    private void cancelPendingCallbacks() {
        if (handler != null) {
            // A null token removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup parent) {
        return (ViewGroup) inflater.inflate(R.layout.match_simulation_chances_layout, parent, false);
    }

    @Override
    protected void setupViews() {
        // Binding waits for the root layout pass, so the summary panels are filled and animated
        // only after layout.
        onRootLayout(() -> {
            fillSummaries();
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending handler callbacks are cleared after the superclass call, so none of them run
        // once this fragment has gone through onStop.
        cancelPendingCallbacks();
    }
}
