/*
 * Supplies the cards for a predictor squad choice to CardGridFragment and is also the navigation
 * presenter that opens that fragment. The squad type picks the pool: hero cards, regular cards of
 * one level, a fixed list of card ids, or all regular cards. Each pool is narrowed by the shared
 * filter criteria and an excluded group-id set, then sorted by the filter's sort order. Choosing a
 * card hands it to the listener and pops the fragment.
 */
package app.predictor;

import androidx.fragment.app.Fragment;

import app.selbetra.FilterCriteria;
import app.selbetra.FilterOptionsBuilder;
import app.selbetra.ResultCallback;
import app.cards.Card;
import app.cards.CardCatalog;
import app.game.MainActivity;
import app.game.PlayerSortComparator;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.PackOverrides;
import app.pack.SquadManager;
import app.util.ResourceHelper;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.solvenix.smoqgames24.predictor.PredictorSquadType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class PredictorSquadPicker implements NavigationPresenter, CardGridFragment.CardSource {
    private MainActivity host;
    /**
     * Taken from the host activity, so it is shared with any other user of that object; the
     * constructor resets its search, star, flag, dirty and sort state.
     */
    private FilterCriteria filter;
    private ResultCallback<Card> listener;
    private PredictorSquadType squadType;
    /**
     * Used only for TOTS, where it is compared against each card's level.
     */
    private Integer teamId;
    private boolean compact = false;
    /**
     * Read by every branch of getCards without a null check, so setExcludedIds must be called
     * before cards are first requested.
     */
    private Set<Integer> excludedIds;

    public PredictorSquadPicker(MainActivity host, PredictorSquadType squadType, Integer teamId) {
        this.host = host;
        this.squadType = squadType;
        filter = host.getQueueS();
        filter.setSearchText(null);
        filter.setStarred(false);
        filter.setOnlyFlagged(false);
        filter.setDirty(false);
        filter.toggleSort(null);
        this.teamId = teamId;
    }

    /**
     * Keeps every catalog card whose isRegular is true.
     */
    private List<app.cards.Card> regularCards(){
        List<app.cards.Card> result = new ArrayList<>();
        for(app.cards.Card c : host.getAppComponent().getPlayerCollection().getAllCards()){
            if(c.isRegular()){
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Builds the hero pool from the catalog's grouped cards, then its legend cards, then every
     * catalog card of type HERO_CLUB. The lists are appended without deduplication, so a card
     * found in more than one source appears more than once.
     */
    public static List<app.cards.Card> collectHeroCards(CardCatalog cardCatalog){
        List<app.cards.Card> cards = new ArrayList<>();
        cards.addAll(cardCatalog.getGroupedCards());
        cards.addAll(cardCatalog.getLegendCards());
        for(app.cards.Card c : cardCatalog.getAllCards()){
            if(c.cardType == CardType.HERO_CLUB){
                cards.add(c);
            }
        }
        return cards;
    }

    /**
     * Fixed ids, each looked up in the catalog for the TOTY squad; their order here is the order
     * before sorting.
     */
    private List<Integer> getTotyIds(){
        return Arrays.asList(
                500479,
                500336,
                500534,
                500456,
                500413,
                500591,
                500983,
                500466,
                500476,
                500389,
                500493,
                500391,
                500408,
                500539,
                500588,
                500339,
                501180,
                500618,
                500349,
                500532,
                500504,
                500374,
                500552,
                500499,
                500433,
                500222,
                500225,
                500221,
                500498,
                500511,
                500533,
                500126,
                500461,
                500880,
                500292,
                500236,
                500645,
                500140,
                500796,
                500397,
                500513,
                500482,
                500355,
                500446,
                500196,
                500223,
                500488,
                500652,
                500690,
                500375,
                500335,
                500519,
                500341,
                500711,
                500600,
                500220,
                500338,
                501210,
                500224,
                500544,
                500141,
                501219,
                500395,
                500496,
                500276,
                500357,
                500411,
                500181,
                500087,
                500275,
                500434,
                500138,
                500044,
                500125,
                500468,
                500808,
                500239,
                500277,
                500507,
                501222
        );
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this); }

    @Override
    public boolean hidesMainTopBar() {
        // Always hides the main top bar, while the other flags take the shared defaults.
        return true;
    }

    @Override
    public boolean hidesChevronTopBar() {
        return PresenterDefaults.hidesChevronTopBar(this); }

    @Override
    public boolean isRestorable() {
        return PresenterDefaults.isRestorable(this); }

    @Override
    public Fragment createFragment() {
        // Passes itself as the CardSource, so the fragment's grid, filter and click handling all
        // call back into this presenter.
        return CardGridFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public SquadManager getOptions() {
        // The game engine from the app component serves as the SquadManager handed to the grid
        // adapter.
        return host.getAppComponent().getGameEngine();
    }

    @Override
    public FilterOptionsBuilder getSummary() {
        List<PackOverrides> teams = new ArrayList<>();

        // Each regular card becomes a PackOverrides wrapper so FilterOptionsBuilder can derive filter
        // choices from it.
        for(Card c: regularCards()){
            PackOverrides team = new PackOverrides();
            team.pack = c;
            teams.add(team);
        }

        // Filter choices are derived from the wrapped regular cards together with the whole card
        // collection.
        return new FilterOptionsBuilder(teams, host.getAppComponent().getPlayerCollection().getAllCards());
    }

    @Override
    public List<Card> getCards() {
        CardCatalog cardCatalog = host.getAppComponent().getPlayerCollection();
        List<app.cards.Card> cards = new ArrayList<>();
        if(squadType == PredictorSquadType.GUESS_THE_PLAYER) {
            for (Card c : collectHeroCards(host.getAppComponent().getPlayerCollection())) {
                if (filter.matches(c) && !excludedIds.contains(c.groupId)) {
                    cards.add(c);
                }
            }
        } else if(squadType == PredictorSquadType.TOTS && teamId != null) {
            for (Card c : regularCards()) {
                if (c.level == teamId && filter.matches(c) && !excludedIds.contains(c.groupId)) {
                    cards.add(c);
                }
            }
        }else if(squadType == PredictorSquadType.TOTY) {
            for (Integer id : getTotyIds()) {
                // Cards come from the fixed id list rather than from a scan of the catalog, so
                // only those ids can appear.
                Card c = cardCatalog.getCard(id);
                if (filter.matches(c) && !excludedIds.contains(c.groupId)) {
                    cards.add(c);
                }
            }
        } else {
            for (Card c : regularCards()) {
                if (filter.matches(c) && !excludedIds.contains(c.groupId)) {
                    cards.add(c);
                }
            }
        }

        // Every branch ends here, so all pools are sorted the same way by the filter's current
        // sort order.
        Collections.sort(cards, new PlayerSortComparator(filter.getSortOrder()));
        return cards;
    }

    @Override
    public boolean canSelect() {
        return true;
    }

    @Override
    public int getColumnCount() {
        // Adds one column when the filter shows hidden items; a helper count of 3, for example,
        // becomes 4.
        return new ResourceHelper(host).getGridColumnCount() + (filter.isShowHidden() ? 1 : 0);
    }

    @Override
    public FilterCriteria getViewSettings() {
        return filter;
    }

    @Override
    public void onCardSelected(Card c) {
        // The listener is optional; without one the choice is dropped, but the fragment is still
        // popped.
        if(listener != null){
            listener.accept(c);
        }
        host.popFragment();
    }

    @Override
    public List<Card> getAvailableCards() {
        // The filter panel's player options are the same filtered, sorted list that the grid
        // shows.
        return getCards();
    }

    @Override
    public boolean isCompact() {
        // The field is never changed from false, so isCompact always returns false and the
        // fragment keeps button5 visible for this picker.
        return compact;
    }

    public void setExcludedIds(Set<Integer> excluded) {
        this.excludedIds = excluded;
    }

    public void setListener(ResultCallback<Card> listener) {
        this.listener = listener;
    }
}
