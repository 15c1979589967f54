/*
 * Data source and navigation presenter for the card grid screen. getCards walks the squad entries,
 * adds a virtual entry for the squad's selected card, filters each through addIfEligible and sorts
 * the result by the criteria's sort order. A caller can switch it into pick mode with
 * setSortWithListener, after which onCardSelected hands the tapped entry to the listener and pops
 * the screen. The navigation queries delegate to PresenterDefaults.
 */
package app.selbetra;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.cards.Card;
import app.cards.CardCatalog;
import app.game.CardSortComparator;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.PackOverrides;
import app.pack.SquadManager;
import app.util.ResourceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MyCardsProvider implements MyCardsFragment.MyCardsCallbacks, NavigationPresenter {

    private MainActivity activity;
    private SquadManager squad;
    private CardCatalog catalog;
    private Parcelable savedState;
    /**
     * Entry ids (PackOverrides.count) and card group ids to leave out of the list; both start
     * empty and are replaced by the setters.
     */
    private Set<Integer> excludedIds = new HashSet<>(), excludedCards = new HashSet<>();
    private boolean selectionMode = false, filterExpanded = false, showOwnedOnly = true;
    private ResultCallback<PackOverrides> callback;
    private FilterCriteria criteria;

    public MyCardsProvider(MainActivity activity) {
        this.activity = activity;
        catalog = activity.getAppComponent().getPlayerCollection();
        squad = activity.getAppComponent().getGameEngine();
        // The starting criteria come from the activity with the search text cleared, so a stale
        // search never filters the first load.
        criteria = activity.getQueueByFlag(false);
        criteria.setSearchText(null);
    }

    /** Adds {@code card} to {@code out} if it passes the criteria filter, the
        exclusion sets and, in selection mode, is not listed on the market.
        When {@code criteria.isStarred()} is set, the first card of each id is
        only recorded in {@code seen} and only later cards of that id are added.
        Called from {@link #getCards()} for both regular squad entries and the
        selected-card entry. */
    private void addIfEligible(List<PackOverrides> out,
                               Set<Integer> seen,
                               PackOverrides card) {
        if (!criteria.matchesEntry(card)) return;
        if (isSelectionMode() && card.enabled) return;
        if (excludedCards.contains(card.count)) return;
        if (excludedIds.contains(card.pack.groupId)) return;
        // Example: with starring on and three entries whose card id is 7, the first is only
        // recorded and the other two are added.
        if (criteria.isStarred()) {
            int key = card.pack.id;
            if (!seen.contains(key)) {
                seen.add(key);
                return;
            }
        }
        out.add(card);
    }

    @Override
    public boolean consumesBack() { return !selectionMode && activity.getSupportFragmentManager().getBackStackEntryCount() > 0; }

    @Override
    public Fragment createFragment() {
        MyCardsFragment fragment = new MyCardsFragment();
        // Sets the fragment's package-private callbacks field directly, before it is attached, so
        // setupViews can use it.
        fragment.callbacks = this;
        return fragment;
    }

    @Override
    public void setSavedState(Parcelable state) {
        savedState = state;
    }

    @Override
    public FilterOptionsBuilder getFilterState() {
        // A fresh builder over the current squad entries and full catalog on every call.
        return new FilterOptionsBuilder(squad.getEntryList(), catalog.getAllCards());
    }

    @Override
    public List<PackOverrides> getCards() {
        List<PackOverrides> res = new ArrayList<>();
        // Shared by both passes, so the virtual entry counts toward the starred first-of-id rule
        // as well.
        Set<Integer> seenStarredIds = new HashSet<>();

        for (PackOverrides card : squad.getEntryList()) {
            if (filterExpanded) {
                // With the filter expanded, only entries whose card has isMale set are considered.
                if (!card.pack.isMale) continue;
            }
            addIfEligible(res, seenStarredIds, card);
        }
        // Adds an entry for the squad's currently selected card, passed through
        // the same filters as the real squad entries.
        if (showOwnedOnly) {
            Card selected = activity.getAppComponent().getGameEngine().getSelectedCard();
            if (selected != null) {
                PackOverrides virtual = new PackOverrides();
                virtual.pack = selected;
                virtual.visible = true;
                // The -1 id is also what excludedCards is checked against for this entry.
                virtual.count = -1; // sentinel id
                addIfEligible(res, seenStarredIds, virtual);
            }
        }
        Collections.sort(res, new CardSortComparator(criteria.getSortOrder()));
        return res;
    }

    @Override
    public boolean isSelectionMode() {
        return selectionMode;
    }

    @Override
    public int getColumnCount() {
        int offset = 0;
        // Showing hidden cards widens the grid by one column; with a base count of 3 the result is
        // 4.
        if (criteria.isShowHidden())
            offset = 1;

        return new ResourceHelper(activity).getGridColumnCount() + offset;
    }

    @Override
    public Parcelable getSavedState() {
        return savedState;
    }

    @Override
    public boolean isFilterExpanded() {
        return filterExpanded;
    }

    @Override
    public boolean isCardTradable(Card card) {
        // A card counts as tradable only when its group is not unlocked in the squad.
        return !squad.isUnlocked(card.groupId);
    }

    @Override
    public FilterCriteria getSortState() {
        return criteria;
    }

    @Override
    public List<Card> getAllCards() {
        return squad.getOwnedCards();
    }

    @Override
    public boolean hasActiveFilters() {
        // Active filters keep the empty text hidden.
        return criteria.hasActiveFilters();
    }

    @Override
    public void onCardSelected(PackOverrides item) {
        // The fragment is popped even when no listener was set.
        if (callback != null)
            callback.accept(item);
        activity.popFragment();
    }

    public void setExcludedCards(Set<Integer> excludeCards) {
        // The caller's set is stored as is, so later changes to it affect the next getCards call.
        this.excludedCards = excludeCards;
    }

    public void setExcludedIds(Set<Integer> excluded) {
        excludedIds = excluded;
    }

    public void setSortWithListener(FilterCriteria criteria, ResultCallback<PackOverrides> callback) {
        // Switches to pick mode: taps return the entry, entries listed on the market are filtered
        // out, and the given criteria replace the default ones.
        selectionMode = true;
        this.callback = callback;
        this.criteria = criteria;
    }

    public void setShowOwnedOnly(boolean showOwnedOnly) {
        this.showOwnedOnly = showOwnedOnly;
    }

    /**
     * These four navigation queries use the shared defaults with no screen-specific behaviour.
     */
    @Override
    public boolean hidesMainTopBar() {
        return PresenterDefaults.hidesMainTopBar(this);
    }

    @Override
    public boolean hidesChevronTopBar() {
        return PresenterDefaults.hidesChevronTopBar(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public boolean isRestorable() {
        return PresenterDefaults.isRestorable(this);
    }
}
