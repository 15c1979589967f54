/*
 * Displays the wishlist as a grid and lets the user add cards or badges, open an item's dialog and
 * fetch market prices. All data goes through the WishListHost given to newInstance, and each
 * change rebuilds the grid from the host's ids and cached prices. A price fetch shows a glass
 * overlay until it ends, and after a success a CountDownTimer disables the check button for the
 * cooldown. When the views are built again, a cooldown still running is resumed from the host.
 * Cards and badges together are capped at 20.
 */
package app.market;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.smoqgames.belvelin24.R;

import app.cards.Card;
import app.cards.ClubTier;
import app.selbetra.CardOptions;
import app.selbetra.ItemMenuActions;
import app.selbetra.ResultCallback;
import app.selbetra.SelectionListener;
import app.game.BaseFragment;
import app.game.FullScreenDialogFragment;
import app.game.MainActivity;
import app.pack.SquadManager;
import app.util.ResourceHelper;

import collection.CollectionController;
import app.dialog.Toaster;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class WishListFragment extends BaseFragment {
    /**
     * The data side of the screen; an id may stand for a card or a badge, and getCard or getBadge
     * tells which.
     */
    public interface WishListHost {
        SquadManager getMarket();
        Card getCard(int cardId);
        List<Integer> getWishedCardIds();
        void syncCards(Set<Card> cards);
        void removeCard(int cardId);
        List<Card> getCards();
        Map<Integer, Integer> getPrices();
        void addBadge(ClubTier tier);
        Map<Integer, Integer> getWishedPrices();
        int countOwned();
        void fetchPrices(Runnable onSuccess, Runnable adRunnable);
        int getSecondsLeft();
        Integer getPrice(int cardId);
        ClubTier getBadge(int id);
    }
    private GridView gridView;
    /**
     * Set only by newInstance, so the fragment must be created through it.
     */
    private WishListHost host;
    private View glassView;
    /**
     * Only one timer runs at a time: startCountdown cancels the previous one, and onDestroy
     * cancels the last.
     */
    private CountDownTimer timer = null;
    private Button checkPricesButton;
    private TextView noCardsText;

    private void refreshList() {
        refreshGrid();
    }

    private void onCardRemoved(Card card) {
        host.removeCard(card.id);
        refreshGrid();
    }

    private void refreshAfterBadgeChange() {
        refreshGrid();
    }

    public static WishListFragment newInstance(WishListHost host) {
        WishListFragment fragment = new WishListFragment();
        fragment.host = host;
        return fragment;
    }

    /**
     * A new adapter is built each time so it picks up the host's current ids and prices; setOffers
     * comes before setAdapter because the adapter reads the offers map as soon as it draws.
     * noCardsText and gridView must already be found.
     */
    private void refreshGrid() {
        List<Integer> ids = host.getWishedCardIds();
        noCardsText.setVisibility(ids.isEmpty() ? View.VISIBLE : View.GONE);
        OwnedCardsAdapter adapter = new OwnedCardsAdapter(ids, hostActivity,
                host.getMarket(), gridView);
        adapter.setOffers(host.getPrices());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter maps the clicked position back to its wishlist id.
                int id = adapter.getItem(i);
                onItemSelected(id);
            }
        });
    }

    private void addBadge() {
        MainActivity activity = (MainActivity) hostActivity;
        AllBadgesDataSource all = new AllBadgesDataSource(activity);
        // All wished ids, cards included, are excluded, so the badge list offers only badges not
        // already on the list; a null pick leaves the list unchanged.
        all.setExcludedIds(host.getWishedPrices().keySet());
        all.enableSelection(new ResultCallback<ClubTier>() {
            @Override
            public void accept(ClubTier badge) {
                if (badge != null) {
                    host.addBadge(badge);
                }
            }
        });
        activity.navigateTo(all);
    }

    private void addCard() {
        MainActivity activity = (MainActivity) hostActivity;
        CollectionController cardPicker = new CollectionController(activity, activity.getQueueO());
        List<Card> cardList = host.getCards();
        int countContributed = host.countOwned();
        // The picker starts from the wished cards, counts the stored badges as taken slots and
        // caps the total at 20; the chosen set then replaces the card part of the list through
        // syncCards.
        cardPicker.enableLimit(cardList, countContributed, 20, new SelectionListener<Card>() {
            @Override
            public void onSelected(Set<Card> set) {
                if (set != null) {
                    host.syncCards(set);
                }
            }
        });
        activity.navigateTo(cardPicker);
    }

    /**
     * Cards are checked first; an id that is neither a card nor a badge opens nothing.
     */
    private void onItemSelected(int id) {
        Card card = host.getCard(id);
        if (card != null) {
            showCardDialog(card);
        } else {
            ClubTier badge = host.getBadge(id);
            if (badge != null) showBadgeDialog(badge);
        }
    }

    void cancelTimer() {
        if (timer != null) timer.cancel();
    }

    @Override
    public void onDestroy() {
        cancelTimer();
        super.onDestroy();
    }

    public void showCardDialog(final Card card) {
        CardOptions options = new CardOptions((MainActivity) hostActivity, card, () -> refreshList());
        // Removing the card from the dialog deletes its id from the wishlist and rebuilds the
        // grid.
        options.setSelectionListener(removed -> onCardRemoved(removed));
        // A cached price marks the dialog with that price; without one the dialog opens with no
        // price.
        Integer p = host.getPrice(card.id);
        if (p != null) {
            options.setLoaned(true);
            options.setPrice(p);
        }
        options.setTransfer(true);
        FullScreenDialogFragment.show(options, WishListFragment.this);
    }

    public void showBadgeDialog(ClubTier card) {
        ItemMenuActions itemMenuActions = new ItemMenuActions((MainActivity) hostActivity,
                card, () -> refreshAfterBadgeChange());
        itemMenuActions.setAllowed(true);
        Integer p = host.getPrice(card.id);
        if (p != null) {
            itemMenuActions.setInMarket(true);
            itemMenuActions.setOverrideValue(p);
        }
        FullScreenDialogFragment.show(itemMenuActions, WishListFragment.this);
    }

    void startCountdown(int secsLeft) {
        if (timer != null) timer.cancel();
        // Runs for secsLeft seconds and ticks every second; each tick shows the whole seconds left
        // and keeps the button disabled, and the finish re-enables it with the refresh label.
        timer = new CountDownTimer(secsLeft * 1000, 1000) {
            @Override
            public void onFinish() {
                checkPricesButton.setEnabled(true);
                checkPricesButton.setText(R.string.refresh_prices);
            }

            @Override
            public void onTick(long l) {
                checkPricesButton.setText(String.valueOf(l / 1000));
                checkPricesButton.setEnabled(false);
            }
        };
        timer.start();
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup parent) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_market_wish_list, parent, false);
    }

    @Override
    protected void setupViews() {
        noCardsText = (TextView) rootView.findViewById(R.id.no_cards_text);
        ImageView progress = (ImageView)rootView.findViewById(R.id.progress);
        ResourceHelper.startProgressAnimation(progress);
        glassView = rootView.findViewById(R.id.glass);
        // Both add buttons count cards and badges together against the limit of 20.
        rootView.findViewById(R.id.add_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Integer> badges = host.getWishedCardIds();
                if (badges.size() < 20) {
                    addCard();
                } else {
                    Toaster.fromResource(hostActivity, R.string.wishlist_max_cards, Toast.LENGTH_SHORT).show();
                }
            }
        });
        rootView.findViewById(R.id.add_badge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Integer> badges = host.getWishedCardIds();
                if (badges.size() < 20) {
                    addBadge();
                } else {
                    Toaster.fromResource(hostActivity, R.string.wishlist_max_cards, Toast.LENGTH_SHORT).show();
                }
            }
        });
        checkPricesButton = (Button) rootView.findViewById(R.id.check_prices_button);
        checkPricesButton.setOnClickListener(new View.OnClickListener() {

            // Returns early when canShowDialog is false, leaving the views untouched; otherwise
            // the grid is redrawn with the new prices and a 20-second countdown starts, matching
            // the host's cooldown.
            private void onPricesFetched() {
                if (!canShowDialog()) return;
                glassView.setVisibility(View.GONE);
                refreshGrid();
                startCountdown(20);
            }

            private void onPricesFailed() {
                if (!canShowDialog()) return;
                glassView.setVisibility(View.GONE);
            }

            @Override
            public void onClick(View view) {
                List<Integer> badges = host.getWishedCardIds();
                if (badges.isEmpty()) {
                    Toaster.fromResource(hostActivity, R.string.wishlist_add_cards_first, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The overlay stays visible until one of the two runnables hides it.
                glassView.setVisibility(View.VISIBLE);
                host.fetchPrices(
                        () -> onPricesFetched(),
                        () -> onPricesFailed());
            }
        });
        gridView = (GridView) rootView.findViewById(R.id.gridview);
        // gridView and noCardsText are found before this first refresh, which needs both.
        refreshGrid();
        ResourceHelper.setGridColumns(hostActivity, gridView);
        // A cooldown left from an earlier fetch is resumed, and the button is disabled at once
        // rather than at the first tick.
        int secondsLeft = host.getSecondsLeft();
        if (secondsLeft > 0) {
            startCountdown(secondsLeft);
            checkPricesButton.setEnabled(false);
        }
    }

}
