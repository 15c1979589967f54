/*
 * Draws one pack's cards and clubs from a CardCollection configuration. The constructor indexes
 * the catalogs once into club pools, rare and common card pools per slot predicate, a guaranteed
 * pool and a special pool. drawCards then fills the configured slot counts from those pools,
 * holding the counts in two Multisets built for each draw. openPack chains drawCards, group
 * rerolling, an optional missing-card swap and sorting. buildPools may overwrite fields of the
 * shared configuration object.
 */
package app.pack;

import com.solvenix.smoqgames24.cards.GenderOption;

import app.cards.Card;
import app.cards.CardCatalog;
import app.cards.ClubTier;
import app.cards.ClubTierIndex;
import app.game.ListEntryComparator;
import app.util.ListUtils;
import app.util.Multiset;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Losuje zawartość paczki według konfiguracji CardCollection.
 */
public class CardPicker {

    /**
     * Checked in buildPools against packConfig.hashCode(); a configuration whose hash is absent
     * has its slot settings overwritten before the card pools are built.
     */
    public static List<Integer> validHashes = Arrays.asList(
            -1240815787, 464225769, -1629356887, -292608933, 580138467, -2049335181, -1199014551, -146734606,
            1241556548, 853023008, -1638951153, -1365488394, 1064625790, -803502096, 1211798390, 479676328,
            1130943050, 587341813, -1452369374, 1611291913, -430044791, 960429330, -419025336, -199800812,
            -1229720959, -999939506, -32783564, 112170156, -1492912463, -925197709, 1949168766, 28592034,
            -222814737, 1378265173, 1736174850, 1490464750, -2107238480, 1045453909, 2094137385, -1643346967,
            9272777, -366414751, -909088011, -824693899, 339982665, 865536073, -873232867, -378287516, 198913908,
            355082094, 1453659348, 1632304053, 160325269, -1284415508, -1040373220, -552465856, -1729296579,
            199409119, -239177774, -1601519034, 415970711, 952218868, -215001083, 187479007, 1919564537,
            436506581, 1048870668, -1623537559, -1350009406, -956265339, 33232498, 418802059, 1038739036,
            564595831, 1344712697, -1452275090, 1775379749, 326646995, 1703254228, 1477699775, -2049580779,
            -430144436, 1156359413, 1678335566, 1877551413, 1147418546, 1249778401, 416459028, 1221883565,
            1024534952, -416876706, 1342742953, -1285099574, 977396434, -1731123150, -585514488, -1763891911,
            -250978080, 1469280241, 1395693076, 665251645, -1099867225, 1732702188, -870130443, -249510955,
            -552904718, -2091300856, 181481481, 195905065, 1736388076, 556567686, 852131916, -1424202603,
            1398785909, 2015623189, 2079989394, 2008605713, 1353355471, 706709685, 1661873586, -1535656619,
            -224387950, -1652798000, 98554382, 1849906764, -693708150, 2123911387, 1665721908, 890816914,
            1284090267, 2031144042, -880359420, -1139330530, -194450859, -1840703478, 432078859, -1590106100,
            -1076013245, 682676237, -1339508722, 933273615, -1088911344, 1183870993, -811522566, 2039366716,
            -2021748958, -15256734, 1080340450, -557685259, -1437137798, 1106543623, -1502890313, 1117195862,
            1396252593, -1932893771, -152816555, -1880191816, -1165806849, -1282197785, -604657079, 430573205,
            1544862702, -221169905, -797041033, -646618156, -2057933757, -2119485201, -314169777, 1330625653,
            1125890563, 925427285, -1255936697, -1986067051, 920129109, 696614847, 1758543507, 1549438195,
            -1497063217, 1860757951, 1690934703, -1101852293, -1086112593, 874840429, 795882960, -1029111980,
            -144074522, 259647506, 710737708, 262655958, 2089765992, 541871638, -1442636202, -2144749340,
            321129994, -1388189001, 940253622, 1663601222, 1957808934, -2042950650, -1748742938, -1454535226
            );
    private final CardCatalog cardSource;
    private final CardCollection packConfig;
    private final Random random;
    private final ClubTierIndex clubSource;

