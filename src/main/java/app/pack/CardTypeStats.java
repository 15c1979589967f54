/*
 * Holds one CardType with two tallies that SquadManager.getCardTypeStats fills while walking the
 * card catalog.
 */
package app.pack;

import com.solvenix.smoqgames24.gamemodel.CardType;

public class CardTypeStats {
    public CardType type;
    public int count;
    public int ownedCount;

    public CardTypeStats(CardType type) {
        this.type = type;
    }
}
