/*
 * Shows the draft prize track of five stages, the scores of up to four played rounds, and the
 * buttons for the next step. setupViews reads the scores and state from the Callbacks and lights
 * the track through updateRoundIndicators and updateWinIndicators. It colours each score and
 * chooses which buttons show and what their clicks do. A fourth-round win starts a confetti and
 * applause celebration once the root layout is done. The id arrays are parallel: index i in each
 * refers to stage i of the track.
 */
package app.draft;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.game.BaseFragment;
import app.game.DebouncedClickListener;
import app.util.ResourceHelper;

import com.smoqgames.belvelin24.R;

import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import java.util.List;

import nl.dionsegijn.konfetti.KonfettiView;

public class DraftPrizeProgressFragment extends BaseFragment {

    private static final int[] winIconIds = new int[] {
            R.id.win0, R.id.win1, R.id.win2, R.id.win3, R.id.win4
    };

    private static final int[] lightIds = new int[] {
        R.id.light_0,
        R.id.light_1,
        R.id.light_2,
        R.id.light_3,
        R.id.light_4
    };

    private static final int[] circleIds = new int[] {
        R.id.on_circle0,
        R.id.on_circle1,
        R.id.on_circle2,
        R.id.on_circle3,
        R.id.on_circle4,
    };

    private static final int[] topShadowIds = new int[] {
            R.id.top_shadow0,
            R.id.top_shadow1,
            R.id.top_shadow2,
            R.id.top_shadow3,
            R.id.top_shadow4
    };

    private static final int[] shadowIds = new int[] {
            R.id.shadow0,
            R.id.shadow1,
            R.id.shadow2,
            R.id.shadow3,
            R.id.shadow4,
    };

    private static final int[] winTextIds = new int[] {
            R.id.text_wins_0,
            R.id.text_wins_1,
            R.id.text_wins_2,
            R.id.text_wins_3,
            R.id.text_wins_4
    };

    /**
     * Lit and dimmed icon for each stage, indexed like the id arrays.
     */
    private static final int[] winDrawables = new int[] {
            R.drawable.win0, R.drawable.win1,
            R.drawable.win2, R.drawable.win3,
            R.drawable.win4
    };

    private static final int[] winOffDrawables = new int[] {
            R.drawable.win0_off, R.drawable.win1_off, R.drawable.win2_off,
            R.drawable.win3_off, R.drawable.win4_off
    };


    private Callbacks callbacks;

    private KonfettiView konfettiView;

    /**
     * Set from the result of a start call; once true, every later tap on either match button is
     * ignored for this fragment instance.
     */
    private boolean actionPending = false;

    /**
     * Stages up to count get white text and a lit circle, and only stage count gets the lit icon,
     * shadow and light. For example, count 2 lights circles 0 to 2 and highlights stage 2, while a
     * count of 5 or more lights every circle and highlights none.
     */
    private void updateWinIndicators(int count) {
        for(int i=0; i<winIconIds.length; ++i) {
            if(i<= count) {
                ((TextView)rootView.findViewById(winTextIds[i])).setTextColor(
                        ResourceHelper.getColor(hostActivity.getResources(), R.color.white));
                ((ImageView)rootView.findViewById(circleIds[i])).setImageResource(
                        R.drawable.draft_circle_on);
            } else {
                ((TextView)rootView.findViewById(winTextIds[i])).setTextColor(
                        ResourceHelper.getColor(hostActivity.getResources(), R.color.draft_progress_text_off));
                ((ImageView)rootView.findViewById(circleIds[i])).setImageResource(
                        R.drawable.draft_circle_off);
            }

            if(i==count) {
                ((ImageView) rootView.findViewById(winIconIds[i]))
                        .setImageResource(winDrawables[i]);
                rootView.findViewById(shadowIds[i]).setVisibility(View.VISIBLE);
                rootView.findViewById(topShadowIds[i]).setVisibility(View.INVISIBLE);
                rootView.findViewById(lightIds[i]).setVisibility(View.VISIBLE);
            } else {
                ((ImageView)rootView.findViewById(winIconIds[i]))
                        .setImageResource(winOffDrawables[i]);
                rootView.findViewById(shadowIds[i]).setVisibility(View.INVISIBLE);
                rootView.findViewById(topShadowIds[i]).setVisibility(View.VISIBLE);
            }
        }
    }

    private void playWinCelebration() {
        showKonfetti();
        playEffect(R.raw.applause_win_season);
    }

    public interface Callbacks {
        int getDraftState();
        boolean isFinished();

        void onRewardClicked(Button cancelButton);

        boolean startBotMatch();

        boolean startOnlineMatch();

        List<Integer> getPlayerScores();

        List<Integer> getOpponentScores();
    }

