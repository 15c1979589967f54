/*
 * Assembles a CardCollection that describes one pack. The constructor fixes identity, price, art,
 * pick mode and a default card count. Chained setters then record how many cards each group
 * predicate or badge kind should yield, plus extra predicates, a single main filter, gender, flags
 * and drop rates. Every setter writes into the same config object and returns the builder. build()
 * checks that the declared counts add up for the pick mode, adds zero entries for the drop filter
 * and badge kind, and returns that same config.
 */
package app.pack;

import com.solvenix.smoqgames24.cards.GenderOption;

import app.cards.Card;
import app.cards.CardCatalog;
import app.store.ui.PackType;
import app.util.Multiset;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PackBuilder {

    /**
     * Only a negative price is rejected here; zero is allowed and is the only price markAsAdsPack
     * accepts. The size argument goes to imageResId, not the card count low, and the last constructor step
     * overwrites low from style.
     */
    public PackBuilder(PickMode style, String id, String dn, int size, int cal, PackType packType, boolean isRare, PercentValue percentValue, int i, List<Reward> cards) {
        if(cal < 0){
            throw new RuntimeException("Price lower than zero for pack: "+id);
        }
        // The three maps and the list are created here, so every setter below can add to them
        // without a null check.
        config.style = style;
        config.code = id;
        config.name = dn;
        config.setCount(cal);
        config.rank = i;
        config.predicates = new ArrayList<>();
        config.countByFilter = new HashMap<>();
        config.countByType = new HashMap<>();
        config.imageResId=size;
        config.packType = packType;
        config.active = isRare;
        config.percent = percentValue;
        // Gender defaults to both; the setOnly setters below can narrow it, and the last gender
        // call wins.
        config.gender = GenderOption.BOTH_GENDERS;
        config.setCards(cards);

        // Default card counts are 5 for PLAYER_PICK, 9 for PACK and 1 for any other mode. For
        // PLAYER_PICK, build replaces this value with the counted total.
        switch (style) {
            case PLAYER_PICK:
                config.low = 5;
                break;
            case PACK:
                config.low = 9;
                break;
            default:
                config.low = 1;
                break;
        }
    }

    /**
     * Field initializers run before the constructor body, so config already exists when the
     * constructor fills it, even though it is declared below.
     */
    private CardCollection config = new CardCollection();

    /**
     * For modes other than PLAYER_PICK, build requires the counted cards to equal this value. For
     * PLAYER_PICK the value is overwritten, so calling this has no lasting effect.
     */
    public PackBuilder setSize(int size){
        config.low = size;
        return this;
    }

    /**
     * Each card-group count puts the count for one group predicate; calling it twice keeps only the
     * last value, and every non-zero count enters the size check in build.
     */
    public PackBuilder gold(int size){
        config.countByFilter.put(CardPredicate.IS_UNTRADEABLE_LEGEND, size);
        return this;
    }

    /**
     * No two group setters in this class use the same predicate key, so combining different
     * setters adds counts instead of replacing one another.
     */
    public PackBuilder silver(int size){
        config.countByFilter.put(CardPredicate.IS_UNTRADEABLE_RARE, size);
        return this;
    }

    public PackBuilder bronze(int size){
        config.countByFilter.put(CardPredicate.IS_UNTRADEABLE_ALT, size);
        return this;
    }

    public PackBuilder gotg(int size){
        config.countByFilter.put(CardPredicate.IS_GOTG_HERO_CARD, size);
        return this;
    }

    public PackBuilder euroPtg(int size){
        config.countByFilter.put(CardPredicate.IS_EURO_PTG_CARD, size);
        return this;
    }

    public PackBuilder copaPtg(int size){
        config.countByFilter.put(CardPredicate.IS_COPA_PTG_CARD, size);
        return this;
    }

    public PackBuilder golazo(int size){
        config.countByFilter.put(CardPredicate.IS_GOLAZO_CARD, size);
        return this;
    }

    public PackBuilder totsChampions(int size){
        config.countByFilter.put(CardPredicate.IS_TOTS_CHAMPIONS_CARD, size);
        return this;
    }

    public PackBuilder toty(int size){
        config.countByFilter.put(CardPredicate.IS_TOTY_CARD, size);
        return this;
    }

    public PackBuilder totyHm(int size){
        config.countByFilter.put(CardPredicate.IS_TOTY_FAMILY_CARD, size);
        return this;
    }

    public PackBuilder tots(int size){
        config.countByFilter.put(CardPredicate.IS_TOTS_GOLD_CARD, size);
        return this;
    }

    public PackBuilder totsLive(int size){
        config.countByFilter.put(CardPredicate.IS_TOTS_LIVE_CARD, size);
        return this;
    }

    public PackBuilder totsUltimate(int size){
        config.countByFilter.put(CardPredicate.IS_LISTED_TOTS_CARD, size);
        return this;
    }

    public PackBuilder rowTots(int size){
        config.countByFilter.put(CardPredicate.IS_TOTS_GOLD_HIGH_POSITION, size);
        return this;
    }

    public PackBuilder plTots(int size){
        config.countByFilter.put(CardPredicate.IS_TOTS_GOLD_POSITION1, size);
        return this;
    }

    public PackBuilder laLigaTots(int size){
        config.countByFilter.put(CardPredicate.IS_TOTS_GOLD_POSITION2, size);
        return this;
    }

    public PackBuilder serieATots(int size){
        config.countByFilter.put(CardPredicate.IS_TOTS_GOLD_POSITION3, size);
        return this;
    }

    public PackBuilder bundesTots(int size){
        config.countByFilter.put(CardPredicate.IS_TOTS_GOLD_POSITION4, size);
        return this;
    }

    public PackBuilder ligue1Tots(int size){
        config.countByFilter.put(CardPredicate.IS_TOTS_GOLD_FULLBACK, size);
        return this;
    }

    public PackBuilder mlsTots(int size) {
        config.countByFilter.put(CardPredicate.IS_TOTS_GOLD_GOALKEEPER, size);
        return this;
    }

    public PackBuilder redRowTots(int size) {
        config.countByFilter.put(CardPredicate.IS_TOTS_CHAMPIONS_OUTFIELD, size);
        return this;
    }

    public PackBuilder redPlTots(int size) {
        config.countByFilter.put(CardPredicate.IS_TOTS_CHAMPIONS_POSITION1, size);
        return this;
    }

    public PackBuilder redLaLigaTots(int size) {
        config.countByFilter.put(CardPredicate.IS_TOTS_CHAMPIONS_POSITION2, size);
        return this;
    }

    public PackBuilder redSerieATots(int size) {
        config.countByFilter.put(CardPredicate.IS_TOTS_CHAMPIONS_POSITION3, size);
        return this;
    }

    public PackBuilder redBundesTots(int size) {
        config.countByFilter.put(CardPredicate.IS_TOTS_CHAMPIONS_POSITION4, size);
        return this;
    }

    public PackBuilder redLigue1Tots(int size) {
        config.countByFilter.put(CardPredicate.IS_TOTS_CHAMPIONS_POSITION5, size);
        return this;
    }

    public PackBuilder redMlsTots(int size) {
        config.countByFilter.put(CardPredicate.IS_TOTS_CHAMPIONS_POSITION11, size);
        return this;
    }

    public PackBuilder wildcards(int size) {
        config.countByFilter.put(CardPredicate.IS_WINTER_WILDCARD_CARD, size);
        return this;
    }

    public PackBuilder versus(int size) {
        config.countByFilter.put(CardPredicate.IS_VERSUS_CARD, size);
        return this;
    }

    public PackBuilder tripleThreat(int size) {
        config.countByFilter.put(CardPredicate.IS_TRIPLE_THREAT_CARD, size);
        return this;
    }

    public PackBuilder trailblazers(int size) {
        config.countByFilter.put(CardPredicate.IS_TRAILBLAZER_CARD, size);
        return this;
    }

    public PackBuilder totw(int size) {
        config.countByFilter.put(CardPredicate.IS_PLAYER_MOMENT_CARD, size);
        return this;
    }

    public PackBuilder totgs(int size) {
        config.countByFilter.put(CardPredicate.IS_TOTGS_CARD, size);
        return this;
    }

    public PackBuilder thunderstruck(int size) {
        config.countByFilter.put(CardPredicate.IS_THUNDERSTRUCK_CARD, size);
        return this;
    }

    public PackBuilder rttk(int size) {
        config.countByFilter.put(CardPredicate.IS_RTTK_CARD, size);
        return this;
    }

    public PackBuilder rttf(int size) {
        config.countByFilter.put(CardPredicate.IS_RTTF_CARD, size);
        return this;
    }

    public PackBuilder radioactive(int size) {
        config.countByFilter.put(CardPredicate.IS_RADIOACTIVE_CARD, size);
        return this;
    }

    public PackBuilder proLive(int size) {
        config.countByFilter.put(CardPredicate.IS_FC_PRO_CARD, size);
        return this;
    }

    public PackBuilder pastEvents(int size) {
        config.countByFilter.put(CardPredicate.IS_EVENT_CARD, size);
        return this;
    }
    public PackBuilder icons(int size) {
        config.countByFilter.put(CardPredicate.IS_LEGEND_CARD, size);
        return this;
    }

    public PackBuilder attackingIcons(int size) {
        config.countByFilter.put(CardPredicate.IS_WINGER_OR_STRIKER, size);
        return this;
    }

    public PackBuilder heroes(int size) {
        config.countByFilter.put(CardPredicate.IS_HERO_CLUB_CARD, size);
        return this;
    }

    public PackBuilder futureStars(int size) {
        config.countByFilter.put(CardPredicate.IS_FUTURE_STAR_CARD, size);
        return this;
    }

    public PackBuilder futureStarsExtra(int size) {
        config.countByFilter.put(CardPredicate.IS_FUTURE_STAR_ACADEMY_CARD, size);
        return this;
    }

    public PackBuilder fantasy(int size) {
        config.countByFilter.put(CardPredicate.IS_FANTASY_CARD, size);
        return this;
    }

    public PackBuilder dynasties(int size) {
        config.countByFilter.put(CardPredicate.IS_DYNASTY_CARD, size);
        return this;
    }

    public PackBuilder centurions(int size) {
        config.countByFilter.put(CardPredicate.IS_CENTURION_CARD, size);
        return this;
    }

    public PackBuilder birthday(int size) {
        config.countByFilter.put(CardPredicate.IS_BIRTHDAY_CARD, size);
        return this;
    }

    public PackBuilder sudamericana(int size) {
        config.countByFilter.put(CardPredicate.IS_LIB_SUDA_CARD, size);
        return this;
    }

    public PackBuilder libertadores(int size) {
        config.countByFilter.put(CardPredicate.IS_LIB_CARD, size);
        return this;
    }

    public PackBuilder all80(int size) {
        config.countByFilter.put(CardPredicate.IS_HIGH80_UNLOCKED, size);
        return this;
    }

    public PackBuilder all81(int size) {
        config.countByFilter.put(CardPredicate.IS_HIGH_RATED_UNLOCKED, size);
        return this;
    }

    /**
     * min is stored in high and max in spread. build neither reads nor checks these fields.
     */
    public PackBuilder setCardRange(int min, int max) {
        config.high = min;
        config.spread = max;
        return this;
    }

    public PackBuilder all82(int len) {
        config.countByFilter.put(CardPredicate.IS_RATING82_UNLOCKED,len);
        return this;
    }

    public PackBuilder all83(int len) {
        config.countByFilter.put(CardPredicate.IS_RATING83_UNLOCKED, len);
        return this;
    }

    public PackBuilder all84(int len) {
        config.countByFilter.put(CardPredicate.IS_RATING84_UNLOCKED, len);
        return this;
    }

    public PackBuilder oldCards(int len) {
        config.countByFilter.put(CardPredicate.IS_UNTRADEABLE_OWNED, len);
        return this;
    }



    /**
     * The catalog argument is accepted only so this matches the two-argument predicate shape used
     * by the lambdas below.
     */
    private static boolean hasImageId(int i, CardCatalog catalog, Card card) {
        return card.imageId == i;
    }

    public PackBuilder addAtLeastFilter(final int v) {
        // Entries in predicates are not counted by build's size check; only countByFilter,
        // countByType and the single main predicate are counted.
        config.predicates.add(CardFilters2.ratingInRange(v, Integer.MAX_VALUE));
        return this;
    }

    private static boolean hasLevel(int i, CardCatalog catalog, Card card) {
        return card.level == i;
    }

    /**
     * The lambda captures imageId. Each call appends a new predicate, so two calls add two
     * predicates instead of replacing the first.
     */
    public PackBuilder addCardMatchImageId(final int imageId) {
        config.predicates.add((catalog, card) -> hasImageId(imageId, catalog, card));
        return this;
    }

    /**
     * Like addCardMatchImageId, each call appends another exact-level predicate to the list.
     */
    public PackBuilder addCardMatchLevel(final int level) {
        config.predicates.add((catalog, card) -> hasLevel(level, catalog, card));
        return this;
    }

    /**
     * Appends a fixed predicate. Calling this twice appends it twice.
     */
    public PackBuilder forwards() {
        config.predicates.add(CardPredicate.IS_LEAGUE_KNOCKOUT_UNLOCKED);
        return this;
    }

    public PackBuilder addRangeFilter(int min, int max) {
        // Unlike setCardFilter, this only appends to predicates and does not change the card count
        // that build checks.
        config.predicates.add(CardFilters2.ratingBetween(min, max));
        return this;
    }

    public PackBuilder defenders() {
        config.predicates.add(CardPredicate.IS_LEAGUE_UNLOCKED);
        return this;
    }

    public PackBuilder midfielders() {
        config.predicates.add(CardPredicate.IS_MIDFIELDER_UNLOCKED);
        return this;
    }

    public PackBuilder goalkeepers() {
        config.predicates.add(CardPredicate.IS_STAR_UNLOCKED);
        return this;
    }

    /**
     * Only one main filter is kept, so a later call replaces it. build counts it as exactly one
     * card.
     */
    public PackBuilder setCardFilter(CardPredicate filter) {
        config.predicate = filter;
        config.filtered = true;
        return this;
    }

    public PackBuilder markAsAdsPack() {
        if (config.getCount() != 0) {
            throw new RuntimeException("Ads pack price != 0");
        }
        // full is set only here in this builder.
        config.full = true;
        return this;
    }

    public PackBuilder markAsSpecial() {
        // complete is set only here in this builder.
        config.complete = true;
        return this;
    }

    public PackBuilder setOnlyMen() {
        config.gender = GenderOption.ONLY_MEN;
        return this;
    }

    /**
     * Only needed to undo an earlier setOnlyMen or setOnlyWomen call, because the constructor
     * already sets both genders.
     */
    public PackBuilder setBothGenders() {
        config.gender = GenderOption.BOTH_GENDERS;
        return this;
    }

    public PackBuilder setOnlyWomen() {
        config.gender = GenderOption.ONLY_WOMEN;
        return this;
    }

    public PackBuilder setFirstBadgeCount(int len) {
        // Badge counts go into countByType. They count toward the size check for every mode except
        // PLAYER_PICK, where build ignores them.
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

    public PackBuilder setRateAndBadge(float up, CardFilter badgeKind2) {
        // scale and filter are stored as given. build adds a zero entry for the badge kind in
        // countByType if it has none.
        config.scale = up;
        config.filter = badgeKind2;
        return this;
    }

    /**
     * Like setRateAndBadge, but for a group predicate; build gives the fallback predicate a zero entry in
     * countByFilter if it has none.
     */
    public PackBuilder setDropRateAndFilter(float rate, CardPredicate dropFilter) {
        config.ratio = rate;
        config.fallback = dropFilter;
        return this;
    }

    public CardCollection build() {
        // Both multisets are built before the zero entries below are added, so those entries never
        // change the checks.
        Multiset<CardPredicate> total = new Multiset<>(config.countByFilter);
        Multiset<CardFilter> total1 = new Multiset<>(config.countByType);

        // A pick pack counts only group counts plus one for a main filter, and that total must be
        // 2 to 5. Example: gold(2) together with setCardFilter gives 3, and low becomes 3.
        if (config.style == PickMode.PLAYER_PICK) {
            int todo3 = total.total() + (config.predicate == null ? 0 : 1);
            if (todo3 < 2 || todo3 > 5) {
                throw new RuntimeException(config.name + " wrong Pick cal count" + todo3);
            }
            config.low = todo3;
        } else {
            // Example: a PACK keeps the default low of 9, so gold(1), silver(2) and bronze(6)
            // pass, but adding a main filter makes the total 10 and throws.
            int sum = total.total() + total1.total() + (config.predicate == null ? 0 : 1);
            if (sum != config.low) {
                throw new RuntimeException(config.name + ": sum of cards (" + total.total() + ") badges (" + total1.total() + ") != " + config.low);
            }
        }
        // the drop filter and badge kind always get an entry, with count 0 if not set
        if(config.fallback!=null && !config.countByFilter.containsKey(config.fallback)){
            config.countByFilter.put(config.fallback, 0);
        }
        if(config.filter!=null && !config.countByType.containsKey(config.filter)){
            config.countByType.put(config.filter, 0);
        }
        // Returns the builder's own config object, so later setter calls on this builder also
        // change the returned collection.
        return config;
    }
}
