/*
 * Shows the cards of an opened pack, lets the player pick one, and then offers selling it or
 * moving on. createRootView reads the pack and its cards from the presenter and chooses a layout
 * by card count. setupViews then maps the layout's slots to three index-aligned lists (card
 * groups, front views, flares) and defers revealCards, which staggers one PickCardAnimator per
 * card. The first tap on a card sets picked, fades the others, moves the chosen one onto the main
 * card and slides the buttons in. picked also decides whether the screen may be dismissed.
 */
package app.pick;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.solvenix.smoqgames24.pick.PickAnimationView;

import app.cards.Card;
import app.game.BaseFragment;
import app.game.CardViews;
import app.game.DebouncedClickListener;
import app.game.MainActivity;
import app.pack.AdditionalRewardDialog;
import app.pack.CardCollection;
import app.pack.BelveLinPresenter;
import app.pack.PackScreenKind;
import app.pack.PackView;
import app.pack.SquadPresenter;
import app.util.AnimationHelper;
import app.util.ResourceHelper;

import app.dialog.Toaster;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PickFragment extends BaseFragment implements BelveLinPresenter.PackPanel {

    private PackView presenter;
    /**
     * Set on the first card tap and never cleared here. It blocks further picks and gates
     * isDismissable.
     */
    private boolean picked = false;
    private CardCollection pack;
    private List<Card> cards;
    private Set<Integer> ownedCardIds;
    private View mainCard;
    private ViewGroup buttonsContainer;
    private Button sellAllButton;
    private Button gotoCardsButton;
    private Button nextPackButton;
    /**
     * Guards the next-pack button against repeated taps while its checks and the screen change
     * run.
     */
    private boolean nextPackBusy;

    /**
     * Filled in setupViews in the same order as the cards list, so index i here, in the front-view
     * list and in the flare list all belong to cards.get(i).
     */
    final List<ViewGroup> cardViews = new ArrayList<>();

    /**
     * Pivots move to the top-left corner so scaling grows from that corner, and the translation
     * lands it on mainCard's corner. For example, a 150 px wide card and a 300 px wide main card
     * give a scaleX of 2.0. A zero width falls back to a scale of 1.
     */
    private AnimatorSet createMoveToMainAnimator(int duration, View v, int delay) {
        AnimatorSet as = new AnimatorSet();
        v.setPivotX(0);
        v.setPivotY(0);
        as.playTogether(
                ObjectAnimator.ofFloat(v, "scaleX", 1, ((float) v.getWidth()) == 0 ? 1 : (float) mainCard.getWidth() / (float) v.getWidth())
                , ObjectAnimator.ofFloat(v, "scaleY", 1, ((float) v.getWidth()) == 0 ? 1 : (float) mainCard.getHeight() / (float) v.getHeight())
                , ObjectAnimator.ofFloat(v, "translationX", 0, mainCard.getX() - v.getX())
                , ObjectAnimator.ofFloat(v, "translationY", 0, mainCard.getY() - v.getY())
        );
        as.setDuration(duration);
        as.setStartDelay(delay);
        as.setInterpolator(new AccelerateDecelerateInterpolator());
        return as;
    }

    /**
     * Binds the card's data and sheen image into its slot, builds the reveal and registers the
     * pick handler, then starts the entry set and returns it. PickCardAnimator is given a fixed
     * 1000 ms turn and no fade delay; startDelay is what staggers the cards.
     */
    private AnimatorSet animateCardReveal(int turnDuration, final PickAnimationView pickView, final ViewGroup cView, View cFlare, int startDelay, final Card card, boolean owned, final int viewIndex) {

        ViewGroup cardView = cView.findViewById(com.smoqgames.belvelin24.R.id.pack_opener_card);

        CardViews.bindCard(hostActivity, cardView, card, presenter.canAfford(card.groupId), true);

        ImageView sheenView = cView.findViewById(com.smoqgames.belvelin24.R.id.sheen_card);
        CardType.setCardImage(hostActivity, sheenView, card.cardType);

        PickCardAnimator pickAnimator = new PickCardAnimator(this, pickView, cView, cFlare, startDelay, 1000, 0);
        AnimatorSet as = pickAnimator.getEntrySet();

        // The circle marker is shown only for cards whose id is not in the owned set.
        if (!owned) {
            cView.findViewById(com.smoqgames.belvelin24.R.id.circle).setVisibility(View.VISIBLE);
        }

        cView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first tap on any card counts. Later taps on this or other cards do
                // nothing.
                if (!picked) {
                    picked = true;
                    // Captured for the sell handler below, which runs later and must sell this
                    // same card.
                    final int cardIndex = presenter.getCardIndex(card);

                    // On tap it hides the sell button, fades the tapped card view out over 1000 ms
                    // and passes the index and card to quickSell.
                    sellAllButton.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onSingleClick(View button) {
                            sellAllButton.setVisibility(View.GONE);
                            AnimationHelper.createFadeOutAnimator(v, 1000).start();
                            presenter.quickSell(cardIndex, card);
                        }
                    });
                    // The label is the sell text, a line break, then the card's sort rank
                    // formatted inside parentheses.
                    sellAllButton.setText(hostActivity.getText(com.smoqgames.belvelin24.R.string.sell) + "\n(" + ResourceHelper.formatCount(card.getSortRank()) + ")");

                    List<Animator> animList = new ArrayList<>();

                    // Every card except the tapped one gets a fade-out. The tapped one is moved
                    // separately below.
                    for (int i = 0; i < cardViews.size(); i++) {
                        if (i != viewIndex) {
                            ViewGroup cardView = cardViews.get(i);
                            Animator oa = createFadeOutAnimator(cardView);
                            animList.add(oa);
                        }
                    }

                    createMoveToMainAnimator(1000, cardViews.get(viewIndex), 0).start();

                    AnimatorSet otherCardAnims = new AnimatorSet();
                    // The set's duration is applied to each fade when the set starts, so all the
                    // other cards fade out over 1000 ms.
                    otherCardAnims.setDuration(1000);
                    otherCardAnims.playTogether(animList);
                    otherCardAnims.start();

                    // Distance from the container's top edge to the bottom of the root. For
                    // example, a 1600 px root and a container at y 1200 give 400, so the container
                    // starts just below the root and slides up to its laid-out place in 500 ms.
                    float scrollUp = rootView.getHeight() - buttonsContainer.getY();
                    buttonsContainer.setTranslationY(scrollUp);
                    buttonsContainer.setVisibility(View.VISIBLE);
                    ObjectAnimator appearButtons = ObjectAnimator.ofFloat(buttonsContainer, "translationY", scrollUp, 0);
                    appearButtons.setDuration(500);
                    appearButtons.start();
                }
            }
        });

        as.start();
        return as;
    }

    /**
     * Only counts 2 to 5 have layouts, and any other count throws. This also keeps setupViews and
     * revealCards from meeting a size their slot mapping does not cover.
     */
    private int layoutForCount(int cardCount) {
        switch (cardCount) {
            case 2:
                return com.smoqgames.belvelin24.R.layout.player_pick_layout_2;
            case 3:
                return com.smoqgames.belvelin24.R.layout.player_pick_layout_3;
            case 4:
                return com.smoqgames.belvelin24.R.layout.player_pick_layout_4;
            case 5:
                return com.smoqgames.belvelin24.R.layout.player_pick_layout_5;
        }
        throw new RuntimeException("Wrong card count in pick: " + cardCount);
    }

    /**
     * Used for the cards that were not picked. The animator is returned unstarted.
     */
    public static ObjectAnimator createFadeOutAnimator(View view) {
        return ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
    }

    /**
     * Chooses the next screen by the presenter's screen kind. The lightning-round branch stays on
     * this screen when lightUpCard returns false. The my-packs branch moves on only when a squad
     * slot id is found, and any other kind does nothing.
     */
    private void openNextScreen() {
        MainActivity activity = (MainActivity) hostActivity;
        PackScreenKind screenKind = presenter.getScreenKind();
        if (screenKind == PackScreenKind.SHOP) {
            boolean showFirstShopPackDialog = false;
            activity.replaceScreen(new BelveLinPresenter(activity, pack, null, showFirstShopPackDialog));
        } else if (screenKind == PackScreenKind.LIGHTNING_ROUND) {
            if (!SquadPresenter.lightUpCard(activity, pack)) {
                return;
            }
            activity.replaceScreen(new BelveLinPresenter(activity, pack, null, true));
        } else if (screenKind == PackScreenKind.MY_PACKS) {
            Integer squadSlotIdForCard = SquadPresenter.findSlotIdForCard(activity, pack);
            if (squadSlotIdForCard != null) {
                activity.replaceScreen(new BelveLinPresenter(activity, pack, squadSlotIdForCard, false));
            }
        }
    }

    private void onGotoCardsClick(View view) {
        presenter.refresh();
    }

    /**
     * Consumes the pending reward only when the presenter is enabled and plays the start sound
     * once. Each card's reveal then starts after (i + 1) * 200 ms, so three cards begin at 200,
     * 400 and 600 ms. Every list must hold at least cardCount entries in card order.
     */
    private void revealCards(AdditionalRewardDialog ard, int cardCount, List<PickAnimationView> cFrontViews, List<ImageView> cFlareViews) {
        if (presenter.isEnabled()) {
            ard.consumePending();
        }


        playEffect(com.smoqgames.belvelin24.R.raw.player_pick_start_sound);


        for (int i = 0; i < cardCount; i++) {
            Card c = cards.get(i);

            PickAnimationView cFrontView = cFrontViews.get(i);
            ViewGroup cView = cardViews.get(i);
            View cFlare = cFlareViews.get(i);

            // Ownership is checked against ownedCardIds, so setupViews must set that field before
            // this runs.
            boolean owned = ownedCardIds.contains(c.id);
            animateCardReveal(2000, cFrontView, cView, cFlare, (i + 1) * 200, c, owned, i);
        }
    }

    /**
     * Must be called before the views are built, since createRootView and setupViews read the
     * pack, the cards and the flags from it.
     */
    public void setPresenter(PackView presenter) {
        this.presenter = presenter;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        int layout;
        if (presenter != null) {
            // The cards are read and the pack opened here, before inflation, because the layout
            // depends on the card count and setupViews later relies on the cards field.
            pack = presenter.getPackType();
            cards = presenter.getCardsForPack(pack);
            presenter.openPack();
            layout = this.layoutForCount(cards.size());
        } else {
            // Without a presenter the two-card layout is used.
            layout = this.layoutForCount(2);
        }
        return (ViewGroup) inflater.inflate(layout, container, false);
    }

    @Override
    protected void setupViews() {
        // Shown only when the presenter is enabled and no reward is pending. revealCards consumes
        // the pending reward under the same condition.
        AdditionalRewardDialog ard = new AdditionalRewardDialog(this, (MainActivity) hostActivity);

        if (presenter.isEnabled()) {
            ard.showIfNoPending();
        }

        mainCard = this.rootView.findViewById(com.smoqgames.belvelin24.R.id.main_card);
        buttonsContainer = this.rootView.findViewById(com.smoqgames.belvelin24.R.id.buttonsContainer);

        // All twelve slot ids are looked up, but only those chosen by the switch below go into the
        // lists; the rest are never used.
        final int size = cards.size();
        ViewGroup cardView1 = (ViewGroup) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.card1);
        ViewGroup cardView2 = (ViewGroup) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.card2);
        ViewGroup cardView3 = (ViewGroup) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.card3);
        ViewGroup cardView4 = (ViewGroup) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.card4);
        ViewGroup cardView5 = (ViewGroup) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.card5);
        ViewGroup cardView6 = (ViewGroup) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.card6);
        ViewGroup cardView7 = (ViewGroup) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.card7);
        ViewGroup cardView8 = (ViewGroup) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.card8);
        ViewGroup cardView9 = (ViewGroup) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.card9);
        ViewGroup cardView10 = (ViewGroup) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.card10);
        ViewGroup cardView11 = (ViewGroup) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.card11);
        ViewGroup cardView12 = (ViewGroup) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.card12);
        PickAnimationView cCardView1 = (PickAnimationView) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.pick1);
        PickAnimationView cCardView2 = (PickAnimationView) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.pick2);
        PickAnimationView cCardView3 = (PickAnimationView) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.pick3);
        PickAnimationView cCardView4 = (PickAnimationView) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.pick4);
        PickAnimationView cCardView5 = (PickAnimationView) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.pick5);
        PickAnimationView cCardView6 = (PickAnimationView) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.pick6);
        PickAnimationView cCardView7 = (PickAnimationView) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.pick7);
        PickAnimationView cCardView8 = (PickAnimationView) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.pick8);
        PickAnimationView cCardView9 = (PickAnimationView) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.pick9);
        PickAnimationView cCardView10 = (PickAnimationView) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.pick10);
        PickAnimationView cCardView11 = (PickAnimationView) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.pick11);
        PickAnimationView cCardView12 = (PickAnimationView) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.pick12);
        ImageView cFlare1 = (ImageView) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.flare1);
        ImageView cFlare2 = (ImageView) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.flare2);
        ImageView cFlare3 = (ImageView) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.flare3);
        ImageView cFlare4 = (ImageView) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.flare4);
        ImageView cFlare5 = (ImageView) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.flare5);
        ImageView cFlare6 = (ImageView) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.flare6);
        ImageView cFlare7 = (ImageView) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.flare7);
        ImageView cFlare8 = (ImageView) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.flare8);
        ImageView cFlare9 = (ImageView) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.flare9);
        ImageView cFlare10 = (ImageView) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.flare10);
        ImageView cFlare11 = (ImageView) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.flare11);
        ImageView cFlare12 = (ImageView) this.rootView.findViewById(com.smoqgames.belvelin24.R.id.flare12);

        final List<PickAnimationView> cFrontViews = new ArrayList<>();
        final List<ImageView> cFlareViews = new ArrayList<>();

        // Maps the card count to layout slots. The order of each group of adds is the order the
        // cards fill, e.g. with five cards, cards 0 to 4 go to slots 8, 9, 12, 10 and 11. The
        // three lists must stay in step.
        switch (size) {
            case 5:
                cardViews.add(cardView8);
                cardViews.add(cardView9);
                cardViews.add(cardView12);
                cardViews.add(cardView10);
                cardViews.add(cardView11);
                cFrontViews.add(cCardView8);
                cFrontViews.add(cCardView9);
                cFrontViews.add(cCardView12);
                cFrontViews.add(cCardView10);
                cFrontViews.add(cCardView11);
                cFlareViews.add(cFlare8);
                cFlareViews.add(cFlare9);
                cFlareViews.add(cFlare12);
                cFlareViews.add(cFlare10);
                cFlareViews.add(cFlare11);
                break;
            case 4:
                cardViews.add(cardView1);
                cardViews.add(cardView2);
                cardViews.add(cardView3);
                cardViews.add(cardView4);
                cFrontViews.add(cCardView1);
                cFrontViews.add(cCardView2);
                cFrontViews.add(cCardView3);
                cFrontViews.add(cCardView4);
                cFlareViews.add(cFlare1);
                cFlareViews.add(cFlare2);
                cFlareViews.add(cFlare3);
                cFlareViews.add(cFlare4);
                break;
            case 3:
                cardViews.add(cardView1);
                cardViews.add(cardView2);
                cardViews.add(cardView5);
                cFrontViews.add(cCardView1);
                cFrontViews.add(cCardView2);
                cFrontViews.add(cCardView5);
                cFlareViews.add(cFlare1);
                cFlareViews.add(cFlare2);
                cFlareViews.add(cFlare5);
                break;
            case 2:
                cardViews.add(cardView6);
                cardViews.add(cardView7);
                cFrontViews.add(cCardView6);
                cFrontViews.add(cCardView7);
                cFlareViews.add(cFlare6);
                cFlareViews.add(cFlare7);
                break;
        }

        // On API level 28 only, each chosen card's shimmer container is hidden when that card view
        // has one.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            for (ViewGroup cardView : cardViews) {
                View view = cardView.findViewById(com.smoqgames.belvelin24.R.id.shimmer_view_container);
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        }

        // Read before the deferred reveal runs, since revealCards uses it to decide which cards
        // get the circle marker.
        ownedCardIds = ((MainActivity) hostActivity).getAppComponent().getGameEngine().getOwnedIds();

        sellAllButton = this.rootView.findViewById(com.smoqgames.belvelin24.R.id.sell_all);

        gotoCardsButton = this.rootView.findViewById(com.smoqgames.belvelin24.R.id.goto_cards);
        gotoCardsButton.setOnClickListener(view -> onGotoCardsClick(view));

        nextPackButton = this.rootView.findViewById(com.smoqgames.belvelin24.R.id.goto_next_pack);
        // When hasCardsLeft is true, the button is hidden and gets no listener.
        if (presenter.hasCardsLeft()) {
            nextPackButton.setVisibility(View.GONE);
        } else {
            nextPackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is reset on each early return so the button can be tapped again. It
                    // stays set once openNextScreen is reached.
                    if (nextPackBusy) {
                        return;
                    }
                    nextPackBusy = true;
                    if (presenter.hasEnoughCoins()) {
                        Toaster.fromText(hostActivity, hostActivity.getString(com.smoqgames.belvelin24.R.string.not_enough_coins), Toast.LENGTH_SHORT).show();
                        nextPackBusy = false;
                        return;
                    }
                    if (presenter.isReady()) {
                        Toaster.fromText(hostActivity, hostActivity.getString(com.smoqgames.belvelin24.R.string.card_limit_exceeded, 200000), Toast.LENGTH_SHORT).show();
                        nextPackBusy = false;
                        return;
                    }
                    openNextScreen();
                }
            });

        }


        // Loaded once and shared by every front view in use.
        Bitmap bitmap = new ResourceHelper(hostActivity).loadResourceBitmap(presenter.getPackType().imageResId);

        for (PickAnimationView cFrontView : cFrontViews) {
            cFrontView.setBitmap(bitmap);
        }
        // The reveal is deferred through onRootLayout instead of running here, and it captures
        // ard, size and the two lists.
        onRootLayout(() -> revealCards(ard, size, cFrontViews, cFlareViews));
    }


    @Override
    public boolean isDismissable() {
        // Before a pick, a message is shown and false is returned. After a pick the result is true
        // either way; showInterstitialIfDue is called only for its effect.
        if (!picked) {
            this.showMessage2(hostActivity.getString(com.smoqgames.belvelin24.R.string.you_have_to_pick));
        } else {
            if (((MainActivity) hostActivity).showInterstitialIfDue()) {
                return true;
            }
        }
        return picked;
    }
}
