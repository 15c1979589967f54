/*
 * Shows a searchable grid of cards from the player collection, narrowed by the activity's filter
 * criteria, with a filter panel whose changes refresh the grid. setupViews fetches the criteria
 * and clears its search text before calling the superclass setup, so the criteria are ready for
 * whatever that setup triggers. Picking a card opens its options dialog with locked, pending and
 * transfer set and a no-op callback.
 */
package app.market;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.smoqgames.belvelin24.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.selbetra.FilterOptionsBuilder;
import app.selbetra.CardOptions;
import app.selbetra.FilterCriteria;
import app.selbetra.FilterScreen;
import app.game.PlayerSortComparator;
import app.cards.Card;
import app.cards.ChallengeEntry;
import app.cards.ClubTier;
import app.cards.PlayerRecord;

public class MarketFragment extends SearchableGridFragment<Card> {

    /**
     * Criteria object owned by the activity and assigned in setupViews; it must be set before
     * applySearch, clearSelection or loadItems run.
     */
    private FilterCriteria filter;

    @Override
    void applySearch(String query) {
        filter.setSearchText(query);
    }

    public FilterOptionsBuilder buildFilter() {
        return new FilterOptionsBuilder(
                host.getAppComponent().getGameEngine().getEntryList(),
                host.getAppComponent().getPlayerCollection().getAllCards());
    }


    @Override
    public void onItemPicked(Card item) {
        CardOptions cardOptions = new CardOptions(host, item, MarketFragment::doNothing);
        cardOptions.setLocked(true);
        cardOptions.setPending(true);
        cardOptions.setTransfer(true);

        app.game.FullScreenDialogFragment.show(cardOptions, this);
    }

    private static void refreshPanel(FilterScreen kitValues) {
        kitValues.resetPanel();
    }

    private static void doNothing() {
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.market_layout, container, false);
    }

    @Override
    public void setupViews() {
        filter = ((app.game.MainActivity) hostActivity).getQueueN();
        filter.setSearchText(null);
        super.setupViews();

        // The two generic buttons of the shared layout are hidden on this screen.
        rootView.findViewById(R.id.button1).setVisibility(View.GONE);
        rootView.findViewById(R.id.button2).setVisibility(View.GONE);
        FilterScreen kitValues = new FilterScreen(host, rootView, new FilterScreen.Host() {
            @Override
            public void refresh() {
                refreshGrid();
            }

            @Override
            public void onCloseOverlay() {
            }

            @Override
            public FilterOptionsBuilder getOptionsBuilder() {
                return buildFilter();
            }

            @Override
            public FilterCriteria getCriteria() {
                return filter;
            }
        });
        // The panel is paused, built and given its stored state in this order; it is reset again
        // once the root view has been laid out.
        kitValues.onPause();
        kitValues.createFilterPanel();
        kitValues.applyState();

        onRootLayout(() -> refreshPanel(kitValues));
    }

    @Override
    void clearSelection() {
        filter.setSearchText(null);
    }

    @Override
    protected ListAdapter createAdapter() {
        return new CardGridAdapter(items, hostActivity, host.getAppComponent().getGameEngine(), gridView);
    }

    @Override
    protected ArrayAdapter<Card> createSuggestionAdapter() {
        return new CardAutocompleteAdapter(host, items, this::onQueryChanged);
    }

    /**
     * Turns each filter into a search argument, passing null for a missing nation, league or club.
     * The owned-id set is passed only when only-flagged is on, and an empty set otherwise. The
     * results are then sorted by the criteria's sort order.
     */
    @Override
    protected List<Card> loadItems() {
        PlayerRecord playerNation = filter.getNationFilter();
        Integer overall = filter.getOverall();
        CardType cardType = filter.getCardType();
        ChallengeEntry league = filter.getLeagueFilter();
        ClubTier club = filter.getClubFilter();
        String searchText = filter.getSearchText();

        List<Card> allItems = host.getAppComponent().getPlayerCollection().searchCards(searchText,
                playerNation != null ? playerNation.getNumericId() : null, overall, cardType,
                league != null ? league.id : null, club != null ? club.id : null, filter.getGenderOption(), filter.getNameFilter(),
                filter.isOnlyFlagged() ? host.getAppComponent().getGameEngine().getOwnedIds() : new HashSet<>());

        Collections.sort(allItems, new PlayerSortComparator(filter.getSortOrder()));
        return allItems;
    }

    @Override
    protected boolean isAutoCompleteEnabled() {
        // Autocomplete is offered only while some filter is active.
        return host.getQueueN().hasActiveFilters();
    }

}
