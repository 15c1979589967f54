/*
 * Applies the same upper-bound check as the club variant, but to the distinct getAge() values of
 * the filled first eleven, capped by maxLeagues. describe shows the limit and, when given a
 * lineup, the current distinct count.
 */
package app.sbc;

import app.selbetra.FilterCriteria;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;

import com.smoqgames.belvelin24.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Wymaganie: maksymalnie N różnych lig w składzie.
 */
public class MaxDifferentLeaguesRequirement implements Requirement {

    private int maxLeagues;

    public MaxDifferentLeaguesRequirement(int maxLeagues) {
        this.maxLeagues = maxLeagues;
    }


    private int countDifferentLeagues(Lineup squad) {

        // Each distinct value is stored once, so players sharing just two values count as 2,
        // however they are split.
        Set<Integer> leagues = new HashSet<>();
        for (int i = 0; i < 11; i++) {
            PlayerInfo player = squad.getPlayerAt(i);
            if (player != null) {
                leagues.add(player.getAge());
            }
        }
        return leagues.size();
    }



    @Override
    public void apply(FilterCriteria criteriaOf, MainActivity mainActivity) {
        RequirementActions.applyRequirement(this, criteriaOf, mainActivity);
    }

    @Override
    public boolean isSatisfied(Lineup squad, MainActivity mainActivity) {
        // The limit is inclusive: with maxLeagues 2, a count of 2 passes and 3 fails; an empty
        // lineup counts 0 and passes.
        return countDifferentLeagues(squad) <= maxLeagues;
    }

    @Override
    public String describe(Lineup squad, MainActivity mainActivity) {
        String text = mainActivity.getString(R.string.req_max_different_leagues, maxLeagues);
        if (squad != null) {
            text += " (" + countDifferentLeagues(squad) + ")";
        }
        return text;
    }
}
