/*
 * Grid screen listing squad entries supplied by a MyCardsCallbacks implementation, which must be
 * assigned to callbacks before setupViews runs. setupViews builds a FilterScreen whose refresh
 * callback calls populateGrid, which re-reads the filtered list, rebuilds the adapter and wires
 * the tap, long-press and bottom-menu handlers. A tap either returns the card to the callbacks in
 * selection mode or opens a CardOptions dialog; a long press starts multi-select, whose sell
 * button runs a MultiSellController and then sellCards. The list scroll state is handed to the
 * callbacks on stop and restored from them on the next setup.
 */
package app.selbetra;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.Toast;

import com.smoqgames.belvelin24.R;

import app.cards.Card;
import app.effects.ParticleEmitter;
import app.game.BaseFragment;
import app.game.FullScreenDialogFragment;
import app.game.MainActivity;
import app.pack.PackOverrides;
import app.trade.SelectableCardAdapter;

import app.dialog.Toaster;

import java.util.List;

public class MyCardsFragment extends BaseFragment {

    private GridView gridView;
    private View bottomMenu, selectAllButton, sellSelectedButton, hideBottomMenuButton, noCardsText;
    private FilterScreen controller;
    MyCardsCallbacks callbacks;
    private SelectableCardAdapter gridAdapter;
    private MultiSellController sellTask;
    private LayoutInflater inflater;
    /**
     * True means the next select-all press selects every selectable card; false means it clears
     * the selection.
     */
    private boolean allSelected = true;
    /**
     * The current filtered list from callbacks.getCards(); the adapter is built on this same list,
     * so removeCard can edit it in place.
     */
    private List<PackOverrides> cards;

    public interface MyCardsCallbacks {
        int getColumnCount();

        boolean isSelectionMode();

        void onCardSelected(PackOverrides item);

        List<PackOverrides> getCards();

        Parcelable getSavedState();

        void setSavedState(Parcelable state);

        boolean isCardTradable(Card item);

        boolean isFilterExpanded();

        FilterCriteria getSortState();

        FilterOptionsBuilder getFilterState();

        List<Card> getAllCards();

        boolean hasActiveFilters();
    }

    private void resetList() {

        controller.resetPanel();
    }

    /**
     * Runs after a multi-sell finishes: updates the coin label, plays the coin bursts only for a
     * normal finish (onDestroy passes true), then leaves selection and rebuilds the grid so sold
     * cards disappear.
     */
    private void sellCards(final boolean isAutoStop) {
        ((MainActivity) hostActivity).updateCoinsLabel();
        if (!isAutoStop) {
            startCoinEmitter(R.id.emiter, R.drawable.such_coins, 40, 90);
            startCoinEmitter(R.id.emiter2, R.drawable.such_coins, 90, 140);
        }

        bottomMenu.setVisibility(View.GONE);

        gridAdapter.disableSelection();

        populateGrid();
    }

    /**
     * When the card lacks a pro player, six option flags are switched on and tradeability comes
     * from the callbacks; CardOptions reads these through canShowStats, isPositionPending,
     * canFavourite, isPositionShown, canChangePositionOptions and isSellPriceSet. The dialog's
     * sold callback removes this entry from the grid.
     */
    private void showCardOptions(final PackOverrides card) {
        CardOptions dialog = new CardOptions((MainActivity) hostActivity, card, (()->onCardsChanged()),
                (()->removeCardAndRefresh(card)));
        if (!card.pack.hasProPlayer()) {
            dialog.setLocked(true);
            dialog.setSuspended(true);
            dialog.setInMarket(true);
            dialog.setFavourite(true);
            dialog.setEvolved(true);
            dialog.setInjured(true);
            dialog.setTradeable(callbacks.isCardTradable(card.pack));
        }
        FullScreenDialogFragment.show(dialog, this);
    }

    private void refreshControllerView() {controller.refreshHost();}

    private void onCardsChanged() {refreshGrid();}

    private void removeCardAndRefresh(PackOverrides card) {removeCard(card);}

