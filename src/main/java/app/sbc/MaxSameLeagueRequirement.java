/*
 * Requirement capping how many lineup players share one getAge() value at maxCount, with describe
 * appending the current highest share when a lineup is given.
 */
package app.sbc;

import com.smoqgames.belvelin24.R;

import app.selbetra.FilterCriteria;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;
import app.util.Counter;

public class MaxSameLeagueRequirement implements Requirement {
    private int maxCount;


    public MaxSameLeagueRequirement(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Counts each value as it is added and keeps the largest count seen so far; values 1, 2, 1, 1
     * give running counts 1, 1, 2, 3 and a result of 3. Empty slots are ignored, so an empty
     * lineup returns 0.
     */
    private int maxSameLeagueCount(Lineup lineup) {
        Counter<Integer> counter = new Counter<>();
        int maxSameClub = 0;
        for (int i = 0; i < 11; i++) {
            PlayerInfo playerInfo = lineup.getPlayerAt(i);
            if (playerInfo != null) {
                int club = playerInfo.getAge();
                counter.add(club);

                int count = counter.getCount(club);
                if (count > maxSameClub) {
                    maxSameClub = count;
                }
            }
        }
        return maxSameClub;
    }


    @Override
    public void apply(FilterCriteria filterCriteria, MainActivity context) {
        RequirementActions.applyRequirement(this, filterCriteria, context);
    }

    @Override
    public boolean isSatisfied(Lineup lineup, MainActivity context) {
        // Inclusive cap: with maxCount 3 the example above passes, with maxCount 2 it fails.
        return maxSameLeagueCount(lineup) <= maxCount;
    }

    @Override
    public String describe(Lineup lineup, MainActivity context) {
        String ret = context.getString(R.string.req_same_league_max, maxCount);
        if (lineup != null) {
            ret += " ("+maxSameLeagueCount(lineup)+")";
        }
        return ret;
    }

}
