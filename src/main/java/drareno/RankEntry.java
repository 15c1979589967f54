/*
 * Holds one rank number, its prize level and a selected flag that starts false.
 */
package drareno;

import com.solvenix.smoqgames24.match.ChallengeFactory;

public class RankEntry {
    public int rank;
    public ChallengeFactory.PrizeLevel reward;
    public boolean selected;

    public RankEntry(int rank, ChallengeFactory.PrizeLevel reward) {
        this.rank = rank;
        this.reward = reward;
    }
}
