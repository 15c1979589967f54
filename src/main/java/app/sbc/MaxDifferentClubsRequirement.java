/*
 * Collects the distinct getDefending() values of the filled first-eleven slots and passes when
 * their number does not exceed maxClubs. describe appends the live distinct count when a lineup is
 * supplied.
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
 * Wymaganie: maksymalnie N różnych klubów w składzie.
 */
public class MaxDifferentClubsRequirement implements Requirement {

    private int maxClubs;

    public MaxDifferentClubsRequirement(int maxClubs) {
        this.maxClubs = maxClubs;
    }


    private int countDifferentClubs(Lineup squad) {

        // Duplicates collapse in the set, so eleven players with the same value count as one;
        // empty slots are ignored.
        Set<Integer> clubIds = new HashSet<>();
        for (int i = 0; i < 11; i++) {
            PlayerInfo player = squad.getPlayerAt(i);
            if (player != null) {
                clubIds.add(player.getDefending());
            }
        }

        return clubIds.size();
    }


    @Override
    public void apply(FilterCriteria criteriaOf, MainActivity mainActivity) {
        RequirementActions.applyRequirement(this, criteriaOf, mainActivity);
    }

    @Override
    public boolean isSatisfied(Lineup squad, MainActivity mainActivity) {
        // This is an upper bound only: with maxClubs 3, counts from 0 to 3 pass, so an empty
        // lineup passes too.
        return countDifferentClubs(squad) <= maxClubs;
    }

    @Override
    public String describe(Lineup squad, MainActivity mainActivity) {
        String text = mainActivity.getString(R.string.req_max_different_clubs, maxClubs);
        if (squad != null) {
            text += " (" + countDifferentClubs(squad) + ")";
        }
        return text;
    }
}
