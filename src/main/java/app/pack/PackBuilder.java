package app.pack;

import com.solvenix.smoqgames24.cards.GenderOption;

import cards.Card;
import app.cards.CardCatalog;
import store.PackType;
import app.util.Multiset;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fluent builder for a CardCollection; every setter writes straight into one shared config object,
 * so the builder is meant for a single build.
 */
public class PackBuilder {

    /**
     * Only a negative price is rejected here; zero is allowed and is the only price markAsAdsPack
     * accepts. The size argument goes to amount, not size, and the last constructor step
     * overwrites size from style.
     */
    public PackBuilder(PickMode style, String id, String dn, int size, int cal, PackType packType, boolean isRare, PercentValue percentValue, int i, List<Reward> cards) {
        if(cal < 0){
            throw new RuntimeException("Price lower than zero for pack: "+id);
        }
        config.style = style;
        config.id = id;
        config.name = dn;
        config.setCount(cal);
        config.maxRating = i;
        config.filters = new ArrayList<>();
        config.countByFilter = new HashMap<>();
        config.countByType = new HashMap<>();
        config.amount=size;
        config.type = packType;
        config.rare = isRare;
        config.percent = percentValue;
        config.gender = GenderOption.BOTH_GENDERS;
        config.setCards(cards);

        // Default slot counts per style: PLAYER_PICK 5, PACK 9, anything else 1. build replaces
        // the PLAYER_PICK value and checks the others against the configured counts.
        switch (style) {
            case PLAYER_PICK:
                config.size = 5;
                break;
            case PACK:
                config.size = 9;
                break;
            default:
                config.size = 1;
                break;
        }
    }

    /**
     * Declared after the constructor but initialised before its body runs, as with every field
     * initializer, so config is never null inside the constructor.
     */
    private CardCollection config = new CardCollection();

    /**
     * Overrides the style default; build rejects the pack unless the group, badge and
     * special-filter counts add up to this value (except for PLAYER_PICK).
     */
    public PackBuilder setSize(int size){
        config.size = size;
        return this;
    }

    /**
     * Each setGroupNCount puts the count for one group predicate; calling it twice keeps only the
     * last value, and every non-zero count enters the size check in build.
     */
    public PackBuilder setGroup27Count(int size){
        config.countByFilter.put(CardPredicate.GROUP_27, size);
        return this;
    }

    public PackBuilder setGroup10Count(int size){
        config.countByFilter.put(CardPredicate.GROUP_10, size);
        return this;
    }

    public PackBuilder setGroup69Count(int size){
        config.countByFilter.put(CardPredicate.GROUP_69, size);
        return this;
    }

    public PackBuilder setGroup67Count(int size){
        config.countByFilter.put(CardPredicate.GROUP_67, size);
        return this;
    }

    public PackBuilder setGroup60Count(int size){
        config.countByFilter.put(CardPredicate.GROUP_60, size);
        return this;
    }

    public PackBuilder setGroup51Count(int size){
        config.countByFilter.put(CardPredicate.GROUP_51, size);
        return this;
    }

    public PackBuilder setGroup50Count(int size){
        config.countByFilter.put(CardPredicate.GROUP_50, size);
        return this;
    }

    public PackBuilder setGroup34Count(int size){
        config.countByFilter.put(CardPredicate.GROUP_34, size);
        return this;
    }

    public PackBuilder setGroup55Count(int size){
        config.countByFilter.put(CardPredicate.GROUP_55, size);
        return this;
    }

    public PackBuilder setGroup48Count(int size){
        config.countByFilter.put(CardPredicate.GROUP_48, size);
        return this;
    }

    public PackBuilder setGroup70Count(int size){
        config.countByFilter.put(CardPredicate.GROUP_70, size);
        return this;
    }

    public PackBuilder setGroup33Count(int size){
        config.countByFilter.put(CardPredicate.GROUP_33, size);
        return this;
    }

    public PackBuilder setGroup75Count(int size){
        config.countByFilter.put(CardPredicate.GROUP_75, size);
        return this;
    }

    public PackBuilder setGroup52Count(int size){
        config.countByFilter.put(CardPredicate.GROUP_52, size);
        return this;
    }

    public PackBuilder setGroup13Count(int size){
        config.countByFilter.put(CardPredicate.GROUP_13, size);
        return this;
    }

    public PackBuilder setGroup64Count(int size){
        config.countByFilter.put(CardPredicate.GROUP_64, size);
        return this;
    }

    public PackBuilder setGroup37Count(int size){
        config.countByFilter.put(CardPredicate.GROUP_37, size);
        return this;
    }

