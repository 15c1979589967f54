/*
 * Runs a 4x4 tile-merging game on screen, turns swipes into moves on a GameState, and animates
 * each move with temporary overlay views drawn above fixed background tiles. setupViews restores
 * the saved board or starts a new one, then waits for layout before building the grid. After that,
 * each swipe flows through handleTouch, performMove and the state's computeMove into chained
 * slide, pop and spawn animations, and the state is saved after every move. Ending a game shows
 * each tile as a card drawn through the host, adds those cards, and clears the saved board. The
 * flags inputLocked, animating, gameOver and boardReady decide which touches and buttons are
 * accepted at each stage.
 */
package app.data;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cards.Card;
import app.game.BaseFragment;
import app.game.CardViews;
import app.navigation.AnimationEndListener;
import app.pack.SquadManager;
import app.util.ResourceHelper;
import app.dialog.Toaster;

import com.solvenix.smoqgames24.game2048.logic.SwipeType;
import com.smoqgames.belvelin24.R;

import app.game2048.Cell;
import app.game2048.GameState;
import app.game2048.MoveResult;
import app.game2048.TileMove;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Game2048Fragment extends BaseFragment {

    private ViewGroup boardView;
    private int horizontalGap;
    private View finishGameButton;
    private TextView scoreText;
    private TextView finishGameText;
    private TextView gameOverText;
    private TextView okButton;
    private TextView yesButton;
    private TextView noButton;
    /**
     * Fixed background cell per board position; the overlay views created for animations are
     * separate and are removed once their values are copied here.
     */
    private ViewGroup[][] tileViews = new ViewGroup[4][4];
    private int tileSize;
    private GameState gameState;
    private ResourceHelper dpHelper;
    private boolean gameOver = false;
    private float downX;
    private float downY;
    private float upX;
    private float upY;
    private int verticalGap;
    private View leaderboardButton;
    /**
     * Starts locked so no swipe is handled before initBoard has built the grid and finished any
     * spawn animation.
     */
    private Map<Integer, Drawable> drawableCache = new HashMap<>();
    private BoardStorage gameStore;
    private boolean isNewGame;
    private View undoButton;
    /**
     * Holds one snapshot taken before the latest move, so undo can go back only a single step.
     */
    private GameState undoState = null;
    private View rewardsButton;
    private Game2048Host host;
    private TextView highScoreText;
    private boolean inputLocked = true;
    private boolean animating = false;
    private AnimatorSet moveAnimation = null;
    /**
     * Set once the cards revealed at the end of a game have slid back into view; the finish button
     * restarts only after this.
     */
    private boolean boardReady = false;
    private Random random = new SecureRandom();

    private void initBoard(boolean animation) {
        int width = boardView.getWidth();
        horizontalGap = 10;
        // Five gaps and four tiles fill the width: a 450 px board gives (450 - 50) / 4 = 100 px
        // per tile.
        tileSize = (width - horizontalGap * 5) / 4;
        verticalGap = 10;

        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                ViewGroup cardFrame = createTileView(i, j, false);
                setTileValue(cardFrame, 0);
                tileViews[i][j] = cardFrame;
                boardView.addView(cardFrame);
            }
        }

        // A new game spawns two level-1 tiles with animation. A restored game paints the saved
        // state straight away.
        if (animation) {
            List<ViewHolder> holders = new ArrayList<>();
            Cell p1 = gameState.randomEmptyCell(false);
            Cell p2 = gameState.randomEmptyCell(false);
            AnimatorSet a1 = createSpawnAnimation(p1.row, p1.col, 1, holders);
            AnimatorSet a2 = createSpawnAnimation(p2.row, p2.col, 1, holders);

            AnimatorSet animSet = new AnimatorSet();
            animSet.setDuration(200);
            animSet.setStartDelay(300);
            animSet.playTogether(a1, a2);
            // Input stays locked until this ends, when the overlays' values are copied into the
            // fixed tiles and the overlays are removed.
            animSet.start();

            animSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    removeMovedViews(holders);
                    inputLocked = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        } else {
            refreshBoard();
            refreshScore();
            inputLocked = false;
        }
    }

    private ViewGroup createTileView(int row, int col, boolean bringToFront) {
        RelativeLayout background = new RelativeLayout(hostActivity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tileSize, tileSize);
        // The left offset counts one gap per column up to and including this one, plus the tiles
        // before it: column 2 with 100 px tiles and 10 px gaps gives 3 * 10 + 2 * 100 = 230.
        params.setMargins((col + 1) * horizontalGap + tileSize * col, (row + 1) * verticalGap + tileSize * row, 0, 0);
        background.setLayoutParams(params);
        // Only fixed cells get the rounded background; overlays show just their tile image on top.
        if (!bringToFront) {
            background.setBackgroundResource(R.drawable.elem_rounded);
        }

        ConstraintLayout cardFrame = new ConstraintLayout(hostActivity);
        cardFrame.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // setTileValue paints child 0 of the returned view, so the inner frame must be the first
        // child.
        background.addView(cardFrame);
        return background;
    }

    public static Game2048Fragment newInstance(Game2048Host host) {
        Game2048Fragment fragment = new Game2048Fragment();
        fragment.host = host;
        return fragment;
    }

    private Animator createMoveAnimator(int toRow, int toCol, int fromRow, int fromCol, int value, List<ViewHolder> animatedHolders) {
        // The overlay starts over the (toRow, toCol) cell, which is blanked, and slides by the
        // from-minus-to distance so it ends over the (fromRow, fromCol) cell, which then receives
        // the value.
        ViewGroup fromView = tileViews[fromRow][fromCol];
        ViewGroup toView = createTileView(toRow, toCol, true);
        setTileValue(toView, value);
        boardView.addView(toView);
        setTileValue(tileViews[toRow][toCol], 0);
        int dx = fromCol - toCol;
        int dy = fromRow - toRow;
        ObjectAnimator animatorR;

        if (dx != 0) {
            // With toCol 3, fromCol 1, 100 px tiles and 10 px gaps, dx is -2 and the overlay moves
            // -220 px, two cells left.
            animatorR = ObjectAnimator.ofFloat(toView, "translationX", tileSize * dx + dx * horizontalGap);
        } else {
            animatorR = ObjectAnimator.ofFloat(toView, "translationY", tileSize * dy + dy * horizontalGap);
        }

        // The holder records the overlay, the fixed tile that receives its value, and that value,
        // for removeMovedViews.
        ViewHolder holder = new ViewHolder();
        holder.itemView = toView;
        holder.container = fromView;
        holder.position = value;
        animatedHolders.add(holder);

        return animatorR;
    }

    private void removeMovedViews(List<ViewHolder> holders) {
        // Each fixed tile is painted before its overlay is removed, so the cell does not flash
        // empty.
        for (ViewHolder holder : holders) {
            setTileValue(holder.container, holder.position);
            boardView.removeView(holder.itemView);
        }
    }

    private void startFromState() {
        initBoard(isNewGame);
    }

    /**
     * Slides run for 200 ms, then merged-cell pops run for 200 ms. The first list holds slide
     * animators, the second pop animators, then the pop holders, then the slide holders.
     */
    private AnimatorSet createMergeAnimation(List<Animator> animatorRS, List<Animator> animatorAPSet, List<ViewHolder> animatedAPHolders, List<ViewHolder> animatedHolders) {
        AnimatorSet animatorSet = new AnimatorSet();

        // Animation to slide all views to proper positions
        AnimatorSet animatorSetR = new AnimatorSet();
        animatorSetR.setDuration(200);
        animatorSetR.playTogether(animatorRS);
        animatorSetR.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Remove views that are no longer the part of the layout
                removeMovedViews(animatedHolders);
                for (ViewHolder holder : animatedAPHolders) {
                    // Merged cells are blanked once the slides land, so only the growing pop
                    // overlay shows the merged level until the set finishes.
                    setTileValue(holder.container, 0);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // Animation to play a pop on the merged views
        AnimatorSet animatorAPS = new AnimatorSet();
        animatorAPS.setDuration(200);
        animatorAPS.playTogether(animatorAPSet);

        animatorSet.playSequentially(animatorSetR, animatorAPS);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the whole set ends, the merged levels are written into their fixed tiles
                // and the pop overlays are removed.
                removeMovedViews(animatedHolders);
                removeMovedViews(animatedAPHolders);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        return animatorSet;
    }

    private void refreshBestScore() {
        int bestScore = host.getBestScore();
        highScoreText.setText(String.valueOf(bestScore));
    }

    private void refreshBoard() {
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                int value = gameState.valueAt(i, j);
                ViewGroup cardFrame = tileViews[i][j];
                setTileValue(cardFrame, value);
            }
        }
    }

    private void refreshScore() {
        int score = gameState.getScore();
        scoreText.setText(String.valueOf(score));
        // Only the displayed best is raised during play; it is saved through the host when the
        // game is ended.
        if (score > host.getBestScore()) {
            highScoreText.setText(String.valueOf(score));
        }
    }

    /**
     * The value is a tile level, not a face number. 0 clears the image, 1 to 15 each choose a
     * drawable, and any other value leaves the view as it is.
     */
    private void setTileValue(ViewGroup cardFrame, int value) {
        View child = cardFrame.getChildAt(0);
        // Fixed tiles whose children were removed by animateNewBoard have no child, so painting
        // them does nothing until restartGame rebuilds the grid.
        if(child == null) return;
        int drawableResId;
        switch (value) {
            case 0:
                child.setBackgroundResource(0);
                return;
            case 1:
                drawableResId = R.drawable.game_bronze_2;
                break;
            case 2:
                drawableResId = R.drawable.game_bronze_rare_4;
                break;
            case 3:
                drawableResId = R.drawable.game_silver_8;
                break;
            case 4:
                drawableResId = R.drawable.game_silver_rare_16;
                break;
            case 5:
                drawableResId = R.drawable.game_silver_if_32;
                break;
            case 6:
                drawableResId = R.drawable.game_gold_64;
                break;
            case 7:
                drawableResId = R.drawable.game_gold_rare_128;
                break;
            case 8:
                drawableResId = R.drawable.game_ucl_256;
                break;
            case 9:
                drawableResId = R.drawable.game_gold_rare_if_512;
                break;
            case 10:
                drawableResId = R.drawable.game_ucl_totg_1024;
                break;
            case 11:
                drawableResId = R.drawable.game_icon_2048_mid;
                break;
            case 12:
                drawableResId = R.drawable.game_icon_4096_prime;
                break;
            case 13:
                drawableResId = R.drawable.game_icon_8192_optimus_91;
                break;
            case 14:
                drawableResId = R.drawable.game_icon_16384_optimus_92;
                break;
            case 15:
                drawableResId = R.drawable.game_icon_32768;
                break;
            default:
                return;
        }
        child.setBackgroundResource(drawableResId);
    }


    private void showFinishDialog() {
        // Locking input stops swipes and undo while the player chooses. Yes ends the game and No
        // unlocks input again.
        inputLocked = true;
        boardView.setAlpha(0.4f);
        finishGameText.setAlpha(0);
        // Text size is an eighth of the board height in pixels, so an 800 px board gives 100 px
        // text.
        finishGameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, boardView.getHeight() / 8);
        finishGameText.setVisibility(View.VISIBLE);

        yesButton.setAlpha(0);
        yesButton.setVisibility(View.VISIBLE);

        noButton.setAlpha(0);
        noButton.setVisibility(View.VISIBLE);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noButton.setVisibility(View.GONE);
                yesButton.setVisibility(View.GONE);
                finishGameText.setVisibility(View.GONE);
                boardView.setAlpha(1);
                animateNewBoard();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noButton.setVisibility(View.GONE);
                yesButton.setVisibility(View.GONE);
                finishGameText.setVisibility(View.GONE);
                boardView.setAlpha(1);
                inputLocked = false;
            }
        });

        ObjectAnimator objectAnimatorCard = ObjectAnimator.ofFloat(finishGameText, "alpha", 1f);
        objectAnimatorCard.setDuration(1000);
        objectAnimatorCard.start();

        ObjectAnimator objectAnimatorScore = ObjectAnimator.ofFloat(yesButton, "alpha", 1f);
        objectAnimatorScore.setStartDelay(300);
        objectAnimatorScore.setDuration(1000);
        objectAnimatorScore.start();

        ObjectAnimator objectAnimatorButton = ObjectAnimator.ofFloat(noButton, "alpha", 1f);
        objectAnimatorButton.setStartDelay(300);
        objectAnimatorButton.setDuration(1000);
        objectAnimatorButton.start();
    }


    /**
     * Unlike the finish dialog, this offers only OK, which always leads to animateNewBoard.
     */
    private void showGameOver() {
        inputLocked = true;
        gameOver = true;
        boardView.setAlpha(0.4f);
        gameOverText.setAlpha(0);
        gameOverText.setTextSize(TypedValue.COMPLEX_UNIT_PX, boardView.getHeight() / 8);
        gameOverText.setVisibility(View.VISIBLE);

        okButton.setAlpha(0);
        okButton.setVisibility(View.VISIBLE);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boardView.setAlpha(1);
                okButton.setVisibility(View.GONE);
                gameOverText.setVisibility(View.GONE);
                animateNewBoard();
            }
        });

        ObjectAnimator objectAnimatorCard = ObjectAnimator.ofFloat(gameOverText, "alpha", 1f);
        objectAnimatorCard.setDuration(1000);
        objectAnimatorCard.start();

        ObjectAnimator objectAnimatorScore = ObjectAnimator.ofFloat(okButton, "alpha", 1f);
        objectAnimatorScore.setStartDelay(300);
        objectAnimatorScore.setDuration(1000);
        objectAnimatorScore.start();
    }

    private void performMove(SwipeType swipeType) {
        if (inputLocked) return;
        // A swipe that cannot change the board is ignored, so it neither replaces the undo
        // snapshot nor spawns a tile.
        if (gameState.canMove(swipeType)) {
            if (animating && moveAnimation != null) {
                // Ending the previous chain at once runs its end listeners, so its overlays are
                // flushed into the fixed tiles before new overlays are built from them.
                moveAnimation.end();
            }
            moveAnimation = null;
            animating = true;
            // The snapshot must be taken before computeMove, which changes gameState in place.
            undoState = gameState.clone();
            MoveResult moveResult = gameState.computeMove(swipeType);
            List<ViewHolder> movedHolders = new ArrayList<>();
            List<Animator> moveAnimators = new ArrayList<>();
            for (TileMove tile : moveResult.moves) {
                moveAnimators.add(createMoveAnimator(tile.toRow, tile.toCol, tile.fromRow, tile.fromCol, tile.value, movedHolders));
            }

            List<ViewHolder> hideHolders = new ArrayList<>();
            List<Animator> hideAnimators = new ArrayList<>();
            for (Cell p : moveResult.mergedCells) {
                // Read after computeMove, so each pop shows the merged level now stored in that
                // cell.
                hideAnimators.add(createSpawnAnimation(p.row, p.col, gameState.valueAt(p.row, p.col), hideHolders));
            }

            AnimatorSet mergeAnimation = createMergeAnimation(moveAnimators, hideAnimators, hideHolders, movedHolders);
            // one in ten new tiles starts at the second level
            boolean sudo = random.nextInt(10) == 0;
            Cell p2 = gameState.randomEmptyCell(sudo);
            // The board is saved after the new cell is chosen, so a restored game matches what is
            // shown after the spawn.
            gameStore.saveBoard(gameState);
            int row = p2.row;
            int col = p2.col;
            refreshScore();

            AnimatorSet newCardAnimatorSet = new AnimatorSet();

            List<ViewHolder> newHolders = new ArrayList<>();
            // The overlay level must match the choice passed to randomEmptyCell, or the fixed tile
            // would show a different value than the state holds.
            int newValue = sudo ? 2 : 1;
            AnimatorSet addNewSet = createSpawnAnimation(row, col, newValue, newHolders);

            // Slide and pop take 400 ms in all, then the spawn plays with the default animator
            // duration because none is set on it.
            newCardAnimatorSet.playSequentially(mergeAnimation, addNewSet);
            newCardAnimatorSet.start();
            moveAnimation = newCardAnimatorSet;
            newCardAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animating = false;
                    removeMovedViews(newHolders);
                    // Game over is checked only after all animations finish, on the final board
                    // with the new tile, and only when none of the four directions can move.
                    if (!gameState.canMove(SwipeType.SWIPE_RIGHT) &&
                            !gameState.canMove(SwipeType.SWIPE_LEFT) &&
                            !gameState.canMove(SwipeType.SWIPE_UP) &&
                            !gameState.canMove(SwipeType.SWIPE_DOWN)) {
                        showGameOver();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
    }


    /**
     * Adds a zero-scale overlay at the cell that grows to full size with an overshoot. Its holder
     * writes the level into that cell's fixed tile when the caller's set ends.
     */
    public AnimatorSet createSpawnAnimation(int row, int col, int newTileValue, List<ViewHolder> holders) {
        ViewGroup holderView = tileViews[row][col];
        ViewGroup removeView = createTileView(row, col, true);

        removeView.setScaleX(0F);
        removeView.setScaleY(0F);
        setTileValue(removeView, newTileValue);

        boardView.addView(removeView);

        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(removeView, "scaleX", 1f);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(removeView, "scaleY", 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.playTogether(objectAnimator1, objectAnimator2);

        ViewHolder holder = new ViewHolder();
        holder.itemView = removeView;
        holder.container = holderView;
        holder.position = newTileValue;
        holders.add(holder);

        return animatorSet;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return (ViewGroup) layoutInflater.inflate(R.layout.fragment_2048,
                viewGroup, false);
    }

    public void animateNewBoard() {
        // Both flags are set before anything else, so swipes, undo and the finish button are
        // ignored until the reveal completes and boardReady turns true.
        gameOver = true;
        inputLocked = true;
        // Saved before the board is converted, so the score and best score are recorded even if
        // the reveal is interrupted.
        host.saveGame(gameState.getScore(), gameState);
        List<Animator> animatorSet = new ArrayList<>();
        List<Animator> animatorSet2 = new ArrayList<>();

        ViewGroup[][] newViews = new ViewGroup[4][4];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                if (gameState.valueAt(i, j) != 0) {
                    ViewGroup newTileView = createTileView(i, j, true);
                    int value = gameState.valueAt(i, j);

                    if (value >= 11) {
                        // Called once for each tile at level 11 or above, so a board with several
                        // such tiles calls it several times.
                        host.onCardUnlocked();
                    }
                    setTileValue(newTileView, value);
                    // Each overlay first slides right by the root width, out of view, and later
                    // slides back to offset 0.
                    ObjectAnimator objectAnimatorLeft = ObjectAnimator.ofFloat(newTileView, "translationX", rootView.getWidth());
                    ObjectAnimator objectAnimatorRight = ObjectAnimator.ofFloat(newTileView, "translationX", 0);
                    animatorSet.add(objectAnimatorLeft);
                    animatorSet2.add(objectAnimatorRight);
                    boardView.addView(newTileView);
                    // The fixed tile loses its inner frame, so only the overlay shows this cell
                    // from now on.
                    tileViews[i][j].removeAllViews();
                    newViews[i][j] = newTileView;
                }

            }
        }
        AnimatorSet animation2 = new AnimatorSet();
        animation2.playTogether(animatorSet2);
        animation2.setDuration(600);
        animation2.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                boardReady = true;
            }
        });

        AnimatorSet animation = new AnimatorSet();
        animation.playTogether(animatorSet);
        animation.setDuration(600);
        // The cards are drawn while the tiles are off screen, then slid back in. The listener
        // reads gameState again, which relies on input staying locked so the board cannot change
        // in between.
        animation.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animationNouse) {
                List<Integer> cardsToAdd = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    for (int j = 0; j < 4; j++) {
                        int value = gameState.valueAt(i, j);
                        if (value != 0) {
                            Card card = host.getCardInfo(value);
                            cardsToAdd.add(card.id);
                            ViewGroup frame = newViews[i][j];
                            ViewGroup cardView = (ViewGroup) frame.getChildAt(0);
                            // The tile image is cleared before the card view is added into the
                            // same frame, so the card replaces the image.
                            cardView.setBackgroundResource(0);
                            CardViews.addSbCardOpened(hostActivity, host.getGameData(), card, cardView, false, false);
                        }
                    }
                }
                host.addCards(cardsToAdd);
                // Clearing the saved board means the next visit starts a new game rather than
                // restoring this finished one.
                gameStore.clearBoard();
                Toaster.fromResource(hostActivity, R.string.you_have_new_cards, Toast.LENGTH_SHORT).show();
                // Posting starts the slide back after the current callback returns, once the card
                // views added above are in place.
                boardView.post(() -> animation2.start());
            }

        });

        animation.start();
    }

    @Override
    protected void setupViews() {
        dpHelper = new ResourceHelper(hostActivity);
        boardView = rootView.findViewById(R.id.mainView);
        scoreText = rootView.findViewById(R.id.score);
        finishGameText = rootView.findViewById(R.id.finishGameText);
        gameOverText = rootView.findViewById(R.id.gameOverText);
        okButton = rootView.findViewById(R.id.okButton);
        yesButton = rootView.findViewById(R.id.yesButton);
        noButton = rootView.findViewById(R.id.noButton);
        undoButton = rootView.findViewById(R.id.undoButton);
        leaderboardButton = rootView.findViewById(R.id.leaderboardButton);
        finishGameButton = rootView.findViewById(R.id.finishGameButton);
        gameStore = new BoardStorage(hostActivity);
        rewardsButton = rootView.findViewById(R.id.rewardsButton);
        highScoreText = rootView.findViewById(R.id.high_score);
        refreshBestScore();
        boardView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return handleTouch(event);
            }
        });

        // A null result means no saved board, which starts a new game with the animated opening
        // spawn.
        gameState = gameStore.loadBoard();

        if (gameState == null) {
            gameState = new GameState();
            isNewGame = true;
        } else {
            isNewGame = false;
        }

        finishGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a game ends the button restarts only once the cards have slid back. During
                // play it opens the confirm dialog only while input is free, and otherwise it does
                // nothing.
                if (gameOver && boardReady) {
                    restartGame();
                } else if (!inputLocked) {
                    showFinishDialog();
                }
            }
        });

        leaderboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.showLeaderboard();
            }
        });

        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!inputLocked && undoState != null) {
                    // A running move chain is ended first so its overlays are flushed before the
                    // fixed tiles are repainted from the snapshot.
                    if (animating && moveAnimation != null) {
                        moveAnimation.end();
                    }
                    gameState = undoState;
                    gameStore.saveBoard(gameState);
                    // Clearing the snapshot limits undo to one step; a second press shows the
                    // cannot-undo message until another move is made.
                    undoState = null;
                    refreshScore();
                    refreshBoard();
                } else {
                    Toaster.fromResource(hostActivity, R.string.cant_undo_move, Toast.LENGTH_SHORT).show();
                }
            }
        });

        rewardsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.openRewards();
            }
        });


        // initBoard sizes tiles from the board's measured width, so it runs from the layout
        // callback rather than here; with a width of 0 the tile size would be (0 - 50) / 4 = -12.
        onRootLayout(this::startFromState);
    }


    public boolean handleTouch(MotionEvent motionEvent) {
        // Returning false while locked also declines the down event, so no swipe can begin during
        // animations or dialogs.
        if (inputLocked) return false;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = motionEvent.getX();
                downY = motionEvent.getY();
                // Consuming the down event lets the matching up event reach this listener.
                return true;
            }
            case MotionEvent.ACTION_UP: {
                upX = motionEvent.getX();
                upY = motionEvent.getY();

                // A swipe must travel more than 40 dp on its dominant axis; at 3 px per dp that is
                // 120 px.
                int detectSwipeThreshold = dpHelper.dpToPx(40);

                float deltaX = Math.abs(upX - downX);
                float deltaY = Math.abs(upY - downY);

                SwipeType swipeType = null;

                // Horizontal wins only when it is both past the threshold and longer than the
                // vertical travel. A drag from (100, 100) to (250, 160) with a 120 px threshold
                // gives deltaX 150 and deltaY 60, so it is a right swipe.
                if (deltaX > detectSwipeThreshold && deltaX > deltaY) {
                    if (downX < upX) {
                        swipeType = SwipeType.SWIPE_RIGHT;
                    } else {
                        swipeType = SwipeType.SWIPE_LEFT;
                    }
                } else if (deltaY > detectSwipeThreshold) {
                    if (downY < upY) {
                        swipeType = SwipeType.SWIPE_DOWN;
                    } else {
                        swipeType = SwipeType.SWIPE_UP;
                    }
                } else {
                    // A short gesture is still consumed but makes no move.
                    return true;
                }
                performMove(swipeType);
                return true;
            }
        }

        return false;
    }

    public void restartGame() {
        animating = false;
        boardReady = false;
        gameOver = false;
        moveAnimation = null;
        // Removing all board views also drops the fixed tiles emptied by animateNewBoard, so
        // initBoard can build a complete new grid.
        boardView.removeAllViews();
        gameState = new GameState();
        undoState = null;
        refreshScore();
        // inputLocked is still true from animateNewBoard and is released only when the opening
        // spawn animation ends.
        initBoard(true);
    }

    /**
     * Callbacks the fragment needs from its owner for game data, the stored best score, card
     * drawing and adding, saving a finished game, and navigation.
     */
    public interface Game2048Host {
        SquadManager getGameData();

        int getBestScore();

        void openRewards();

        void saveGame(int score, GameState gameState);

        Card getCardInfo(int value);

        void onCardUnlocked();

        void addCards(List<Integer> cardsToAdd);

        void showLeaderboard();
    }
}
