/*
 * A reward that gives one card: cardId is looked up in the player's collection to draw, describe
 * and picture the card, and passed to the game engine's addCard when the reward is granted.
 */
package app.reward;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import app.cards.Card;
import app.game.CardViews;
import app.game.MainActivity;
import app.util.ResourceHelper;

/**
 * A card reward: granting adds the card to the player's cards.
 */
public class SbcSetId extends Reward {

    /**
     * Id passed to the player collection's getCard and to the engine's addCard; it is never
     * changed after construction.
     */
    private final int cardId;

    public SbcSetId(int cardId) {
        this.cardId = cardId;
    }

    public int getCardId() {
        return cardId;
    }

    /**
     * Looks the card up on every call, so each caller gets whatever the player collection holds
     * for cardId at that moment.
     */
    public Card toCard(MainActivity activity) {
        return activity.getAppComponent().getPlayerCollection().getCard(cardId);
    }

    /**
     * noClick is not read here; the card view is always added with the same two flags, true and
     * false.
     */
    @Override
    public void bindView(MainActivity activity, ViewGroup container, boolean noClick) {
        CardViews.addCardView(activity, container, toCard(activity), true, false);
    }

    /**
     * Returns the id of the new card entry.
     */
    @Override
    public Object grant(MainActivity activity) {
        // Whatever addCard returns for this id is handed back unchanged as the reward's result.
        return activity.getAppComponent().getGameEngine().addCard(cardId, true);
    }

    @Override
    public String getDescription(MainActivity activity) {
        return toCard(activity).getDisplayName(true);
    }

    @Override
    public Bitmap getBitmap(MainActivity activity) {
        Card card = toCard(activity);
        return new ResourceHelper(activity).getCardBitmap(card.id, card.groupId, card.cardType, true);
    }
}
