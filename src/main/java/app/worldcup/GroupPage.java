/*
 * Navigation presenter for one group page that also serves as the fragment's GroupHost. It keeps
 * the group's CupInfo, the group index and two selection indices that both start at 0, and it
 * answers per-team queries by scanning the player collection from the activity's app component. A
 * team id is matched against a card's imageId when the cup uses national teams and against its
 * version otherwise. The static helpers take that flag explicitly, so they work without an
 * instance. Rewards and match start pass the chosen team to new pages through activity.navigateTo.
 */
package app.worldcup;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.cards.GenderOption;

import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import app.cards.Card;
import app.cards.CardCatalog;
import app.cards.PlayerRecord;
import app.game.MainActivity;
import app.game.PlayerSortComparator;
import app.pack.SquadManager;
import app.sbc.ResourceStringProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import worldcup.CupInfo;
import worldcup.MatchStep;

public class GroupPage implements NavigationPresenter, GroupFragment.GroupHost {
    private CupInfo groupData;
    private MainActivity activity;
    private int groupIndex;
    private int selectedTeam;
    private int selectedSlot;

    public GroupPage(CupInfo groupData, MainActivity activity, int groupIndex) {
        this.groupData = groupData;
        this.activity = activity;
        this.groupIndex = groupIndex;

        this.selectedTeam = 0;
        this.selectedSlot = 0;
    }

    private Collection<Card> getAllPlayers() {
        return this.activity.getAppComponent().getPlayerCollection().getGroupedCards();
    }

