/*
 * Runs the duel quiz screen: each round shows a question over four answer cards, with a ten-second
 * timer bar and three ball icons. startRound binds the question and starts the countdown, then
 * accepts a click on one card. pickAnswer asks the controller to judge it, plays a pulse or shake,
 * reveals the answers and waits before afterReveal picks the next round or the finish screen. A
 * timeout in onFinish records a miss and reveals all cards instead. inputLocked and the captured
 * round id keep a round from being resolved twice.
 */
package app.duel;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.achievements.AchievementType;
import com.smoqgames.belvelin24.R;

import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import app.game.AchievementManager;
import app.game.BaseFragment;
import app.game.CardViews;
import app.game.DebouncedClickListener;
import app.game.MainActivity;

import app.cards.Card;

import app.objectives.ObjectiveEvents;
import app.navigation.AnimationEndListener;
import app.util.AnimationHelper;

import nl.dionsegijn.konfetti.KonfettiView;

public class DuelFragment extends BaseFragment {

    /**
     * Card slots in screen order; cardCount follows this array, so adding an id adds a slot
     * everywhere.
     */
    private static final int[] cardIds = {R.id.card1, R.id.card2, R.id.card3, R.id.card4};
    public static final int cardCount = cardIds.length;

    private TextView questionText;
    private TextView scoreText;
    private TextView highScoreText;
    private KonfettiView konfettiView;
    private CardRevealer cardRevealer;

    private final DuelCard[] cards = new DuelCard[cardCount];

    /**
     * One view per remaining ball; hideBall indexes into it, so the controller's remaining count
     * must stay within 0..2 when a ball is hidden.
     */
    private View[] ballViews = new View[3];

    private ProgressBar timerBar;

    private ViewGroup finishGame;

    private CountDownTimer countDown;
    private View gameView;
    private Handler handler;
    private TextView henFinishText;

    private ImageView packImage;
    private View bottomTextContainer;
    private DuelCallbacks controller;
    /**
     * True from the first pick or timeout until the next startRound, so only one answer per round
     * reaches the controller.
     */
    private boolean inputLocked = false;


    private void hideCurrentBall() {
        // Called after the controller has recorded the miss, so the post-miss remaining count
        // names the ball to hide.
        hideBall(controller.remainingBalls());
    }

