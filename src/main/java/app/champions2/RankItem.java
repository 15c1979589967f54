package app.champions2;

import com.solvenix.smoqgames24.match.ChallengeFactory;

/**
 * One row of the champions reward ladder; selected marks the row the player has reached.
 */
public class RankItem {
    public ChallengeFactory.RewardInfo rank;
    /**
     * False until set; the constructor leaves it unset.
     */
    public boolean selected;

    public RankItem(ChallengeFactory.RewardInfo rank) {
        this.rank = rank;
    }
}
