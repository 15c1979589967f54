/*
 * Runs the memory board. Sixteen slots are shuffled into eight pairs, and the host draws each card
 * face and stores scores. A click flips a card face up. The second click of a move either keeps
 * both cards up as a match or flips both back after 1.5 s. When all slots match, the board slides
 * out and a result panel slides in, and the host may submit the score 3 s later. Fewer moves is
 * better: the score is flips divided by two, and a stored high score of 0 means none exists yet.
 * Cards flip with a two-step scale animation that swaps the face at its midpoint.
 */
package memory;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import app.game.BaseFragment;
import app.navigation.AnimationEndListener;
import app.objectives.ObjectiveEvents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nl.dionsegijn.konfetti.KonfettiView;

public class MemoryFragment extends BaseFragment {
    private View finishView;
    private View boardView;
    private TextView scoreView;
    private TextView highScoreView;
    private TextView finishTextView;
    /**
     * A board position is an index into this array, and cards and matched use the same indices.
     */
    private int[] cardIds = new int[]{R.id.hen, R.id.hen2, R.id.hen3, R.id.hen4, R.id.hen5, R.id.hen6, R.id.hen7, R.id.hen8,
            R.id.hen9, R.id.hen10, R.id.hen11, R.id.hen12, R.id.hen13, R.id.hen14, R.id.hen15, R.id.hen16};
    /**
     * Set in pairs when a move finds a match; allMatched reads it to end the game.
     */
    private boolean[] matched = new boolean[cardIds.length];
    private List<MemoryCard> cards = new ArrayList<>();
    /**
     * Board index of the face-up first pick of the current move, or -1 between moves.
     */
    private int firstCard = -1;
    /**
     * Pair index of the first pick in the current move, or -1; pair indices run 0 to 7, so -1
     * never matches a real card.
     */
    private int lastId = -1;
    /**
     * Blocks new clicks while a mismatched pair is still face up and waiting to flip back.
     */
    private boolean canChoose = true;
    /**
     * Counts every accepted click; getScore halves it.
     */
    private int flips = 0;
    private Host host;

    public static MemoryFragment newInstance(Host host) {
        MemoryFragment memoryFragment = new MemoryFragment();
        memoryFragment.host = host;
        return memoryFragment;
    }

