/*
 * Supplies a card grid for picking one player card. The constructor resets the navigator's shared
 * FilterCriteria; getCards keeps cards passing the fixed filter value, the shared criteria and the
 * excluded group ids, then sorts them; onCardSelected reports the pick to the listener and pops
 * the screen. setExcludedIds has to be called before the grid asks for cards, since getCards reads
 * the set without a null check.
 */
package app.worldcup;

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
import app.predictor.CardGridFragment;
import app.util.ResourceHelper;

import com.solvenix.smoqgames24.cards.GenderOption;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class TournamentPlayerPicker implements NavigationPresenter, CardGridFragment.CardSource {
    private GenderOption gender;
    private FilterCriteria settings;
    private MainActivity navigator;
    private boolean byGender;
    private ResultCallback<Card> listener;
    private int filterValue;
    private Set<Integer> excludedIds;

    /**
     * This constructor resets the shared filter settings from the navigator on every build,
     * clearing the search, starred, flagged, dirty and sort state. The gender filter is set from
     * the gender argument, which is also stored.
     */
    public TournamentPlayerPicker(MainActivity navigator, int filterValue, boolean byGender, GenderOption gender) {
        this.navigator = navigator;
        this.settings = navigator.getQueueS();
        this.settings.setSearchText(null);
        this.settings.setNameFilter(null);
        this.settings.setStarred(false);
        this.settings.setOnlyFlagged(false);
        this.settings.setDirty(false);
        this.settings.toggleSort(null);

        this.filterValue = filterValue;
        this.byGender = byGender;
        this.settings.setGenderOption(gender);
        this.gender = gender;
    }

    private Collection<Card> getCandidates() {
        return navigator.getAppComponent().getPlayerCollection().getAllCards();
    }

    /**
     * With byGender the card's imageId is compared to the value; otherwise its version is.
     */
    private boolean matchesFilter(int value, Card card) {
        if (byGender) {
            return card.imageId == value;
        } else {
            return card.version == value;
        }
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
        return navigator.getAppComponent().getGameEngine();
    }

    @Override
    public FilterOptionsBuilder getSummary() {
        // Each candidate is wrapped in a PackOverrides with only pack set, and the candidate
        // collection is passed alongside.
        List<PackOverrides> packs = new ArrayList<>();
            for (Card card: getCandidates()) {
                PackOverrides packOverrides = new PackOverrides();
                packOverrides.pack = card;
                packs.add(packOverrides);
            }
        return new FilterOptionsBuilder(packs, getCandidates());
    }

    @Override
    public List<Card> getCards() {
        List<Card> result = new ArrayList<>();
        for (Card card: getCandidates()){
            // A card is kept only if all three tests pass; exclusion works by groupId, so every
            // card sharing an excluded group is dropped.
            if (matchesFilter(this.filterValue, card) && settings.matches(card)) {
                if (!excludedIds.contains(card.groupId)) {
                    result.add(card);
                }
            }
        }

        // The sort order is read from the shared criteria at each call.
        Collections.sort(result, new PlayerSortComparator(settings.getSortOrder()));
        return result;
    }

    @Override
    public boolean canSelect() {
        return true;
    }

    @Override
    public int getColumnCount() {
        // One extra column is added while hidden cards are shown.
        return  new ResourceHelper(navigator).getGridColumnCount() + (settings.isShowHidden() ? 1:0);
    }

    @Override
    public FilterCriteria getViewSettings() {
        return settings;
    }

    /**
     * The listener, when set, runs before popFragment is called.
     */
    @Override
    public void onCardSelected(Card card) {
        if (listener != null) {
            listener.accept(card);
        }
        navigator.popFragment();
    }

    @Override
    public List<Card> getAvailableCards() {
        // Returns the same filtered, sorted list as getCards.
        return getCards();
    }

    @Override
    public boolean isCompact() {
        return true;
    }

    public void setExcludedIds(Set<Integer> set) {
        this.excludedIds = set;
    }

    public void setListener(ResultCallback<Card>listener) {
        this.listener = listener;
    }


    /**
     * The text goes to the shared criteria's name filter, not its search text.
     */
    public void setSearchText(String searchText) {
        this.settings.setNameFilter(searchText);
    }
}
