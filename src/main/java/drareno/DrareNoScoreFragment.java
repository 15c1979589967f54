/*
 * Score screen for a draft match: it waits for the match result, then animates both teams' figures
 * and offers the next step. After layout it asks the callbacks for the result. If the timeout is
 * positive, it also arms a timer that shows a forfeit button. A result cancels that timer, swaps
 * the connecting layout for the main one and runs one animation per team, and only the player's
 * animation ends in the finish dialog. Destroying the fragment cancels the timer and releases the
 * callbacks.
 */
package drareno;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.dialog.Dialog2;
import app.game.BaseFragment;
import app.game.DebouncedClickListener;
import app.navigation.AnimationEndListener;
import app.util.AnimationHelper;
import app.util.ResourceHelper;

public class DrareNoScoreFragment extends BaseFragment {

    private ViewGroup mainLayout;
    private TextView waitingText;
    private Button goToMenuButton;
    /**
     * Created only when a positive timeout is armed, so it stays null otherwise, which is why
     * cancelPendingTimer checks it.
     */
    private Handler handler;
    private ImageView progressIcon;
    private ViewGroup connectingLayout;
    /**
     * Set by newInstance; every screen action and shown value goes through it.
     */
    private ScoreCallbacks callbacks;

    /**
     * Implemented by DraftMatchController2; loadMatch delivers the result, and getEloRating,
     * getEloChange and getPoints are read afterwards for the finish dialog.
     */
    public interface ScoreCallbacks {
        void openSquads();

        void returnToMenu();

        void loadMatch(DraftMatchController2.MatchResultListener listener);

        void forfeitMatch();

        int getTimeoutSeconds();

        void release();

        int getEloRating();

        int getEloChange();

        int getPoints();
    }

    /**
     * Starts in the waiting state, with the connecting layout and spinner shown and the result
     * layout and menu button hidden. Waiting begins only once the root view is laid out, so the
     * timer and the match request start after the views exist.
     */
    @Override
    protected void setupViews() {
        mainLayout = rootView.findViewById(R.id.main);
        connectingLayout = rootView.findViewById(R.id.connecting_server_layout);
        progressIcon = rootView.findViewById(R.id.progress);
        ResourceHelper.startProgressAnimation(progressIcon);
        waitingText = rootView.findViewById(R.id.waiting_text);
        goToMenuButton = rootView.findViewById(R.id.button_go_to_menu);
        goToMenuButton.setVisibility(View.GONE);
        connectingLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        progressIcon.setVisibility(View.VISIBLE);
        onRootLayout(() -> startAwaitingOpponent());
    }

    private void startAwaitingOpponent() {
        awaitOpponentSquad();
    }

    /**
     * The callbacks are kept in a field, not in fragment arguments, so the fragment has to be
     * created through this method to work.
     */
    public static DrareNoScoreFragment newInstance(ScoreCallbacks callbacks) {
        DrareNoScoreFragment drareNoChooseSquadFragment = new DrareNoScoreFragment();
        drareNoChooseSquadFragment.callbacks = callbacks;
        return drareNoChooseSquadFragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return (ViewGroup) layoutInflater.inflate(R.layout.fragment_draft_master_score, viewGroup, false);
    }

