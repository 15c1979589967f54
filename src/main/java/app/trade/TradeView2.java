/*
 * Callbacks through which incoming trade events reach TradeSession: partner cards, coins,
 * proposals, accepts, confirmations, rejections, messages, emoticons, disconnects and errors.
 */
package app.trade;

import app.pack.PackOverrides;
import app.signin.CodeLabel;

import com.solvenix.smoqgames24.trading.Emoticon;

import java.util.List;

public interface TradeView2 {
    void showCard(TradeMessage card);
    void showMessage(String text);
    void showEmoticon(int drawable, Emoticon emoticon);
    void showOffer(CodeLabel player);
    void setCoinsOffer(long money);
    void onOfferItemsChanged(List<PackOverrides> cards);
    void onOfferItemRemoved(int rowIndex);
    void onProposalReceived(List<PackOverrides> cards, long money);
    /**
     * In TradeSession, sent must be true for the delayed completion to run.
     */
    void onPartnerConfirmed(boolean sent);
    void onTradeConfirmed();
    void onPartnerAccepted();
    void onProposalRejected();
    void onPlayerDisconnected();
    void onRequestError();
    void onCardUsedOnMarket();
}
