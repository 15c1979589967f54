/*
 * Lists every source or use of coins; each constant carries a rewardable flag, a fixed amount and
 * a short code beginning "cc_". PACK_BUY, MARKET_BUY and TRADE_OUTCOME are the only ones marked
 * not rewardable, and their amount is 0; all others carry a positive amount.
 */
package app.game;

public enum RewardType {
    SEASON_BATTLES(true, 1000000L, "cc_sb"),
    FROM_CODES(true, 1500000L, "cc_co"),
    QUICK_SELL(true, 30000000L, "cc_qs"),
    SOCIAL_REWARD(true, 50000L, "cc_sr"),
    SEASONS(true, 500000L, "cc_mos"),
    DRAFT_CHALLENGES(true, 500000L, "cc_moc"),
    SMOQ_GAMES_REWARD(true, 2000000L, "cc_sg"),
    MARKET_SELL(true, 100000000L, "cc_ms"),
    ACHIEVEMENT(true, 300000L, "cc_ac"),
    DAILY_REWARD(true, 200000L, "cc_dr"),
    DRAFT_MASTER(true, 500000L, "cc_dm"),
    PACK_BUY(false, 0L, "cc_pb"),
    MARKET_BUY(false, 0L, "cc_mb"),
    TRADE_INCOME(true, 2000000L, "cc_ti"),
    TRADE_OUTCOME(false, 0L, "cc_to");

    private long amount;
    private String code;
    private boolean rewardable;

    /**
     * Values are set once here; the enum has only getters, so each constant's data never changes.
     */
    private RewardType(boolean rewardable, long amount, String code) {
        this.rewardable = rewardable;
        this.amount = amount;
        this.code = code;
    }

    public long getAmount() {
        return this.amount;
    }

    public String getCode() {
        return this.code;
    }

    public boolean isRewardable() {
        return this.rewardable;
    }
}
