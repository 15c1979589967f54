/*
 * Backs the cup's nation or club picker. It reduces the player collection to one card per group,
 * filters those cards by team id and gender, and derives counts, a 4-to-10 team rating and three
 * reserve players for the screen built by createFragment. The cup's nationalTeams flag decides
 * whether a team id is matched against a card's imageId or its version, and how the team is named.
 * The screen reads and writes the selected player and slot through the host getters and setters,
 * then leaves through startKnockout or showSquad, both of which pass the cup settings on.
 */
package tournament;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.cards.GenderOption;
import com.solvenix.smoqgames24.gamemodel.CardType;

import app.cards.Card;
import app.cards.CardCatalog;
import app.cards.PlayerRecord;
import app.game.MainActivity;
import app.game.PlayerSortComparator;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.SquadManager;
import app.sbc.ResourceStringProvider;
import worldcup.CupInfo;
import worldcup.MatchStep;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter behind the nation / team picker of a cup.
 */
public class TeamSetup implements NavigationPresenter, NationFragment.NationHost {
    private final MainActivity game;
    private final CupInfo settings;
    private final int teamIndex;
    /**
     * Both selections start at 0 and change only through the host setters the fragment calls.
     */
    private int selectedPlayer;
    private int selectedSlot;

    public TeamSetup(CupInfo settings, MainActivity game, int teamIndex) {
        this.settings = settings;
        this.game = game;
        this.teamIndex = teamIndex;
        this.selectedPlayer = 0;
        this.selectedSlot = 0;
    }

    private Collection<Card> availableCards() {
        return bestCardsByName(game.getAppComponent().getPlayerCollection());
    }

    /**
     * Keeps one card per group: regular and LIB cards only, replacing an earlier
     * one when a higher id of another version turns up.
     */
    public static Collection<Card> bestCardsByName(CardCatalog c) {
        // Keyed by groupId, so each group keeps at most one card.
        Map<Integer, Card> bestCardsMap = new HashMap<>();
        for (Card card : c.getAllCards()) {
            if (card.isRegular() || card.cardType == CardType.LIB || card.cardType == CardType.LIB_SUDA) {
                Card bestCard = bestCardsMap.get(card.groupId);

                if (bestCard == null) {
                    bestCardsMap.put(card.groupId, card);
                } else {
                    // A later card replaces the kept one only if its id is higher and its version
                    // differs. For example, with id 10 v1 kept, id 12 v1 is ignored but id 12 v2
                    // replaces it. The outcome can therefore depend on the order in which
                    // getAllCards yields cards.
                    if (card.id > bestCard.id && card.version != bestCard.version) {
                        bestCardsMap.put(card.groupId, card);
                    }
                }
            }
        }

        // This is the map's values view, so iteration order is undefined; callers that need an
        // order sort it themselves.
        return bestCardsMap.values();
    }

    public static int countEligible(boolean nationMode, int nation, CardCatalog c, GenderOption genderOption) {
        int sum = 0;
        for (Card card : bestCardsByName(c)) {
            if (matchesSlot(nationMode, card, nation)) {
                // A card counts for ONLY_MEN if male, for ONLY_WOMEN if not male, and always for
                // BOTH_GENDERS; any other option value counts nothing.
                boolean genderOk = false;
                if (card.isMale && genderOption == GenderOption.ONLY_MEN)
                    genderOk = true;
                else if (!card.isMale && genderOption == GenderOption.ONLY_WOMEN)
                    genderOk = true;
                else if (genderOption == GenderOption.BOTH_GENDERS)
                    genderOk = true;
                if (genderOk)
                    sum++;
            }
        }
        return sum;
    }

    public static String teamName(MainActivity game, boolean nationMode, int nation) {
        if (nationMode) {
            // In nation mode the id is looked up in the nations table and shown by its localised
            // name. Otherwise it is a club id, and the club's title is returned as the name.
            PlayerRecord countryList = game.getAppComponent().getNations().getByNumber(nation);
            ResourceStringProvider sp = new ResourceStringProvider(game);
            // The nation's shortName is the key used to fetch the localised display name.
            return sp.getNationName(countryList.shortName);
        } else {
            return game.getAppComponent().getClubs().getById(nation).title;
        }
    }