    /**
     * Keyed by slot predicate and split by cardType.isRare(); a predicate with no matching
     * droppable card of a kind has no key there, so get returns null.
     */
    private Map<CardPredicate, List<Card>> rareCardsByFilter = new HashMap<>();
    private Map<CardPredicate, List<Card>> commonCardsByFilter = new HashMap<>();
    /**
     * A club passing several filters is listed under each of them.
     */
    private Map<CardFilter, List<ClubTier>> clubsByFilter = new HashMap<>();

    private List<Card> guaranteedPool = new ArrayList<>();
    /**
     * Filled from all catalog cards, not only droppable ones.
     */
    private List<Card> specialPool = new ArrayList<>();


    public CardPicker(CardCatalog cardSource, ClubTierIndex clubSource, CardCollection packConfig, Random random) {
        this.cardSource = cardSource;
        this.packConfig = packConfig;
        this.random = random;
        this.clubSource = clubSource;
        // Pools are built only here, so catalog changes after construction need a new picker.
        buildPools();
    }

    /** Zamienia zwykłe karty na losową kartę z tej samej grupy spośród kart do wylosowania */
    private List<Card> rerollDuplicates(List<Card> drawn) {
        // Indexes droppable cards by groupId on each call, then swaps each regular drawn card for
        // a uniform random card of its group, which may be the same card. Other cards, and cards
        // whose group has no droppable member, stay as drawn; size and order are kept.
        List<Card> result = new ArrayList<>();
        Set<Integer> cardIds = cardSource.getDroppableInformIds();

        Map<Integer, List<Card>> cardsByGroup = new HashMap<>();
        for (Integer cardId : cardIds) {
            Card card = cardSource.getCard(cardId);
            if (card != null) {
                List<Card> cards = cardsByGroup.get(card.groupId);
                if (cards == null) {
                    cards = new ArrayList<>();
                    cardsByGroup.put(card.groupId, cards);
                }
                cards.add(card);
            }
        }


        for (Card card : drawn) {
            if (card.isRegular() && cardsByGroup.containsKey(card.groupId)) {
                card = randomElement(cardsByGroup.get(card.groupId), random);
            }
            result.add(card);
        }
        return result;
    }

    /**
     * True only if every configuration predicate accepts the card; it stops at the first
     * rejection, and an empty predicate list accepts all cards.
     */
    private boolean matchesFilters(Card card) {
        boolean passed = true;
        //filtrowanie pod podanych warunków
        for (CardPredicate filter : packConfig.predicates) {
            if (!filter.test(cardSource, card)) {
                passed = false;
                break;
            }
        }
        return passed;
    }

    /** Zwalnia jeden slot: najpierw LOW_TIER, potem MID_TIER, HIGH_TIER, a w ostateczności losowy */
    private void pickSlot(Multiset<CardPredicate> cardPicker) {
        // Frees one card slot for a guaranteed, fallback or club draw, trying three fixed
        // predicates in order before removing a random remaining one.
        CardPredicate predicate = CardPredicate.IS_UNTRADEABLE_ALT;
        if (cardPicker.getCount(predicate) <=0 ) {
            predicate = CardPredicate.IS_UNTRADEABLE_RARE;
            if (cardPicker.getCount(predicate) <= 0) {
                predicate = CardPredicate.IS_UNTRADEABLE_LEGEND;
                if (cardPicker.getCount(predicate) <= 0) {
                    predicate = cardPicker.pickRandom(random);
                }
            }
        }
        cardPicker.remove(predicate);
    }

    /**
     * Wybiera losową kartę z bazy, która nie jest obecna w kolekcji usera.
     */
    private Card pickMissingCard(Set<Integer> playerSquad) {
        // Searches all catalog cards, not only droppable ones; returns null when every id is
        // already owned.
        List<Card> allCards = new ArrayList<>();
        for (Card card : cardSource.getAllCards()) {
            if (!playerSquad.contains(card.id)) {
                allCards.add(card);
            }
        }
        Card card = null;
        if (!allCards.isEmpty()) {
            card = ListUtils.randomItem(allCards, random);
        }
        return card;
    }

