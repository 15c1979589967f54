/*
 * Pairs a level with either an index range or a card type, depending on the constructor. A single
 * index sets start and end equal, the card-type constructor leaves both at zero, and the index
 * constructors leave the card type null.
 */
package app.data;

import com.solvenix.smoqgames24.gamemodel.CardType;

public class CardSlot {
    int level;
    CardType cardType;
    int start;
    int end;

    public CardSlot(int level, int index) {
        this.start = index;
        this.end = index;
        this.level = level;
    }

    public CardSlot(int level, int index, int endIndex) {
        this.start = index;
        this.end = endIndex;
        this.level = level;
    }

    public CardSlot(int level, CardType cardType) {
        this.cardType = cardType;
        this.level = level;
    }

    public CardType getCardType() {
        return cardType;
    }

    public int getLevel() {
        return level;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