    /**
     * Counts the given team's cards that fit the gender option: every card counts for
     * BOTH_GENDERS, and for ONLY_MEN or ONLY_WOMEN a card counts only when isMale matches.
     */
    public static int countMatchingPlayers(boolean enabled, int version, CardCatalog cardCatalog, GenderOption option) {
        int count = 0;

        Collection<Card> players = cardCatalog.getGroupedCards();
        for (Card player : players) {
            if (isInGroupSlot(enabled, player, version)) {
                if ((player.isMale && option == GenderOption.ONLY_MEN) ||
                        (!player.isMale && option == GenderOption.ONLY_WOMEN) ||
                        (option == GenderOption.BOTH_GENDERS)) {
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * With national teams the id is a nation number, turned into a localized nation name through
     * its short name; otherwise it is a club id and the club title is returned.
     */
    public static String teamName(MainActivity activity, boolean enabled, int version) {
        if (enabled) {
            PlayerRecord playerRecord = activity.getAppComponent().getNations().getByNumber(version);
            ResourceStringProvider resourceStringProvider = new ResourceStringProvider(activity);
            return resourceStringProvider.getNationName(playerRecord.shortName);
        } else {
            return activity.getAppComponent().getClubs().getById(version).title;
        }
    }

    // Maps the average rating of the best 14 players to a number of half stars
    public static int teamRating(boolean enabled, int version, CardCatalog cardCatalog) {
        // Unlike countMatchingPlayers, no gender filter is applied, so all of the team's cards
        // count toward the rating.
        Collection<Card> allCards = cardCatalog.getGroupedCards();

        List<Card> teamCards = new ArrayList<>();
        for (Card card : allCards) {
            if (isInGroupSlot(enabled, card, version)) {
                teamCards.add(card);
            }
        }

        Collections.sort(teamCards, new PlayerSortComparator());

        // Takes the first 14 cards in PlayerSortComparator order, or all of them if there are
        // fewer.
        int playerCount = Math.min(14, teamCards.size());
        int ratingSum = 0;
        for (int i = 0; i < playerCount; i++) {
            ratingSum += teamCards.get(i).rating;
        }
        // Example: a sum of 1140 over 14 cards is 81.43, which rounds to 81 and gives 8 half
        // stars, that is four full stars. With no cards the division is 0/0, NaN rounds to 0 and
        // the result is 4.
        int avg = Math.round((float) ratingSum / playerCount);

        // Every two rating points add one half star, and results run from 4 to 10, which fits the
        // five star views.
        if (avg >= 84) return 10;
        if (avg >= 82) return 9;
        if (avg >= 80) return 8;
        if (avg >= 78) return 7;
        if (avg >= 76) return 6;
        if (avg >= 74) return 5;
        else return 4;
    }

    /**
     * The single team-matching rule used by every query: imageId for national teams, version for
     * clubs.
     */
    private static boolean isInGroupSlot(boolean enabled, Card card, int version) {
        boolean inSlot;
        if (enabled) {
            inSlot = card.imageId == version;
        } else {
            inSlot = card.version == version;
        }
        return inSlot;
    }

    /**
     * These presenter behaviours are passed through unchanged to PresenterDefaults.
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
        // Passes this presenter to the fragment as its host.
        return GroupFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public SquadManager getSquad() {
        // The game engine is handed out as the SquadManager the fragment uses to bind cards.
        return this.activity.getAppComponent().getGameEngine();
    }

    @Override
    public boolean isNationalTeams() {
        return groupData.nationalTeams;
    }

    @Override
    public CupInfo getGroupData() {
        return groupData;
    }

    @Override
    public int[][] getMatchTable() {
        return groupData.teamGrid;
    }

    @Override
    public String getTeamName(int team) {
        return teamName(this.activity, isNationalTeams(), team);
    }

    @Override
    public GenderOption getGenderOption() {
        return groupData.gender;
    }

    @Override
    public int getSelectedTeam() {
        return selectedTeam;
    }

    @Override
    public int getSelectedSlot() {
        return selectedSlot;
    }

    @Override
    public void openRewards(int team) {
        this.activity.navigateTo(new TournamentRewardsPage(activity, team, groupData.nationalTeams, groupData));
    }

    @Override
    public void selectTeam(int slot) {
        // Only the shown team changes here, while the enlarged flag is tracked separately through
        // setSelectedSlot.
        this.selectedTeam = slot;
    }

    @Override
    public int getGroupIndex() {
        return groupIndex;
    }

    @Override
    public void setSelectedSlot(int slot) {
        this.selectedSlot = slot;
    }

    @Override
    public int countPlayers(int team, GenderOption option) {
        return countMatchingPlayers(this.isNationalTeams(), team, this.activity.getAppComponent().getPlayerCollection(), option);
    }

    @Override
    public List<Card> getTopPlayers(int team) {
        List<Card> topCards = new ArrayList<>();

        Collection<Card> collection = getAllPlayers();
        List<Card> cards = new ArrayList<>();
        // Uses the same filter as countMatchingPlayers with the group's own gender option, so the
        // shown count and the shown cards agree.
        for (Card card : collection) {
            if (isInGroupSlot(this.isNationalTeams(), card, team)) {
                if ((card.isMale && groupData.gender == GenderOption.ONLY_MEN) ||
                        (!card.isMale && groupData.gender == GenderOption.ONLY_WOMEN) ||
                        (groupData.gender == GenderOption.BOTH_GENDERS)) {
                    cards.add(card);
                }
            }
        }

        Collections.sort(cards, new PlayerSortComparator());

        // With fewer than three matching cards, get throws IndexOutOfBoundsException.
        topCards.add(cards.get(0));
        topCards.add(cards.get(1));
        topCards.add(cards.get(2));
        return topCards;
    }

    @Override
    public void startMatch(int team) {
        // Opens the squad page at the CHOOSE_TEAM step, carrying the cup code, the team type and
        // the gender option.
        this.activity.navigateTo(new CupSquad(activity, team, MatchStep.CHOOSE_TEAM, null, groupData.code, groupData.nationalTeams, groupData.gender));
    }

    @Override
    public int getRating(int team) {
        // Rates against the full player collection, ignoring the group's gender option.
        return teamRating(this.isNationalTeams(), team, this.activity.getAppComponent().getPlayerCollection());
    }
}
