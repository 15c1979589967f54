/*
 * Describes a card pack with its rewards and draw settings, mostly as public fields filled by
 * other code. setCards indexes the reward list by club index and by card type. setCardCount and
 * setTypeCount then update the rating of a reward found through those indexes, so setCards must
 * run first.
 */
package app.pack;

import com.solvenix.smoqgames24.cards.GenderOption;
import com.solvenix.smoqgames24.gamemodel.CardType;

import app.cards.CodedItem;
import app.pack.PercentValue;
import app.store.ui.PackType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardCollection extends CodedItem {

    public List<CardPredicate> predicates;
    public CardPredicate predicate;
    public CardFilter filter;
    public boolean filtered;

    public Map<CardPredicate, Integer> countByFilter;
    public Map<CardFilter, Integer> countByType;
    private Map<Integer, Reward> cardsByCount;
    private Map<CardType, Reward> cardsByType;
    private List<Reward> cards;
    private int count;
    /**
     * setCount adds this and getCount subtracts it; until setCount is called, getCount returns 0 -
     * 99 = -99.
     */
    private int offset = 99;
    public PickMode style;
    public int spread;
    public GenderOption gender;
    public PercentValue percent;

    public boolean active;
    public String name;
    public int low;
    public int rank;

    public float scale;
    public int high;
    public float ratio;
    public int slot;
    public PackType packType;
    public boolean complete;
    public boolean full;
    /**
     * The pack image drawable.
     */
    public int imageResId;
    public boolean hidden;
    public CardPredicate fallback;

    public List<Reward> getCards() {
        return cards;
    }

    public int getCount() {
        return count - offset;
    }

    public boolean isFull() {
        return full;
    }

    public boolean isReady() {
        return full;
    }

    public void setCardCount(int clubIndex, int count) {
        // Throws NullPointerException if setCards has not run or if no club reward has this index.
        cardsByCount.get(clubIndex).setRating(count);
    }

    public void setTypeCount(CardType cardType, int count) {
        cardsByType.get(cardType).setRating(count);
    }

    public void setCards(List<Reward> cards) {
        this.cards = cards;
        cardsByCount = new HashMap<>();
        cardsByType = new HashMap<>();

        for (Reward e : cards) {
            if (e.isClubReward()) {
                // A reward sharing a key with an earlier one replaces it in the map, though both
                // stay in the cards list.
                cardsByCount.put(e.getClubIndex(), e);
            } else {
                cardsByType.put(e.getCardType(), e);
            }
        }
    }

    public void setCount(int count) {
        this.count = count + offset;
    }

    public int hashCode() {
        // countByFilter must be non-null. ratio is rounded at three decimals, so 0.1234 and 0.1236
        // give 123 and 124.
        return (code + " " + name + " " + high + " " + low + " " + countByFilter.containsKey(CardPredicate.IS_TOTY_CARD) + " " + Math.round(ratio * 1000)).hashCode();
    }

    /**
     * A pack that cannot be opened yet; like hidden packs, locked ones are left out of the packs
     * shown in the menu header.
     */
    public boolean locked;
}
