/*
 * Lists the player's own market sales in a grid. Sale data may arrive before or after the views
 * exist: setSaleItems marks data as pending and rebuilds only once the view is ready, and
 * onViewReady rebuilds any pending data after finding the grid. rebuildList matches sales to the
 * squad manager's entries by guid, drops sales tied to club slots, resolves the rest from the card
 * catalogue, sorts sold listings first, and installs the adapter and a click handler. Tapping a
 * cell opens CardOptions for a sold, detached or listed card, and its removal callback takes the
 * cell out of the grid.
 */
package app.market;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.solvenix.smoqgames24.app.OpenPackApplication;
import com.solvenix.smoqgames24.market.model.MySaleItem;
import com.smoqgames.belvelin24.R;

import app.cards.CardCatalog;
import app.selbetra.CardOptions;
import app.game.BaseFragment;
import app.game.FullScreenDialogFragment;
import app.game.GameSession;
import app.game.MainActivity;
import app.pack.ItemSlot;
import app.pack.PackOverrides;
import app.pack.SquadManager;
import app.util.ResourceHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySalesFragment extends BaseFragment {
  private MainActivity host;
  protected OpenPackApplication app;
  private CardCatalog cardCatalog;
  private SquadManager squadManager;

  private Collection<MySaleItem> saleItems;
  private List<MarketCell> entries;
  private GridView gridView;
  private TextView emptyText;
  private boolean viewReady = false;
  private boolean dataPending;

  /**
   * The adapter was built on this same list object, so removing the cell and notifying the adapter
   * updates the grid in place.
   */
  private void removeEntry(MarketCell entry) {
    entries.remove(entry);
    ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
  }

  @Override
  public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
    rootView =
        (ViewGroup) inflater.inflate(R.layout.market_my_on_sale_cards_layout, container, false);
    this.host = (MainActivity) requireActivity();
    this.app = (OpenPackApplication) requireContext().getApplicationContext();
    GameSession gameSession = this.host.getAppComponent();
    cardCatalog = gameSession.getPlayerCollection();
    squadManager = gameSession.getGameEngine();
    return rootView;
  }

  @Override
  protected void setupViews() {
    onViewReady();
  }

  public void setSaleItems(Collection<MySaleItem> saleItems) {
    this.saleItems = saleItems;
    // Stays true after a rebuild, so a later onViewReady rebuilds again.
    dataPending = true;
    if (viewReady) {
      rebuildList();
    }
  }

  public void onViewReady() {
    gridView = rootView.findViewById(R.id.gridview);
    emptyText = rootView.findViewById(R.id.waiting_text_view);

    if (dataPending) {
      rebuildList();
    }
    // Set after the pending rebuild, so setSaleItems calls made before this point only store their
    // data.
    viewReady = true;
  }

  public void rebuildList() {
    if (saleItems != null) {
      // Data that arrives without a grid stays in saleItems and is built later by onViewReady.
      if (gridView == null) {
        return;
      }
      entries = new ArrayList<>();
      // Keyed by itemGuid; if two sales share a guid, only the last is kept.
      Map<String, MySaleItem> saleMap = new HashMap<>();
      for (MySaleItem mySaleItem : saleItems) {
        saleMap.put(mySaleItem.itemGuid, mySaleItem);
      }

      for (PackOverrides entry : squadManager.getEntryList()) {
        // A squad entry matches when its title equals a sale guid. The cell takes the entry's
        // pack, keeps the entry as marketInfo and is marked sold when the sale has a buyer uid.
        // Removing the key keeps the sale from being added again below.
        if (saleMap.containsKey(entry.title)) {
          MarketCell cardEntry = new MarketCell();
          cardEntry.player = entry.pack;
          cardEntry.marketInfo = entry;
          cardEntry.price = saleMap.get(entry.title).price;
          cardEntry.label = entry.title;
          cardEntry.isSelected = saleMap.get(entry.title).buyerUid != null;
          entries.add(cardEntry);
          saleMap.remove(entry.title);
        }
      }

      for (ItemSlot slot : squadManager.getClubList()) {
        // Sales whose guid equals a club slot index as text (slot 3 and guid "3", for example) get
        // no cell.
        saleMap.remove(String.valueOf(slot.slotIndex));
      }

      // The remaining sales have no squad entry. They take their card from the catalogue with a
      // null marketInfo and are skipped if the catalogue has no card for the id. They are added in
      // the map's iteration order.
      for (Map.Entry<String, MySaleItem> entry : saleMap.entrySet()) {
        Integer cardId = entry.getValue().itemId;
        MarketCell cardEntry = new MarketCell();
        cardEntry.player = cardCatalog.getCard(cardId);
        cardEntry.label = entry.getKey();
        cardEntry.price = entry.getValue().price;
        cardEntry.marketInfo = null;
        if (cardEntry.player != null) {
          entries.add(cardEntry);
        }
      }

      if (!entries.isEmpty()) {
        gridView.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        // Sold listings first
        Collections.sort(
            entries,
            new Comparator<MarketCell>() {
              @Override
              public int compare(MarketCell o1, MarketCell o2) {
                // Sold before unsold gives -1, unsold before sold gives 1, and the same state
                // gives 0. Collections.sort is stable, so each group keeps its build order.
                if (o1.isSelected && !o2.isSelected) {
                  return -1;
                }
                return (o1.isSelected || !o2.isSelected) ? 0 : 1;
              }
            });
        ResourceHelper.setGridColumns(hostActivity, gridView);
        gridView.setAdapter(
            new MySaleCardAdapter(entries, (MainActivity) host, squadManager, gridView));
        gridView.setOnItemClickListener(
            new AdapterView.OnItemClickListener() {
              private void removeSaleEntry(MarketCell entry) {
                MySalesFragment.this.removeEntry(entry);
              }

              private static void doNothingA() {}

              private void removeOffer(MarketCell entry) {
                MySalesFragment.this.removeEntry(entry);
              }

              private static void doNothingB() {}

              private void removeListing(MarketCell entry) {
                MySalesFragment.this.removeEntry(entry);
              }

              private static void doNothingC() {}

              @Override
              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MarketCell entry = entries.get(position);
                CardOptions cardOptions;
                // A sold cell opens options on its existing market entry, marked selected; the
                // removal callback drops the cell.
                if (entry.isSelected) {
                  cardOptions =
                      new CardOptions(
                          host,
                          entry.marketInfo,
                          () -> removeSaleEntry(entry),
                          () -> doNothingA());
                  cardOptions.setSelected(true);
                } else {
                  // An unsold sale with no squad entry gets a detached PackOverrides built from
                  // its guid and card. It is shown suspended with price 0 rather than the sale
                  // price, and the early return skips the shared steps below.
                  if (entry.marketInfo == null) {
                    PackOverrides overrides = new PackOverrides();
                    overrides.detached = true;
                    overrides.title = entry.label;
                    overrides.pack = entry.player;
                    cardOptions =
                        new CardOptions(
                            host,
                            overrides,
                            () -> removeOffer(entry),
                            () -> doNothingB());
                    cardOptions.setSuspended(true);
                    cardOptions.setPrice(0);
                    cardOptions.setTransfer(true);
                    FullScreenDialogFragment.show(cardOptions, MySalesFragment.this);
                    return;
                  }
                  cardOptions =
                      new CardOptions(
                          host,
                          entry.marketInfo,
                          () -> removeListing(entry),
                          () -> doNothingC());
                  cardOptions.setSuspended(true);
                }
                // Reached for sold cells and for unsold cells backed by a squad entry; both show
                // their sale price as a transfer.
                cardOptions.setPrice(entry.price);
                cardOptions.setTransfer(true);
                FullScreenDialogFragment.show(cardOptions, MySalesFragment.this);
              }
            });
        return;
      }
    }
    // Reached when there is no data or the built list is empty; the grid is hidden and the empty
    // text shown.
    gridView.setVisibility(View.GONE);
    emptyText.setVisibility(View.VISIBLE);
    emptyText.setText(R.string.no_cards);
  }
}
