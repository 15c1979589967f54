/*
 * Requirement that the lineup holds exactly count distinct getAge() values, with describe showing
 * the live count in parentheses when a lineup is given.
 */
package app.sbc;

import com.smoqgames.belvelin24.R;

import java.util.HashSet;
import java.util.Set;

import app.selbetra.FilterCriteria;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;

public class ExactLeagueCountRequirement implements Requirement {
    private int count;


    public ExactLeagueCountRequirement(int count) {
        this.count = count;
    }


    /**
     * Empty slots are skipped rather than failing the check, so a partial lineup can still match:
     * six players across two values gives 2.
     */
    private int countDistinctLeagues(Lineup lineup) {
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < 11; i++) {
            PlayerInfo playerInfo = lineup.getPlayerAt(i);
            if (playerInfo != null) {
                set.add(playerInfo.getAge());
            }
        }
        return set.size();
    }


    @Override
    public void apply(FilterCriteria filterCriteria, MainActivity context) {
        RequirementActions.applyRequirement(this, filterCriteria, context);
    }

    @Override
    public boolean isSatisfied(Lineup lineup, MainActivity context) {
        return countDistinctLeagues(lineup) == count;
    }

    @Override
    public String describe(Lineup lineup, MainActivity context) {
        // lineup may be null here, in which case only the target text is returned; with a lineup
        // of three distinct values " (3)" is appended.
        String ret = context.getString(R.string.req_league_number_exactly, count);
        if (lineup != null) {
            ret += " ("+countDistinctLeagues(lineup)+")";
        }
        return ret;    }
}
