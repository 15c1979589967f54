/*
 * Lets the user pick one card for a slot from a grid. The constructor takes the activity's filter
 * criteria and clears its search, name filter, starred, flagged, dirty and sort settings before
 * applying the gender. getCards keeps cards that match the slot value, pass the criteria and are
 * not in an excluded group, then sorts them. Selecting a card hands it to the listener and pops
 * the fragment. setExcludedIds must be called before any cards are requested.
 */
package worldcup;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.cards.GenderOption;

import app.cards.Card;
import app.selbetra.FilterCriteria;
import app.selbetra.FilterOptionsBuilder;
import app.selbetra.ResultCallback;
import app.game.MainActivity;
import app.game.PlayerSortComparator;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.PackOverrides;
import app.pack.SquadManager;
import app.predictor.CardGridFragment;
import app.util.ResourceHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Card picker that lists the cards matching the slot value and the current filter,
 * leaving out the excluded ones.
 */
public class PlayerPickerState implements NavigationPresenter, CardGridFragment.CardSource {
    /**
     * The value each card's imageId or version must equal, chosen by useAltField.
     */
    private int slotIndex;
    private boolean useAltField;
    private GenderOption gender;
    private FilterCriteria settings;
    private ResultCallback<Card> listener;
    private MainActivity host;
    private Set<Integer> excludedIds;

    public PlayerPickerState(MainActivity act, int tile, boolean alt, GenderOption gn) {

        host = act;
        // After these resets, the picker opens with no search, no name filter and no flag filters,
        // and only the gender set below narrows the list.
        settings = act.getQueueS();
        settings.setSearchText(null);
        settings.setNameFilter(null);
        settings.setStarred(false);
        settings.setOnlyFlagged(false);
        settings.setDirty(false);
        settings.toggleSort(null);

        this.slotIndex = tile;
        this.useAltField = alt;

        // The filter gets the gender argument, which is also stored in a field.
        settings.setGenderOption(gn);
        this.gender = gn;
    }

    private Collection<Card> getAllPlayers() {
        return host.getAppComponent().getPlayerCollection()
                .getAllCards();
    }

    /**
     * With useAltField the slot value is matched against imageId; otherwise it is matched against
     * version.
     */
    private boolean matchesSlot(int flag, Card player) {
        if (useAltField)
            return player.imageId == flag;

        return player.version == flag;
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
        return CardGridFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public SquadManager getOptions() {
        return host.getAppComponent().getGameEngine();
    }

    /**
     * Wraps each card in a PackOverrides entry and gives the builder both the wrapped list and the
     * full collection. The collection is fetched once for each.
     */
    @Override
    public FilterOptionsBuilder getSummary() {
        List<PackOverrides> items = new ArrayList<>();
        for (Card p : getAllPlayers()) {
            PackOverrides loc = new PackOverrides();
            loc.pack = p;
            items.add(loc);
        }
        return new FilterOptionsBuilder(items, getAllPlayers());
    }

    @Override
    public List<Card> getCards() {
        List<Card> res = new ArrayList<>();
        for (Card p : getAllPlayers()) {
            if (matchesSlot(slotIndex, p) && settings.matches(p)
                    && !excludedIds.contains(p.groupId))
                res.add(p);
        }
        // Sorted by the criteria's current sort order, which the constructor reset.
        Collections.sort(res, new PlayerSortComparator(settings.getSortOrder()));
        return res;
    }

    @Override
    public boolean canSelect() { return true; }

    @Override
    public int getColumnCount() {
        // Showing hidden items adds one column, so a base of 4 columns becomes 5.
        return new ResourceHelper(host).getGridColumnCount()
                + (settings.isShowHidden() ? 1 : 0);
    }

    @Override
    public FilterCriteria getViewSettings() {
        return settings;
    }

    /**
     * The listener is optional, and the picker closes whether or not one is set.
     */
    @Override
    public void onCardSelected(Card pl) {
        if (listener != null)
            listener.accept(pl);
        host.popFragment();
    }

    @Override
    public List<Card> getAvailableCards() { return getCards(); }
    @Override
    public boolean isCompact() { return true; }

    public void setExcludedIds(Set<Integer> ids) {
        excludedIds = ids;
    }

    public void setListener(ResultCallback<Card> react) {
        listener = react;
    }

    /**
     * Search text goes into the name filter, so the next getCards call narrows by it.
     */
    public void setSearchText(String phrase) {
        settings.setNameFilter(phrase);
    }
}
