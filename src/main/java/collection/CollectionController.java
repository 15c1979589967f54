/*
 * Presents the player's card collection as a navigation screen and serves as the data source for
 * CollectionFragment. The fragment pulls filtered, sorted cards from getAvailableCards and reports
 * clicks back. In single-pick mode, set by setSelectionListener, selectCard passes the card on and
 * pops the screen. In multi-pick mode, set by enableLimit, the chosen cards go to the limit
 * listener when consumesBack is called. enableLimit should run before the fragment builds its
 * adapter, since that is when the preselected cards are read.
 */
package collection;

import androidx.fragment.app.Fragment;

import app.selbetra.FilterCriteria;
import app.selbetra.FilterOptionsBuilder;
import app.selbetra.ResultCallback;
import app.selbetra.SelectionListener;
import app.cards.Card;
import app.game.MainActivity;
import app.game.PlayerSortComparator;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.SquadManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CollectionController implements NavigationPresenter, CollectionFragment.CollectionHost {

    private ResultCallback<Card> selectionListener;
    private boolean selectionEnabled = false;
    private boolean limitEnabled = false;
    private List<Card> candidateCards;
    private int  minCards;
    private CollectionFragment fragment;

    private int maxCards;
    /**
     * Matched against each card's groupId, not its id, when filtering available cards.
     */
    private Set<Integer> excludedIds = new HashSet<>();
    private Set<Integer> ignoredIds = new HashSet<>();
    private SelectionListener<Card> limitListener;
    private MainActivity host;



    private FilterCriteria album;
    private int  maxLevel;


    public CollectionController(MainActivity disposalActivity, FilterCriteria album) {
        this(disposalActivity,album, 200);
    }

    
    /**
     * Clears the search text on the passed criteria, so the screen opens with no text search; the
     * same criteria object stays shared with the caller. maxLevel caps card rating, and it is 200
     * when the two-argument constructor is used.
     */
    public CollectionController(MainActivity disposalActivity, FilterCriteria album, int maxLevel) {
        this.host = disposalActivity;
        this.album = album;

        album.setSearchText(null);

        this.maxLevel = maxLevel;

    }

    /**
     * In multi-pick mode this reports the fragment's current selection to the listener, then
     * returns false so the back navigation still happens; it needs createFragment to have run,
     * since it reads the fragment.
     */
    @Override
    public boolean consumesBack() {
        if (limitListener != null) {
            limitListener.onSelected(fragment.getSelectedCards());
        }
        return false;
    }

    @Override
    public boolean hidesMainTopBar() {
        return PresenterDefaults.hidesMainTopBar(this);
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
        fragment = CollectionFragment.newInstance(this);
        return fragment;
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public SquadManager getDeck() {
        return host.getAppComponent().getGameEngine();
    }

    @Override
    public FilterOptionsBuilder getSquadFilter() {
        return new FilterOptionsBuilder(host.getAppComponent().getGameEngine().getEntryList(), host.getAppComponent().getPlayerCollection().getAllCards());
    }

    @Override
    public List<Card> getAvailableCards() {
        List<Card> availableCards = new ArrayList<>();


        // Owned card ids are skipped only while the album is dirty; otherwise nothing is skipped
        // on that ground.
        Set<Integer> skipCards = album.isDirty() ? getDeck().getOwnedIds() : new HashSet<>();

        List<Card> allCards = host.getAppComponent().getPlayerCollection().getAllCards();

        for (Card card : allCards) {
            if (album.matches(card)) {
                // A card stays only if it is within the rating cap, not skipped, its groupId is
                // not excluded and its id is not ignored; e.g. with the default cap of 200, a card
                // rated 201 is dropped.
                if (card.rating <= maxLevel && !skipCards.contains(card.id) && !excludedIds.contains(card.groupId) && !ignoredIds.contains(card.id)) {
                    availableCards.add(card);
                }
            }
        }
        Collections.sort(availableCards, new PlayerSortComparator(this.album.getSortOrder()));

        return availableCards;
    }

    @Override
    public boolean isSelectable() {
        return selectionEnabled;
    }
    public void setExcludedIds(Set<Integer> excludedIds) {
        this.excludedIds = excludedIds;
    }

    @Override
    public FilterCriteria getAlbum() {
        return album;
    }

    @Override
    public void selectCard(Card item) {
        if (selectionListener != null) {
            selectionListener.accept(item);
        }
        // The screen is popped even when no listener is set.
        host.popFragment();


    }

    @Override
    public List<Card> getAllCards() {
        return host.getAppComponent().getPlayerCollection().getAllCards();
    }

    @Override
    public List<Card> getSelectedCards() {
        // Null until enableLimit supplies the preselected cards.
        return candidateCards;
    }

    @Override
    public int getMaxCards() {
        return maxCards;
    }

    @Override
    public int getMinCards() {
        return minCards;
    }

    @Override
    public boolean isLimited() {
        return limitEnabled;
    }

    @Override
    public Set<Integer> getExcludedIds() {
        // Returns the game engine's owned ids, not the set given to setExcludedIds.
        return host.getAppComponent().getGameEngine().getOwnedIds();
    }

    public void enableLimit(List<Card> selectedCards, int minCards, int maxCards, SelectionListener<Card> callback) {
        limitEnabled = true;
        limitListener = callback;
        candidateCards = selectedCards;
        this.minCards = minCards;
        this.maxCards = maxCards;
    }



    public void setSelectionListener(ResultCallback<Card> selectionListener) {
        this.selectionEnabled = true;
        this.selectionListener = selectionListener;
    }

    public void setTitle(String title) {
        album.setNameFilter(title);
    }
}
