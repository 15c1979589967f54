/*
 * Shows a grid of wishlist entries from a SelectionSource and lets the player tick owned cards up
 * to the source's limit. The add button sends the ticked items back through onSelectionDone.
 * setupViews runs the setup in order: read the limit, wire the button, build the adapter from
 * getCards, then label the button and switch between the grid and the empty text.
 */
package app.trade;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.DebouncedClickListener;
import app.pack.PackOverrides;
import app.util.ResourceHelper;
import app.dialog.Toaster;

import java.util.List;
import java.util.Set;

public class WishlistSelectionFragment extends BaseFragment {

    public interface SelectionSource {

        List<TradeEntry> getCards();
        int getColumnCount();

        int getMaxSelection();

        int getMaxLevel();

        void onSelectionDone(Set<PackOverrides> selectedCards);

    }

    private GridView gridView;
    private TextView addButton;
    /**
     * Cached from the source once per setup, so a later change in the offer takes effect only when
     * the views are set up again.
     */
    private int maxItems;

    private List<TradeEntry> wishlistCards;
    private SelectableCardAdapter2 adapter;
    private SelectionSource selectionSource;

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup)inflater.inflate(R.layout.fragment_opponent_wishlist_selection, container, false);
    }

    @Override
    public void setupViews() {
        // Without a source, which only newInstance assigns, the layout is left unbound.
        if (selectionSource == null) {
            return;
        }

        gridView = (GridView) rootView.findViewById(R.id.gridview);
        addButton = (TextView) rootView.findViewById(R.id.add_skins);
        gridView.setNumColumns(selectionSource.getColumnCount());
        setupViews4();
    }


    /**
     * Needs the adapter, so it can only run after setupGrid.
     */
    private void updateAddButton() {
        addButton.setText(hostActivity.getString(R.string.add_selected_item, adapter.getSelectedItems().size()));
    }



    private void setupViews4() {

        maxItems = selectionSource.getMaxSelection();

        addButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                selectionSource.onSelectionDone(adapter.getSelectedCards());
            }
        });

        TextView noSkinsView = (TextView) rootView.findViewById(R.id.no_cards_text);

        // Must come before updateAddButton and the click listener, which both read adapter and
        // wishlistCards.
        setupGrid();
        updateAddButton();

        // With no entries, the grid and the add button are hidden and the no-cards text is shown
        // instead.
        if (wishlistCards.size() == 0) {

            gridView.setVisibility(View.GONE);
            noSkinsView.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.GONE);
            noSkinsView.setText(R.string.no_cards);
        } else {
            gridView.setVisibility(View.VISIBLE);
            noSkinsView.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View v, int position, long l) {
                    TradeEntry item = wishlistCards.get(position);
                    PackOverrides card = item.packOverride;
                    if (card == null) {
                        Toaster.fromText(hostActivity, hostActivity.getString(R.string.you_dont_have_this_card), 0).show();
                    } else {
                        // The limit only blocks new ticks, so an already-ticked card can always be
                        // unticked when the selection is full.
                        if (!adapter.isSelected(item) && adapter.getSelectedItems().size() >= maxItems) {
                            Toaster.fromText(hostActivity, hostActivity.getString(R.string.max_10_items, maxItems), 0).show();
                        } else {
                            // A card above the level cap is silently ignored instead of ticked;
                            // unticking is still allowed.
                            if (!adapter.isSelected(item) && card.pack.rating > selectionSource.getMaxLevel()) {
                                return;
                            }
                            adapter.toggleSelection(v, item);
                            updateAddButton();
                        }

                    }
                }
            });
        }

    }


    /**
     * The only way to attach a source, so setupViews does nothing on an instance made any other
     * way.
     */
    public static WishlistSelectionFragment newInstance(SelectionSource selectionSource) {
        WishlistSelectionFragment fragment = new WishlistSelectionFragment();
        fragment.selectionSource = selectionSource;
        return fragment;
    }

    public void setupGrid() {
        wishlistCards = selectionSource.getCards();

        // Runs after setupViews has set the column count from the source, so whatever
        // ResourceHelper sets here is applied last.
        ResourceHelper.setGridColumns(hostActivity, gridView);

        adapter = new SelectableCardAdapter2(gridView, wishlistCards, hostActivity, layoutInflater);
        gridView.setAdapter(adapter);


    }
}
