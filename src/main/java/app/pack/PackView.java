/*
 * Contract between a pack-opening fragment and its presenter, covering payment, drawing, selling,
 * results and navigation; BelveLinPresenter implements it.
 */
package app.pack;

import app.cards.Card;
import app.lineup.Item;

import java.util.List;

public interface PackView {
    public void refresh();

    public PackOverrides getOverrides();

    public boolean isReady();

    public boolean isPaused();

    public boolean canAfford(int value);

    public Card getCard();

    public void goBack();

    PackScreenKind getScreenKind();

    boolean isVisible();

    boolean isEnabled();

    CardCollection getPackType();

    void openPack();

    int getCardIndex(Card card);

    void showResult(Item item);

    /**
     * Returns the drawn Item; the BelveLinPresenter version also takes payment and updates
     * achievements.
     */
    Item buyPack(CardCollection packConfig);

    boolean hasCardsLeft();

    void quickSell(int markId, Card card);

    boolean hasEnoughCoins();

    boolean hasSelection();

    List<Card> getCardsForPack(CardCollection config);

    void showLeaderboard(Item item);
}