    /**
     * Dialog with the outcome title, the Elo line and the points line. The cancel button opens the
     * squads and the ok button returns to the menu; each calls back first and then dismisses the
     * dialog.
     */
    private void showFinishDialog(String text, String rating, String points) {
        showDialog(new Dialog2.DialogContentFactory() {
            @Override
            public View createContent(ViewGroup viewGroup, Dialog2 dialog) {
                View inflate = LayoutInflater.from(hostActivity).inflate(R.layout.dialog_draft_master_finish, viewGroup, false);

                TextView resultTextView = inflate.findViewById(R.id.title_text);
                resultTextView.setText(text);

                TextView eloTextView = inflate.findViewById(R.id.elo_text);
                eloTextView.setText(rating);

                TextView pointsTextView = inflate.findViewById(R.id.points_text);
                pointsTextView.setText(points);

                Button cancelButton = inflate.findViewById(R.id.cancel_button);
                Button okButton = inflate.findViewById(R.id.ok_button);

                cancelButton.setText(R.string.drareno_squads);
                okButton.setText(R.string.drareno_menu);

                cancelButton.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        callbacks.openSquads();
                        dialog.dismiss();
                    }
                });
                okButton.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        callbacks.returnToMenu();
                        dialog.dismiss();
                    }
                });

                return inflate;
            }
        });
    }

    /**
     * The player's side carries the real outcome and gets the dialog. The opponent side passes
     * outcome 0 and shows 0 rating and chemistry if its lineup is null.
     */
    private void showMatchSummary(DraftMatchController2.MatchResult matchResult) {
        ViewGroup headerLayout = rootView.findViewById(R.id.summary_part_1);

        animateSummary(true, headerLayout, matchResult.myName, matchResult.myBadgeId,
                matchResult.myDeck.getTeamRating(), matchResult.myDeck.getClubChemistryTotal(),
                matchResult.myTime, matchResult.outcome);
        ViewGroup headerLayout2 = rootView.findViewById(R.id.summary_part_2);
        animateSummary(false, headerLayout2, matchResult.opponentName, matchResult.opponentBadgeId,
                matchResult.opponentDeck == null ? 0 : matchResult.opponentDeck.getTeamRating(),
                matchResult.opponentDeck == null ? 0 : matchResult.opponentDeck.getClubChemistryTotal(),
                matchResult.opponentTime, 0);
    }

    /**
     * Animates one team's panel from zeroed values, in steps that run strictly one after another.
     * First the chemistry box fades in and chemistry counts up, then the rating box fades in and
     * rating counts with the stars. Next the total fades in and counts rating plus chemistry, and
     * last the time fades in and counts. With rating 85 and chemistry 30 the total counts up to
     * 115. Every step is built with the same speed of 2000.
     */
    private void animateSummary(boolean myTeam, ViewGroup headerLayout, String name,
                                int badgeId, int rating, int chemistry,
                                int time, int outcome) {
        ImageView ratingStar1 = headerLayout.findViewById(R.id.ratingStars1);
        ImageView ratingStar2 = headerLayout.findViewById(R.id.ratingStars2);
        ImageView ratingStar3 = headerLayout.findViewById(R.id.ratingStars3);
        ImageView ratingStar4 = headerLayout.findViewById(R.id.ratingStars4);
        ImageView ratingStar5 = headerLayout.findViewById(R.id.ratingStars5);

        TextView nameTextView = headerLayout.findViewById(R.id.name);
        nameTextView.setText(name);

        ImageView avatarImageView = headerLayout.findViewById(R.id.avatar);
        avatarImageView.setImageDrawable(new ResourceHelper(hostActivity).getHerbDrawable(badgeId));

        ProgressBar chemistryProgressBar = headerLayout.findViewById(R.id.chemistryProgressBar);
        ProgressBar scoreProgressBar = headerLayout.findViewById(R.id.scoreCircle);

        TextView chemistryTextView = headerLayout.findViewById(R.id.chemistry);
        TextView ratingTextView = headerLayout.findViewById(R.id.rating);
        TextView scoreTextView = headerLayout.findViewById(R.id.score);
        TextView timeTextView = headerLayout.findViewById(R.id.time);

        View chemistryView = headerLayout.findViewById(R.id.chemistry_container);
        View ratingAndChemistryView = headerLayout.findViewById(R.id.rating_and_chemistry_container);
        View totalView = headerLayout.findViewById(R.id.total_container);
        View timeView = headerLayout.findViewById(R.id.time_container);

        // Made visible but then set to zero alpha, so it appears only when its fade step runs.
        timeView.setVisibility(View.VISIBLE);

        // Counters, progress bars and containers are reset so every step starts from 0 and fully
        // transparent.
        timeTextView.setText("0:00");
        chemistryTextView.setText("0");
        ratingTextView.setText("0");
        scoreTextView.setText("0");
        chemistryProgressBar.setProgress(0);
        scoreProgressBar.setProgress(0);
        chemistryView.setAlpha(0f);
        ratingAndChemistryView.setAlpha(0f);
        totalView.setAlpha(0f);
        timeView.setAlpha(0f);


        int speed = 2000;
        AnimatorSet chemistryAnimSet = AnimationHelper.fadeInAll(speed, chemistryView);
        AnimatorSet ratingAndChemistryAnimSet = AnimationHelper.fadeInAll(speed, ratingAndChemistryView);
        AnimatorSet totalAnimSet = AnimationHelper.fadeInAll(speed, totalView);
        AnimatorSet timeAnimSet = AnimationHelper.fadeInAll(speed, timeView);

        Animator chemistryAnimator = AnimationHelper.createProgressWithCounter(chemistryProgressBar, chemistry,
                chemistryTextView, speed);

        AnimatorSet ratingAnimSet = new AnimatorSet();
        // The rating counter and the star frames share one set, so they form a single step in the
        // sequence.
        Animator ratingCounterAnimator = AnimationHelper.createCounterAnimator(rating, ratingTextView, speed);
        ratingCounterAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        Animator star1Animator = AnimationHelper.createFrameAnimator(rating, speed, ratingStar1, ratingStar2, ratingStar3, ratingStar4, ratingStar5);
        ratingAnimSet.playTogether(ratingCounterAnimator, star1Animator);

        Animator totalAnimator = AnimationHelper.createProgressWithCounter(scoreProgressBar,
                rating + chemistry, scoreTextView, speed);

        Animator timeAnimator = AnimationHelper.createFormattedCounterAnimator(time, timeTextView, speed);

        AnimatorSet finalAnimSet = new AnimatorSet();
        finalAnimSet.playSequentially(chemistryAnimSet, chemistryAnimator, ratingAndChemistryAnimSet, ratingAnimSet, totalAnimSet, totalAnimator, timeAnimSet, timeAnimator);

        // Only the player's panel listens for the end, so the finish dialog opens once, after the
        // player's sequence; the opponent's sequence runs alongside it without a listener.
        if (myTeam) {
            finalAnimSet.addListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!canShowDialog()) {
                        return;
                    }

                    int finalElo = callbacks.getEloRating();
                    int eloChange = callbacks.getEloChange();
                    // The change gets its sign in brackets: +5 gives (+5), -7 gives (-7), and 0
                    // adds nothing.
                    String eloChangeText = "";
                    if (eloChange > 0) {
                        eloChangeText = "(+" + eloChange + ")";
                    } else if (eloChange < 0) {
                        eloChangeText = "(" + eloChange + ")";
                    }

                    // Outcome 1 maps to the loss text, 3 to the win text, and any other value to
                    // the draw text.
                    String message = outcome == 1 ? hostActivity.getString(R.string.not_this_time)
                            : outcome == 3 ? hostActivity.getString(R.string.you_win) : hostActivity.getString(R.string.draw);

                    String eloText = hostActivity.getString(R.string.elo_rating) + " " + finalElo + " " + eloChangeText;

                    // Elo and points are read only when the animation ends, through the same
                    // callbacks whose loadMatch recorded the outcome.
                    int points = callbacks.getPoints();

                    showFinishDialog(message, eloText, hostActivity.getString(R.string.drareno_points) + " " + points);
                }
            });
        }

        finalAnimSet.start();
    }

    /**
     * A timeout of 0 or less arms no timer; a timeout of 100 posts the runnable after 100000 ms.
     * The match is requested right after, whether or not a timer was armed.
     */
    private void awaitOpponentSquad() {
        int timeoutSeconds = callbacks.getTimeoutSeconds();
        if (timeoutSeconds > 0) {
            handler = new Handler();
            handler.postDelayed(new Runnable() {

                private void onTimeoutClick(View view) {
                    callbacks.forfeitMatch();
                }

                @Override
                public void run() {
                    // Only changes the waiting text and shows the button; the forfeit happens only
                    // if the player taps it.
                    waitingText.setText(R.string.drareno_havent_squad);
                    goToMenuButton.setVisibility(View.VISIBLE);
                    goToMenuButton.setOnClickListener(view -> onTimeoutClick(view));
                }
            }, timeoutSeconds * 1000);
        }
        callbacks.loadMatch(new DraftMatchController2.MatchResultListener() {
            @Override
            public void onMatchResult(DraftMatchController2.MatchResult matchResult) {
                // The timer is cancelled before the dialog check, so the timeout text and button
                // cannot appear after a result, even when the summary is not shown.
                cancelPendingTimer();

                if (!canShowDialog()) {
                    return;
                }

                // Switches from the connecting layout to the result layout before the summary
                // animations start.
                connectingLayout.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                progressIcon.setVisibility(View.GONE);

                showMatchSummary(matchResult);
            }
        });
    }

    /**
     * A null token removes every pending runnable on this handler, and the only one ever posted is
     * the timeout.
     */
    private void cancelPendingTimer() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Cancelling the timer keeps its runnable from touching views after destruction, and release
     * lets the controller cancel the search.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelPendingTimer();
        if (this.callbacks != null) {
            this.callbacks.release();
        }
    }
}
