/*
 * Holds one grid entry, either a card or a club tier, with flags that drive highlighting and sort
 * order.
 */
package app.pack;

import app.cards.Card;
import app.cards.ChemistryCalculator;
import app.cards.ClubTier;

public class CardItem {

    public Card card;
    public ClubTier clubTier;
    public PackOverrides team;
    public boolean flagged;

    public CardItem() {
    }

    public CardItem(PackOverrides team) {
        this.team = team;
        card = team.pack;
    }

    public ItemSlot itemSlot;

    public Integer getSortKey() {
        // Tiers sort by negated id, so tier 3 gives -3; an item with neither a tier nor a card
        // throws NullPointerException.
        return clubTier != null ? -clubTier.id : card.id;
    }

    public int getSortValue(ChemistryCalculator chemistryCalculator) {
        if (clubTier != null) {
            return ClubTier.getPrice(clubTier);
        } else if (card != null) {
            return chemistryCalculator.getChemistryFor(card);
        }

        // Reached only when neither a tier nor a card is set.
        return 0;
    }

    public boolean hasCard() {
        return card != null;
    }

    public boolean isCountItem() {
        return clubTier != null;
    }

    public boolean isHighlighted() {
        return team != null && team.locked;
    }

    public boolean isMarked() {
        return (team != null && team.enabled) || (itemSlot != null && itemSlot.owned);
    }
}