    /**
     * The callbacks are set only here, and setupViews uses them, so the fragment has to be created
     * through this method.
     */
    public static DraftPrizeProgressFragment newInstance(Callbacks callbacks) {

        DraftPrizeProgressFragment fragment = new DraftPrizeProgressFragment();
        fragment.callbacks = callbacks;

        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.draft_prize_progress_layout, container, false);
    }


    @Override
    protected void setupViews() {
        konfettiView = rootView.findViewById(R.id.viewKonfetti);

        List<Integer> playerScores = callbacks.getPlayerScores();
        List<Integer> opponentScores = callbacks.getOpponentScores();

        // Both lists are read by the same index, so opponentScores must be at least as long as
        // playerScores.
        int scoreCount = playerScores.size();

        // With one to four results the track follows the latest round; with more than four it
        // keeps the state the layout gives it.
        if(scoreCount == 0) {
            updateWinIndicators(0);
        } else if(scoreCount == 1) {
            updateRoundIndicators(playerScores, opponentScores, scoreCount);
        } else if(scoreCount == 2) {
            updateRoundIndicators(playerScores, opponentScores, scoreCount);
        } else if(scoreCount == 3) {
            updateRoundIndicators(playerScores, opponentScores, scoreCount);
        } else if(scoreCount == 4) {
            updateRoundIndicators(playerScores, opponentScores, scoreCount);
        }

        if(scoreCount > 0) {
            TextView score1Text = rootView.findViewById(R.id.draft_score1);
            setScoreText(playerScores, opponentScores, 0, score1Text);
        }

        if(scoreCount > 1) {
            TextView score2Text = rootView.findViewById(R.id.draft_score2);
            setScoreText(playerScores, opponentScores, 1, score2Text);
        }
        if(scoreCount > 2) {
            TextView score3Text = rootView.findViewById(R.id.draft_score3);
            setScoreText(playerScores, opponentScores, 2, score3Text);
        }

        // Only the fourth result can start the celebration. It waits for layout because the
        // confetti emitter is placed using the view width, which is not known before layout.
        if(scoreCount > 3) {
            TextView score4Text = rootView.findViewById(R.id.draft_score4);
            setScoreText(playerScores, opponentScores, 3, score4Text);
            if(playerScores.get(3) > opponentScores.get(3)) {
                onRootLayout(() -> {
                    playWinCelebration();
                });
            }
        }

        Button cancelButton = rootView.findViewById(R.id.cancel_button);
        Button okButton = rootView.findViewById(R.id.ok_button);

        // State 2 offers matches: before any result both buttons show; after one, a finished draft
        // shows only the bot button and an unfinished one only the online button. Any other state
        // hides both, and state 3 then shows the cancel button again as the reward button.
        if(callbacks.getDraftState() == 2) {
            cancelButton.setText(R.string.match_online);
            okButton.setText(R.string.bot_match);

            if(scoreCount == 0) {
                cancelButton.setVisibility(View.VISIBLE);
                okButton.setVisibility(View.VISIBLE);
            } else {
                if (callbacks.isFinished()) {
                    cancelButton.setVisibility(View.GONE);
                    okButton.setVisibility(View.VISIBLE);
                } else {
                    cancelButton.setVisibility(View.VISIBLE);
                    okButton.setVisibility(View.GONE);
                }
            }
        } else {
            cancelButton.setVisibility(View.GONE);
            okButton.setVisibility(View.GONE);
        }

        if(callbacks.getDraftState() == 3) {
            cancelButton.setText(R.string.get_your_reward);
            cancelButton.setVisibility(View.VISIBLE);
            okButton.setVisibility(View.GONE);

            // The reward click is guarded by debouncing rather than actionPending, and the
            // presenter also disables the button itself.
            cancelButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    callbacks.onRewardClicked(cancelButton);
                }
            });
        } else {
            // In every state other than 3, these listeners are attached even when the buttons are
            // hidden.
            cancelButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(actionPending) {
                                return;
                            }
                            actionPending = callbacks.startOnlineMatch();
                        }
                    });

            okButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(actionPending) {
                                return;
                            }
                            actionPending = callbacks.startBotMatch();
                        }
                    });

        }

    }

    /**
     * index is the number of results, so round is the last one played. A win moves the highlight
     * to index; a loss or draw leaves it at round. Two results with the second won give 2,
     * otherwise 1.
     */
    private void updateRoundIndicators(List<Integer> playerScores, List<Integer> opponentScores, int index) {
        int round = index - 1;

        if(playerScores.get(round) > opponentScores.get(round)) {
            updateWinIndicators(index);
        } else {
            updateWinIndicators(round);
        }
    }

    /**
     * Streams rectangles of 8 dp from a line just above the top edge that reaches 50 pixels past
     * each side, at 100 a second for 2.5 seconds, each fading out after 2 seconds.
     */
    private void showKonfetti() {

        Size size_dp = new Size(8, 5f);
        konfettiView.build()
                .addColors(Color.parseColor("#eede88"))
                .setDirection(0., 359.)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.RECT)
                .addSizes(size_dp)
                .setPosition(-50f, konfettiView.getWidth() + 50f, -50f, -50f)
                .streamFor(100, 2500L);
    }

    /**
     * Shows the result as player:opponent, green for a win and red otherwise, so draws show red.
     */
    private void setScoreText(List<Integer> playerScores,
                              List<Integer> opponentScores, int index, TextView scoreText) {
        int playerScore = playerScores.get(index);
        int opponentScore = opponentScores.get(index);

        scoreText.setText(""+playerScore+":"+opponentScore);
        scoreText.setVisibility(View.VISIBLE);

        if(playerScore > opponentScore) {
            scoreText.setBackgroundColor(ResourcesCompat.getColor(hostActivity.getResources(), R.color.std_green, null));
        } else {
            scoreText.setBackgroundColor(ResourcesCompat.getColor(hostActivity.getResources(), R.color.red_ea, null));
        }
    }
}
