/*
 * Generates the card choices for a seeded draft. The constructor indexes eligible cards by
 * position and then by rating. clear then draws five starting picks and, for each of 23 slots,
 * five candidates within a randomly weighted rating band. Every pick goes through pickUnique,
 * which records card ids and group ids in sets shared by the whole instance, so no id or group id
 * is offered twice. clear must run before the getters return drafted data.
 */
package app.draft;

import app.cards.Card;
import app.cards.Formation;
import app.cards.NameIndex;
import app.util.SeededRandom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SquadGenerator implements SquadSource {
    private NameIndex repository;
    private int seed;
    private Formation squadInfo;
    private List<Card> startingXI = new ArrayList<>();
    private List<Integer> benchIndices = new ArrayList<>();
    /**
     * One list of five candidates per draft slot: slots 0 to 10 follow the formation's slots, slot
     * 11 is the goalkeeper, and slots 12 to 22 draw from filtered position lists. Entries stay
     * null until clear fills them.
     */
    private List<Card>[] positionSlots = new ArrayList[23];
    private SeededRandom random;
    private Set<Integer> usedIds = new HashSet<>();
    private Set<Integer> usedNames = new HashSet<>();
    private Map<String, Map<Integer, List<Card>>> playersByClubAndRating = new HashMap<>();

    public SquadGenerator(int seed, List<Card> cards, Formation squadInfo, NameIndex repository) {
        this.repository = repository;
        this.seed = seed;
        this.squadInfo = squadInfo;
        this.random = new SeededRandom(seed);

        for(Card c : cards) {
            // Only cards rated above 72 are indexed, and a card whose nation id is 40 is kept only
            // when it is a legend.
            if(c.rating > 72 && (c.nation.getNumericId()!= 40 || c.cardType.isLegend())) {
                Map<Integer, List<Card>> clubCards = playersByClubAndRating.get(c.position);

                if(clubCards == null) {
                    clubCards = new HashMap<>();
                    playersByClubAndRating.put(c.position, clubCards);
                }

                List<Card> cardList = clubCards.get(c.rating);

                if(cardList == null) {
                    cardList = new ArrayList<>();
                    clubCards.put(c.rating, cardList);
                }

                cardList.add(c);
            }
        }
    }

    private List<Card> pickForPosition(int cardMin, int cardMax, String positionName) {
        List<Card> result = new ArrayList<>();

        // Each of the five picks independently allows legends with chance 1 in 30 and club-heroes
        // cards with chance 1 in 15.
        for(int i = 0; i < 5; i++) {
            boolean pickLegend = random.nextInt(30) == 0;
            boolean unsellable = random.nextInt(15) == 0;

            result.add(pickUnique(cardMin, cardMax, positionName, pickLegend, unsellable));
        }

        return result;
    }

    private List<Card> pickFromList(int cardMin, int cardMax, List<String> positionNames) {
        List<Card> result = new ArrayList<>();

        for(int i = 0; i < 5; i++) {
            boolean pickLegend = random.nextInt(30) == 0;
            boolean unsellable = random.nextInt(15) == 0;

            // The position is drawn again for each pick, so the five cards may mix positions from
            // the list.
            String positionName = positionNames.get(random.nextInt(positionNames.size()));

            Card found = pickUnique(cardMin, cardMax, positionName, pickLegend, unsellable);

            result.add(found);
        }

        return result;
    }

    private Card pickUnique(int cardMin, int cardMax, String positionName, boolean pickLegend, boolean unsellable) {
        int tries = 0;

        Card found;

        // The first 201 tries draw a rating first. In 8 of 9 cases it lands in cardMin..cardMax,
        // and otherwise in the five ratings just above cardMax; with a band of 82..86 that gives
        // 82 to 86, or 87 to 91. Later tries use findAnyForClub, which ignores rating and both
        // flags. A null result, or an already used id or group id, repeats the loop.
        do {
            if(tries > 200) {
                found = findAnyForClub(positionName);
            } else {
                int rating;

                if(random.nextInt(9) != 0) {
                    rating = cardMin + random.nextInt(cardMax - cardMin + 1);
                } else {
                    rating = cardMax + 1 + random.nextInt(5);
                }

                found = findCandidate(rating, positionName, pickLegend, unsellable);
            }

            tries++;
        } while(found == null || usedIds.contains(found.id) || usedNames.contains(found.groupId));

        // Recording both keys here keeps every later pick on this instance distinct, including
        // picks made in later clear calls.
        usedIds.add(found.id);
        usedNames.add(found.groupId);

        return found;
    }

    private List<String> filterFirst(List<String> positions) {
        List<String> result = new ArrayList<>();

        for(String name : positions) {
            if(Lineup.isDefenderPosition(name)) {
                result.add(name);
            }
        }

        return result;
    }

    private List<String> filterSecond(List<String> positions) {
        List<String> result = new ArrayList<>();

        for(String name : positions) {
            if(Lineup.isForwardPosition(name)) {
                result.add(name);
            }
        }

        return result;
    }

    private List<String> filterThird(List<String> positions) {
        List<String> result = new ArrayList<>();

        for(String name : positions) {
            if(Lineup.isMidfielderPosition(name)) {
                result.add(name);
            }
        }

        return result;
    }

    /**
     * Keeps the cards of exactly this position and rating that pass the two flags and returns a
     * random one. It returns null when none remain, which makes pickUnique retry.
     */
    private Card findCandidate(int rating, String positionName, boolean pickLegend, boolean unsellable) {
        List<Card> candidates = new ArrayList<>();

        Map<Integer, List<Card>> ratingMap = playersByClubAndRating.get(positionName);

        if(ratingMap != null) {
            List<Card> cards = ratingMap.get(rating);

            if(cards != null) {
                for (Card card : cards) {
                    if(!pickLegend && card.cardType.isLegend()) {
                        continue;
                    }

                    if(!unsellable && card.cardType.clubHeroesChemistry()) {
                        continue;
                    }

                    candidates.add(card);
                }
            }
        }

        if(candidates.isEmpty()) {
            return null;
        }

        return candidates.get(random.nextInt(candidates.size()));
    }

    private Card findAnyForClub(String positionName) {
        List<Card> candidates = new ArrayList<>();

        // Pools the cards of every rating for the position, so it relies on that position having
        // indexed cards.
        for(List<Card> ratingCandidates : playersByClubAndRating.get(positionName).values()) {
            candidates.addAll(ratingCandidates);
        }

        return candidates.get(random.nextInt(candidates.size()));
    }

    @Override
    public void clear() {
        benchIndices = new ArrayList<>();
        startingXI = new ArrayList<>();

        // Each of the five starting picks takes a random formation slot from 0 to 10 and a card
        // rated 83 to 99 for that slot's position, excluding legends and club-heroes cards. The
        // slot index goes into benchIndices at the same list position, and the same slot can be
        // drawn more than once.
        for(int i = 0; i < 5; i++) {
            int benchIndex = random.nextInt(11);

            String positionName = this.squadInfo.slots.get(benchIndex).position;

            Card card = pickUnique(83, 99, positionName, false, false);

            startingXI.add(card);
            benchIndices.add(benchIndex);
        }

        // Choose a random rating range for every slot
        for(int i = 0; i < positionSlots.length; i++) {
            // Slots 11 and up draw from 0..22 instead of 0..19, which adds the 80..86 band for
            // values 20 to 22. Values 9 to 11 keep the 82..86 default, and a draw of 15, for
            // example, gives 82..89.
            int cardWeigher = random.nextInt(i > 10 ? 23 : 20);

            int cardMin = 82;
            int cardMax = 86;

            if(cardWeigher >= 0 && cardWeigher < 4) {
                cardMin = 85;
                cardMax = 89;
            } else if(cardWeigher >= 4 && cardWeigher < 9) {
                cardMin = 88;
                cardMax = 93;
            } else if(cardWeigher >= 9 && cardWeigher < 12) {
            } else if(cardWeigher >= 12 && cardWeigher < 14) {
                cardMin = 81;
                cardMax = 85;
            } else if(cardWeigher >= 14 && cardWeigher < 17) {
                cardMin = 82;
                cardMax = 89;
            } else if(cardWeigher >= 17 && cardWeigher < 20) {
                cardMin = 90;
                cardMax = 97;
            } else {
                cardMin = 80;
                cardMax = 86;
            }

            List<Card> generatedCards;

            if(i <= 11) {
                // Index 11 is fixed to the goalkeeper position; indexes 0 to 10 use the formation
                // slot at the same index.
                String slotName = i == 11 ? "GK" : this.squadInfo.slots.get(i).position;
                generatedCards = pickForPosition(cardMin, cardMax, slotName);
            } else {
                List<String> filtered;

                // Bench slots 12 and 13 use defender positions, 14 and 15 midfielder positions, 16
                // and 17 forward positions, and 18 to 22 any formation position.
                if(i == 12 || i == 13) {
                    filtered = filterFirst(this.squadInfo.positions);
                } else if(i == 14 || i == 15) {
                    filtered = filterThird(this.squadInfo.positions);
                } else if(i == 16 || i == 17) {
                    filtered = filterSecond(this.squadInfo.positions);
                } else {
                    filtered = this.squadInfo.positions;
                }

                generatedCards = pickFromList(cardMin, cardMax, filtered);
            }

            positionSlots[i] = generatedCards;
        }
    }

    @Override
    public int getCount(int index) {
        return benchIndices.get(index);
    }

    @Override
    public List<Card> getCardsAt(int index) {
        return positionSlots[index];
    }

    @Override
    public List<Card> getAllCards() {
        return startingXI;
    }

    @Override
    public ManagerRegistry.Manager getSlot(int index) {
        return ManagerRegistry.pickRandomManagers(new SeededRandom(this.seed)).get(index);
    }
}