    /**
     * The host reports 0 when no score is stored, which is shown as a dash.
     */
    private void updateHighScore() {
        int score = host.getHighScore();
        if (score == 0) {
            highScoreView.setText("-");
        } else {
            highScoreView.setText(String.valueOf(score));
        }
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_memory, container, false);
    }

    @Override
    protected void setupViews() {
        View leaderboard = rootView.findViewById(R.id.leaderboardButton);
        ((ImageView) leaderboard.findViewById(R.id.filter2_icon)).setImageResource(R.drawable.icon_crown);

        View help = rootView.findViewById(R.id.helpButton);
        ((ImageView) help.findViewById(R.id.filter3_icon)).setImageResource(R.drawable.help_icon);

        leaderboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.showLeaderboard();
            }
        });
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.showHelp();
            }
        });

        finishView = rootView.findViewById(R.id.finish_game);
        boardView = rootView.findViewById(R.id.board);
        scoreView = rootView.findViewById(R.id.score);
        highScoreView = rootView.findViewById(R.id.high_score);
        finishTextView = rootView.findViewById(R.id.hen_finish_text);
        updateHighScore();
        scoreView.setText(String.valueOf(0));
        // Builds two cards per pair: i=0 and 1 give pair 0 as its first and second member, up to
        // i=14 and 15 giving pair 7.
        for (int i = 0; i < cardIds.length; i++) {
            cards.add(new MemoryCard(i / 2, i % 2 == 0));
        }

        // Shuffling the card list moves pairs to random board positions, while cardIds keeps slot
        // order.
        Collections.shuffle(cards);
        for (int i = 0; i < cardIds.length; i++) {
            bindCard(i);
        }
    }

    private void bindCard(final int index) {
        final ViewGroup re = rootView.findViewById(cardIds[index]);

        highScoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = cards.get(index).pairId;
                boolean firstOfPair = cards.get(index).isFirstOfPair;
                // These early returns come before any state changes, so clicking the current first
                // pick, a matched card or a locked board costs no flip.
                if (index == firstCard) {
                    return;
                }
                if (matched[index]) {
                    return;
                }
                if (!canChoose) {
                    return;
                }
                // Locks the board right away; the branches below decide when it unlocks.
                canChoose = false;
                flips++;
                scoreView.setText(String.valueOf(getScore()));
                // Face views are created lazily on a slot's first flip and start hidden; flipCard
                // reveals the child at the animation midpoint.
                if (re.getChildCount() == 0) {
                    View view = host.createCardView(id, firstOfPair, re);
                    view.setVisibility(View.GONE);
                }
                flipCard(re, false);
                boolean pairMatched = false;

                // On a first pick lastId is -1 and cannot match, so only the second pick of a move
                // can find a pair.
                if (lastId == id) {
                    pairMatched = true;
                }
                lastId = id;
                // A mismatch on the second pick schedules both cards to flip back after 1500 ms.
                // Both callbacks unlock the board, so clicks stay blocked until then.
                if (!pairMatched && firstCard != -1) {
                    final ViewGroup re2 = rootView.findViewById(cardIds[firstCard]);
                    re.postDelayed(() -> {
                        flipCard(re, true);
                        canChoose = true;
                    }, 1500);
                    re2.postDelayed(() -> {
                        flipCard(re2, true);
                        canChoose = true;
                    }, 1500);
                } else {
                    // A first pick or a match unlocks the board at once.
                    canChoose = true;
                }

                if (pairMatched && firstCard != -1) {
                    matched[index] = true;
                    matched[firstCard] = true;
                    if (allMatched()) {
                        boolean finishGame = true;
                        // Because a lower score is better, an existing high score that is equal or
                        // lower keeps finishGame false. That path shows the close or weak message
                        // and skips submission.
                        if (host.getHighScore() != 0 && getScore() >= host.getHighScore()) {
                            finishGame = false;
                        }
                        if (finishGame) {
                            // Submission waits 3 s, so the result panel is already on screen when
                            // updateHighScore changes the high score text.
                            boardView.postDelayed(() -> {
                                submitScore();
                            }, 3000);
                        }
                        showResult(finishGame);
                    }
                }
                // The first pick starts a move; the second pick always ends it and clears both
                // trackers, matched or not.
                if (firstCard == -1) {
                    firstCard = index;
                } else {
                    firstCard = -1;
                    lastId = -1;
                }
            }

        });
    }

    private void showResult(boolean finishGame) {
        // Both values are read before recordScore, so the message compares against the high score
        // as it stood before this game.
        int score = getScore();
        int highScore = host.getHighScore();
        ObjectiveEvents.reportAmount(hostActivity, score);
        if (finishGame) {
            finishTextView.setText(R.string.memory_great);
        } else if (score - highScore < 3) {
            finishTextView.setText(R.string.memory_close);
        } else {
            finishTextView.setText(R.string.memory_weak);
        }

        // Must run before getPackImage, because the host picks the reward pack here and reads its
        // image from that choice.
        host.recordScore(score);

        ImageView packView = rootView.findViewById(R.id.pack);
        packView.setImageResource(host.getPackImage());

        rootView.findViewById(R.id.play_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.playAgain();
            }
        });
        rootView.findViewById(R.id.open_pack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.openPack();
            }
        });

        // The board slides right by the root width over 1 s; when that ends, the finish panel
        // starts off-screen at the same offset and slides in to 0.
        ObjectAnimator outAnim = ObjectAnimator.ofFloat(boardView, "translationX", rootView.getWidth());
        outAnim.setDuration(1000);
        outAnim.start();
        outAnim.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finishView.setTranslationX(rootView.getWidth());
                finishView.setVisibility(View.VISIBLE);
                ObjectAnimator inAnim = ObjectAnimator.ofFloat(finishView, "translationX", rootView.getWidth(), 0);
                inAnim.setDuration(1000);
                inAnim.start();

            }
        });
        // Confetti plays only on a new best.
        if (finishGame) {
            KonfettiView konfettiView = rootView.findViewById(R.id.viewKonfetti);
            konfettiView.build()
                    .addColors(Color.parseColor("#eede88"))
                    .setDirection(0.0d, 359.0d)
                    .setSpeed(1.0f, 5.0f)
                    .setFadeOutEnabled(true)
                    .setTimeToLive(2000L)
                    .addShapes(Shape.RECT)
                    .addSizes(new Size(8, 5f))
                    .setPosition(-50f, konfettiView.getWidth() + 50f, -50f, -50f)
                    .streamFor(100, 2500L);
        }
    }

    private boolean allMatched() {
        for (boolean m : matched) {
            if (!m) {
                return false;
            }
        }
        return true;
    }

    /**
     * Flips in two halves of 500 ms each: the slot shrinks to zero width, swaps between the empty
     * card background and the face child, then grows back. The swap expects the slot to already
     * hold its face view at child 0.
     */
    private void flipCard(final ViewGroup re, final boolean toBack) {
        // Plays the sound only when a dialog can be shown and isResumed() holds.
        if (canShowDialog() && isResumed()) {
            playEffect(R.raw.card_turn);
        }
        final ObjectAnimator outAnim = ObjectAnimator.ofFloat(re, "scaleX", 1f, 0f);
        final ObjectAnimator inAnim = ObjectAnimator.ofFloat(re, "scaleX", 0f, 1f);

        outAnim.setInterpolator(new DecelerateInterpolator());
        inAnim.setInterpolator(new AccelerateDecelerateInterpolator());

        outAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (toBack) {
                    re.setBackgroundResource(R.drawable.empty_card);
                    re.getChildAt(0).setVisibility(View.GONE);
                } else {
                    re.setBackgroundResource(0);
                    re.getChildAt(0).setVisibility(View.VISIBLE);
                }
                inAnim.start();
            }
        });
        outAnim.setDuration(500);
        inAnim.setDuration(500);
        outAnim.start();
    }

    // every move turns two cards
    private int getScore() {
        // Integer division: 23 flips give a score of 11, and a perfect board of 8 moves takes 16
        // flips.
        return flips / 2;
    }

    private void submitScore() {
        // Reads the high score again after the host stores it, so the label shows the new value.
        host.submitScore(getScore());
        updateHighScore();
    }

    /**
     * The host maps a pair index and member flag to a card face, keeps the lowest score and
     * supplies the reward pack for the result panel.
     */
    interface Host {
        void recordScore(int score);

        void playAgain();

        int getPackImage();

        void openPack();

        void showLeaderboard();

        void showHelp();

        int getHighScore();

        void submitScore(int score);

        View createCardView(int cardId, boolean orientation, ViewGroup targetView);
    }
}
