/*
 * Holds the current card filter and sort settings and tests cards and pack entries against them.
 * Each setter only stores a value; null, or BOTH_GENDERS for gender, means that criterion is off.
 * matches ANDs the league, position, nation, club, card type, overall, gender and search criteria.
 * matchesEntry adds the flagged-only rule on top of that, and hasActiveFilters reports whether any
 * criterion is set. toggleSort and getSortOrder manage the sort column and direction, while the
 * dirty flag is only stored and returned here.
 */
package app.selbetra;

import com.solvenix.smoqgames24.cards.GenderOption;
import com.solvenix.smoqgames24.gamemodel.CardType;
import com.solvenix.smoqgames24.mycards.GridSortType;

import app.cards.Card;
import app.cards.ChallengeEntry;
import app.cards.ClubTier;
import app.cards.PlayerRecord;

import app.pack.PackOverrides;

import app.util.StringUtils;

public class FilterCriteria {

    private String searchText;
    private boolean starred;
    private boolean onlyFlagged;
    private CardType cardType;
    private ClubTier clubFilter;

    private Integer overall;
    private String nameFilter;

    private ChallengeEntry leagueFilter;
    private PlayerRecord nationFilter;

    private GridSortType sortType;
    /**
     * This field is package-private. False means ascending, and toggleSort resets it to false
     * whenever the sort column changes.
     */
    boolean sortDescending = false;

    private boolean showHidden = false;

    private GenderOption genderOption = GenderOption.BOTH_GENDERS;


    private boolean dirty;

    public void setNameFilter(String nameFilter) {
        this.nameFilter = nameFilter;
    }

    /**
     * Picking the same column again flips the direction; picking another column resets to
     * ascending. Example: with OVR active and ascending, toggleSort(OVR) makes it descending, and
     * a second call makes it ascending again.
     */
    public void toggleSort(GridSortType sortType) {
        if (sortType == this.sortType) {
            sortDescending = !sortDescending;
        } else {
            sortDescending = false;
            this.sortType = sortType;
        }
    }

    public void setShowHidden(boolean showHidden) {
        this.showHidden = showHidden;
    }

    public CardType getCardType() {
        return cardType;
    }

    public ClubTier getClubFilter() {
        return clubFilter;
    }

    public boolean isStarred() {
        return starred;
    }

    public boolean isOnlyFlagged() {
        return onlyFlagged;
    }

    public GenderOption getGenderOption() {
        return genderOption;
    }

    public SortSetting getSortOrder() {
        // With no column chosen yet, cards sort by OVR ascending.
        if (sortType == null) {
            return new SortSetting(GridSortType.OVR, false);
        }
        return new SortSetting(sortType, sortDescending);
    }

    public ChallengeEntry getLeagueFilter() {
        return leagueFilter;
    }

    public String getSearchText() {
        return searchText;
    }

    public PlayerRecord getNationFilter() {
        return nationFilter;
    }

    public Integer getOverall() {
        return overall;
    }

    public String getNameFilter() {
        return nameFilter;
    }

    public boolean hasActiveFilters() {
        // Sort column, direction and showHidden are not counted here, and an empty search string
        // counts as no search.
        return (searchText != null && !searchText.isEmpty()) || starred || onlyFlagged || overall != null || cardType != null || nameFilter != null || nationFilter != null || leagueFilter != null  || (clubFilter != null) || genderOption != GenderOption.BOTH_GENDERS;
    }

    public boolean matches(Card card) {
        // the normalized name is computed lazily and cached on the card
        if (searchText != null && card.lowerName == null) {
            // The cached name is lower-cased and accent-stripped, and nothing here normalizes
            // searchText, so searchText can only match if it is already in that form.
            card.lowerName = StringUtils.removeAccents(card.getDisplayName(true).toLowerCase());
        }

        // Each clause passes when its criterion is unset. The position clause also accepts any of
        // the card's altPositions, and nation and club match card.imageId and card.version against
        // the chosen record's ids.
        if ((leagueFilter == null || card.level == leagueFilter.id) &&
            (nameFilter == null || nameFilter.equals(card.position) || card.altPositions.contains(nameFilter)) &&
            (nationFilter == null || card.imageId == nationFilter.getNumericId()) &&
            (clubFilter == null || card.version == clubFilter.id) &&
            (cardType == null || card.cardType == cardType) &&
            (overall == null || card.rating == overall) &&
            (genderOption == GenderOption.BOTH_GENDERS || (card.isMale && genderOption == GenderOption.ONLY_MEN) || (!card.isMale && genderOption == GenderOption.ONLY_WOMEN)) &&
            (searchText == null || card.lowerName.contains(searchText))) {
            return true;
        }
        return false;
    }

    public boolean matchesEntry(PackOverrides entry) {
        // This parses as (onlyFlagged && !entry.locked) || !matches(entry.pack) giving false. With
        // onlyFlagged set, unlocked entries are rejected; otherwise an entry is kept exactly when
        // its card matches.
        return onlyFlagged && !entry.locked || !matches(entry.pack) ? false : true;
    }

    public boolean isDirty() {
        return dirty;
    }

    public boolean isShowHidden() {
        return showHidden;
    }

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    public void setClubFilter(ClubTier clubFilter) {
        this.clubFilter = clubFilter;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    public void setOnlyFlagged(boolean onlyFlagged) {
        this.onlyFlagged = onlyFlagged;
    }

    public void setGenderOption(GenderOption genderOption) {
        this.genderOption = genderOption;
    }

    public void setLeagueFilter(ChallengeEntry leagueFilter) {
        this.leagueFilter = leagueFilter;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setNationFilter(PlayerRecord nationFilter) {
        this.nationFilter = nationFilter;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setOverall(Integer overall) {
        this.overall = overall;
    }
}
