package app.market;

import app.cards.Card;
import app.game.MainActivity;

/**
 * Selecting a card hands its id to the game engine's addCard with the second argument false; getId
 * returns the card's id field.
 */
public class CardSelectorImpl implements CardSelector<Card> {
    private MainActivity host;

    public CardSelectorImpl(MainActivity host) {
        this.host = host;
    }


    @Override
    public void select(Card card) {
        host.getAppComponent().getGameEngine().addCard(card.id, false);
    }

    @Override
    public int getId(Card card) {
        return card.id;
    }
}
