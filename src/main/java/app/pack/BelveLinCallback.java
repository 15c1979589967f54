package app.pack;

import java.util.List;

/**
 * Pack-opening screen actions; openCard and canOpen take a card position in the opened pack.
 */
public interface BelveLinCallback {
    void onClose();
    boolean openCard(int cardPosition, boolean isModal);

    boolean canOpen(int position);

    void showCard(CardItem card, int blocked, IndexClickListener indexClickListener);

    void showCards(List<CardItem> includedImages, IndexClickListener indexClickListener);
}
