/*
 * Shows the cards from an opened pack and lets the user sell or keep them, then offers navigation
 * to the next screen. setupViews reads the pack and mode flags from the presenter, picks a layout
 * and then calls bindPackView. Packs of up to nine cards use a fixed 3x3 panel that slides in row
 * by row once it is laid out; larger packs use a three-column RecyclerView. Both layouts sit
 * behind cardGrid, which the sell loop and the card option dialogs use to toggle and rebind cards
 * by their index in packState.cards. Selling or saving hides the sell buttons and reveals the
 * navigation buttons.
 */
package app.pack;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.selbetra.CardOptions;
import app.selbetra.CardOptionsView;
import app.selbetra.ItemMenuActions;
import app.game.BaseFragment;
import app.game.FullScreenDialogFragment;
import app.game.MainActivity;
import app.game.MultiSellFragment;
import app.lineup.Item;
import app.dialog.Toaster;
import app.util.AnimationHelper;
import app.util.ResourceHelper;
import app.util.ReviewPrompt;

import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.List;

public class ShowPackFragment extends BaseFragment {

    /**
     * Ids of the nine panel card views, one array per row. setCardsTranslation and animateCardsIn
     * both walk all three arrays, so a panel card left out of them would neither start offscreen
     * nor slide in.
     */
    private static final int[] cardRowOneIds = {
            R.id.card1,
            R.id.card2,
            R.id.card3,
    };

    private static final int[] cardRowTwoIds = {
            R.id.card4,
            R.id.card5,
            R.id.card6,
    };

    private static final int[] cardRowThreeIds = {
            R.id.card7,
            R.id.card8,
            R.id.card9,
    };

    private TextView coinsView;
    private Button sellDupsButton;
    private Button sellAllButton;
    private Button saveAllButton;
    private Button gotoChooseStarterButton;
    private Button gotoMyPacksButton;
    private Button gotoCardsButton;
    private Button gotoNextPackButton;
    private ViewGroup packPanel;
    private RecyclerView cardList;
    private Item packState;
    private SquadView presenter;
    private boolean opened;
    private boolean nextPackBusy;
    private BelveLinCallback cardGrid;
    private View nextPackAdsView;

