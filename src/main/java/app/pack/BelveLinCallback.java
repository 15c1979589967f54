/*
 * Declares callbacks to refresh a card view, toggle or test a position, and bind one or every card
 * with a click listener.
 */
package app.pack;

import java.util.List;

public interface BelveLinCallback {
    void refresh();
    boolean toggle(int cardPosition, boolean isModal);

    boolean isVisible(int position);

    void bindCard(CardItem card, int blocked, IndexClickListener indexClickListener);

    void bindAll(List<CardItem> includedImages, IndexClickListener indexClickListener);
}
