/*
 * Binds card items into a fixed grid of nine slots inside an inflated container. The constructor
 * resolves each slot view once by id. bindAll and bindCard fill slots with either a card view or a
 * club-tier badge, while toggle and isVisible hide and query slots by index, so an index must be 0
 * to 8.
 */
package app.pack;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.smoqgames.belvelin24.R;

import app.game.CardViews;
import app.game.MainActivity;

import app.cards.Card;
import app.cards.ClubTier;

import java.util.List;

public class CardGridHolder implements BelveLinCallback {
    private final SquadManager collector;
    private static final int[] cardViewIds = {
            R.id.card1,
            R.id.card2,
            R.id.card3,
            R.id.card4,
            R.id.card5,
            R.id.card6,
            R.id.card7,
            R.id.card8,
            R.id.card9,
    };
    private final ViewGroup container;
    private ViewGroup[] cardViews = new ViewGroup[cardViewIds.length];
    private final MainActivity activity;

    public CardGridHolder(SquadManager collector, ViewGroup container, Activity activity) {
        this.collector = collector;
        this.container = container;
        this.activity = (MainActivity)activity;

        for (int i = 0; i < cardViewIds.length; i++) {
            cardViews[i] = (ViewGroup) container.findViewById(cardViewIds[i]);
        }
    }

    /**
     * Only hides a visible slot and reports true; a hidden slot stays hidden and returns false.
     * The flag v is not used here.
     */
    public boolean toggle(int i, boolean v) {
        if (cardViews[i].getVisibility() == View.VISIBLE) {
            cardViews[i].setVisibility(View.INVISIBLE);
            return true;
        }
        return false;
    }

    public boolean isVisible(int i) {
        return cardViews[i].getVisibility() == View.VISIBLE;
    }

    public void refresh() {

    }

    public void bindAll(List<CardItem> cardItems, IndexClickListener indexClickListener) {
        // Items beyond the ninth are ignored, and slots past the end of the list keep whatever
        // they showed before.
        for (int i = 0; i < 9; i++) {
            if (cardItems.size() > i) {
                bindCard(cardItems.get(i), i, indexClickListener);
            }
        }
    }

    public void bindCard(CardItem cardItem, final int i, final IndexClickListener indexClickListener) {

        ViewGroup linearLayout = cardViews[i];
        linearLayout.setVisibility(View.VISIBLE);

        // Clearing first means rebinding a slot does not stack a second card view on top of the
        // old one.
        linearLayout.removeAllViews();

        if (cardItem.hasCard()) {
            final Card card = cardItem.card;
             CardViews.addSbCardOpened(activity, collector, card, linearLayout, cardItem.isHighlighted(), cardItem.flagged);
        } else if (cardItem.isCountItem()) {
            final ClubTier clubTier = cardItem.clubTier;
            CardViews.addSbBadgeOpened(activity, linearLayout, clubTier, cardItem.flagged);
        }

        // With a null listener, the slot keeps any click listener set by an earlier bind.
        if (indexClickListener != null) {
            linearLayout.setOnClickListener(view -> notifyClick(indexClickListener, i, view));
        }
    }

    private static void notifyClick(IndexClickListener indexClickListener, int i, View view) {
        indexClickListener.onClick(i);
    }
}
