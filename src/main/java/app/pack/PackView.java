package app.pack;

import app.cards.Card;
import app.items.Item;

import java.util.List;

/**
 * Contract between the pack-opening screens and whatever drives them: cost checks, opening, result
 * display and quick selling.
 */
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

    PackConfig getPackType();

    void openPack();

    int getCardIndex(Card card);

    void showResult(Item item);

    Item buyPack(PackConfig packConfig);

    boolean hasCardsLeft();

    /**
     * The first argument identifies the entry to remove; the card is passed separately to price
     * it.
     */
    void quickSell(int markId, Card card);

    boolean hasEnoughCoins();

    boolean hasSelection();

    List<Card> getCardsForPack(PackConfig config);

    void showLeaderboard(Item item);
}
