/*
 * Requirement capping how many lineup players share one getLevel() value at maxCount, with
 * describe appending the current highest share when a lineup is given.
 */
package app.sbc;

import com.smoqgames.belvelin24.R;

import app.selbetra.FilterCriteria;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;
import app.util.Counter;

public class MaxSameNationRequirement implements Requirement {
    private int maxCount;


    public MaxSameNationRequirement(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * One pass with a running maximum: values 7, 7, 9, 7 give counts 1, 2, 1, 3 and return 3.
     * Empty slots are skipped, so a lineup with no players returns 0.
     */
    private int maxSameNationCount(Lineup lineup) {
        Counter<Integer> counter = new Counter<>();
        int maxSameClub = 0;
        for (int i = 0; i < 11; i++) {
            PlayerInfo playerInfo = lineup.getPlayerAt(i);
            if (playerInfo != null) {
                int club = playerInfo.getLevel();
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
        // Passes when the largest share is at most maxCount, so equal to the cap still counts as
        // satisfied.
        return maxSameNationCount(lineup) <= maxCount;
    }

    @Override
    public String describe(Lineup lineup, MainActivity context) {
        String ret = context.getString(R.string.req_same_nation_max, maxCount);
        if (lineup != null) {
            ret += " ("+maxSameNationCount(lineup)+")";
        }
        return ret;
    }

}
