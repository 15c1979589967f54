/*
 * Supplies the card grid with the players that may be picked and returns the one chosen. getCards
 * keeps cards whose imageId or version equals filterValue, that also pass the shared
 * FilterCriteria, and whose groupId is not excluded, then sorts them. onCardSelected hands the
 * card to the listener and pops the screen. setExcludedIds must be called before the grid asks for
 * cards, because getCards reads the set without a null check.
 */
package tournament;

import androidx.fragment.app.Fragment;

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

import com.solvenix.smoqgames24.cards.GenderOption;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class CopaPlayerSelection  implements NavigationPresenter, CardGridFragment.CardSource {
    private MainActivity navigator;
    private FilterCriteria settings;
    private ResultCallback<Card> listener;
    private int filterValue;
    private boolean useAltKey;
    private Set<Integer> excludedIds;

    private GenderOption genderOption;

    /**
     * The FilterCriteria comes from the activity. Search text, name filter, starred, flagged and
     * the dirty flag are cleared and toggleSort is called with null, so earlier filters do not
     * narrow this list. setNameFilter can narrow it again afterwards.
     */
    public CopaPlayerSelection(MainActivity navigator, int filterValue, boolean useAltKey, GenderOption genderOption) {
        this.navigator = navigator;
        settings = navigator.getQueueS();
        settings.setSearchText(null);
        settings.setNameFilter(null);
        settings.setStarred(false);
        settings.setOnlyFlagged(false);
        settings.setDirty(false);
        settings.toggleSort(null);
        this.filterValue = filterValue;
        this.useAltKey = useAltKey;

        // The settings get the given genderOption, which is also stored in a field.
        settings.setGenderOption(genderOption);
        this.genderOption = genderOption;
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

    private Collection<Card> loadPlayers() {
        return this.navigator.getAppComponent().getPlayerCollection().getAllCards();
    }

    /**
     * useAltKey chooses the field compared with filterValue: imageId when true, version otherwise.
     */
    private boolean matchesFilter(int filterValue, Card player) {
        return useAltKey ? player.imageId == filterValue : player.version == filterValue;
    }

    @Override
    public SquadManager getOptions() {
        return this.navigator.getAppComponent().getGameEngine();
    }

    @Override
    public boolean canSelect() {
        return true;
    }

    /**
     * Adds one column when hidden items are shown, so a base count of 3 becomes 4.
     */
    @Override
    public int getColumnCount() {
        ResourceHelper rh = new ResourceHelper(navigator);
        return rh.getGridColumnCount() + (settings.isShowHidden() ? 1 : 0);
    }

    @Override
    public FilterCriteria getViewSettings() {
        return this.settings;
    }

    /**
     * The listener is optional, but the screen is popped either way, so a selection always closes
     * it.
     */
    @Override
    public void onCardSelected(Card card) {
        if (this.listener != null) {
            this.listener.accept(card);
        }

        this.navigator.popFragment();
    }

    @Override
    public boolean isCompact() {
        return true;
    }

    @Override
    public List<Card> getAvailableCards() {
        return getCards();
    }

    /**
     * Each player is wrapped in a PackOverrides with only pack set. The player collection is
     * loaded twice, once for the wrappers and once for the builder.
     */
    @Override
    public FilterOptionsBuilder getSummary() {
        List<PackOverrides> packOverrides = new ArrayList<>();
        for(Card player : loadPlayers()) {
            PackOverrides po = new PackOverrides();
            po.pack = player;
            packOverrides.add(po);
        }
        return new FilterOptionsBuilder(packOverrides, loadPlayers());
    }

    public void setExcludedIds(Set<Integer> neededGroupIds) {
        this.excludedIds = neededGroupIds;
    }

    public void setListener(ResultCallback<Card> resultCallback) {
        this.listener = resultCallback;
    }

    public void setNameFilter(String nameFilter) {
        this.settings.setNameFilter(nameFilter);
    }

    /**
     * Cards failing filterValue or the settings are dropped first, then cards whose groupId is in
     * excludedIds. The sort order is read from the settings on every call.
     */
    @Override
    public List<Card> getCards() {
        List<Card> cards = new ArrayList<>();

        for (Card player : loadPlayers()) {
            if (!matchesFilter(filterValue, player) || !settings.matches(player)) continue;
            if(this.excludedIds.contains(player.groupId)) continue;

            cards.add(player);
        }
        Collections.sort(cards, new PlayerSortComparator(this.settings.getSortOrder()));
        return cards;
    }
}
