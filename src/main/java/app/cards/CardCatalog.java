/*
 * Central index of all cards. The constructor makes one pass over the input to set each card's
 * locked, reserved and ancient flags, index it by id and group, and collect type-based groups. It
 * then loads the festival configuration and links champions cards to TOTS cards of the same group.
 * Later lookups, searches and merges work on allCards and cardsById, which must stay in step;
 * mergeCards updates both. Pinned and favourite lists are capped at 23 ids.
 */
package app.cards;

import com.solvenix.smoqgames24.cards.GenderOption;
import com.solvenix.smoqgames24.gamemodel.CardType;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CardCatalog implements CardLookup {
    /**
     * Maps a TOTS_CHAMPIONS card id to a TOTS card id of the same group; it is read through
     * getChemistryPartner.
     */
    private Map<Integer, Integer> chemistryPartnerMap = new HashMap<>();
    /**
     * Holds every card by its unique id; the constructor throws on a repeated id.
     */
    private Map<Integer, Card> cardsById = new HashMap<>();
    /**
     * Holds the last regular card seen for each groupId, in input order.
     */
    private Map<Integer, Card> cardsByGroup = new HashMap<>();
    /**
     * Holds LIB and LIB_SUDA cards by groupId; a later card of the same group replaces an earlier
     * one.
     */
    private Map<Integer, Card> libCards = new HashMap<>();


    private List<Integer> pinnedIds;
    /**
     * Group ids of the droppable inform cards, rebuilt each time setDroppableInformIds runs.
     */
    private List<Integer> droppableGroups = new ArrayList<>();
    private Set<Integer> droppableInformIds = new HashSet<>();

    private List<Integer> favouriteIds;

    private List<NumberRange> codeRanges = new ArrayList<>(Arrays.asList(
            new NumberRange(580_000, 580_017),
            new NumberRange(581_200, 581_217),
            new NumberRange(581_600, 581_617),
            new NumberRange(584_000, 584_017),
            new NumberRange(585_000, 585_017),
            new NumberRange(585_600, 585_617),
            new NumberRange(586_000, 586_017),
            new NumberRange(586_500, 586_517),
            new NumberRange(586_800, 586_817),
            new NumberRange(588_000, 588_017),
            new NumberRange(590_000, 590_017),
            new NumberRange(591_100, 591_117),

            new NumberRange(593_300, 593_317),
            new NumberRange(595_000, 595_017),
            new NumberRange(596_100, 596_117),

            new NumberRange(597_200, 597_217),
            new NumberRange(597_600, 597_616),
            new NumberRange(599_200, 599_217),
            new NumberRange(610_300, 610_317),
            new NumberRange(610_600, 610_617),
            new NumberRange(611_200, 611_217),
            new NumberRange(612_400, 612_417),
            new NumberRange(612_700, 612_717),
            new NumberRange(613_000, 613_017),
            new NumberRange(613_500, 613_517),
            new NumberRange(613_600, 613_617),
            new NumberRange(615_900, 615_917),
            new NumberRange(616_100, 616_117),
            new NumberRange(617_100, 617_117),
            new NumberRange(617_300, 617_317))
    );

    private String eventName;
    private String eventSubtitle;
    /**
     * This is the list object the caller passed in, not a copy, so mergeCards appends to the
     * caller's list and that list must be mutable.
     */
    private List<Card> allCards;

    public CardCatalog(List<Card> cards, Set<Integer> reservedCodes, Set<Integer> lockedCodes) {
        this.allCards = cards;
        Map<Integer, Card> groupRepresentative = new HashMap<>();
        Map<Integer, List<Card>> legendGroups = new HashMap<>();
        Map<Integer, List<Card>> libGroups = new HashMap<>();
        Map<Integer, List<Card>> championsGroups = new HashMap<>();
        Map<Integer, List<Card>> totsGroups = new HashMap<>();
        Map<Integer, List<Card>> powerupGroups = new HashMap<>();
        // Union of reserved and locked ids. Membership locks a card unless its type is a legend,
        // so a reserved legend ends up reserved but not locked.
        Set<Integer> needLockedCodes = new HashSet<>(reservedCodes);
        needLockedCodes.addAll(lockedCodes);


        for (Card card : cards) {

            if (card.cardType == CardType.LIB || card.cardType == CardType.LIB_SUDA) {
                libCards.put(card.groupId, card);
            }


            // Undroppable types are locked whatever the code sets say.
            if (card.cardType.isUnDropable()) {
                card.locked = true;
            }
            if (card.cardType.isAncient()) {
                card.ancient = true;
            }
            if (reservedCodes.contains(card.id)) {
                card.reserved = true;
            }
            if (needLockedCodes.contains(card.id) && !card.cardType.isLegend()) {
                card.locked = true;
            }

            addToGroup(legendGroups, card, CardType.LEGEND);
            addToGroup(championsGroups, card, CardType.TOTS_CHAMPIONS);
            addToGroup(totsGroups, card, CardType.TOTS_GOLD);
            addToGroup(totsGroups, card, CardType.TOTS_MOMENTS);
            addToGroup(totsGroups, card, CardType.TOTS_LIVE);
            addToGroup(totsGroups, card, CardType.TOTS_PLUS);

            // put runs before the check, so ids must be unique. A repeat aborts construction and
            // names the first card's id in the message.
            final Card existing = cardsById.put(card.id, card);
            if (existing != null) {
                throw new RuntimeException("Duplicate:" + existing.id);
            }
            // Among regular cards of one group, a newer id with a different version replaces the
            // representative and flags the older card ancient. For example, ids 100 (version 1)
            // then 120 (version 2) leave 120 as representative and 100 ancient; in the reverse
            // order, 100 is flagged when it arrives. Equal versions change nothing here.
            if (card.isRegular()) {
                Card found = groupRepresentative.get(card.groupId);
                if (found == null) {
                    groupRepresentative.put(card.groupId, card);
                } else {
                    if (card.id > found.id) {
                        if (card.version != found.version) {
                            groupRepresentative.put(card.groupId, card);
                            found.ancient = true;
                        }
                    } else {
                        if (card.version != found.version) {
                            card.ancient = true;
                        }
                    }
                }

                // Separately, each earlier regular card of the same group, in input order, is
                // flagged ancient whatever its version, and cardsByGroup keeps the last one.
                Card groupedCard = cardsByGroup.get(card.groupId);
                if (groupedCard != null) {
                    groupedCard.ancient = true;
                }
                cardsByGroup.put(card.groupId, card);
            }

        }

        // Runs after the loop because setDroppableInformIds resolves each festival id through
        // cardsById and throws for any id not yet indexed.
        initFestival();

        // For each group that holds both TOTS and champions cards, every champions card is mapped
        // to a TOTS card. The inner put overwrites, so each champions card ends up paired with the
        // last TOTS card in that group's list, which follows input order.
        for (int group : totsGroups.keySet()) {
            List<Card> tots = totsGroups.get(group);
            List<Card> champs = championsGroups.get(group);
            if (champs != null && tots != null) {
                for (Card totsCard : tots) {
                    for (Card champCard : champs) {
                        chemistryPartnerMap.put(champCard.id, totsCard.id);
                    }
                }
            }
        }

    }

    /**
     * Appends the card to its groupId list only when its type equals the given type, creating the
     * list on first use.
     */
    private void addToGroup(Map<Integer, List<Card>> groups, Card card, CardType cardType) {
        if (card.cardType == cardType) {
            List<Card> group = groups.get(card.groupId);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(card.groupId, group);
            }
            group.add(card);
        }
    }

    @Override
    public Card getCard(int code) {
        return this.cardsById.get(code);
    }

    /**
     * For a known id, each field is updated in place, so references held elsewhere see the change.
     * The locked, reserved, ancient, isMale and proPlayer values stay as they were. An unknown id
     * is added to allCards and cardsById with flags taken from its type only, because the
     * constructor's code sets are not kept. The group, library and partner maps are not rebuilt.
     */
    public void mergeCards(List<Card> mergeCards) {
        for (Card cardUpdate : mergeCards) {
            final Card card = cardsById.get(cardUpdate.id);
            if (card != null) {
                card.cardType = cardUpdate.cardType;
                card.club = cardUpdate.club;
                card.version = cardUpdate.version;
                card.league = cardUpdate.league;
                card.level = cardUpdate.level;
                card.name = cardUpdate.name;
                // cardUpdate.name must be non-null; lowerName is the accent-free lower-case form
                // that searchCards matches against.
                card.lowerName = StringUtils.removeAccents(cardUpdate.name.toLowerCase());
                card.nation = cardUpdate.nation;
                card.imageId = cardUpdate.imageId;
                card.rating = cardUpdate.rating;
                card.position = cardUpdate.position;
                card.altPositions = cardUpdate.altPositions;
                card.groupId = cardUpdate.groupId;
                card.sortRank = cardUpdate.sortRank;
                card.stats = cardUpdate.stats;
                card.excluded = cardUpdate.excluded;
            } else {
                if (cardUpdate.cardType.isUnDropable()) {
                    cardUpdate.locked = true;
                }
                if (cardUpdate.cardType.isAncient()) {
                    cardUpdate.ancient = true;
                }
                this.allCards.add(cardUpdate);
                this.cardsById.put(cardUpdate.id, cardUpdate);
            }
        }
    }

    public String getEventName() {
        return this.eventName;
    }

    public String getEventSubtitle() {
        return this.eventSubtitle;
    }

    /**
     * A null filter argument is skipped, and every other filter must match. The term is matched as
     * a lower-case, accent-free substring of the name. droppableIds must be non-null, and cards
     * whose id it contains are left out. Results keep allCards order.
     */
    public List<Card> searchCards(String term, Integer imageId, Integer rating,
                                  CardType cardType, Integer level, Integer version, GenderOption gender, String position, Set<Integer> droppableIds) {
        if (term != null) {
            term = StringUtils.removeAccents(term.toLowerCase());
        }
        List<Card> filtered = new ArrayList<>();
        for (Card card : allCards) {
            // lowerName is filled lazily for cards that lack it, and only when a term is given.
            if (term != null && card.lowerName == null) {
                card.lowerName = StringUtils.removeAccents(card.name.toLowerCase());
            }

            if (imageId != null && imageId.intValue() != card.imageId) {
                continue;
            }

            if (rating != null && rating.intValue() != card.rating) {
                continue;
            }
            if (cardType != null && !cardType.equals(card.cardType)) {
                continue;
            }
            if (level != null && card.level != level.intValue()) {
                continue;
            }
            if (version != null && card.version != version.intValue()) {
                continue;
            }
            if (position != null && !position.equals(card.position)) {
                continue;
            }

            // BOTH_GENDERS keeps every card; ONLY_MEN keeps isMale cards and ONLY_WOMEN keeps the
            // rest. Any other value, including null, drops every card.
            if (gender != GenderOption.BOTH_GENDERS) {
                if (!(card.isMale && gender == GenderOption.ONLY_MEN)
                        && !(!card.isMale && gender == GenderOption.ONLY_WOMEN)) {
                    continue;
                }
            }

            if (term != null && !card.lowerName.contains(term)) {
                continue;
            }

            if (droppableIds.contains(card.id)) {
                continue;
            }


            filtered.add(card);
        }
        return filtered;
    }

    public int getCardCount() {
        return this.allCards.size();
    }

    public Collection<Card> getGroupedCards() {
        return this.cardsByGroup.values();
    }

    /**
     * Returns every card whose locked flag is clear, in allCards order.
     */
    public List<Card> getDroppableCards() {
        List<Card> result = new ArrayList<>(allCards.size());
        for (Card card : allCards) {
            if (!card.locked) {
                result.add(card);
            }
        }
        return result;
    }


    public Set<Integer> getDroppableInformIds() {
        return droppableInformIds;
    }

    /**
     * Returns 23 consecutive ids, 622000 through 622022, which matches the cap of 23 in
     * setPinnedIds.
     */
    public List<Integer> getDefaultInformIds() {
        List<Integer> res = new ArrayList();

        for (int i = 622_000; i <= 622_022; i++) {
            res.add(i);
        }
        return res;
    }


    /**
     * Returns 42 consecutive ids from 622000 to 622041 plus 16 listed ids, 58 in total. Each must
     * exist in the catalog when initFestival runs.
     */
    public List<Integer> getFestivalIds() {
        List<Integer> res = new ArrayList     <Integer>();

          for (int i = 622_000; i <= 622_041; i++) {
              res.add(i);
          }

        res.add(621_457);
        res.add(621_458);
        res.add(621_461);
        res.add(621_462);
        res.add(621_464);
        res.add(621_466);
        res.add(621_467);
        res.add(621_470);
        res.add(621_473);
        res.add(622_067);
        res.add(622_068);
        res.add(622_071);
        res.add(622_072);
        res.add(622_073);
        res.add(622_079);
        res.add(622_080);
        return res;
    }


    public List<Card> getAllCards() {
        return this.allCards;
    }

    public List<Card> getLegendCards() {
        List<Card> result = new ArrayList<>(allCards.size());
        for (Card c : allCards) {
            if (c.cardType == CardType.LEGEND) {
                result.add(c);
            }
        }
        return result;
    }

    /**
     * For example, a champions card 500 paired with 700 returns 700, while an id with no partner,
     * such as 42, returns 42.
     */
    public int getChemistryPartner(int id) {
        Integer partnerId = chemistryPartnerMap.get(id);
        return partnerId != null ? partnerId : id;
    }

    public List<Integer> getPinnedIds() {
        return pinnedIds;
    }

    public List<Integer> getFavouriteIds() {
        return favouriteIds;
    }


    static class NumberRange {
        int start;
        int end;

        public NumberRange(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventSubtitle(String eventSubtitle) {
        this.eventSubtitle = eventSubtitle;
    }




    /**
     * Replaces the set and rebuilds droppableGroups from each id's card; an id missing from
     * cardsById throws. The set's iteration order decides the order of droppableGroups, and two
     * ids that share a group add that group twice.
     */
    public void setDroppableInformIds(Set<Integer> droppableInformIds) {
        this.droppableInformIds = droppableInformIds;
        droppableGroups = new ArrayList<>();
        for (int informID : getDroppableInformIds()) {
            Card inform = getCard(informID);
            if (inform == null) {
                throw new RuntimeException("Droppable Inform not found: " + informID);
            }
            this.droppableGroups.add(inform.groupId);
        }
    }

    /**
     * Installs the fixed festival configuration: its ids become the droppable informs, the event
     * name is set and the 23 default ids become pinned. eventSubtitle and the favourites are left
     * as they were.
     */
    public void initFestival() {
        Set<Integer> droppableInformIds = new HashSet<>();
        droppableInformIds.addAll(getFestivalIds());


        this.setDroppableInformIds(droppableInformIds);
        this.eventName = "FESTIVAL OF FOOTBALL";
        this.pinnedIds = getDefaultInformIds();
    }


    /**
     * A list longer than 23 is cut to its first 23 entries. subList returns a view backed by the
     * caller's list, so later changes to that list show through. null is stored as given.
     */
    public void setPinnedIds(List<Integer> pinnedIds) {
        this.pinnedIds = pinnedIds;
        if (this.pinnedIds != null && this.pinnedIds.size() > 23) {
            this.pinnedIds = this.pinnedIds.subList(0, 23);
        }
    }

    /**
     * Applies the same 23-entry cap and view behaviour as setPinnedIds.
     */
    public void setFavouriteIds(List<Integer> favouriteIds) {
        this.favouriteIds = favouriteIds;
        if (this.favouriteIds != null && this.favouriteIds.size() > 23) {
            this.favouriteIds = this.favouriteIds.subList(0, 23);
        }
    }



}
