/*
 * Lists the player's own market offers in a grid and opens an item menu when one is tapped. Sale
 * items arrive through setMySaleItems, either before or after the view exists, and the itemsLoaded
 * and viewCreated flags ensure refreshGrid runs once both are ready. refreshGrid matches each sale
 * guid against inventory slots, discards guids matching an entry title, and adds the rest from the
 * club catalog, then sorts offers with a buyer first. Tapping a cell builds an ItemSlot and an
 * ItemMenuActions that is given a callback removing that offer from the grid.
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

import app.selbetra.ItemMenuActions;
import app.cards.ClubTierIndex;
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

public class MyOnSaleCardsFragment extends BaseFragment {

    protected OpenPackApplication app;

    private MainActivity host;

    private SquadManager inventory;

    private ClubTierIndex itemCatalog;

    private GridView gridView;

    private TextView waitingText;

    private Collection<MySaleItem> mySaleItems;

    private List<OfferInfo> cards;

    private boolean viewCreated = false;
    /**
     * Set by setMySaleItems. With viewCreated, it lets whichever of the two steps happens second
     * call refreshGrid.
     */
    private boolean itemsLoaded;

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        // Caches the host, the application, the club catalog and the inventory from the session
        // when the root view is built.
        this.rootView = (ViewGroup) inflater.inflate(R.layout.market_my_on_sale_cards_layout, container, false);

        this.host = (MainActivity) requireActivity();
        this.app = (OpenPackApplication) requireContext().getApplicationContext();
        GameSession session = this.host.getAppComponent();
        itemCatalog = session.getClubs();
        inventory = session.getGameEngine();
        return this.rootView;
    }

    @Override
    protected void setupViews() {
        populateViews();
    }

    public void populateViews() {
        this.gridView = (GridView) this.rootView.findViewById(R.id.gridview);
        this.waitingText = (TextView) this.rootView.findViewById(R.id.waiting_text_view);

        if (itemsLoaded) {
            refreshGrid();
        }
        viewCreated = true;
    }

    /**
     * Drops the offer from cards and tells the grid's adapter to redraw.
     */
    private void removeCard(ItemSlot card, OfferInfo offerInfo) {
        this.cards.remove(offerInfo);

        final BaseAdapter adapter = (BaseAdapter) this.gridView.getAdapter();
        adapter.notifyDataSetChanged();
    }

    /**
     * May run before the view exists; the items are then kept and drawn when populateViews runs.
     */
    public void setMySaleItems(Collection<MySaleItem> mySaleItems) {
        this.mySaleItems = mySaleItems;
        this.itemsLoaded = true;

        if (viewCreated) {
            refreshGrid();
        }
    }

    /**
     * Null items show the no-cards text. A missing grid returns without drawing, leaving the items
     * for a later call.
     */
    public void refreshGrid() {
        if (mySaleItems != null) {
            if (gridView == null) {
                return;
            }

            cards = new ArrayList<>();

            // Keyed by guid, so a later sale item with the same guid replaces an earlier one.
            Map<String, MySaleItem> itemsLeft = new HashMap<>();
            for (MySaleItem saleItem : this.mySaleItems) {
                itemsLeft.put(saleItem.itemGuid, saleItem);
            }

            // First pass: a slot whose index, as a string, equals a sale guid becomes an offer,
            // with the slot index in price and the sale price in count. It is flagged when the
            // sale has a buyer. Matched guids are removed so later passes skip them; for example,
            // slot 42 matches guid "42".
            for (ItemSlot itemSlot : inventory.getClubList()) {
                String slotSlotName = String.valueOf(itemSlot.slotIndex);
                if (itemsLeft.containsKey(slotSlotName)) {
                    OfferInfo offerInfo = new OfferInfo();

                    offerInfo.card = itemSlot.item;
                    offerInfo.price = itemSlot.slotIndex;
                    offerInfo.count = itemsLeft.get(slotSlotName).price;
                    offerInfo.label = slotSlotName;
                    offerInfo.flagged = itemsLeft.get(slotSlotName).buyerUid != null;

                    cards.add(offerInfo);
                    itemsLeft.remove(slotSlotName);
                }
            }

            // Second pass: guids equal to an entry title are discarded, so those sales are not
            // shown.
            for (PackOverrides entry : inventory.getEntryList()) {
                String slotSlotName = entry.title;
                itemsLeft.remove(slotSlotName);
            }

            // Last pass: remaining guids are looked up by item id in the club catalog. price stays
            // null, which marks an offer without an inventory slot, and items the catalog cannot
            // find are left out.
            for (Map.Entry<String, MySaleItem> entry : itemsLeft.entrySet()) {

                Integer itemId = entry.getValue().itemId;

                OfferInfo offerInfo = new OfferInfo();
                offerInfo.card = this.itemCatalog.getById(itemId);
                offerInfo.label = entry.getKey();
                offerInfo.count = entry.getValue().price;
                offerInfo.price = null;

                if (offerInfo.card != null) {
                    cards.add(offerInfo);
                }
            }

            // When the list is empty, only the text changes; the visibility of the grid and the
            // text is left as it was.
            if (cards.isEmpty()) {
                this.waitingText.setText(R.string.no_cards);
            } else {
                gridView.setVisibility(View.VISIBLE);
                waitingText.setVisibility(View.GONE);

                // Compares only flagged, so offers with a buyer come first. Collections.sort is
                // stable, so each group keeps the order the passes built.
                Collections.sort(cards, new Comparator<OfferInfo>() {
                    @Override
                    public int compare(OfferInfo a, OfferInfo b) {
                        if (a.flagged && !b.flagged) {
                            return -1;
                        } else if (!a.flagged && b.flagged) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                });

                ResourceHelper.setGridColumns(hostActivity, gridView);
                gridView.setAdapter(new MarketGridAdapter(this.cards, host, this.host.getAppComponent().getLeagues(), this.gridView));

                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        final OfferInfo offerInfo = cards.get(position);

                        // Rebuilds a slot for the menu: the slot index comes from price, or 0 when
                        // the offer has no inventory slot, and the card is marked as owned.
                        final ItemSlot card = new ItemSlot();
                        card.item = offerInfo.card;
                        card.slotIndex = offerInfo.price != null ? offerInfo.price : 0;
                        card.owned = true;

                        ItemMenuActions actions;

                        // Three menu modes. An offer with a buyer opens locked; an offer with no
                        // slot opens selected with override value 0; any other offer opens
                        // selected. The first and last modes use count, the sale price, as the
                        // override value, and all three pass removeCard as the first callback.
                        if (offerInfo.flagged) {
                            actions = new ItemMenuActions(host, card,
                                    () -> {
                                        removeCard(card, offerInfo);
                                    },
                                    () -> {
                                    });
                            actions.setLocked(true);
                        } else if (offerInfo.price == null) {
                            actions = new ItemMenuActions(host, card,
                                    () -> {
                                        removeCard(card, offerInfo);
                                    },
                                    () -> {
                                    });
                            actions.setSelected(true);
                            actions.setOverrideValue(0);
                            // Returns early so the shared override and show below do not replace
                            // the 0 override.
                            FullScreenDialogFragment.show(actions, MyOnSaleCardsFragment.this);
                            return;
                        } else {
                            actions = new ItemMenuActions(host, card,
                                    () -> {
                                        removeCard(card, offerInfo);
                                    },
                                    () -> {
                                    });
                            actions.setSelected(true);
                        }
                        actions.setOverrideValue(offerInfo.count);
                        FullScreenDialogFragment.show(actions, MyOnSaleCardsFragment.this);
                    }
                });
            }

        } else {
            this.waitingText.setText(R.string.no_cards);
        }
    }

}