    public PackBuilder setGroup68Count(int size){
        config.countByFilter.put(CardPredicate.GROUP_68, size);
        return this;
    }

    public PackBuilder setGroup15Count(int size){
        config.countByFilter.put(CardPredicate.GROUP_15, size);
        return this;
    }

    public PackBuilder setGroup38Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_38, size);
        return this;
    }

    public PackBuilder setGroup46Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_46, size);
        return this;
    }

    public PackBuilder setGroup35Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_35, size);
        return this;
    }

    public PackBuilder setGroup28Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_28, size);
        return this;
    }

    public PackBuilder setGroup21Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_21, size);
        return this;
    }

    public PackBuilder setGroup53Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_53, size);
        return this;
    }

    public PackBuilder setGroup39Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_39, size);
        return this;
    }

    public PackBuilder setGroup16Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_16, size);
        return this;
    }

    public PackBuilder setGroup4Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_4, size);
        return this;
    }

    public PackBuilder setGroup25Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_25, size);
        return this;
    }

    public PackBuilder setGroup40Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_40, size);
        return this;
    }

    public PackBuilder setGroup66Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_66, size);
        return this;
    }

    public PackBuilder setGroup14Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_14, size);
        return this;
    }

    public PackBuilder setGroup73Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_73, size);
        return this;
    }

    public PackBuilder setGroup72Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_72, size);
        return this;
    }

    public PackBuilder setGroup20Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_20, size);
        return this;
    }

    public PackBuilder setGroup12Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_12, size);
        return this;
    }

    public PackBuilder setGroup2Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_2, size);
        return this;
    }

    public PackBuilder setGroup6Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_6, size);
        return this;
    }

    public PackBuilder setGroup32Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_32, size);
        return this;
    }
    public PackBuilder setGroup58Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_58, size);
        return this;
    }

    public PackBuilder setGroup23Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_23, size);
        return this;
    }

    public PackBuilder setGroup49Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_49, size);
        return this;
    }

    public PackBuilder setGroup41Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_41, size);
        return this;
    }

    public PackBuilder setGroup5Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_5, size);
        return this;
    }

    public PackBuilder setGroup24Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_24, size);
        return this;
    }

    public PackBuilder setGroup74Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_74, size);
        return this;
    }

    public PackBuilder setGroup11Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_11, size);
        return this;
    }

    public PackBuilder setGroup3Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_3, size);
        return this;
    }

    public PackBuilder setGroup36Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_36, size);
        return this;
    }

    public PackBuilder setGroup18Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_18, size);
        return this;
    }

    public PackBuilder setGroup26Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_26, size);
        return this;
    }

    public PackBuilder setGroup71Count(int size) {
        config.countByFilter.put(CardPredicate.GROUP_71, size);
        return this;
    }

    /**
     * Stores the bounds as given; nothing here checks that min is not above max.
     */
    public PackBuilder setCardRange(int min, int max) {
        config.minCards = min;
        config.maxCards = max;
        return this;
    }

    public PackBuilder setGroup7Count(int len) {
        config.countByFilter.put(CardPredicate.GROUP_7,len);
        return this;
    }

    public PackBuilder setGroup19Count(int len) {
        config.countByFilter.put(CardPredicate.GROUP_19, len);
        return this;
    }

    public PackBuilder setGroup1Count(int len) {
        config.countByFilter.put(CardPredicate.GROUP_1, len);
        return this;
    }

    public PackBuilder setGroup65Count(int len) {
        config.countByFilter.put(CardPredicate.GROUP_65, len);
        return this;
    }



    private static boolean hasImageId(int i, CardCatalog catalog, Card card) {
        return card.imageId == i;
    }

    /**
     * Inclusive lower bound with no upper limit, using Integer.MAX_VALUE as the open end.
     */
    public PackBuilder addAtLeastFilter(final int v) {
        config.filters.add(CardFilters2.ratingInRange(v, Integer.MAX_VALUE));
        return this;
    }

    private static boolean hasLevel(int i, CardCatalog catalog, Card card) {
        return card.level == i;
    }

    /**
     * Filters only accumulate in a list; the builder never removes or deduplicates them.
     */
    public PackBuilder addCardMatchImageId(final int imageId) {
        config.filters.add((catalog, card) -> hasImageId(imageId, catalog, card));
        return this;
    }

    public PackBuilder addCardMatchLevel(final int level) {
        config.filters.add((catalog, card) -> hasLevel(level, catalog, card));
        return this;
    }

    /**
     * Unlike setCardFilter, these list filters are not counted toward the pack size in build.
     */
    public PackBuilder addStarFilter() {
        config.filters.add(CardPredicate.RATING_AT_LEAST_FOUR);
        return this;
    }

    public PackBuilder addRangeFilter(int min, int max) {
        config.filters.add(CardFilters2.ratingBetween(min, max));
        return this;
    }

    public PackBuilder addFiveStarFilter() {
        config.filters.add(CardPredicate.RATING_IS_FIVE);
        return this;
    }

    public PackBuilder addFourStarFilter() {
        config.filters.add(CardPredicate.RATING_IS_FOUR);
        return this;
    }

    public PackBuilder addThreeStarFilter() {
        config.filters.add(CardPredicate.RATING_IS_THREE);
        return this;
    }

    /**
     * Sets a single special filter, replacing any earlier one; it counts as one slot in the size
     * check in build.
     */
    public PackBuilder setCardFilter(CardPredicate filter) {
        config.specialFilter = filter;
        config.hasSpecialFilter = true;
        return this;
    }

    /**
     * Must be called after the price is set, which the constructor already does; a pack with any
     * non-zero price throws instead of being marked.
     */
    public PackBuilder markAsAdsPack() {
        if (config.getPrice() != 0) {
            throw new RuntimeException("Ads pack price != 0");
        }
        config.adsPack = true;
        return this;
    }

    public PackBuilder markAsSpecial() {
        config.special = true;
        return this;
    }

    public PackBuilder setOnlyMen() {
        config.gender = GenderOption.ONLY_MEN;
        return this;
    }

    public PackBuilder setBothGenders() {
        config.gender = GenderOption.BOTH_GENDERS;
        return this;
    }

    public PackBuilder setOnlyWomen() {
        config.gender = GenderOption.ONLY_WOMEN;
        return this;
    }

    /**
     * Badge counts live in countByType, separate from the group counts, and are added to the size
     * check only for styles other than PLAYER_PICK.
     */
    public PackBuilder setFirstBadgeCount(int len) {
        config.countByType.put(CardFilter.FIRST, len);
        return this;
    }

    public PackBuilder setSecondBadgeCount(int len) {
        config.countByType.put(CardFilter.SECOND, len);
        return this;
    }

    public PackBuilder setFifthBadgeCount(int len) {
        config.countByType.put(CardFilter.FIFTH, len);
        return this;
    }

    public PackBuilder setFourthBadgeCount(int len) {
        config.countByType.put(CardFilter.FOURTH, len);
        return this;
    }

    /**
     * Keeps the rate and badge kind as a pair; build gives the badge kind a zero count entry if it
     * has none.
     */
    public PackBuilder setRateAndBadge(float up, CardFilter badgeKind2) {
        config.badgeRate = up;
        config.badgeKind = badgeKind2;
        return this;
    }

    /**
     * Like setRateAndBadge, but for a group predicate; build gives dropFilter a zero entry in
     * countByFilter if it has none.
     */
    public PackBuilder setDropRateAndFilter(float rate, CardPredicate dropFilter) {
        config.dropRate = rate;
        config.dropFilter = dropFilter;
        return this;
    }

    /**
     * Checks the counts and returns the live config, not a copy, so later builder calls still
     * change the returned object.
     */
    public CardCollection build() {
        Multiset<CardPredicate> total = new Multiset<>(config.countByFilter);
        Multiset<CardFilter> total1 = new Multiset<>(config.countByType);

        // Badge counts are ignored for PLAYER_PICK. Example: two groups at 1 and a special filter
        // give 3, which becomes the size; a total of 1 or 6 throws.
        if (config.style == PickMode.PLAYER_PICK) {
            int todo3 = total.total() + (config.specialFilter == null ? 0 : 1);
            if (todo3 < 2 || todo3 > 5) {
                throw new RuntimeException(config.name + " wrong Pick cal count" + todo3);
            }
            config.size = todo3;
        } else {
            // Example for PACK with the default size 9: groups 6, badges 2 and a special filter 1
            // give 9 and pass; anything else throws with both totals in the message.
            int sum = total.total() + total1.total() + (config.specialFilter == null ? 0 : 1);
            if (sum != config.size) {
                throw new RuntimeException(config.name + ": sum of cards (" + total.total() + ") badges (" + total1.total() + ") != " + config.size);
            }
        }
        // the drop filter and badge kind always get an entry, with count 0 if not set
        if(config.dropFilter!=null && !config.countByFilter.containsKey(config.dropFilter)){
            config.countByFilter.put(config.dropFilter, 0);
        }
        if(config.badgeKind!=null && !config.countByType.containsKey(config.badgeKind)){
            config.countByType.put(config.badgeKind, 0);
        }
        return config;
    }
}
