/*
 * Requirement capping how many lineup players share one getDefending() value at maxCount, with
 * describe appending the current highest share when a lineup is given.
 */
package app.sbc;

import com.smoqgames.belvelin24.R;

import app.selbetra.FilterCriteria;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;
import app.util.Counter;

public class MaxSameClubRequirement implements Requirement {
    private int maxCount;


    public MaxSameClubRequirement(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Keeps a running maximum while counting, so no second pass over the counter is needed.
     * Example: values A, A, B, A give counts 1, 2, 1, 3 and a result of 3. Empty slots are
     * skipped, so an empty lineup yields 0.
     */
    private int maxSameClubCount(Lineup lineup) {
        Counter<Integer> counter = new Counter<>();
        int maxSameClub = 0;
        for (int i = 0; i < 11; i++) {
            PlayerInfo playerInfo = lineup.getPlayerAt(i);
            if (playerInfo != null) {
                int club = playerInfo.getDefending();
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
        // The cap is inclusive: a largest share equal to maxCount still passes, and with maxCount
        // 2 the example above (3) fails.
        return maxSameClubCount(lineup) <= maxCount;
    }

    @Override
    public String describe(Lineup lineup, MainActivity context) {
        String ret = context.getString(R.string.req_same_club_max, maxCount);
        if (lineup != null) {
            ret += " ("+maxSameClubCount(lineup)+")";
        }
        return ret;
    }
}
