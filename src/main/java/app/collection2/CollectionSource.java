/*
 * Acts as both the navigation presenter and the data host for a collection grid in one of five
 * modes, optionally narrowed to one league. getCards turns engine statistics into CollectionItems
 * whose id carries the mode's key: a card type ordinal, a position index, or a league or club id.
 * getDrawable, getText, getName and onCardClick decode that id back. Tapping a league at top level
 * pushes a new source for that league; other taps build a CardFilter and open a card list.
 */
package app.collection2;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.cards.ChallengeEntry;
import app.cards.ClubTier;
import app.collection2.CardCollectionFragment.CardFilter;
import app.collection2.PackGridFragment.CollectionMode;
import app.draft.Lineup;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.CardSummary;
import app.pack.CardTypeStats;
import app.pack.PackCounter;
import app.pack.PackSummary;
import app.pack.PlayerStats;
import app.pack.SlotCounter;
import app.pack.SquadManager;
import app.util.ResourceHelper;
import app.util.StringUtils;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionSource implements NavigationPresenter, CollectionListFragment.CollectionHost {

    private MainActivity host;
    private CollectionMode mode;
    private Integer leagueId;
    /**
     * Keyed by buildKey and kept for the life of this presenter, so scroll state outlives the
     * fragment it creates.
     */
    private Map<String, Parcelable> savedStates = new HashMap<>();

    /**
     * A null id means the mode's top-level list; in LEAGUES mode a non-null id lists that league's
     * clubs.
     */
    public CollectionSource(MainActivity host, CollectionMode mode, Integer id) {
        this.host = host;
        this.mode = mode;
        this.leagueId = id;
    }

    /**
     * These navigation flags all take the PresenterDefaults behaviour.
     */
    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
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
        return CollectionListFragment.newInstance(this);
    }

    @Override
    public void saveState(Parcelable state) {
        savedStates.put(buildKey(), state);
    }

    @Override
    public Parcelable restoreState() {
        return savedStates.get(buildKey());
    }

    @Override
    public List<CollectionListFragment.CollectionItem> getCards() {
        List<CollectionListFragment.CollectionItem> items = new ArrayList<>();

        SquadManager sm = host.getAppComponent().getGameEngine();
        switch (mode) {
            case OVERALLS:
                for (final PlayerStats ri : host.getAppComponent().getGameEngine().getCountryStats()) {
                    // The total serves as both label and id, unique as the collected count and
                    // duplicates as the target.
                    items.add(new CollectionListFragment.CollectionItem("" + ri.total, ri.total, ri.unique, ri.duplicates));
                }
                break;
            case NATIONS:
                for (final CardSummary ri : sm.getNationStats()) {
                    items.add(new CollectionListFragment.CollectionItem(ri.code, ri.id, ri.level, ri.count));
                }
                break;
            case CARDTYPES:
                for (final CardTypeStats ri : host.getAppComponent().getGameEngine().getCardTypeStats()) {
                    // Types with zero ownedCount are left out. ownedCount becomes the item total,
                    // and the ordinal id lets cardTypeAt recover the type.
                    if (ri.ownedCount == 0) {
                        continue;
                    }
                    items.add(new CollectionListFragment.CollectionItem(ri.type.name(), ri.type.ordinal(), ri.count, ri.ownedCount));
                }
                break;
            case LEAGUES:
                if (leagueId != null) {
                    // Drill-down: each counter's item is a club of this league, with slots as the
                    // collected count and count as the target.
                    for (final PackCounter counter : sm.getPlayersForTeam(leagueId)) {
                        ClubTier ri = counter.item;

                        items.add(new CollectionListFragment.CollectionItem(ri.title, ri.id, counter.slots, counter.count));
                    }
                } else {
                    // Top level: one item per league, carrying the league id that onCardClick uses
                    // to drill down.
                    for (final SlotCounter ri : sm.getClubChemistry()) {
                        ChallengeEntry league = ri.item;
                        items.add(new CollectionListFragment.CollectionItem(league.text, league.id, ri.slots, ri.count));
                    }
                }
                break;
            case POSITIONS:
                for (final PackSummary ri : host.getAppComponent().getGameEngine().getPositionStats(host)) {
                    // The position label becomes an index id, which getText, getName and
                    // onCardClick map back with Lineup.getPositionName.
                    items.add(new CollectionListFragment.CollectionItem(ri.label, Lineup.indexOfPosition(ri.label), ri.count, ri.cards));
                }
                break;
        }

        return items;
    }

    @Override
    public Drawable getDrawable(int serialNumber) {
        // OVERALLS and POSITIONS have no case here, so they get a null drawable.
        ResourceHelper imageLoader = new ResourceHelper(host);

        Drawable drawable = null;
        switch (mode) {
            case LEAGUES:
                // Inside a league the id is a club id and uses getHerbDrawable; at top level it is
                // a league id and uses getLeagueDrawable.
                drawable = leagueId != null ? imageLoader.getHerbDrawable(serialNumber) : imageLoader.getLeagueDrawable(serialNumber);
                break;
            case NATIONS:
                drawable = imageLoader.getFlagDrawable(serialNumber);
                break;
            case CARDTYPES:
                drawable = CardType.getSBDrawable(host, cardTypeAt(serialNumber));
                break;
        }

        return drawable;
    }

    @Override
    public String getText(int serialNumber) {
        // NATIONS, CARDTYPES and top-level LEAGUES reach the end of the switch and return this
        // empty string.
        String text = "";

        switch (mode) {
            case OVERALLS:
                text = "" + serialNumber;
                break;
            case POSITIONS:
                text = new ResourceHelper(host).getPositionLabel(Lineup.getPositionName(serialNumber));
                break;
            case LEAGUES:
                if (leagueId != null) {
                    // Club cells inside a league get null rather than an empty string.
                    return null;
                }
        }

        return text;
    }

    @Override
    public boolean isOverall() {
        return mode == CollectionMode.OVERALLS;
    }

    @Override
    public String getTitle() {
        int textId;
        switch (mode) {
            case LEAGUES:
                if (leagueId != null) {
                    // Inside a league the title is that league's name instead of a string
                    // resource.
                    return host.getAppComponent().getLeagues().getById(leagueId).text;
                }
                textId = R.string.leagues;
                break;
            case NATIONS:
                textId = R.string.nations;
                break;
            case POSITIONS:
                textId = R.string.positions;
                break;
            case CARDTYPES:
                textId = R.string.card_types;
                break;
            // default sits above OVERALLS, so any mode not listed gets the overalls title.
            default:
            case OVERALLS:
                textId = R.string.overalls;
                break;
        }

        return host.getString(textId);
    }

    @Override
    public String getName(int serialNumber) {
        String text = "";
        switch (mode) {
            case LEAGUES:
                if (leagueId != null) {
                    return host.getAppComponent().getClubs().getById(serialNumber).title;
                } else {
                    return host.getAppComponent().getLeagues().getById(serialNumber).text;
                }
            case NATIONS:
                // The nation is found by its number and its short name is localized.
                return new ResourceHelper(host).getLocalizedString(host.getAppComponent().getNations().getByNumber(serialNumber).shortName);
            case POSITIONS:
                text = new ResourceHelper(host).getPositionLabel(Lineup.getPositionName(serialNumber));
                break;
            case CARDTYPES:
                text = cardTypeAt(serialNumber).getName();
                break;
            case OVERALLS:
                text = "" + serialNumber;
                break;
        }

        return text;
    }

    @Override
    public void onCardClick(CollectionListFragment.CollectionItem collectionItem) {
        CardFilter filter = new CardFilter();
        switch (mode) {
            case OVERALLS:
                // Each mode fills only the one filter field that matches what its id encodes.
                filter.rarity = collectionItem.id;
                break;
            case NATIONS:
                filter.setId = collectionItem.id;
                break;
            case CARDTYPES:
                filter.cardType = cardTypeAt(collectionItem.id);
                break;
            case LEAGUES:
                if (leagueId != null) {
                    ChallengeEntry league = host.getAppComponent().getLeagues().getById(leagueId);
                    filter.collectionId = collectionItem.id;
                    // groupId is set to the inverse of the league's available flag.
                    filter.groupId =!league.available;
                } else {
                    if (collectionItem.id == 39) {
                        // this league maps straight to a fixed collection id
                        filter.collectionId = 112658;
                    } else {
                        // Any other league opens a new presenter narrowed to that league, which
                        // then lists its clubs; no card list opens at this step.
                        host.navigateTo(new CollectionSource(host, mode, collectionItem.id));
                        return;
                    }
                }
                break;
            case POSITIONS:
                filter.packName = Lineup.getPositionName(collectionItem.id);
                break;
            default:
                // Modes not handled above open nothing.
                return;
        }

        navigate(filter);
    }

    private CardType cardTypeAt(int id) {
        // Relies on ids being ordinals, as getCards produces them; an id outside the enum range
        // throws ArrayIndexOutOfBoundsException.
        return CardType.values()[id];
    }

    public void navigate(CardFilter cardFilter) {
        host.navigateTo(new CardProviderImpl(host, cardFilter));
    }

    private String buildKey() {
        // The key is the mode name followed by the league id, or 0 when there is none: LEAGUES
        // with league 39 gives LEAGUES39, and NATIONS gives NATIONS0.
        return mode.name() + (leagueId != null ? leagueId : 0);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        // Two sources are the same kind only when mode and league id both match; equalsSafe is
        // used because leagueId may be null.
        return other instanceof CollectionSource
                && StringUtils.equalsSafe(((CollectionSource)other).mode, mode)
                && StringUtils.equalsSafe(((CollectionSource)other).leagueId, leagueId);
    }
}
