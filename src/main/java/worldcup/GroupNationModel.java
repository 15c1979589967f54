/*
 * Backs the group screen as both its navigation presenter and its data controller, and keeps the
 * group index and selection state. Team data comes from the player collection. A card belongs to a
 * team when its imageId matches the id (national-team cups, nationalTeams true) or its version
 * matches (otherwise). The card list and player count are also filtered by the cup's gender
 * option; the rating is not. The static helpers take their catalog and flags as arguments and keep
 * no state. chooseTeam opens squad setup for the chosen team, and openGroup opens its reward list.
 */
package worldcup;

import androidx.fragment.app.Fragment;

import app.cards.Card;
import app.cards.CardCatalog;
import app.cards.PlayerRecord;
import app.game.MainActivity;
import app.game.PlayerSortComparator;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.SquadManager;
import app.sbc.ResourceStringProvider;

import com.solvenix.smoqgames24.cards.GenderOption;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class GroupNationModel  implements NavigationPresenter, GroupNationFragment.GroupNationController {
    private CupInfo data;
    private MainActivity app;
    /**
     * group is fixed at construction. selectedTeam and selectedPosition both start at 0, so the
     * first flag is shown as selected and counts as the already-enlarged one.
     */
    private int group;
    private int selectedTeam;
    private int selectedPosition;

    public GroupNationModel(CupInfo data, MainActivity app, int group) {
        this.data = data;
        this.app = app;
        this.group = group;
        this.selectedTeam = 0;
        this.selectedPosition = 0;
    }

    private Collection<Card> getPlayers() {
        return this.app.getAppComponent().getPlayerCollection().getGroupedCards();
    }

    /**
     * Counts the cards of team id that pass the gender option. ONLY_MEN counts male cards,
     * ONLY_WOMEN counts the others, and BOTH_GENDERS counts all; any other option value counts
     * none.
     */
    public static int countMatching(boolean showFlag, int id, CardCatalog cardCatalog, GenderOption genderSelectOption) {
        int counter = 0;
        Collection<Card> cards = cardCatalog.getGroupedCards();
        for (Card playerCard : cards) {
            if (matchesGroup(showFlag, playerCard, id)) {
                if (playerCard.isMale && genderSelectOption == GenderOption.ONLY_MEN
                        || !playerCard.isMale && genderSelectOption == GenderOption.ONLY_WOMEN
                        || genderSelectOption == GenderOption.BOTH_GENDERS) {
                    counter++;
                }
            }
        }
        return counter;
    }

    /**
     * For national teams the id is a nation number, turned into a localized name through the
     * nation's code; otherwise it is a club id and the club's title is returned.
     */
    public static String nationName(MainActivity app, boolean showFlag, int id) {
        if (showFlag) {
            PlayerRecord playerData = app.getAppComponent().getNations().getByNumber(id);
            return new ResourceStringProvider(app).getNationName(playerData.code);
        } else {
            return app.getAppComponent().getClubs().getById(id).title;
        }
    }

    /**
     * Averages the rating of the first 14 matching cards in PlayerSortComparator order, or of all
     * of them if there are fewer, then maps the rounded average onto the scale. Example: an
     * average of 80.6 rounds to 81, which gives 8. With no matching cards the division is 0/0,
     * which is NaN as a float; Math.round returns 0 for it, so the result is 4.
     */
    public static int groupRating(boolean showFlag, int id, CardCatalog cardCatalog) {
        Collection<Card> cards = cardCatalog.getGroupedCards();
        List<Card> cardList = new ArrayList<>();
        for (Card playerCard : cards) {
            if (matchesGroup(showFlag, playerCard, id)) {
                cardList.add(playerCard);
            }
        }

        PlayerSortComparator playerComparator = new PlayerSortComparator();
        Collections.sort(cardList, playerComparator);
        int fourteenPlayers = Math.min(14, cardList.size());
        int avgRating = 0;
        for (int i = 0; i < fourteenPlayers; i++) {
            avgRating += cardList.get(i).rating;
        }
        avgRating = Math.round((float) avgRating / fourteenPlayers);

        // average of the best 14 cards mapped onto a 4..10 scale
        return avgRating >= 84 ? 10 :
                avgRating >= 82 ? 9 :
                avgRating >= 80 ? 8 :
                avgRating >= 78 ? 7 :
                avgRating >= 76 ? 6 :
                avgRating >= 74 ? 5 : 4;
    }

    /**
     * The showFlag flag chooses which card field holds the team id: imageId for national teams,
     * version for clubs.
     */
    private static boolean matchesGroup(boolean showFlag, Card playerCard, int id) {
        if (showFlag) {
            return playerCard.imageId == id;
        } else {
            return playerCard.version == id;
        }
    }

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
        return GroupNationFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public SquadManager getSquadManager() {
        return app.getAppComponent().getGameEngine();
    }

    @Override
    public boolean usesFlags() {
        return data.nationalTeams;
    }

    @Override
    public CupInfo getCup() {
        return data;
    }

    @Override
    public int[][] getGroups() {
        return data.teamGrid;
    }

    @Override
    public String getNationName(int countryCode) {
        return nationName(app, usesFlags(), countryCode);
    }

    @Override
    public GenderOption getGender() {
        return data.gender;
    }

    @Override
    public int getSelectedTeam() {
        return selectedTeam;
    }

    @Override
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void openGroup(int nationId) {
        app.navigateTo(new RewardListPresenter(app, nationId, data.nationalTeams, data));
    }

    @Override
    public void setSelectedTeam(int position) {
        this.selectedTeam = position;
    }

    @Override
    public int getGroupIndex() {
        return this.group;
    }

    @Override
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int countPlayers(int id, GenderOption genders) {
        return countMatching(usesFlags(), id, app.getAppComponent().getPlayerCollection(), genders);
    }

    /**
     * Applies the same team and gender filter as countMatching, sorts with PlayerSortComparator
     * and returns the first three cards. It needs at least three matching cards; with fewer, get
     * throws IndexOutOfBoundsException.
     */
    @Override
    public List<Card> getTeamCards(int nationId) {
        List<Card> cards = new ArrayList<>();
        Collection<Card> playerCards = getPlayers();
        List<Card> cardList = new ArrayList<>();
        for (Card playerCard : playerCards) {
            if (matchesGroup(usesFlags(), playerCard, nationId)) {
                if (playerCard.isMale && data.gender == GenderOption.ONLY_MEN
                        || !playerCard.isMale && data.gender == GenderOption.ONLY_WOMEN
                        || data.gender == GenderOption.BOTH_GENDERS) {
                    cardList.add(playerCard);
                }
            }
        }

        PlayerSortComparator playerComparator = new PlayerSortComparator();
        Collections.sort(cardList, playerComparator);
        cards.add(cardList.get(0));
        cards.add(cardList.get(1));
        cards.add(cardList.get(2));

        return cards;
    }

    /**
     * Opens squad setup at the CHOOSE_TEAM step with this cup's code, team type and gender, and no
     * CupController attached.
     */
    @Override
    public void chooseTeam(int nationId) {
        CupSquadSetup challenge = new CupSquadSetup(app, nationId, MatchStep.CHOOSE_TEAM, null, data.code, data.nationalTeams, data.gender);
        app.navigateTo(challenge);
    }

    @Override
    public int getGroupRating(int nationId) {
        return groupRating(usesFlags(), nationId, app.getAppComponent().getPlayerCollection());
    }
}
