/*
 * Display interface for a trade screen. Its calls show emoticons, messages, offers, partner info,
 * a counter, card lists and money. Others report cancellation and a change from one TradeState to
 * another, and set the selected cards.
 */
package app.trade;

import com.solvenix.smoqgames24.trading.Emoticon;

import app.pack.PackOverrides;
import app.signin.CodeLabel;

import java.util.List;
import java.util.Set;

public interface TradeView3 {
    boolean isTradeActive();
    void showEmoticon(int i, Emoticon emoticon);

    void showMessage(String message);

    void showTradeOffer(TradeMessage message);

    void showPlayerInfo(CodeLabel player);

    void showCounter(int skinsCount);

    void showCards(List<PackOverrides> cards, boolean alignLeft);

    void showMoney(long money);

    void showCancelled();

    void changeState(TradeState oldGameState, TradeState gameState);

    void setSelected(Set<PackOverrides> selectedCards);
}
