/*
 * Predictor squad categories, each tied to the card type used for its cards and read through
 * getCardType. GUESS_THE_PLAYER and OTHER share RARE_GOLD.
 */
package com.solvenix.smoqgames24.predictor;

import androidx.annotation.Keep;

import com.solvenix.smoqgames24.gamemodel.CardType;

@Keep
public enum PredictorSquadType {

    GUESS_THE_PLAYER(CardType.RARE_GOLD),
    TOTY(CardType.TOTY),
    TOTW(CardType.TOTW_GOLD),
    TOTS(CardType.TOTS_GOLD),
    OTHER(CardType.RARE_GOLD);

    private CardType cardType;

    PredictorSquadType(CardType cardType) {
        this.cardType = cardType;
    }

    public CardType getCardType() {
        return this.cardType;
    }
}
