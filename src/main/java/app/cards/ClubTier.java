/*
 * Club data with a numeric tier from which a price and a card type are derived. Tiers 0 through 4
 * each have their own entry, and any other tier falls into a shared default. Instances compare and
 * hash by id alone.
 */
package app.cards;

import com.solvenix.smoqgames24.gamemodel.CardType;

import app.duel.PriceTier;

public class ClubTier {
    public int id;
    public int amount;
    public String label;
    public int tier;
    public String title;
    public Integer bonus;
    /**
     * Picks a PriceTier by tier, from (2550, 2450) for tier 0 down to (60, 40) for tiers outside 0
     * to 4, and returns its getValue result.
     */
    public static int getPrice(ClubTier clubTier) {
        PriceTier p;
        switch (clubTier.tier) {
            case 0:
                p = new PriceTier(2550, 2450);
                break;
            case 1:
                p = new PriceTier(1050, 950);
                break;
            case 2:
                p = new PriceTier(450, 50);
                break;
            case 3:
                p = new PriceTier(250, 50);
                break;
            case 4:
                p = new PriceTier(150, 50);
                break;
            default:
                p = new PriceTier(60, 40);
        }
        return p.getValue();
    }


    /**
     * Copies id, label, tier and title. amount is filled from bonus, which must be non-null or
     * unboxing throws; code and bonus themselves are not copied.
     */
    public static ClubTier copy(ClubTier clubTier) {
        ClubTier n = new ClubTier();
        n.id = clubTier.id;
        n.amount = clubTier.bonus;
        n.label = clubTier.label;
        n.tier = clubTier.tier;
        n.title = clubTier.title;
        return n;
    }

    public int getClubResourceId2() {
        return getCardType().getClubResourceId();
    }

    /**
     * Tiers 0 and 1 give rare and non-rare gold, 2 and 3 give rare and non-rare silver, 4 gives
     * rare bronze, and any other tier gives non-rare bronze. Both resource-id methods go through
     * this.
     */
    public CardType getCardType() {
        switch (tier) {
            case 0:
                return CardType.RARE_GOLD;
            case 1:
                return CardType.NONRARE_GOLD;
            case 2:
                return CardType.RARE_SILVER;
            case 3:
                return CardType.NONRARE_SILVER;
            case 4:
                return CardType.RARE_BRONZE;
            default:
                return CardType.NONRARE_BRONZE;
        }
    }

    public String code;
    public int getSbClubResourceId() {
        return getCardType().getSBClubResourceId();
    }

    /**
     * Equality uses id alone, consistent with hashCode returning id, so two tiers with the same id
     * are equal in hash-based collections whatever their other fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ClubTier clubTier = (ClubTier) o;
        return id == clubTier.id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return title + " (" + tier + ")";
    }
}
