/*
 * Runs the ten rounds of pack opening that come before a Pack and Play match. Each round runs
 * revealPack, then showWalkouts with one PackRevealAnimator per half of the screen, then dealCards
 * once both halves report done. startRound then slides the two card grids and, three seconds
 * later, fades them out and calls advanceRound, which shows the next pack or calls
 * host.finishGame. Steps are chained through animation listeners and a main-thread Handler, and
 * each step first checks canShowDialog, so the chain stops when the fragment can no longer show.
 * onStop clears pending posts and onStart re-runs resumeStep to pick up the interrupted step.
 */
package app.belvelin;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.game.BaseFragment;
import app.game.MainActivity;
import app.navigation.AnimationEndListener;
import app.pack.CardGridHolder;
import app.pack.CardItem;
import app.pack.PackActions;
import app.pack.SquadManager;
import app.util.AnimationHelper;

import app.lineup.Item;

import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PackAndPlayFragment extends BaseFragment {

    /**
     * Index 0 is the top half of the screen and 1 the bottom; packNumber is the current round.
     */
    public interface PackAndPlayHost {
        SquadManager getDeck();
        Item getPack(int index, int packNumber);
        PackActions createOpponentSource(PackAndPlayPresenter.DoneCallback callback, int index, int packNumber);
        void finishGame();
        int getPackImageRes(int i);
    }

    /**
     * View ids of the four cards in each row of layout_card_grid_pp; animateCardRows and
     * hideCardsOffscreen look the cards up by these ids.
     */
    private static final int[] topCardIds = {
            R.id.card1,
            R.id.card2,
            R.id.card3,
            R.id.card4,
    };

    private static final int[] bottomCardIds = {
            R.id.card5,
            R.id.card6,
            R.id.card7,
            R.id.card8,
    };

    private PackAndPlayHost host;
    private MainActivity packHost;
    private LayoutInflater inflater;
    private Handler handler = new Handler();
    private ImageView packImage;
    private ViewGroup unusedGroupB;
    private ViewGroup unusedGroupC;
    private ViewGroup screenOne;
    private ViewGroup screenTwo;
    private TextView textYourCards;
    private TextView textOpponentCards;
    private PackRevealAnimator topWalkout;
    private PackRevealAnimator bottomWalkout;
    private View dimLayout;
    private Animator dimAnimator;
    private ViewGroup fragmentContainer;
    // Both walkouts have to report back before the cards are dealt.
    private boolean topReady = false;
    /**
     * Both flags are reset in showWalkouts, so every round needs two fresh reports before dealing.
     */
    private boolean bottomReady = false;
    private ViewGroup topCardGrid;
    private ViewGroup bottomCardGrid;
    /**
     * Picks the pack image and pack lists while it is 0 to 9, and startRound raises it after each
     * deal, so the game ends once it reaches 10.
     */
    private int roundIndex = 0;
    private boolean tapped = false;
    // The round step that cancelPending cuts off; onStart runs it again.
    private Runnable resumeStep;

    /**
     * Fades dimLayout out. dimAnimator keeps it so cancelPending can stop it.
     */
    private void fadeOutDim(AnimationEndListener listener) {
        Animator packAnimation = AnimationHelper.createFadeOutTimed(dimLayout, 500);
        dimAnimator = packAnimation;
        packAnimation.addListener(listener);
        packAnimation.start();
    }

    private void flashPackImage(AnimationEndListener listener) {
        Animator fadeIn = AnimationHelper.createFadeInTimed(packImage, 500);
        fadeIn.addListener(listener);
        fadeIn.start();
    }

    private void fadeInDim(AnimationEndListener listener) {
        Animator packAnimation = AnimationHelper.createFadeInTimed(dimLayout, 500);
        dimAnimator = packAnimation;
        packAnimation.addListener(listener);
        packAnimation.start();
    }

    private void fadeOutFragments(AnimationEndListener listener) {
        Animator animator = AnimationHelper.createFadeOutTimed(fragmentContainer, 300);
        animator.addListener(listener);
        animator.start();
    }

    public static PackAndPlayFragment newInstance(PackAndPlayHost host) {
        PackAndPlayFragment fragment = new PackAndPlayFragment();
        fragment.host = host;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        this.inflater = inflater;
        // Taken here so that the reveal and onStop can keep the screen on and let it go again.
        packHost = (MainActivity) requireActivity();
        return (ViewGroup)inflater.inflate(R.layout.fragment_pack_and_play, container, false);
    }

    @Override
    protected void setupViews() {
        packImage = (ImageView)rootView.findViewById(R.id.pack_image);
        screenOne = (ViewGroup)rootView.findViewById(R.id.pp_screen1);
        screenTwo = (ViewGroup)rootView.findViewById(R.id.pp_screen2);
        textYourCards = (TextView)rootView.findViewById(R.id.text_your_cards);
        textOpponentCards = (TextView)rootView.findViewById(R.id.text_opponents_cards);
        dimLayout = rootView.findViewById(R.id.dim_layout);
        fragmentContainer = (ViewGroup)rootView.findViewById(R.id.fragments);
        // The first round starts only after the root has been laid out, so the views have real
        // sizes before any animation.
        onRootLayout(this::onRevealPressed);
        screenOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tapped = true;
            }
        });
    }

    private void onRevealPressed() {
        revealPack();
        packHost.keepScreenOn();
    }

    private static void onTopCardTapped(int i) {

    }

    private static void onBottomCardTapped(int i) {

    }

    @Override
    public void onStop() {
        // resumeStep is kept through cancelPending, so onStart can re-run the step whose post was
        // removed.
        packHost.allowScreenOff();
        cancelPending();
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // resumeStep is null from the moment revealPack's delayed step runs until startRound, so a
        // stop in that span leaves nothing to re-run.
        if (resumeStep != null) {
            packHost.keepScreenOn();
            resumeStep.run();
        }
    }

    private void markTopReady() {
        topReady = true;
        // Whichever half reports second calls dealCards, so dealing happens once per round
        // regardless of which half finishes first.
        if (bottomReady) {
            dealCards();
        }
    }

    private void markBottomReady() {
        bottomReady = true;
        if (topReady) {
            dealCards();
        }
    }

    private void startRound() {
        if (!canShowDialog()) return;
        fragmentContainer.setAlpha(1);
        // The walkout views are released and removed before the card grids take their place in the
        // two halves.
        topWalkout.release();
        bottomWalkout.release();
        screenOne.removeAllViews();
        screenTwo.removeAllViews();
        screenOne.addView(topCardGrid);
        screenTwo.addView(bottomCardGrid);
        // Raised after dealCards has used the old value, so advanceRound already sees the next
        // pack's number; after the first deal it is 1.
        ++roundIndex;
        slideCardsAway(topCardGrid);
        slideCardsAway(bottomCardGrid);
        Runnable fadeStep = new Runnable() {
            @Override
            public void run() {
                resumeStep = null;
                fadeOutFragments(new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        advanceRound();
                    }
                });
            }
        };
        // The fade is posted once now, and resumeStep holds a re-post of the same runnable in case
        // onStop removes it before it fires. The runnable clears resumeStep when it runs.
        resumeStep = () -> handler.postDelayed(fadeStep, 3000);
        handler.postDelayed(fadeStep, 3000);
    }

    private void advanceRound() {
        if (!canShowDialog()) return;
        // Rounds are dealt with roundIndex 0 to 9. After the tenth deal startRound makes it 10, so
        // this branch ends the game instead of showing another pack.
        if (roundIndex < 10) {
            screenOne.removeAllViews();
            screenTwo.removeAllViews();
            textYourCards.setVisibility(View.INVISIBLE);
            textOpponentCards.setVisibility(View.INVISIBLE);
            packImage.setImageResource(host.getPackImageRes(roundIndex));
            packImage.setVisibility(View.VISIBLE);
            flashPackImage(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    revealPack();
                }
            });
        } else {
            host.finishGame();
        }
    }

    private void slideCardsAway(ViewGroup grid) {
        // Waits for the grid's layout so the card views have real x positions before the slide
        // distances are worked out.
        addLayoutListener(grid, () -> animateCardRows(grid));
    }

    // Slides the top row in first, then the bottom row, towards the last top card's position.
    private static void animateCardRows(ViewGroup grid) {
        // Example: if the last top card sits at x 600 and another card at x 150, that card is
        // given a horizontal distance of 450. getX includes the translation set by
        // hideCardsOffscreen.
        View targetView = grid.findViewById(topCardIds[topCardIds.length - 1]);
        int targetX = (int)targetView.getX();

        List<Animator> topAnims = new ArrayList<>();
        for (int i = 0; i < topCardIds.length; i++) {
            View view = grid.findViewById(topCardIds[i]);
            int currentX = (int)view.getX();
            topAnims.add(AnimationHelper.createSlideAnimator(view, 400, targetX - currentX, 0));
        }
        AnimatorSet first = new AnimatorSet();
        first.playTogether(topAnims);
        first.setDuration(400);

        List<Animator> bottomAnims = new ArrayList<>();
        for (int i = 0; i < bottomCardIds.length; i++) {
            View view = grid.findViewById(bottomCardIds[i]);
            int currentX = (int)view.getX();
            bottomAnims.add(AnimationHelper.createSlideAnimator(view, 400, targetX - currentX, 0));
        }
        AnimatorSet second = new AnimatorSet();
        second.playTogether(bottomAnims);
        second.setDuration(400);

        AnimatorSet sequence = new AnimatorSet();
        // The bottom row's set starts only when the top row's 400 ms set has ended.
        sequence.playSequentially(first, second);
        sequence.start();
    }

    private void dealCards() {
        if (!canShowDialog()) return;
        // Inflated with screenOne's layout parameters but not attached; startRound adds the grids
        // to their halves.
        topCardGrid = (ViewGroup)inflater.inflate(R.layout.layout_card_grid_pp, screenOne, false);
        hideCardsOffscreen(topCardGrid);
        // The top grid always shows list 0 and the bottom grid list 1 for the current round,
        // matching the walkout sources made in showWalkouts.
        Item topPack = host.getPack(0, roundIndex);
        for (CardItem ci : topPack.cards) {
            ci.flagged = false;
        }
        CardGridHolder cardHolder = new CardGridHolder(host.getDeck(), topCardGrid, hostActivity);
        cardHolder.bindAll(topPack.cards, PackAndPlayFragment::onTopCardTapped);
        bottomCardGrid = (ViewGroup)inflater.inflate(R.layout.layout_card_grid_pp, screenOne, false);
        hideCardsOffscreen(bottomCardGrid);
        Item bottomPack = host.getPack(1, roundIndex);
        for (CardItem ci : bottomPack.cards) {
            ci.flagged = false;
        }
        CardGridHolder cardHolder2 = new CardGridHolder(host.getDeck(), bottomCardGrid, hostActivity);
        cardHolder2.bindAll(bottomPack.cards, PackAndPlayFragment::onBottomCardTapped);
        startRound();
    }

    private void showWalkouts() {
        if (!canShowDialog()) return;
        packImage.setVisibility(View.INVISIBLE);
        fragmentContainer.setAlpha(1);
        topReady = false;
        bottomReady = false;
        textYourCards.setVisibility(View.VISIBLE);
        textOpponentCards.setVisibility(View.VISIBLE);
        unusedGroupB = (ViewGroup)inflater.inflate(R.layout.layout_walkout, screenOne, false);
        screenOne.addView(unusedGroupB);
        // The source's onAction calls markTopReady here and markBottomReady for the bottom half,
        // which is how each walkout reports that it has finished.
        topWalkout = new PackRevealAnimator(hostActivity, this, host.createOpponentSource(PackAndPlayFragment.this::markTopReady, 0, roundIndex), screenOne);
        topWalkout.init();
        unusedGroupC = (ViewGroup)inflater.inflate(R.layout.layout_walkout, screenTwo, false);
        screenTwo.addView(unusedGroupC);
        bottomWalkout = new PackRevealAnimator(hostActivity, this, host.createOpponentSource(PackAndPlayFragment.this::markBottomReady, 1, roundIndex), screenTwo);
        bottomWalkout.init();
        fadeOutDim(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                topWalkout.start2();
                bottomWalkout.start2();
            }
        });
    }

    private void revealPack() {
        if (!canShowDialog()) return;
        // Set before the half-second post, so onStart can restart the reveal from the pack image
        // if onStop removes that post.
        resumeStep = this::revealPack;
        packImage.setImageResource(host.getPackImageRes(roundIndex));
        packImage.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                resumeStep = null;
                fadeInDim(new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        showWalkouts();
                    }
                });
            }
        }, 500);
    }

    private void cancelPending() {
        // Removes every post on this handler, both the reveal delay and the round fade;
        // dimAnimator only covers the last dim fade that was started.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (dimAnimator != null) {
            dimAnimator.cancel();
        }
    }

    private void hideCardsOffscreen(ViewGroup view) {
        // Each card is shifted right by one full container width, for example 1080 px on a
        // container that wide, which keeps it outside the visible area until it slides.
        int fragmentWidth = fragmentContainer.getWidth();
        for (int id : topCardIds) {
            View cardView = view.findViewById(id);
            cardView.setTranslationX(fragmentWidth);
        }
        for (int id : bottomCardIds) {
            View cardView = view.findViewById(id);
            cardView.setTranslationX(fragmentWidth);
        }
    }
}
