/*
 * Describes one reward as either a card type or a club index, chosen by constructor; rating stays
 * 0 until setRating is called.
 */
package app.pack;

import com.solvenix.smoqgames24.gamemodel.CardType;

public class Reward {

    public Reward(CardType cardType) {
        this.isCardReward = true;
        this.cardType = cardType;
    }

    public Reward(int clubIndex) {
        this.isCardReward = false;
        this.clubIndex = clubIndex;
    }

    private CardType cardType;
    private int clubIndex;
    private int rating;
    private boolean isCardReward;

    public CardType getCardType() {
        return cardType;
    }

    public int getClubIndex() {
        return clubIndex;
    }

    public int getRating() {
        return rating;
    }

    /**
     * Tests cardType, not isCardReward, so a card reward built with a null CardType also counts as
     * a club reward.
     */
    public boolean isClubReward() {
        return cardType == null;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