    /**
     * setupViews and the click handlers use presenter without a null check, so this must be called
     * before the views are set up.
     */
    public void setPresenter(SquadView presenter) {
        this.presenter = presenter;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_show_pack, container, false);
    }

    @Override
    protected void setupViews() {
        ResourceHelper resources = new ResourceHelper(hostActivity);
        View packAdsView = rootView.findViewById(R.id.pack_ads);
        // When a reward can be shown, the pack_ads view shows the past-events pack image. Tapping
        // it plays a reward ad, and the run callback opens that pack's detail. Otherwise the view
        // is hidden.
        if (((MainActivity) hostActivity).tryShowReward()) {
            CardCollection pack = ((MainActivity) hostActivity).getAppComponent().getRewards().getByCode(PackType2.PAST_EVENTS.getLabel());
            ImageView imageView = (ImageView) rootView.findViewById(R.id.pack);
            imageView.setImageResource(pack.imageResId);
            packAdsView.setOnClickListener((View adsView) -> {
                ((MainActivity) hostActivity).showRewardAd(new Runnable() {
                    @Override
                    public void run() {
                        presenter.openCardDetail(pack);
                    }
                });
            });
        } else {
            packAdsView.setVisibility(View.GONE);
        }

        playEffect(R.raw.cards_clicks);

        int total = presenter.getManager().size();
        // The total > 1 test only rules out an empty collection, since 0 % 200 is also 0. For
        // example, a total of 400 prompts for a review, but 401 does not.
        if (total % 200 == 0 && total > 1) {
            ReviewPrompt.requestReview(hostActivity);
        }

        // packState must be set before useGridLayout runs a few lines below and before
        // bindPackView.
        packState = presenter.getLineup();
        opened = presenter.isSortedByValue();
        coinsView = (TextView) rootView.findViewById(R.id.coins_view);
        gotoCardsButton = (Button) rootView.findViewById(R.id.goto_cards);
        gotoMyPacksButton = (Button) rootView.findViewById(R.id.goto_my_packs);
        gotoMyPacksButton.setOnClickListener((View v) -> presenter.goBack());
        gotoCardsButton.setOnClickListener((View v) -> presenter.openPackShop());
        gotoNextPackButton = (Button) rootView.findViewById(R.id.goto_next_pack);
        nextPackAdsView = rootView.findViewById(R.id.next_pack_ads);
        gotoNextPackButton.setOnClickListener((View v) -> {
            // Guards against repeated taps. The flag is cleared only after a toast is shown. When
            // openPackDetail runs, it stays set, so further taps on this screen do nothing.
            if (nextPackBusy) {
                return;
            }
            nextPackBusy = true;
            String message;
            // The coins check comes before the card-limit check, so when both hold, only the coins
            // toast appears.
            if (presenter.canSell()) {
                message = hostActivity.getString(R.string.not_enough_coins);
            } else if (presenter.isFull()) {
                message = hostActivity.getString(R.string.card_limit_exceeded, 200000);
            } else {
                // The flag is left set on this path because the screen is being replaced.
                presenter.openPackDetail();
                return;
            }
            Toaster.fromText(hostActivity, message, 0).show();
            nextPackBusy = false;
        });

        sellAllButton = (Button) rootView.findViewById(R.id.sell_all);
        sellDupsButton = (Button) rootView.findViewById(R.id.sell_dups);
        saveAllButton = (Button) rootView.findViewById(R.id.save_all);
        gotoChooseStarterButton = (Button) rootView.findViewById(R.id.goto_choose_starter_badge);

        packPanel = (ViewGroup) rootView.findViewById(R.id.pack_panel);
        cardList = (RecyclerView) rootView.findViewById(R.id.list);
        // The visibility chosen here must match the grid class that bindPackView picks with the
        // same test.
        if (useGridLayout()) {
            cardList.setHasFixedSize(true);
            GridLayoutManager manager = new GridLayoutManager(hostActivity, 3);
            cardList.setLayoutManager(manager);
            cardList.setVisibility(View.VISIBLE);
            packPanel.setVisibility(View.GONE);
        } else {
            cardList.setVisibility(View.GONE);
            packPanel.setVisibility(View.VISIBLE);
        }
        // This runs last because it needs every button and the chosen container already looked up.
        bindPackView();
    }

    /**
     * Sells every eligible card in one tap. Highlighted and marked cards are always kept, and with
     * skipHighlighted true flagged cards are kept as well. A card counts only when grid.toggle(i,
     * false) returns true. It then adds its sort value under the manager's rules to sum and goes
     * through removeOrUnlock. For example, cards worth 100, 250 and 50 with the middle one marked
     * sell for 150.
     */
    private void bindSellButton(Button button, BelveLinCallback grid, boolean skipHighlighted) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sum = 0;
                // i advances for every card, skipped or not, so it always matches the card's
                // position in the grid.
                int i = 0;
                for (CardItem card : packState.cards) {
                    if ((!skipHighlighted || !card.flagged) && !card.isHighlighted() && !card.isMarked()) {
                        if (grid.toggle(i, false)) {
                            sum += card.getSortValue(presenter.getManager().getRules());
                            presenter.removeOrUnlock(card);
                        }
                    }
                    i++;
                }
                // refresh runs once after all toggles rather than per card.
                grid.refresh();
                // sellCard is called even when sum is 0, that is, when nothing was sold.
                presenter.sellCard(sum);
                MultiSellFragment.playCoinSound(hostActivity, sum);
                // Hiding the sell buttons here allows only one sell or save action per screen.
                hideSellButtons();
                showNavigation();
            }
        });
    }

    /**
     * Builds one AnimatorSet per row, each lasting 350 ms, and plays them one after another, so
     * the three rows arrive in turn over about 1050 ms.
     */
    private void animateCardsIn(ViewGroup pos) {
        View positionRootView = pos;
        // every card slides towards the x position of the last card in the first row
        int x = (int) positionRootView.findViewById(cardRowOneIds[cardRowOneIds.length - 1]).getX();
        List<Animator> ins = new ArrayList<>();
        for (int i = 0; i < cardRowOneIds.length; i++) {
            View view = positionRootView.findViewById(cardRowOneIds[i]);
            // getX includes the translationX set by setCardsTranslation just before. Because every
            // card got the same shift, cards in one column get the same offset. For example, with
            // columns at left 0, 300 and 600 and a panel 900 wide, x is 1500 and the offsets are
            // 600, 300 and 0.
            int start = (int) view.getX();
            int end = x;
            ins.add(AnimationHelper.createSlideAnimator(view, 350, end - start, 0));
        }
        AnimatorSet animation1 = new AnimatorSet();
        animation1.playTogether(ins);
        animation1.setDuration(350);

        List<Animator> outs = new ArrayList<>();
        for (int i = 0; i < cardRowTwoIds.length; i++) {
            View view = positionRootView.findViewById(cardRowTwoIds[i]);
            int start = (int) view.getX();
            int end = x;
            outs.add(AnimationHelper.createSlideAnimator(view, 350, end - start, 0));
        }
        AnimatorSet animation2 = new AnimatorSet();
        animation2.playTogether(outs);
        animation2.setDuration(350);

        List<Animator> builds = new ArrayList<>();
        for (int i = 0; i < cardRowThreeIds.length; i++) {
            View view = positionRootView.findViewById(cardRowThreeIds[i]);
            int start = (int) view.getX();
            int end = x;
            builds.add(AnimationHelper.createSlideAnimator(view, 350, end - start, 0));
        }
        AnimatorSet animation4 = new AnimatorSet();
        animation4.playTogether(builds);
        animation4.setDuration(350);
        AnimatorSet animation5 = new AnimatorSet();
        // The rows play sequentially in order: row one, then row two, then row three.
        animation5.playSequentially(animation1, animation2, animation4);
        animation5.start();
    }

    /**
     * Used by both the sell buttons and save-all, so every exit from the choice hides all three
     * buttons together.
     */
    private void hideSellButtons() {
        sellDupsButton.setVisibility(View.GONE);
        sellAllButton.setVisibility(View.GONE);
        saveAllButton.setVisibility(View.GONE);
    }

    // more than nine cards do not fit the 3x3 pack panel
    private boolean useGridLayout() {
        // Reads packState, so it must not run before setupViews assigns it.
        return packState.cards.size() > 9;
    }

    /**
     * Rebinds only when cardGrid reports the position as visible. onSelbeTraTapped, by contrast,
     * always rebinds.
     */
    private void onCardSelected(int i) {
        if (cardGrid.isVisible(i)) {
            rebindCard(i);
        }
    }

    /**
     * Unlike the sell loop, this toggles with true and ignores the returned result.
     */
    private void onCardDeselected(int i) {
        cardGrid.toggle(i, true);
    }

    private void onSelbeTraTapped(int i) {
        rebindCard(i);
    }

    private void onCardSaveTapped(int i) {
        cardGrid.toggle(i, true);
    }

    /**
     * Runs from the layout listener set in bindPackView, so the panel width is known. It applies
     * only to the 3x3 panel: each card is first moved one panel width to the right, then slid in.
     */
    private void hideCardsOffscreen() {
        if (!useGridLayout()) {
            setCardsTranslation(packPanel, packPanel.getWidth());
            animateCardsIn(packPanel);
        }
    }

    /**
     * Binds again with the same tap handler, so the card stays tappable after it changes.
     */
    private void rebindCard(int i) {
        CardItem card = packState.cards.get(i);
        cardGrid.bindCard(card, i, (int position) -> showCardActions(position));
    }

    /**
     * Picks the dialog from the card's content. A card with a player card gets CardOptions with
     * select and deselect callbacks. A count item gets ItemMenuActions with rebind and save
     * callbacks. Any other card opens no dialog. Whether the player card can be traded comes from
     * the card itself; the other option flags are fixed to true.
     */
    private void showCardActions(int i) {
        CardItem card = packState.cards.get(i);
        CardOptionsView.CardOptionsActions cardDetail;
        if (card.hasCard()) {
            CardOptions cardOptions = new CardOptions((MainActivity) hostActivity, card.team, () ->
                    onCardSelected(i), () -> onCardDeselected(i));
            cardDetail = cardOptions;
            cardOptions.setInjured(true);
            cardOptions.setInMarket(true);
            cardOptions.setLocked(true);
            cardOptions.setEvolved(true);
            cardOptions.setTradeable(card.card.isTradable());
            cardOptions.setTransfer(true);
        } else if (card.isCountItem()) {
            ItemMenuActions itemActions = new ItemMenuActions((MainActivity) hostActivity, card.itemSlot, () ->
                    onSelbeTraTapped(i), () -> onCardSaveTapped(i));
            cardDetail = itemActions;
            itemActions.setInMarket(true);
        } else {
            return;
        }
        FullScreenDialogFragment.show(cardDetail, this);
    }


    /**
     * In opened mode, this shows the back-to-packs button. The reward-ad view is also shown when
     * the presenter is not filtered and a reward is available; its ad callback opens the squad
     * picker. Otherwise, only the next-pack button appears. The cards button is shown in both
     * cases.
     */
    private void showNavigation() {
        if (opened) {
            gotoMyPacksButton.setVisibility(View.VISIBLE);
            final MainActivity main = (MainActivity) hostActivity;
            if (!presenter.isFiltered() && main.tryShowReward()) {
                nextPackAdsView.setVisibility(View.VISIBLE);
                nextPackAdsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        main.showRewardAd(new Runnable() {
                            @Override
                            public void run() {
                                presenter.openSquadPicker();
                            }
                        });
                    }
                });
            }
        } else {
            gotoNextPackButton.setVisibility(View.VISIBLE);
        }
        gotoCardsButton.setVisibility(View.VISIBLE);
    }

    private void bindPackView() {
        // The label is the formatted sum of all card values, prefixed when the pack is saved.
        coinsView.setText((packState.saved ? "BEST PACK! " : "") +
                ResourceHelper.formatIntCount(presenter.sumValues(packState.cards)));
        // The grid class is chosen with the same card-count test that setupViews used for
        // visibility, so they agree as long as packState is unchanged.
        cardGrid = useGridLayout() ? new RecyclerCardGrid(presenter.getManager(), cardList, hostActivity) :
                new CardGridHolder(presenter.getManager(), packPanel, hostActivity);
        cardGrid.bindAll(packState.cards, (int position) -> showCardActions(position));
        // In loading mode, only the choose-starter button leads on. No sell, save or next-pack
        // controls are offered.
        if (presenter.isLoading()) {
            gotoChooseStarterButton.setVisibility(View.VISIBLE);
            gotoChooseStarterButton.setOnClickListener((View view) -> presenter.openFilters());
            sellAllButton.setVisibility(View.GONE);
            sellDupsButton.setVisibility(View.GONE);
            saveAllButton.setVisibility(View.GONE);
            nextPackAdsView.setVisibility(View.GONE);
            gotoNextPackButton.setVisibility(View.GONE);
        } else {
            sellAllButton.setVisibility(View.VISIBLE);
            bindSellButton(sellAllButton, cardGrid, false);
            // The duplicates button passes true, so flagged cards are kept when selling.
            if (packState.hasDuplicates()) {
                sellDupsButton.setVisibility(View.VISIBLE);
                bindSellButton(sellDupsButton, cardGrid, true);
            } else {
                sellDupsButton.setVisibility(View.GONE);
            }
            saveAllButton.setVisibility(View.VISIBLE);
            saveAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideSellButtons();
                    showNavigation();
                }
            });
        }
        // The slide-in is deferred to layout because packPanel's width is zero until then.
        addLayoutListener(packPanel, () -> hideCardsOffscreen());
    }

    /**
     * Sets an absolute translationX on all nine panel cards. It does not add to any translation
     * they already have.
     */
    private void setCardsTranslation(ViewGroup pos, int translation) {
        for (int resId : cardRowOneIds) pos.findViewById(resId).setTranslationX(translation);
        for (int resId : cardRowTwoIds) pos.findViewById(resId).setTranslationX(translation);
        for (int resId : cardRowThreeIds) pos.findViewById(resId).setTranslationX(translation);
    }
}