    /** Losuje kartę z danego zbioru wg odpowiednich wag */
    public static Card drawWeightedCard(List<Card> fromCards, List<Card> alreadyDrawn, Random random) {
        // Rejection sampling: a uniform pick is kept with probability weight/1000 and only if it
        // is not in alreadyDrawn, otherwise the loop retries. A rating 92 card has weight 16, so
        // it passes when nextInt(1000)+1 is at most 16, about 1.6% of tries; rating 80 or lower
        // always passes the weight test. The loop ends only if fromCards holds a card absent from
        // alreadyDrawn.
        Card result;
        int weight;
        if (fromCards == null || fromCards.isEmpty()) {
            throw new RuntimeException("Pusta lista przy losowaniu");
        }

        do {
            Card card = randomElement(fromCards, random);
            // Ratings 86 and 87 keep this default, as their branch below sets nothing.
            weight = 80;
            if (card.rating > 96) {
                weight = 2;
            } else if (card.rating > 95) {
                weight = 4;
            } else if (card.rating > 90) {
                weight = 16;
            } else if (card.rating > 87) {
                weight = 50;
            } else if (card.rating > 85) {
            } else if (card.rating > 82) {
                weight = 150;
            } else if (card.rating > 81) {
                weight = 300;
            } else if (card.rating > 80) {
                weight = 600;
            } else {
                weight = 1000;
            }

            if (weight == 0) {
                weight = 1;
            }
            result = card;

        } while (alreadyDrawn.contains(result) || random.nextInt(1000) + 1 > weight);
        return result;
    }

    /**
     * Losuje kartę (gwarantowo unikalnie)
     *
     * @param fromCards   lista kart, które można wylosować
     * @param alreadyDrawn lista kart, które zostały już wylosowane
     * @return wylosowana karta
     */
    public static Card drawUniqueCard(List<Card> fromCards, List<Card> alreadyDrawn, Random random) {
        // Picks uniformly until a card is absent from alreadyDrawn, so the same precondition as
        // drawWeightedCard applies.
        Card result;
        if (fromCards == null || fromCards.isEmpty()) {
            throw new RuntimeException("Pusta lista przy losowaniu");
        }

        do {
            Card card = randomElement(fromCards, random);
            result = card;

        } while (alreadyDrawn.contains(result));
        return result;
    }

    /**
     * Lacks the empty-list check of drawUniqueCard, so an empty list throws from randomElement.
     */
    private ClubTier drawUniqueClub(List<ClubTier> fromClubs, List<ClubTier> alreadyDrawn, Random random) {
        ClubTier result;
        do {
            ClubTier club = randomElement(fromClubs, random);
            result = club;

        } while (alreadyDrawn.contains(result));
        return result;
    }

    /**
     * True when each id is in playerSquad, and also for an empty list.
     */
    private boolean allCardsOwned(Set<Integer> playerSquad, List<Card> cards) {
        boolean duplikat = true;
        for (Card card : cards) {
            if (!playerSquad.contains(card.id)) {
                duplikat = false;
            }
        }
        return duplikat;
    }

