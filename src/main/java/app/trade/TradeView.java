/*
 * Callbacks a trade screen implements to receive session updates, such as trades with the player's
 * score, offers, names, messages, emoticons, summaries and timestamps, and to report its selection
 * through getSelection.
 */
package app.trade;

import com.solvenix.smoqgames24.trading.Emoticon;

import java.util.List;

import app.pack.PackOverrides;

public interface TradeView {
    void onTrades(List<PackOverrides> cards, long myScore);

    void onOffers(List<PackOverrides> cards);

    void onNames(List<String> names);

    void onMessage(TradeMessage message);

    void onEmoticon(int index, Emoticon emoticon);

    void onSummary(List<Integer> bonuses, List<String> names, List<Integer> myScores);

    void onDone();

    void onSelect(int index);

    void onClear();

    void onLoad();

    void onRefresh();

    void onTimestamp(long gameTimestamp);

    List<Integer> getSelection();
}
