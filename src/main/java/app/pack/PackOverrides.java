/*
 * Wraps a Card with optional editable limits. Each private Integer override stays null until its
 * setter runs, and the matching getter then returns the override instead of a stat read from pack.
 * Setters cap values at 99 with Math.min but leave low or negative values unchanged.
 * clearOverrides nulls every override and the card type, so all getters fall back to pack again.
 */
package app.pack;

import app.cards.Card;

import com.solvenix.smoqgames24.gamemodel.CardType;

public class PackOverrides {
    public Card pack;
    public String title;

    public int count;
    public boolean visible;
    public boolean enabled;



    public Integer getClubLimit() {
        // Example: after setClubLimit(120) this returns 99; after clearOverrides it returns
        // pack.getPassing().
        return clubLimit == null ? pack.getPassing() : clubLimit;
    }

    public Integer getGoldLimit() {
        return goldLimit == null ? pack.getShooting() : goldLimit;
    }

    public Integer getSizeLimit() {
        return sizeLimit == null ? pack.getPhysical() : sizeLimit;
    }

    public int getDefaultLimit() {
        // This limit has no override and always reads pack.sortRank.
        return pack.sortRank;
    }

    public Integer getSilverLimit() {
        return silverLimit == null ? pack.getPace() : silverLimit;
    }

    public          boolean locked;

    private Integer bronzeLimit;
    private Integer silverLimit;
    private Integer goldLimit;
    private Integer clubLimit;
    private Integer sizeLimit;
    private Integer packLimit;
    private Integer cardLimit;
    public void clearOverrides(){
        bronzeLimit = null;
        silverLimit = null;
        goldLimit = null;
        clubLimit = null;
        packLimit = null;
        cardLimit = null;
        sizeLimit = null;
        // flag, locked, detached and the public display fields keep their values.
        cardType= null;
    }
    public int getBronzeLimit() {
        // Returns int, so the Integer override is unboxed; the fallback is pack.rating.
        return bronzeLimit == null ? pack.rating : bronzeLimit;
    }

    public boolean isLeagueView() {
        // Reads the card's own type, not any type set through setCardType.
        return pack.cardType.shouldShowLeagueInsteadOfClub();
    }
    public CardType getCardType(){
        return cardType == null ? pack.cardType : cardType;
    }

    private CardType cardType;

    public Integer getCardLimit() {
        return cardLimit == null ? pack.getDefending() : cardLimit;
    }

    public Integer getPackLimit() {
        return packLimit == null ? pack.getDribbling() : packLimit;
    }

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    public void setCardLimit(int cardLimit) {
        this.cardLimit = Math.min(cardLimit, 99);
    }

    public void setPackLimit(int laLiga) {
        this.packLimit = Math.min(laLiga, 99);
    }

    public boolean isFlag() {
        return flag;
    }

    private boolean flag = false;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setBronzeLimit(int i) {
        this.bronzeLimit = Math.min(i, 99);
    }

    public void setSilverLimit(int silverLimit) {
        this.silverLimit = Math.min(silverLimit, 99);
    }


    public void setClubLimit(int clubLimit) {
        this.clubLimit = Math.min(clubLimit, 99);
    }


    public void setSizeLimit(int silverLimit) {
        this.sizeLimit = Math.min(silverLimit, 99);
    }

    public void setGoldLimit(int goldLimit) {
        this.goldLimit = Math.min(goldLimit, 99);
    }

    /**
     * Set on a temporary entry built for a market listing that is not among the owned cards.
     */
    public boolean detached;
}
