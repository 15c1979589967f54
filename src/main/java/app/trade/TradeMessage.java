/*
 * Holds one trade message: its type, a timestamp and any cards it carries, with display text read
 * from the type's string resource.
 */
package app.trade;

import android.app.Activity;

import com.solvenix.smoqgames24.trading.MessageType;

import app.cards.Card;

import java.util.List;

public class TradeMessage {
    public MessageType type;
    public long timestamp;
    public List<Card> cards;

    public TradeMessage(MessageType type) {
        this.type = type;
    }

    public String getText(Activity activity) {
        return activity.getString(type.getResId());
    }
}
