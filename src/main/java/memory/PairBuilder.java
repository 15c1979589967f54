/*
 * Picks random pairs of related cards for the memory board. generatePairs filters the catalog to
 * high-rated cards of allowed types and sorts them. For each pair it draws a random main card and
 * looks up a partner with findPartner, which prefers the sharesTraits rule and falls back to
 * isSimilar. removeConflicts then removes every card tied to the new pair, so later pairs cannot
 * be confused with earlier ones. Pair members always come from different groups.
 */
package memory;

import com.solvenix.smoqgames24.gamemodel.CardType;

import app.cards.Card;
import app.cards.CardCatalog;
import app.game.PlayerSortComparator;
import app.util.ListUtils;
import app.util.Pair2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class PairBuilder {
    /**
     * Skipping the card's own groupId also excludes the card itself. Partners are found in list
     * order, so the first match wins. The first pass only runs when sameServices is set; if it
     * finds nothing, the isSimilar pass runs anyway.
     */
    private Card findPartner(List<Card> cards, Card card, boolean sameServices) {
        Card partner = null;
        if (sameServices) {
            for (Card nextCard : cards) {
                if (nextCard.groupId != card.groupId) {
                    if (sharesTraits(nextCard, card)) {
                        partner = nextCard;
                        break;
                    }
                }
            }
            if (partner != null) {
                return partner;
            }
        }
        for (Card nextCard : cards) {
            if (nextCard.groupId != card.groupId) {
                if (isSimilar(nextCard, card)) {
                    partner = nextCard;
                    break;
                }
            }
        }
        return partner;
    }

    private boolean isSimilar(Card card, Card partner) {
        // Points: same version gives 2; otherwise same level gives 1; same imageId adds 1; 2 or
        // more is similar. Different versions with the same level and imageId score 2, but with
        // only the same level they score 1.
        int equals = 0;
        if (card.version == partner.version) {
            equals += 2;
        } else {
            if (card.level == partner.level) {
                equals++;
            }
        }
        if (card.imageId == partner.imageId) {
            equals++;
        }
        if (equals >= 2) {
            return true;
        }
        return false;
    }

    /**
     * Checks with the isSimilar rule only, which also covers every sharesTraits match, so a true
     * result means some card in the pool can be paired.
     */
    private boolean hasAnyPartner(List<Card> cards) {
        for (Card card : cards) {
            if (findPartner(cards, card, false) != null) {
                return true;
            }
        }
        return false;
    }

    private boolean sharesTraits(Card card, Card partner) {
        // Matches exactly the case where isSimilar passes without a shared version, so the
        // preferred pass picks partners of a different version.
        boolean sameVersion = card.version == partner.version;
        if (sameVersion) {
            return false;
        }
        boolean sameLevel = card.level == partner.level;
        boolean sameChemistry = card.imageId == partner.imageId;
        return sameChemistry && sameLevel;
    }

    private void removeConflicts(List<Card> availableCards, Card card, Card partner) {
        Iterator<Card> it = availableCards.iterator();
        while (it.hasNext()) {
            Card nextCard = it.next();
            // The pair's own cards share their groupIds and are removed too, along with any card
            // sharing a group with, or similar to, either one.
            if (card.groupId == nextCard.groupId || isSimilar(card, nextCard) || partner.groupId == nextCard.groupId || isSimilar(partner, nextCard)) {
                it.remove();
            }
        }
    }

    public List<Pair2<Card, Card>> generatePairs(CardCatalog cardCatalog, Random random, int size) {
        List<Pair2<Card, Card>> pairs = new ArrayList<>();
        List<Card> availableCards = new ArrayList<>();

        for (Card card : cardCatalog.getAllCards()) {
            // Only cards rated above 82 that are not ancient, legend, PRO or club-heroes types
            // enter the pool.
            if (!card.cardType.isAncient() && card.rating > 82 && !card.cardType.isLegend()) {
                if (card.cardType == CardType.PRO) {
                    continue;
                }
                if (card.cardType.clubHeroesChemistry()) {
                    continue;
                }
                availableCards.add(card);
            }
        }

        // Sorting makes the partner search order fixed, so only the main card and the random flag
        // vary between runs.
        Collections.sort(availableCards, new PlayerSortComparator());

        System.out.println(availableCards);

        // One pair per two board slots: size 4 gives 8 pairs.
        for (int i = 0; i < size * size / 2; i++) {
            Card mainCard;
            Card partner;

            // Retries with a new random main card until one has a partner. The pool is checked
            // first so that at least one card left in it can be paired.
            if (!hasAnyPartner(availableCards)) {
                throw new IllegalStateException("Not enough cards to build " + (size * size / 2) + " pairs");
            }
            // Repeats until a partner is found. The check above guarantees that at least one card
            // in the pool has a partner, so a random draw eventually hits one.
            do {
                mainCard = ListUtils.randomItem(availableCards, random);
                partner = findPartner(availableCards, mainCard, random.nextBoolean());
                if (partner != null) {
                    removeConflicts(availableCards, mainCard, partner);
                }
            } while (partner == null);

            pairs.add(new Pair2<>(mainCard, partner));
        }


        // Counts and prints how many pairs share a version; the returned list is not changed.
        int sameVersion = 0;
        for (Pair2<Card, Card> pair : pairs) {
            System.out.println(pair.first + " , " + pair.second);
            if (pair.first.version == pair.second.version) {
                ++sameVersion;

            }
        }
        System.out.println(sameVersion + "/" + pairs.size());


        return pairs;
    }
}