    private void showFinishScreen() {

        timerBar.setVisibility(View.INVISIBLE);
        bottomTextContainer.setVisibility(View.INVISIBLE);

        // The new-high-score flag must be read before saveBestScore and selectPrize run, since
        // they are what reports and rewards this result.
        boolean bestScore = controller.isNewHighScore();
        int score = controller.currentScore();
        int highScore = controller.highScore();

        ObjectiveEvents.reportCount(hostActivity, score);

        controller.saveBestScore(highScore);

        // A return of 0 means no prize; otherwise it is the pack image resource shown below.
        int prizeId = controller.selectPrize(score);

        boolean givePrize = prizeId != 0;

        new AchievementManager((MainActivity) hostActivity).checkAndUnlock(AchievementType.FUT_QUIZ);

        if (givePrize) {
            if (bestScore) {
                henFinishText.setText(R.string.duel_great_score);
            } else if (highScore - score < 3) {
                henFinishText.setText(R.string.memory_close);
            } else {
                henFinishText.setText(R.string.memory_weak);
            }
        } else {
            henFinishText.setText(R.string.duel_get_five);
        }

        if (givePrize) {
            packImage.setVisibility(View.VISIBLE);
            packImage.setImageResource(prizeId);
        } else {
            packImage.setVisibility(View.INVISIBLE);
        }

        View playAgain = rootView.findViewById(R.id.play_again);
        playAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.playAgain();
            }
        });

        Button openPack = rootView.findViewById(R.id.open_pack);
        // With no prize the listener is cleared as well as the button being hidden.
        openPack.setOnClickListener(givePrize ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.openPack();
            }
        } : null);

        if (givePrize) {
            openPack.setVisibility(View.VISIBLE);
        } else {
            openPack.setVisibility(View.GONE);
        }

        View leaderboard = rootView.findViewById(R.id.leaderboard);
        leaderboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.showLeaderboard();
            }
        });

        // The game view slides off to the right over 500 ms; only when that ends does the finish
        // panel get placed one width to the right, shown, and slid back to 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(gameView, "translationX", rootView.getWidth());
        animator.setDuration(500);
        animator.start();
        animator.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator anim) {
                finishGame.setTranslationX(rootView.getWidth());
                finishGame.setVisibility(View.VISIBLE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(finishGame, "translationX", new float[]{rootView.getWidth(), 0});
                animator.setDuration(500);
                animator.start();
            }
        });


        // Requiring score > 4 matches the prize threshold of 5, so the applause and confetti only
        // come with a prize-winning new best.
        if (bestScore && score > 4) {
            playEffect(R.raw.applause_small);
            celebrate();
        }
    }

    private void hideBall(int i) {
        ballViews[i].setVisibility(View.INVISIBLE);
    }

    private void afterReveal(Animator revealAnimator) {
        // Stops the reveal animation before the view is moved or replaced by the next step.
        if (revealAnimator != null) {
            revealAnimator.cancel();
        }

        if (controller.hasMoreBalls()) {
            nextRoundTransition();
        } else {
            showFinishScreen();
        }
    }

    public static Fragment newInstance(DuelCallbacks duelController) {
        DuelFragment duelFragment = new DuelFragment();
        // The controller is set straight on the field rather than through arguments.
        duelFragment.controller = duelController;
        return duelFragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_duel, container, false);
    }


    @Override
    public void setupViews() {
        konfettiView = (KonfettiView) rootView.findViewById(R.id.viewKonfetti);
        cardRevealer = CardRevealer.create(hostActivity, rootView);

        questionText = rootView.findViewById(R.id.question_text);

        ballViews[0] = rootView.findViewById(R.id.ball1);
        ballViews[1] = rootView.findViewById(R.id.ball2);
        ballViews[2] = rootView.findViewById(R.id.ball3);

        scoreText = rootView.findViewById(R.id.score);
        highScoreText = rootView.findViewById(R.id.high_score);
        gameView = rootView.findViewById(R.id.game_view);
        finishGame = rootView.findViewById(R.id.finish_game);
        henFinishText = rootView.findViewById(R.id.hen_finish_text);
        timerBar = rootView.findViewById(R.id.progressBarTime);
        bottomTextContainer = rootView.findViewById(R.id.bottom_text_container);
        packImage = rootView.findViewById(R.id.pack);

        // The cards must exist before startRound binds answers into them, which is why
        // updateScores and startRound come last.
        for (int i = 0; i < cardIds.length; i++) {
            cards[i] = new DuelCard(rootView, cardIds[i]

            );
        }

        updateScores();
        startRound();
    }

    private void pickAnswer(DuelQuestion input, Card correctAnswer, ViewGroup view, int position) {
        // Stopping the countdown first keeps onFinish from also treating this round as a timeout.
        countDown.cancel();

        timerBar.setProgress(1000);

        Animator animation;
        AnimationEndListener scheduler;
        // revealBall both judges the answer and updates the score and best, so the labels are
        // refreshed only on the correct path; a miss hides a ball instead.
        if (controller.revealBall(position)) {
            updateScores();
            animation = AnimationHelper.createPulseAnimator(view);
            scheduler = new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator anim) {
                    runAnswerReveal(input, position);
                }
            };
        } else {
            hideCurrentBall();
            animation = AnimationHelper.createShakeAnimator(view);
            scheduler = new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator anim) {
                    runAnswerReveal(input, position);
                }
            };

        }
        animation.addListener(scheduler);
    }

    private void updateScores() {

        scoreText.setText(String.valueOf(controller.currentScore()));
        highScoreText.setText(String.valueOf(controller.highScore()));
    }

    private void runAnswerReveal(DuelQuestion input, int position) {
        // The reveal reports whether the pick was correct, and scheduleAfterReveal uses that to
        // choose the delay.
        DuelCard.animateRound(hostActivity, input, position, cards, this::scheduleAfterReveal);
    }

    private void celebrate() {
        KonfettiView konfettiView = rootView.findViewById(R.id.viewKonfetti);
        konfettiView.build().addColors(Color.parseColor("#eede88"))
                .setDirection(0d, 359d)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.RECT)
                .addSizes(new Size(8, 5f))
                .setPosition(-50f, konfettiView.getWidth() + 50f, -50f, -50f)
                .streamFor(100, 2500L);
    }

    private void nextRoundTransition() {
        // Slides the game view out to the left, rebinds the next round while it is off screen,
        // then slides it in from the right edge to 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(gameView, "translationX", -rootView.getWidth());
        animator.setDuration(500);
        animator.start();
        animator.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator anim) {
                startRound();
                ObjectAnimator animator = ObjectAnimator.ofFloat(gameView, "translationX", new float[]{rootView.getWidth(), 0});
                animator.setDuration(500);
                animator.start();
            }
        });
    }

    private void scheduleAfterReveal(Animator input, boolean correct) {
        // The handler is kept so onStop can remove the pending callback; a correct answer waits 1
        // s and a wrong one 3 s before moving on.
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> afterReveal(input), correct ? 1000 : 3000);
    }

    private void startRound() {

        timerBar.setProgress(1000);
        int roundId = controller.roundId();
        // Ten seconds in total, ticking every 10 ms; the round id captured above lets callbacks
        // from an older timer return without acting.
        countDown = new CountDownTimer(10000, 10) {
            @Override
            public void onFinish() {
                if (roundId != controller.roundId()) return;
                if (controller.isRoundOver() || !controller.hasMoreBalls()) return;

                // A timeout locks input and counts as a miss through resetBoard before the ball is
                // hidden.
                inputLocked = true;
                timerBar.setProgress(1000);
                controller.resetBoard();
                hideCurrentBall();
                for (int i = 0; i < cardCount; i++) {
                    DuelCard card = cards[i];

                    int finalI = i;
                    // Every card is revealed, but only card 0's end listener advances the game, so
                    // the next step runs once and not four times.
                    cardRevealer.reveal(card.root,
                            new AnimationEndListener() {
                                @Override
                                public void onAnimationEnd(Animator anim) {
                                    // Skips advancing once the fragment can no longer show UI.
                                    if (!canShowDialog()) return;
                                    if (finalI == 0) { // only the first card's animation moves the game on
                                        if (controller.hasMoreBalls()) {
                                            nextRoundTransition();
                                        } else {
                                            showFinishScreen();
                                        }
                                    }
                                }
                            }
                    );
                }

            }

            @Override
            public void onTick(long time) {
                if (roundId != controller.roundId()) return;
                if (controller.isRoundOver() || !controller.hasMoreBalls()) return;
                // Scales the remaining milliseconds onto the bar: 5000 ms left gives
                // 5000*1000/10000 = 500, and a full 10000 ms gives 1000, the value set at round
                // start.
                timerBar.setProgress((int) time * 1000 / 10000);
            }
        };

        countDown.start();

        // Input is unlocked only after the new timer exists, so a click cannot reach pickAnswer's
        // cancel with no timer.
        inputLocked = false;

        DuelQuestion question = controller.currentQuestion();
        String questionText = question.type.getQuestion(hostActivity,
                question.answers.get(question.correctIndex));

        this.questionText.setText(questionText);

        for (int i = 0; i < cardCount; i++) {
            int finalI = i;
            DuelCard card = cards[i];
            ViewGroup view = card.root;
            Card answer = question.answers.get(i);
            CardViews.bindCard(hostActivity, view, answer, true, false);
            card.highlightLabels(hostActivity, question.type, CardViews.getPropertiesColor(answer.cardType));
            card.showQuestionType(question.type);

            // Restores full size and opacity so each round starts from the same look, whatever
            // earlier animations did to the card.
            view.setScaleX(1f);
            view.setScaleY(1f);
            view.setAlpha(1f);

            view.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Combined with the lock set in onFinish, this lets only the first pick in a
                    // round count.
                    if (inputLocked) return;
                    inputLocked = true;
                    pickAnswer(question, answer, view, finalI);
                }
            });
        }
    }

    @Override
    public void onStop() {
        if (handler != null) {
            // Drops any pending afterReveal so it does not run while the fragment is stopped.
            handler.removeCallbacksAndMessages(null);
        }
        if (countDown != null) {
            countDown.onFinish();
        }
        super.onStop();
    }

    /**
     * Everything the fragment needs from its controller: scoring, ball counts, questions, prize
     * choice and navigation at the end.
     */
    public interface DuelCallbacks {
        void saveBestScore(int bestScore);

        int highScore();

        int currentScore();

        boolean isRoundOver();

        int roundId();

        boolean isNewHighScore();

        boolean hasMoreBalls();

        void resetBoard();

        boolean revealBall(int index);

        int remainingBalls();

        int selectPrize(int score);

        DuelQuestion currentQuestion();

        void showLeaderboard();

        void openPack();

        void playAgain();
    }
}
