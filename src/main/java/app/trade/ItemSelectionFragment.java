/*
 * Shows a grid of cards the player may add to a trade, lets them tick up to a fixed number, and
 * hands the ticked set back through its Host. setupViews finds and hides layout parts. setupViews3
 * then reads the slot cap, builds the grid and adapter, attaches the filter panel and wires the
 * clicks. Each filter refresh re-reads the card list from the Host and replaces the adapter, so
 * the click handler always looks cards up in the current list.
 */
package app.trade;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import app.selbetra.FilterCriteria;
import app.selbetra.FilterOptionsBuilder;
import app.selbetra.FilterScreen;
import app.cards.Card;
import app.game.BaseFragment;
import app.game.DebouncedClickListener;
import app.pack.PackOverrides;
import app.dialog.Toaster;
import app.util.ResourceHelper;

import com.smoqgames.belvelin24.R;

import java.util.List;
import java.util.Set;

public class ItemSelectionFragment extends BaseFragment {
    public interface Host {
        List<PackOverrides> getSelectableCards();
        List<Card> getAllCards();
        int getRemainingSlots();
        FilterOptionsBuilder getSearchFilter();
        FilterCriteria getCardChecker();
        int getColumnCount();
        int getMaxPrice();
        void onItemsSelected(Set<PackOverrides> selected);
    }

    private TextView addLabel;
    private GridView gridView;
    /**
     * Set only by newInstance; a fragment built any other way keeps it null, and setupViews then
     * does nothing.
     */
    private Host listener;
    private List<PackOverrides> cards;
    private SelectableCardAdapter adapter;
    private FilterScreen loader;
    /**
     * Read once from getRemainingSlots when the views are set up, and not updated after.
     */
    private int maxSelectable;

    public static ItemSelectionFragment newInstance(Host listener) {
        ItemSelectionFragment fragment = new ItemSelectionFragment();
        fragment.listener = listener;

        return fragment;
    }

    private void updateAddLabel() {
        this.addLabel.setText(
            this.hostActivity.getString(R.string.add_selected_item, this.adapter.getSelectedCards().size())
        );
    }

    private void setupViews3() {
        this.maxSelectable = this.listener.getRemainingSlots();

        this.addLabel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                ItemSelectionFragment.this.listener.onItemsSelected(
                    ItemSelectionFragment.this.adapter.getSelectedCards()
                );
            }
        });

        // reloadGrid must run before updateAddLabel and before any tap, since both read the
        // adapter it creates.
        this.reloadGrid();
        this.updateAddLabel();
        this.startLoader();
        this.updateEmptyState();

        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PackOverrides selectedCard = cards.get(position);

                if (!adapter.isCardSelected(selectedCard)) {
                    // Only new ticks are capped or price-checked; unticking a card is always
                    // allowed. With a cap of 3 and three cards ticked, a fourth tap shows the
                    // limit toast and leaves the selection as it is.
                    if (adapter.getSelectedCards().size() >= maxSelectable) {
                        Toaster.fromText(
                            hostActivity,
                            hostActivity.getString(R.string.max_10_items, maxSelectable),
                            0
                        ).show();

                        return;
                    }

                    // A card over the price cap is refused silently, without a toast.
                    if (selectedCard.pack.rating > listener.getMaxPrice()) {
                        return;
                    }
                }

                // The tapped cell is passed so the adapter redraws just its checkbox, then the
                // count on the add label is refreshed.
                adapter.toggleCard(view, selectedCard);
                updateAddLabel();
            }
        });
    }

    private void updateEmptyState() {
        TextView noCardsText = (TextView) this.rootView.findViewById(R.id.no_cards_text);

        if (this.cards.size() == 0) {
            this.addLabel.setVisibility(View.GONE);
            this.gridView.setVisibility(View.GONE);
            noCardsText.setVisibility(View.VISIBLE);
            noCardsText.setText(R.string.no_cards);
        } else {
            this.addLabel.setVisibility(View.VISIBLE);
            this.gridView.setVisibility(View.VISIBLE);
            noCardsText.setVisibility(View.GONE);
        }
    }

    private void startLoader() {
        // The filter panel asks this fragment's Host for its options and criteria each time, and
        // on refresh reloads the grid and the empty state.
        this.loader = new FilterScreen(this.hostActivity, this.rootView, new FilterScreen.Host() {
            @Override
            public void refresh() {
                ItemSelectionFragment.this.reloadGrid();
                ItemSelectionFragment.this.updateEmptyState();
            }

            @Override
            public void onCloseOverlay() {}

            @Override
            public FilterOptionsBuilder getOptionsBuilder() {
                return ItemSelectionFragment.this.listener.getSearchFilter();
            }

            @Override
            public FilterCriteria getCriteria() {
                return ItemSelectionFragment.this.listener.getCardChecker();
            }
        });

        this.loader.createFilterPanel();
        this.loader.setPlayerOptions(this.listener.getAllCards());
        this.loader.applyState();

        // onRootLayout is given a callback that resets the filter panel through hideLoader.
        this.onRootLayout(() -> ItemSelectionFragment.this.hideLoader());
    }

    private void hideLoader() {
        this.loader.resetPanel();
    }

    public void reloadGrid() {
        // Every reload builds a new adapter whose selection starts empty, so ticks made before a
        // filter change are dropped; the add label is not recomputed here.
        this.cards = this.listener.getSelectableCards();

        ResourceHelper.setGridColumnsWithExtra(this.hostActivity, this.gridView, this.listener.getCardChecker().isShowHidden());

        this.adapter = new SelectableCardAdapter(this.gridView, this.cards, this.hostActivity, this.layoutInflater);

        // Without this the adapter's selection set is null, and isCardSelected and
        // getSelectedCards would fail on the first tap.
        this.adapter.enableSelection();

        this.gridView.setAdapter(this.adapter);
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup)inflater.inflate(R.layout.fragment_trade_item_selection, container, false);
    }

    @Override
    public void setupViews() {
        if (this.listener == null) {
            return;
        }

        this.gridView = (GridView)this.rootView.findViewById(R.id.gridview);
        // This screen uses only the grid, the add label and the no-cards text, so the buttons,
        // help text and selection info are hidden.
        this.rootView.findViewById(R.id.button0).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.button1).setVisibility(View.GONE);
        this.addLabel = (TextView)this.rootView.findViewById(R.id.add_skins);

        this.gridView.setNumColumns(this.listener.getColumnCount());

        this.rootView.findViewById(R.id.trading_help).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.selection_info).setVisibility(View.GONE);

        this.setupViews3();
    }

}