    private void updateEmptyView() {
        // The empty text shows only when the filtered list is empty and callbacks.hasActiveFilters() is
        // false.
        noCardsText.setVisibility(cards.size() == 0 && !callbacks.hasActiveFilters() ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts one coin particle burst anchored on the given view; start and finish become the angle
     * bounds of setSpeedAndAngleRange, so the two calls in sellCards cover 40 to 90 and 90 to 140.
     */
    private ParticleEmitter startCoinEmitter(int emitter, int coinId, int start, int finish) {
        ParticleEmitter emit = new ParticleEmitter(hostActivity, 100, coinId, 4000);
        emit.setScaleRange(0.4f, 0.9f);
        emit.setSpeedRange(0.1f, 0.25f);
        emit.setAcceleration(0.00001f, 0);
        emit.setRotationSpeedRange(90, 180);
        emit.setSpeedAndAngleRange(0.1f, 0.25f, start, finish);
        emit.setFadeOut(300, new AccelerateInterpolator());
        emit.emit(rootView.findViewById(emitter), 40);
        return emit;
    }

    /**
     * Redraws the existing adapter without re-querying the callbacks, so filter changes are not
     * picked up here; populateGrid does that.
     */
    public void refreshGrid() {
        resetList();
        ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Rebuilds the whole grid from the callbacks: any active multi-select is dropped by hiding the
     * menu, resetting allSelected and creating a fresh adapter.
     */
    public void populateGrid() {
        cards = callbacks.getCards();
        updateEmptyView();
        resetList();
        gridView.setNumColumns(callbacks.getColumnCount());

        bottomMenu.setVisibility(View.GONE);
        allSelected = true;

        // Set custom adapter to grid view
        gridAdapter = new SelectableCardAdapter(gridView, cards,
                hostActivity,
                inflater);
        gridView.setAdapter(gridAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                PackOverrides card = (PackOverrides) parent.getItemAtPosition(position);

                // While multi-select is active a tap only toggles the card; otherwise selection
                // mode returns the card to the callbacks and normal mode opens its options dialog.
                if (!gridAdapter.isSelectionActive()) {
                    if (callbacks.isSelectionMode()) {
                        callbacks.onCardSelected(card);
                    } else {
                        showCardOptions(card);
                    }
                } else {
                    gridAdapter.toggleCard(v, card);
                }

            }
        });

        sellSelectedButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Selling needs an active selection with at least one card; otherwise a toast asks
                // the user to choose cards.
                if (gridAdapter.isSelectionActive() && !gridAdapter.getSelectedCards().isEmpty()) {
                    sellTask = new MultiSellController(new CardQuickSeller((MainActivity) hostActivity), hostActivity, gridAdapter.getSelectedCards());
                    sellTask.showDialog(MyCardsFragment.this, (res -> sellCards(res)));
                } else {
                    Toaster.fromText(hostActivity, hostActivity.getString(R.string.choose_cards_to_sell), Toast.LENGTH_SHORT).show();
                }
            }
        });

        selectAllButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (gridAdapter.isSelectionActive()) {
                    // Alternates on each press: with allSelected true, the press selects all and
                    // sets it false, and the next press clears and sets it true again.
                    if (allSelected) {
                        allSelected = false;
                        gridAdapter.selectAllSelectable(cards);
                    } else {
                        allSelected = true;
                        gridAdapter.clearSelection();
                    }

                    gridAdapter.notifyDataSetChanged();
                }
            }
        });

        hideBottomMenuButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bottomMenu.setVisibility(View.GONE);
                gridAdapter.disableSelection();
                gridAdapter.notifyDataSetChanged();
            }
        });

        // Long press starts multi-select with the pressed card and shows the bottom menu;
        // returning true consumes the event. In selection mode it returns false and does nothing.
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
                if (!callbacks.isSelectionMode()) {
                    PackOverrides card = (PackOverrides) parent.getItemAtPosition(position);

                    gridAdapter.startSelectionWith(card);

                    bottomMenu.setVisibility(View.VISIBLE);
                    return true;
                } else {
                    return false;
                }
            }

        });
        // An empty list hides the grid, leaving the empty-state text from updateEmptyView.
        gridView.setVisibility(cards.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void removeCard(PackOverrides cardEntry) {
        updateEmptyView();
        // Removing from the shared list lets refreshGrid redraw the adapter without re-querying
        // the callbacks.
        cards.remove(cardEntry);
        refreshGrid();
    }

    @Override
    public void onDestroy() {
        // A sale still running at teardown gets the no-animation refresh before the task is
        // cancelled.
        if (sellTask != null) {
            if (sellTask.isSelling()) {
                sellCards(true);
            }
            sellTask.cancel();
        }
        super.onDestroy();
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        // Kept for the SelectableCardAdapter built in populateGrid.
        this.inflater = inflater;
        return (ViewGroup) inflater.inflate(R.layout.fragment_my_cards, container, false);

    }

    @Override
    public void setupViews() {
        // With the filter already expanded, the extra-filters toggle button is hidden.
        ViewGroup addFilters = rootView.findViewById(R.id.additional_filters);
        if (callbacks.isFilterExpanded()) {
            addFilters.findViewById(R.id.button5).setVisibility(View.GONE);
        }

        bottomMenu = rootView.findViewById(R.id.bottom_menu);
        noCardsText = rootView.findViewById(R.id.no_cards_text);

        selectAllButton = bottomMenu.findViewById(R.id.select_all);
        hideBottomMenuButton = bottomMenu.findViewById(R.id.hide_bottom_menu);

        rootView.findViewById(R.id.button0).setVisibility(View.GONE);

        sellSelectedButton = bottomMenu.findViewById(R.id.sell_selected);
        gridView = (GridView) rootView.findViewById(R.id.gridview);

        bottomMenu.setVisibility(View.GONE);

        controller = new FilterScreen(hostActivity, rootView,
                new FilterScreen.Host() {

                    @Override
                    public void refresh() {
                        populateGrid();

                    }

                    @Override
                    public FilterCriteria getCriteria() {
                        return callbacks.getSortState();
                    }

                    @Override
                    public FilterOptionsBuilder getOptionsBuilder() {return callbacks.getFilterState();}

                    @Override
                    public void onCloseOverlay() {
                        bottomMenu.setVisibility(View.GONE);
                    }
                });

        // Saved list state is restored before the panel is created, so createFilterPanel and
        // applyState see it.
        Parcelable savedState = callbacks.getSavedState();
        if (savedState != null)
            controller.restoreListState(savedState);

        controller.createFilterPanel();
        controller.setPlayerOptions(callbacks.getAllCards());
        controller.applyState();
        populateGrid();
        // Refreshes the filter host only after the root view has been laid out.
        onRootLayout(()-> refreshControllerView());
    }

    @Override
    public void onStop() {

        if (gridView != null) {
            // Stores the grid's scroll state in the callbacks object, which outlives this fragment
            // and returns it from getSavedState in the next setupViews.
            Parcelable savedRecylerLayoutState = gridView.onSaveInstanceState();
            callbacks.setSavedState(savedRecylerLayoutState);
        }

        if (sellTask != null)
            sellTask.cancel();
        super.onStop();
    }

}