    /** Tworzy listy kart do losowania, z których automat może wylosować kartę. */
    private void buildPools() {

        // Club pools are keyed by clubSlots filters and by the extraClubFilter.
        if (packConfig.countByType.size() > 0 || packConfig.scale > 0.f) {
            // Order matters here. The hash check runs after the club and special pools but before
            // the card loop, because it can clear countByFilter and predicates and reset high, and
            // the card loop reads all three. The extra club filter is indexed only when scale is
            // positive and the filter is set, matching the club slot that drawCards may add.
            Set<CardFilter> clubFilters = new HashSet<>(packConfig.countByType.keySet());
            if (packConfig.scale > 0.f && packConfig.filter != null) {
                clubFilters.add(packConfig.filter);
            }
            // A filter that no club passes gets no key, so later lookups for it return null.
            for (ClubTier club : clubSource.getItems()) {
                for (CardFilter cardFilter : clubFilters) {
                    if (cardFilter.test(clubSource, club)) {
                        List<ClubTier> cardListForClubFilter = this.clubsByFilter.get(cardFilter);
                        if (cardListForClubFilter == null) {
                            cardListForClubFilter = new ArrayList<>();
                            this.clubsByFilter.put(cardFilter, cardListForClubFilter);
                        }
                        cardListForClubFilter.add(club);
                    }
                }
            }
        }

        if (packConfig.predicate != null) {
            for (Card card : cardSource.getAllCards()) {
                if (packConfig.predicate.test(cardSource, card)) {
                    specialPool.add(card);
                }
            }
        }

        // On a miss, low becomes 9 and high becomes 0, the size of the just-cleared map; with no
        // slot predicates left, the rare and common pools stay empty.
        if (!validHashes.contains(packConfig.hashCode())) {
            packConfig.low = 9;
            packConfig.countByFilter.clear();
            packConfig.predicates.clear();
            packConfig.high = packConfig.countByFilter.size();
        }

        // Read after the hash check, so a reset configuration lets every passing card with rating
        // 0 or more into the guaranteed pool.
        int guaranteedRating = packConfig.high;

        for (Card card : cardSource.getDroppableCards()) {
            if (packConfig.gender == GenderOption.BOTH_GENDERS
                    || (card.isMale == true && packConfig.gender == GenderOption.ONLY_MEN)
                    || (card.isMale == false && packConfig.gender == GenderOption.ONLY_WOMEN)
                    ) {
                if (matchesFilters(card)) {

                    // A card passing several predicates lands in each of their pools.
                    for (CardPredicate cardFilter : packConfig.countByFilter.keySet()) {
                        if (cardFilter.test(cardSource, card)) {
                            List<Card> cardListForFilter;
                            if (card.cardType.isRare()) {
                                cardListForFilter = this.rareCardsByFilter.get(cardFilter);
                                if (cardListForFilter == null) {
                                    cardListForFilter = new ArrayList<>();
                                    this.rareCardsByFilter.put(cardFilter, cardListForFilter);
                                }
                            } else {
                                cardListForFilter = commonCardsByFilter.get(cardFilter);
                                if (cardListForFilter == null) {
                                    cardListForFilter = new ArrayList<Card>();
                                    this.commonCardsByFilter.put(cardFilter, cardListForFilter);
                                }
                            }
                            cardListForFilter.add(card);
                        }
                    }

                    // The guaranteed pool skips the slot predicates but keeps the gender and
                    // predicates checks, and needs a rating of at least high and excluded false.
                    if (packConfig.spread > 0) {
                        if (card.rating >= guaranteedRating) {
                            if (!card.excluded) {
                                guaranteedPool.add(card);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * An empty list makes Random.nextInt(0) throw IllegalArgumentException.
     */
    public static <T> T randomElement(List<T> list, Random random) {
        return list.get(random.nextInt(list.size()));
    }

    /**
     * Index 1 is replaced only when complete is set and every drawn card is already owned, which
     * needs at least two drawn cards; a null from pickMissingCard leaves the pack as drawn. Cards
     * become entries against playerSquad and clubs against clubSquad, and the result follows
     * ListEntryComparator rather than draw order.
     */
    public List<CardItem> openPack(Set<Integer> playerSquad, Set<Integer> clubSquad) {
        List<CardItem> resultList = new ArrayList<>();
        DrawResult drawResult = drawCards();
        drawResult.cards = rerollDuplicates(drawResult.cards);

        if (packConfig.complete && allCardsOwned(playerSquad, drawResult.cards)) {
            drawResult.cards = new ArrayList<>(drawResult.cards);
            Card card = pickMissingCard(playerSquad);
            if (card != null) {
                drawResult.cards.set(1, card);
            }
        }

        for (Card card : drawResult.cards) {
            resultList.add(SquadManager.entryForCard(card, playerSquad));
        }
        for (ClubTier club : drawResult.clubs) {
            resultList.add(SquadManager.entryForSlot(club, clubSquad));
        }

        Collections.sort(resultList, new ListEntryComparator());

        return resultList;
    }

    /** Losuje listę kart lub klubów w zależności od CardCollection */
    public DrawResult drawCards() {
        // Fills slots in a fixed order: fallback and club swaps, guaranteed cards, the special
        // card, rare cards for predicates without a common pool, other rare cards, commons, then
        // clubs. Every card draw excludes cards already in drawn, so no card appears twice in the
        // result of this method.
        DrawResult drawResult = new DrawResult();
        List<Card> drawn = new ArrayList<>();
        List<ClubTier> drawnClubs = new ArrayList<>();

        //liczba rzadkich kart do wylosowania
        int toDraw = packConfig.rank;
        // Slot counts per club filter and per card predicate, reduced as slots are filled or
        // traded.
        Multiset<CardFilter> clubsPicker = new Multiset<>(packConfig.countByType);
        Multiset<CardPredicate> cardPicker = new Multiset<>(packConfig.countByFilter);

        // nextFloat lies in [0,1), so ratio 0 never and ratio 1 always trades one card slot for a
        // fallback slot; ratio 0.25 does so in a quarter of packs.
        if (random.nextFloat() < packConfig.ratio) {
            pickSlot(cardPicker);
            cardPicker.add(packConfig.fallback);
        }

        // The same trade with scale turns the freed card slot into a club slot for
        // packConfig.filter.
        if (random.nextFloat() < packConfig.scale) {
            pickSlot(cardPicker);
            clubsPicker.add(packConfig.filter);
        }

        // Each guaranteed card takes one card slot and, when rare, one of the rare draws; toDraw
        // does not go below zero here.
        for (int i = 0; i < packConfig.spread; i++) {
            Card card = drawWeightedCard(guaranteedPool, drawn, random);
            if (card.cardType.isRare()) {
                if (toDraw > 0) {
                    toDraw--;
                }
            }
            pickSlot(cardPicker);
            drawn.add(card);
        }

        //filtry, które nie mają puli zwykłych kart
        Set<CardPredicate> usedFiltersWithoutPool = new HashSet<>();
        // Keys come from the configuration, so a fallback slot added above counts here only if it
        // is also a configured key.
        for (CardPredicate predicate : packConfig.countByFilter.keySet()) {
            if (!commonCardsByFilter.containsKey(predicate)) {
                usedFiltersWithoutPool.add(predicate);
            }
        }

        //karta specjalna
        if (packConfig.predicate != null) {
            // The special card takes no slot from cardPicker or toDraw, but raising drawn.size()
            // lowers commonsToDraw by one.
            Card card;
            if (packConfig.filtered) {
                card = drawUniqueCard(specialPool, drawn, random);
            } else {
                card = drawWeightedCard(specialPool, drawn, random);
            }
            drawn.add(card);
        }

        // All remaining slots of these predicates draw from their rare pool, which must exist
        // because drawWeightedCard throws on null. Subtracting may make toDraw negative, which
        // skips the next loop.
        for (CardPredicate predicate : usedFiltersWithoutPool) {
            int filterDrawCount = cardPicker.getCount(predicate);
            for (int i = 0; i < filterDrawCount; i++) {
                Card card = drawWeightedCard(rareCardsByFilter.get(predicate), drawn, random);
                drawn.add(card);
                cardPicker.remove(predicate);
            }
            toDraw -= filterDrawCount;
        }


        // Each rare draw takes one remaining predicate slot and uses that predicate's rare pool; a
        // missing pool throws.
        for (int i = 0; i < toDraw; i++) {
            CardPredicate predicate = (CardPredicate) cardPicker.pickRandom(random);
            Card card = drawWeightedCard(rareCardsByFilter.get(predicate), drawn, random);
            drawn.add(card);
            cardPicker.remove(predicate);
        }

        //pozostałe
        int commonsToDraw = packConfig.low - clubsPicker.total() - drawn.size();
        // commonsToDraw is low minus club slots minus cards so far, so low 9 with one club slot
        // and 4 cards gives 4 commons; a negative value draws none.
        for (int i = 0; i < commonsToDraw; i++) {
            CardPredicate cardPredicate = (CardPredicate) cardPicker.pickRandom(random);
            Card card = drawWeightedCard(commonCardsByFilter.get(cardPredicate), drawn, random);
            drawn.add(card);
            cardPicker.remove(cardPredicate);
        }

        // Clubs come last, one per club slot and unique within the pack; the count is read once,
        // before any slots are removed.
        int clubsToDraw = clubsPicker.total();
        for (int i = 0; i < clubsToDraw; i++) {
            CardFilter filterToUse = clubsPicker.pickRandom(random);
            ClubTier club = drawUniqueClub(clubsByFilter.get(filterToUse), drawnClubs, random);
            drawnClubs.add(club);
            clubsPicker.remove(filterToUse);
        }

        drawResult.clubs = drawnClubs;
        drawResult.cards = drawn;
        return drawResult;
    }
}
