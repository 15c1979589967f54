/*
 * Holds a player's coin total and its sources as plain fields, such as trade, quick sell, pack and
 * market buys, rewards and achievements, plus the best overall rating and how many cards share it.
 * The package-private fields can be read and set only within app.market.
 */
package app.market;

public class PriceBreakdown {
    public long coins;
    public int bestOverall;
    public int howManyWithBestOverall;

    public long diff;
    public long tradeIncomeCoins;
    long fromCodesCoins;
    public long quickSellCoins;
    long socialRewardCoins;
    long seasonsCoins;
    long draftChallengesCoins;
    long smoqGamesRewardCoins;
    long marketSellCoins;
    long achievementCoins;
    long dailyRewardCoins;
    long drareNoCoins;
    long packBuyCoins;
    long marketBuyCoins;
    public long tradeOutcomeCoins;
    /**
     * Lists coins, best overall, its count, the source totals and diff under a "UserCoinsInfo"
     * label; tradeIncomeCoins and tradeOutcomeCoins are left out.
     */
    @Override
    public String toString() {
        return "UserCoinsInfo{" +
                "coins=" + coins +
                ", bestOverall=" + bestOverall +
                ", howManyWithBestOverall=" + howManyWithBestOverall +
                ", fromCodesCoins=" + fromCodesCoins +
                ", quickSellCoins=" + quickSellCoins +
                ", socialRewardCoins=" + socialRewardCoins +
                ", seasonsCoins=" + seasonsCoins +
                ", draftChallengesCoins=" + draftChallengesCoins +
                ", zentrixRewardCoins=" + smoqGamesRewardCoins +
                ", marketSellCoins=" + marketSellCoins +
                ", achievementCoins=" + achievementCoins +
                ", dailyRewardCoins=" + dailyRewardCoins +
                ", drareNoCoins=" + drareNoCoins +
                ", packBuyCoins=" + packBuyCoins +
                ", marketBuyCoins=" + marketBuyCoins +
                ", diff=" + diff +
                '}';
    }
}