    /**
     * Maps the average rating of the best 14 matching cards to a value from 4 to 10.
     */
    public static int teamRating(boolean nationMode, int nation, CardCatalog c) {
        Collection<Card> cards = bestCardsByName(c);
        List<Card> cardList = new ArrayList<Card>();
        for (Card card : cards) {
            if (matchesSlot(nationMode, card, nation)) {
                cardList.add(card);
            }
        }

        // Only the first 14 cards in PlayerSortComparator order are averaged; when fewer match,
        // all of them are used.
        Collections.sort(cardList, new PlayerSortComparator());
        final int N = Math.min(14, cardList.size());
        int sum = 0;
        for (int i = 0; i < N; i++) {
            sum += cardList.get(i).rating;
        }
        // The division is done in float and then rounded. For example, a sum of 1140 over 14 cards
        // gives 81.43, which rounds to 81 and maps to 8. With no matching cards N is 0, the
        // division yields NaN, Math.round returns 0 and the rating falls to 4.
        int div = Math.round(sum / (float) N);

        int teamShinyRating;
        // Each two points of average from 74 upward add one step: 74–75 gives 5, 84 or more caps
        // at 10, and anything below 74 gives 4.
        if (div >= 84) {
            teamShinyRating = 10;
        } else if (div >= 82) {
            teamShinyRating = 9;
        } else if (div >= 80) {
            teamShinyRating = 8;
        } else if (div >= 78) {
            teamShinyRating = 7;
        } else if (div >= 76) {
            teamShinyRating = 6;
        } else if (div >= 74) {
            teamShinyRating = 5;
        } else {
            teamShinyRating = 4;
        }
        return teamShinyRating;
    }

    private static boolean matchesSlot(boolean nacupRatings, Card card, int slot) {
        // The same number means a nation in one mode and a club in the other, so callers must pass
        // an id of the kind the mode expects.
        if (nacupRatings) {
            return card.imageId == slot;
        } else {
            return card.version == slot;
        }
    }

    @Override
    public boolean consumesBack() {
        // Navigation and back-handling behaviour is taken entirely from PresenterDefaults.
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
    public androidx.fragment.app.Fragment createFragment() {
        return NationFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public SquadManager getSquadManager() {
        // The game engine serves as the squad manager handed to the screen.
        return game.getAppComponent().getGameEngine();
    }

    @Override
    public boolean isNationMode() {
        return settings.nationalTeams;
    }

    @Override
    public CupInfo getCupInfo() {
        return settings;
    }

    @Override
    public int[][] getGroups() {
        return settings.teamGrid;
    }

    @Override
    public String getTeamName(int nation) {
        return teamName(this.game, isNationMode(), nation);
    }

    @Override
    public GenderOption getGenderOption() {
        return settings.gender;
    }

    @Override
    public int getSelectedPlayer() {
        return selectedPlayer;
    }

    @Override
    public int getSelectedSlot() {
        return selectedSlot;
    }

    @Override
    public void startKnockout(int selectedSquad) {
        // The knockout screen receives the chosen squad together with this cup's settings and mode
        // flag.
        game.navigateTo(new KnockoutTab(game, selectedSquad, this.settings.nationalTeams, this.settings));
    }

    @Override
    public void setSelectedPlayer(int nationCounter) {
        this.selectedPlayer = nationCounter;
    }

    @Override
    public int getTeamIndex() {
        return teamIndex;
    }

    @Override
    public void setSelectedSlot(int nation) {
        this.selectedSlot = nation;
    }

    @Override
    public int getEligibleCount(int nation, GenderOption g) {
        // Recomputed from the full player collection on every call, so the result reflects the
        // current collection.
        return countEligible(isNationMode(), nation, game.getAppComponent().getPlayerCollection(), g);
    }

    @Override
    public List<Card> getReservePlayers(int nation) {
        List<Card> reservePlayers = new ArrayList<Card>();

        Collection<Card> cards = availableCards();
        List<Card> cardsForNation = new ArrayList<Card>();
        for (Card card : cards) {
            // This filter also drops the card with one fixed id, which countEligible does not do.
            // The eligible count can therefore exceed the number of candidates collected here.
            if (card.id != 617332 && matchesSlot(isNationMode(), card, nation)) {
                boolean genderOk = false;
                if (card.isMale && settings.gender == GenderOption.ONLY_MEN)
                    genderOk = true;
                else if (!card.isMale && settings.gender == GenderOption.ONLY_WOMEN)
                    genderOk = true;
                else if (settings.gender == GenderOption.BOTH_GENDERS)
                    genderOk = true;
                if (genderOk) {
                    cardsForNation.add(card);
                }
            }
        }

        // After sorting, the first three cards become the reserves. At least three candidates must
        // match, or get throws IndexOutOfBoundsException.
        Collections.sort(cardsForNation, new PlayerSortComparator());

        reservePlayers.add(cardsForNation.get(0));
        reservePlayers.add(cardsForNation.get(1));
        reservePlayers.add(cardsForNation.get(2));
        return reservePlayers;
    }

    @Override
    public void showSquad(int squadNo) {
        // Opens the squad screen at the team-choice step, carrying the cup code, mode and gender
        // so it filters the same way as this picker.
        WorldCupSquadScreen nextGameScreen = new WorldCupSquadScreen(
                game, squadNo, MatchStep.CHOOSE_TEAM, null, settings.code, settings.nationalTeams, settings.gender);
        game.navigateTo(nextGameScreen);
    }

    @Override
    public int getTeamRating(int nation) {
        return teamRating(isNationMode(), nation, game.getAppComponent().getPlayerCollection());
    }
}
