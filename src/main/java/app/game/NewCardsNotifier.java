/*
 * Shows a banner of up to three cards in a container that slides in, holds, slides back out, and
 * then removes the banner. showRewards chains up to three banners: new cards first, then
 * objectives cards from removedCardIds, then SBC cards from newCardIds. Each banner starts from
 * the end listener of the one before it. Every banner replaces whatever the container holds, and
 * the slide distance is the inflated view's height, read once the view has been laid out.
 */
package app.game;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.cards.Card;
import app.cards.CardCatalog;
import app.navigation.AnimationEndListener;
import app.util.ListUtils;
import app.util.ResourceHelper;

import com.solvenix.smoqgames24.updatechecker.UpdateCheckerService;
import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewCardsNotifier {
    private MainActivity activity;
    private ViewGroup container;
    private GameSession gameData;

    public NewCardsNotifier(MainActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        // The GameSession supplies the engine used to bind cards and the catalog used to look up
        // ids.
        this.gameData = activity.getAppComponent();
    }



    /**
     * After a 500 ms start delay, the container slides from offset to 0 over 500 ms, holds for
     * 2000 ms, and slides back to offset over 500 ms, about 3.5 s in total. The end listener then
     * removes view from the container.
     */
    private AnimatorSet createSlideAnimation(int offset, ViewGroup view) {
        Animator animator = ObjectAnimator.ofFloat(container, "translationY", offset, 0);
        animator.setDuration(500);

        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        Animator back = ObjectAnimator.ofFloat(container, "translationY", 0, offset);
        back.setDuration(500);
        back.setStartDelay(2000);
        back.setInterpolator(new AccelerateDecelerateInterpolator());

        AnimatorSet set = new AnimatorSet();
        set.setStartDelay(500);
        set.playSequentially(animator, back);

        set.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                container.removeView(view);
            }
        });
        return set;
    }

    private static int compareDescending(Card a, Card b) {
        // Reverses the order that ListUtils.compareInts gives for rating.
        return -ListUtils.compareInts(a.rating, b.rating);
    }

    private void showNotification(Card card1, Card card2, Card card3,
                                  AnimationEndListener animationEndListener,
                                  final ViewGroup view) {
        ViewGroup card1Ui = (ViewGroup) view.findViewById(R.id.new_player1);
        ViewGroup card2Ui = (ViewGroup) view.findViewById(R.id.new_player2);
        ViewGroup card3Ui = (ViewGroup) view.findViewById(R.id.new_player3);

        // A null card leaves its slot unbound, so the slot shows whatever the layout defines.
        if (card1 != null) {
            CardViews.bindSbCardFromCoreCard(activity, gameData.getGameEngine(), card1,
                    card1Ui);
        }
        if (card2 != null) {
            CardViews.bindSbCardFromCoreCard(activity, gameData.getGameEngine(), card2, card2Ui);
        }
        if (card3 != null) {
            CardViews.bindSbCardFromCoreCard(activity, gameData.getGameEngine(), card3, card3Ui);
        }

        // Clearing first means only one banner is in the container at a time; a new call replaces
        // a banner that is still animating.
        container.removeAllViews();
        container.addView(view);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Removed on the first callback so the animation is built and started once, not on
                // every later layout.
                ResourceHelper.removeGlobalLayoutListener(view, this);

                // The height is known only after layout, which is why the animation is built here.
                // For a 180 px view, the container slides from -180 to 0.
                int height = view.getHeight();
                AnimatorSet animatorSet = createSlideAnimation(-height, view);
                // The caller's listener is added after the one that removes the view from the
                // container.
                if(animationEndListener != null) {
                    animatorSet.addListener(animationEndListener);
                }
                animatorSet.start();
            }
        });
    }



    public void showNewCards(Card card1, Card card2, Card card3,
                             AnimationEndListener animationEndListener) {
        ViewGroup view = (ViewGroup) activity.getLayoutInflater().inflate(R.layout
                .notification_new_cards, container, false);
        showNotification(card1, card2, card3, animationEndListener, view);
    }

    public void showNewObjects(Card card1, Card card2, Card card3,
                               AnimationEndListener animationEndListener) {
        ViewGroup view = (ViewGroup) activity.getLayoutInflater().inflate(R.layout
                .notification_new_objs, container, false);
        showNotification(card1, card2, card3, animationEndListener, view);
    }

    /**
     * No end listener is passed, so this banner is always the last one in a chain.
     */
    public void showNewSbcs(Card card1, Card card2, Card card3) {
        ViewGroup view = (ViewGroup) activity.getLayoutInflater().inflate(R.layout
                .notification_new_sbcs, container, false);
        showNotification(card1, card2, card3, null, view);
    }

    public void showRewards(final UpdateCheckerService.UpgradeResult result) {
        // Sorting a copy leaves result.cards unchanged; a null list becomes an empty one.
        List<Card> cards = result.cards != null ? new ArrayList<>(result.cards) : new ArrayList<>();
        Collections.sort(cards, (a, b) -> compareDescending(a, b));

        AnimationEndListener nextAnimation = null;
        List<Integer> newCardIds = result.newCardIds;
        if (newCardIds != null && newCardIds.size() > 0) {
            // Built first so that the objectives listener below can capture it and start it when
            // its own banner ends.
            nextAnimation = new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Ids are read from result, and cards are looked up in the catalog, when the
                    // listener fires, not when it is built.
                    List<Integer> newCardIds = result.newCardIds;
                    CardCatalog playerCollection = gameData.getPlayerCollection();
                    showNewSbcs(
                            playerCollection.getCard(newCardIds.get(0)),
                            newCardIds.size() > 1 ?
                                    playerCollection.getCard(newCardIds.get(1)) : null,
                            newCardIds.size() > 2 ?
                                    playerCollection.getCard(newCardIds.get(2)) : null
                    );
                }
            };
        }
        List<Integer> removedCardIds = result.removedCardIds;
        if (removedCardIds != null && removedCardIds.size() > 0) {
            // The objectives notification is followed by the sbcs one, if any
            final AnimationEndListener sbcsAnimation = nextAnimation;
            nextAnimation = new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    List<Integer> removedCardIds = result.removedCardIds;
                    CardCatalog playerCollection = gameData.getPlayerCollection();
                    showNewObjects(
                            playerCollection.getCard(removedCardIds.get(0)),
                            removedCardIds.size() > 1 ? playerCollection.getCard
                                    (removedCardIds.get(1)) : null,
                            removedCardIds.size() > 2 ? playerCollection.getCard
                                    (removedCardIds.get(2)) : null,
                            sbcsAnimation
                    );
                }
            };
        }
        List<Card> cardList = result.cards;
        // With no new cards, no banner is shown, and the objectives and SBC banners built above
        // never start, because they run only from the first banner's end.
        if (cardList != null && cardList.size() > 0) {
            // Takes the first three cards of the sorted copy.
            this.showNewCards(cards.get(0),
                    cards.size() > 1 ? cards.get(1) : null,
                    cards.size() > 2 ? cards.get(2) : null,
                    nextAnimation);
        }
    }
}
