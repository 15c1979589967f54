/*
 * Shows the trade wish list as a grid of card ids and lets the player add cards through a card
 * picker, capped at 20, or open a card to remove it. All data goes through a WishListHost, which
 * newInstance must set before setupViews runs. Every change ends in refreshList, which builds a
 * new adapter from the host's current ids and shows the empty text when there are none.
 */
package app.trade;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import collection.CollectionController;
import app.selbetra.CardOptions;
import app.selbetra.SelectionListener;
import app.cards.Card;
import app.game.BaseFragment;
import app.game.FullScreenDialogFragment;
import app.game.MainActivity;
import app.pack.SquadManager;
import app.dialog.Toaster;
import app.util.ResourceHelper;

import com.smoqgames.belvelin24.R;

import java.util.List;
import java.util.Set;

public class WishListFragment extends BaseFragment {

    private WishListHost host;
    private TextView noCardsText;
    private GridView gridView;

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_trade_wish_list, container, false);
    }

    @Override
    protected void setupViews() {
        // The info line states the highest level that TradePresenter allows for trades.
        String formatted = hostActivity.getString(R.string.trade_max_overall,
                TradePresenter.getMaxLevel(getMainActivity()));
        ((TextView)rootView.findViewById(R.id.selection_info)).setText(formatted);

        // The help text uses one above that level; for example a maximum of 80 shows 81.
        rootView.findViewById(R.id.trading_help).setOnClickListener(
                v -> showMessage2(hostActivity.getString(R.string.trade_info,
                        TradePresenter.getMaxLevel(getMainActivity())+1)));

        noCardsText = (TextView)rootView.findViewById(R.id.no_cards_text);

        rootView.findViewById(R.id.add_card).setOnClickListener(
                v -> {
                    // The cap counts only ids the host could resolve; at 20 or more a toast is
                    // shown and the picker stays closed.
                    if (host.getWishlistIds().size() < 20) {
                        showCardPicker();
                    } else {
                        Toaster.fromResource(hostActivity, R.string.wishlist_max_cards, Toast.LENGTH_SHORT).show();
                    }
                });



        gridView = (GridView)rootView.findViewById(R.id.gridview);
        ResourceHelper.setGridColumns(hostActivity, gridView);

        refreshList();
    }

    private void showCardPicker() {
        MainActivity  activity = (MainActivity) hostActivity;
        // The picker is limited to the trade maximum level, preselects the current wishlist cards
        // and allows from 0 to 20 selections.
        CollectionController cardRequest = new CollectionController(activity, activity.getQueueP(),
                TradePresenter.getMaxLevel(activity));
        cardRequest.enableLimit(host.getWishlistCards(), 0, 20,
                new SelectionListener<Card>() {
                    @Override
                    public void onSelected(Set<Card> selectedCards) {
                        // A null selection leaves the wishlist as it is; otherwise the host
                        // replaces it with the whole selection.
                        if (selectedCards != null) {
                            host.addCards(selectedCards);
                        }
                    }
                });
        activity.navigateTo(cardRequest);
    }

    private void openCardAt(int position) {
        // The value received here is the card id from the adapter item, not a grid position.
        showCardOptions(host.getCard(position));
    }

    public static WishListFragment newInstance(WishListHost host) {
        WishListFragment wishListFragment = new WishListFragment();
        // host is assigned directly on the instance rather than through fragment arguments.
        wishListFragment.host = host;
        return wishListFragment;
    }

    public interface WishListHost {

        SquadManager getSquadManager();

        Card getCard(int position);

        List<Integer> getWishlistIds();

        void addCards(Set<Card> selectedCards);

        List<Card> getWishlistCards();

        void removeCard(int cardId);
    }

    private void refreshList() {
        final List<Integer> integers = host.getWishlistIds();

        noCardsText.setVisibility(integers.isEmpty() ? View.VISIBLE : View.GONE);

        // A new adapter is built on every refresh from the ids read just above.
        WishlistCardAdapter adapter = new WishlistCardAdapter(integers, hostActivity,
                host.getSquadManager(),
                gridView);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The adapter item is the card id, which is cast and passed on for lookup.
                        int cardId = (int) adapter.getItem(position);
                        openCardAt(cardId);
                    }
                });
    }

    public void showCardOptions(Card card) {
        CardOptions  cardOptions = new CardOptions((MainActivity) hostActivity,
               card, this::onOptionsClosed);

        cardOptions.setSelectionListener(this::onCardAction);
        cardOptions.setTransfer(true);

        FullScreenDialogFragment.show(cardOptions, this);
    }

    private void onOptionsClosed() {
        // Closing the options dialog refreshes the grid so it matches the store.
        refreshList();
    }

    private void onCardAction(Card card) {
        // The option action removes the card from the wishlist by id, then rebuilds the grid.
        host.removeCard(card.id);
        refreshList();
    }
}
