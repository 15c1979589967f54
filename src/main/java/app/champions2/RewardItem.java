package app.champions2;

import android.graphics.drawable.Drawable;

import app.reward.PackReward;

/**
 * The daily top-rank reward from a starting rank on: three packs, with the icon and title that
 * ChallengeFactory.buildRankReward sets.
 */
public class RewardItem {
    /**
     * The rank from which this reward applies.
     */
    public int rank;
    /**
     * All three packs must be set, as RewardsAdapter binds each one.
     */
    public PackReward reward1;
    public PackReward reward2;
    public PackReward reward3;
    /**
     * Icon and title stay null until ChallengeFactory.buildRankReward sets them.
     */
    public Drawable icon;
    public String title;

    public RewardItem(int rank, PackReward reward1, PackReward reward2, PackReward reward3) {
        this.rank = rank;
        this.reward1 = reward1;
        this.reward2 = reward2;
        this.reward3 = reward3;
    }
}
