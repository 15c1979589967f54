/*
 * Acts as both the navigation entry and the data source for the card chooser screen. It holds the
 * full card list given at construction and a filter criteria object taken from the activity.
 * getCards returns the cards that match the criteria and whose group id is not excluded, sorted by
 * the criteria's sort order. A tapped card is passed to the optional selection callback, and the
 * screen is then popped.
 */
package app.belvelin;

import androidx.fragment.app.Fragment;

import app.selbetra.FilterCriteria;
import app.selbetra.FilterOptionsBuilder;
import app.selbetra.ResultCallback;
import app.cards.Card;
import app.game.MainActivity;
import app.game.PlayerSortComparator;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.PackOverrides;
import app.pack.SquadManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class CardChooserStep implements NavigationPresenter,
        CardChooserFragment.CardChooserListener {
    private MainActivity game;
    private Set<Integer> excludedIds;
    private FilterCriteria chooser;
    private List<Card> cards;

    public CardChooserStep(MainActivity game, List<Card> cards) {
        this.game = game;
        // The criteria come from the activity rather than being created here. The resets below
        // clear the search text, the starred and flagged flags and the dirty flag left from
        // earlier use, and pass null to toggleSort.
        chooser = game.getQueueS();
        chooser.setSearchText(null);
        chooser.setStarred(false);
        chooser.setOnlyFlagged(false);
        chooser.setDirty(false);
        chooser.toggleSort(null);
        this.cards = cards;
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public boolean hidesMainTopBar() {
        return true;
    }

    @Override
    public boolean hidesChevronTopBar() {
        return PresenterDefaults.hidesChevronTopBar(this);
    }

    @Override
    public boolean isRestorable() {
        return PresenterDefaults.isRestorable(this);
    }

    @Override
    public Fragment createFragment() {
        return CardChooserFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public SquadManager getSquadManager() {
        return game.getAppComponent().getGameEngine();
    }

    @Override
    public FilterOptionsBuilder getFilterOptions() {
        // Each card is wrapped in its own PackOverrides with only pack set. These are passed, with
        // the player collection's full card list, to build the filter options.
        List<PackOverrides> list = new ArrayList<>();

        for (Card card : cards) {
            PackOverrides o = new PackOverrides();
            o.pack = card;
            list.add(o);
        }
        return new FilterOptionsBuilder(list, game.getAppComponent().getPlayerCollection().getAllCards());
    }

    private ResultCallback<Card> selectionCallback;

    @Override
    public List<Card> getCards() {
        // setExcludedIds must have been called before this runs, as the set is read for every card
        // that passes the criteria. Example: with excluded {7}, a matching card with groupId 7 is
        // left out while one with groupId 8 is kept.
        List<Card> list = new ArrayList<>();

        for (Card card : cards) {
            if (chooser.matches(card)) {
                if(!excludedIds.contains(card.groupId)) {
                    list.add(card);
                }
            }
        }

        // Sorting happens after filtering, on the new list, so the order of the cards field is
        // left unchanged.
        Collections.sort(list, new PlayerSortComparator(chooser.getSortOrder()));

        return list;
    }

    @Override
    public boolean isSelectionEnabled() {
        return true;
    }

    public void setExcludedIds(Set<Integer> excludedIds) {
        this.excludedIds = excludedIds;
    }

    @Override
    public FilterCriteria getFilterCriteria() {
        return chooser;
    }

    @Override
    public void onCardSelected(Card card) {
        // The callback is optional. The chooser is popped whether or not one was set, and the
        // callback runs before the screen closes.
        if(selectionCallback != null) {
            selectionCallback.accept(card);
        }
        game.popFragment();
    }

    @Override
    public List<Card> getInitialCards() {
        return new ArrayList<>();
    }

    public void setSelectionCallback(ResultCallback<Card> selectionCallback) {
        this.selectionCallback = selectionCallback;
    }

    /**
     * Sets the name filter on the shared criteria. It takes effect on the next getCards call.
     */
    public void setFilter(String playerName) {
        chooser.setNameFilter(playerName);
    }
}
