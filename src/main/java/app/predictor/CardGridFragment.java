/*
 * Shows the cards supplied by a CardSource in a grid with a filter panel, and passes taps on a
 * card back to that source. newInstance stores the source, createRootView inflates the layout, and
 * setupViews fills the grid and wires a FilterScreen. The FilterScreen's Host callbacks read
 * criteria and filter choices from the same source and repopulate the grid on refresh.
 * populateGrid asks the source for cards on every call, so each refresh reflects the current
 * filter criteria.
 */
package app.predictor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import app.selbetra.FilterCriteria;
import app.selbetra.FilterOptionsBuilder;
import app.selbetra.FilterScreen;
import app.cards.Card;
import app.game.BaseFragment;
import app.market.CardGridAdapter;
import app.pack.SquadManager;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class CardGridFragment extends BaseFragment {

    private GridView gridView;
    private List<Card> cards;
    /**
     * Set only through newInstance; every grid, filter and click callback reads from it.
     */
    private CardSource cardSource;

    public static Fragment newInstance(CardSource cardSource) {

        CardGridFragment f = new CardGridFragment();

        f.cardSource = cardSource;

        return f;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_allcards, container, false);
    }

    @Override
    public void setupViews() {

        // gridView must be assigned before refreshGrid runs, because populateGrid skips all
        // adapter setup while it is null.
        gridView = (GridView) rootView.findViewById(R.id.gridview);

        refreshGrid();

        ViewGroup additionalFiltersView = rootView.findViewById(R.id.additional_filters);

        // hide unnecessary buttons
        additionalFiltersView.findViewById(R.id.button0).setVisibility(View.GONE);
        additionalFiltersView.findViewById(R.id.button1).setVisibility(View.GONE);
        additionalFiltersView.findViewById(R.id.button2).setVisibility(View.GONE);

        // Compact sources also lose button5, on top of the three buttons that are always hidden
        // above.
        if (cardSource.isCompact()) {
            additionalFiltersView.findViewById(R.id.button5).setVisibility(View.GONE);
        }

        FilterScreen controller = new FilterScreen(hostActivity, rootView, new FilterScreen.Host() {
            @Override
            public FilterCriteria getCriteria() {
                return cardSource.getViewSettings();
            }

            @Override
            public void refresh() {
                populateGrid();
            }

            @Override
            public FilterOptionsBuilder getOptionsBuilder() {
                return cardSource.getSummary();
            }

            @Override
            public void onCloseOverlay() {

            }
        });
        // The panel is built, given the source's available cards as player options and has its
        // state applied, in this order, before layout; resetPanel runs only after the root view
        // has laid out.
        controller.onPause();
        controller.createFilterPanel();
        controller.setPlayerOptions(cardSource.getAvailableCards());
        controller.applyState();

        onRootLayout(() -> {
            initController(controller);
        });

    }

    private static void initController(FilterScreen controller) {
        controller.resetPanel();
    }

    public void populateGrid() {
        // Cards are re-read on every call and kept in the field, so the click handler indexes the
        // same list the adapter was built from.
        cards = cardSource.getCards();
        // populateGrid is public while gridView is set only in setupViews, so an earlier call only
        // updates the cards field.
        if (gridView != null) {
            gridView.setNumColumns(cardSource.getColumnCount());

            CardGridAdapter adapter = new CardGridAdapter(cards, hostActivity, cardSource.getOptions(), gridView);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    Card c = cards.get(position);
                    // When the source refuses selection, taps are ignored.
                    if (cardSource.canSelect()) {
                        cardSource.onCardSelected(c);
                    }
                }
            });
        }
    }

    /**
     * Supplies everything the grid and filter panel show; PredictorSquadPicker implements it.
     */
    public interface CardSource {
        SquadManager getOptions();

        FilterOptionsBuilder getSummary();

        List<Card> getCards();

        boolean canSelect();

        int getColumnCount();

        FilterCriteria getViewSettings();

        void onCardSelected(Card c);

        List<Card> getAvailableCards();

        boolean isCompact();
    }

    public void refreshGrid() {
        populateGrid();
    }

}
