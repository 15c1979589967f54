/*
 * Shows the host's available cards in a grid with a filter panel, and turns clicks into either a
 * single pick or a capped multi-selection. setupViews finds the grid, builds the adapter from the
 * host's data, and wires a FilterScreen whose refresh callback re-reads the available cards into
 * the same adapter. The host decides the mode through isLimited and isSelectable. The host is
 * stored directly by newInstance, so the fragment has to be created through it.
 */
package collection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.smoqgames.belvelin24.R;

import app.selbetra.FilterCriteria;
import app.selbetra.FilterOptionsBuilder;
import app.selbetra.FilterScreen;
import app.cards.Card;
import app.dialog.Toaster;
import app.game.BaseFragment;
import app.pack.SquadManager;
import app.trade.CardSelectionAdapter;
import app.util.ResourceHelper;

import java.util.List;
import java.util.Set;

public class CollectionFragment extends BaseFragment {


    private CollectionHost presenter;
    private CardSelectionAdapter adapter;
    private GridView gridView;

    /**
     * Called once the root view has been laid out, after the filter panel has been created and its
     * state applied.
     */
    private static void runAfterLayout(FilterScreen filterPanelHelper) {
        filterPanelHelper.resetPanel();
    }

    public static CollectionFragment newInstance(CollectionHost controller) {
        CollectionFragment fragment = new CollectionFragment();
        fragment.presenter = controller;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_allcards, container, false);
    }

    @Override
    public void setupViews() {
        if (presenter.isSelectable()) {
            rootView.findViewById(R.id.additional_filters_button).setVisibility(View.GONE);
        }
        // The grid must be found before refreshAdapter, because setupAdapter does nothing while
        // gridView is null.
        gridView = rootView.findViewById(R.id.gridview);
        refreshAdapter();
        rootView.findViewById(R.id.button1).setVisibility(View.GONE);
        rootView.findViewById(R.id.button2).setVisibility(View.GONE);

        FilterScreen filterPanelHelper = new FilterScreen(hostActivity, rootView, new FilterScreen.Host() {

            @Override
            public FilterCriteria getCriteria() {
                return presenter.getAlbum();
            }

            @Override
            public void refresh() {
                adapter.setCards(presenter.getAvailableCards());
                ResourceHelper.setGridColumnsWithExtra(hostActivity, gridView, presenter.getAlbum().isShowHidden());
                adapter.notifyDataSetChanged();
            }

            @Override
            public FilterOptionsBuilder getOptionsBuilder() {
                return presenter.getSquadFilter();
            }

            @Override
            public void onCloseOverlay() {
                
            }
        });
        // These calls run in a fixed order before the layout pass: onPause, panel creation, player
        // options taken from all cards, then applyState; resetPanel is deferred until after
        // layout.
        filterPanelHelper.onPause();
        filterPanelHelper.createFilterPanel();
        filterPanelHelper.setPlayerOptions(presenter.getAllCards());
        filterPanelHelper.applyState();

        onRootLayout(() -> runAfterLayout(filterPanelHelper));

    }

    /**
     * Only valid after setupAdapter has created the adapter.
     */
    public Set<Card> getSelectedCards() {
        return adapter.getSelectedCards();
    }




    public void setupAdapter() {
        if (gridView != null) {
            ResourceHelper.setGridColumnsWithExtra(hostActivity, gridView, this.presenter.getAlbum().isShowHidden());
            // Each call creates a new adapter that replaces any earlier one; in multi-pick mode
            // the host's preselected cards are set on it before it is attached to the grid.
            adapter = new CardSelectionAdapter(this.presenter.getAvailableCards(), this.presenter.getExcludedIds(), hostActivity, this.presenter.getDeck(), gridView);
            if (this.presenter.isLimited()) {
                adapter.setSelectedCards(this.presenter.getSelectedCards());
            }
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Card card = (Card) adapter.getItem(position);
                    if (presenter.isLimited()) {
                        Set<Card> selectedCards = adapter.getSelectedCards();
                        // A new card is refused once the selected count plus the host's minimum
                        // reaches the maximum, while an already selected card can always be
                        // toggled off; e.g. with min 2 and max 5, a fourth card is refused when 3
                        // are selected, because 3 + 2 >= 5.
                        if (!selectedCards.contains(card) && selectedCards.size() + presenter.getMinCards() >= presenter.getMaxCards()) {
                            
                            Toaster.fromText(hostActivity, "Max cards: " + presenter.getMaxCards(), Toast.LENGTH_SHORT).show();
                        } else {
                            adapter.toggleSelection(view, card);
                        }
                    } else if (presenter.isSelectable()) {
                        presenter.selectCard(card);
                    }

                }

            });
        }

    }

    public void refreshAdapter() {
        setupAdapter();
    }

    /**
     * Everything the fragment reads from its presenter; CollectionController implements it.
     */
    public interface CollectionHost {

        SquadManager getDeck();

        FilterOptionsBuilder getSquadFilter();

        List<Card> getAvailableCards();

        boolean isSelectable();

        FilterCriteria getAlbum();

        void selectCard(Card item);

        List<Card> getAllCards();

        List<Card> getSelectedCards();

        int getMaxCards();

        int getMinCards();

        boolean isLimited();

        Set<Integer> getExcludedIds();
    }
}
