/*
 * Shows a grid of cards supplied by a listener, with a filter panel above it, and reports taps
 * back to that listener. The listener is the only source of data. refreshGrid asks it for the
 * current card list, the squad manager and whether selection is on. The panel's host callbacks
 * read its criteria and options and call refreshGrid when the filter changes. setupViews finds the
 * grid before the first refresh, builds the panel, and finishes the panel once the root has been
 * laid out.
 */
package app.belvelin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

import app.selbetra.FilterScreen;
import app.selbetra.FilterCriteria;
import app.selbetra.FilterOptionsBuilder;
import app.cards.Card;
import app.game.BaseFragment;
import app.market.CardGridAdapter;
import app.pack.SquadManager;
import app.util.ResourceHelper;

import java.util.List;

public class CardChooserFragment extends BaseFragment {

    private static void finishPresenter(FilterScreen presenter) {
        // Called once the root has been laid out, after applyState().
        presenter.resetPanel();
    }

    /**
     * The listener is set directly on the instance. It must be given here, because setupViews and
     * refreshGrid read it.
     */
    public static Fragment newInstance(CardChooserListener listener) {
        CardChooserFragment result = new CardChooserFragment();
        result.listener = listener;
        return result;
    }

    public interface CardChooserListener {

        FilterCriteria getFilterCriteria();

        void onCardSelected(Card card);

        List<Card> getCards();

        boolean isSelectionEnabled();

        FilterOptionsBuilder getFilterOptions();

        SquadManager getSquadManager();

        List<Card> getInitialCards();
    }

    private CardChooserListener listener;

    private GridView gridView;

    private TextView timerView;
    private List<Card> cards;

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup parent) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_pack_and_play_card_chooser, parent, false);
    }

    @Override
    public void setupViews() {
        // The grid is looked up before reloadCards runs, because refreshGrid skips all grid work
        // while gridView is still null.
        gridView = rootView.findViewById(R.id.gridview);

        reloadCards();

        rootView.findViewById(R.id.first_row).setVisibility(View.GONE);
        timerView = rootView.findViewById(R.id.play_timer);

        // The host ties the panel to the listener: criteria and options come from it, and each
        // refresh rebuilds the grid from a fresh getCards call.
        FilterScreen presenter = new FilterScreen(hostActivity, rootView, new FilterScreen.Host() {

            @Override
            public FilterCriteria getCriteria() {
                return listener.getFilterCriteria();
            }

            @Override
            public void refresh() {
                refreshGrid();
            }

            @Override
            public FilterOptionsBuilder getOptionsBuilder() {
                return listener.getFilterOptions();
            }

            @Override
            public void onCloseOverlay() {

            }
        });

        // The panel calls run in this order: onPause, building the panel, seeding it with the
        // listener's initial cards, then applying state. resetPanel follows later, in
        // finishPresenter.
        presenter.onPause();
        presenter.createFilterPanel();

        presenter.setPlayerOptions(listener.getInitialCards());
        presenter.applyState();

        onRootLayout(() -> {
            finishPresenter(presenter);
        });
    }

    public void refreshGrid() {
        // The list is stored in the field so the click handler indexes the same list the adapter
        // was built from. Each refresh replaces both together.
        cards = listener.getCards();
        if (gridView != null) {
            ResourceHelper.setGridColumns(hostActivity, gridView);
            gridView.setAdapter(new CardGridAdapter(cards, hostActivity, listener.getSquadManager(), gridView));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // position is an index into cards. A tap is ignored unless the listener has
                    // selection enabled.
                    final Card card = cards.get(position);
                    if (listener.isSelectionEnabled()) {
                        listener.onCardSelected(card);
                    }
                }
            });
        }
    }

    public void reloadCards() {
        refreshGrid();
    }

    /**
     * Does nothing if called before setupViews has found the timer view.
     */
    public void showTimer(String message) {
        if (timerView != null) {
            timerView.setVisibility(View.VISIBLE);
            timerView.setText(message);
        }
    }
}
