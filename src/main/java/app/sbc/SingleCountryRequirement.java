/*
 * Requirement that all 11 slots are filled and every player shares a single getLevel() value;
 * describe returns a fixed string.
 */
package app.sbc;

import com.smoqgames.belvelin24.R;

import java.util.HashSet;
import java.util.Set;

import app.selbetra.FilterCriteria;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;

public class SingleCountryRequirement implements Requirement {
    @Override
    public void apply(FilterCriteria filterCriteria, MainActivity context) {
        RequirementActions.applyRequirement(this, filterCriteria, context);
    }

    @Override
    public boolean isSatisfied(Lineup lineup, MainActivity context) {
        // Returns false on the first empty slot; otherwise the set of values must have size 1, so
        // one odd player out of eleven fails.
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < 11; i++) {
            PlayerInfo playerInfo = lineup.getPlayerAt(i);
            if (playerInfo != null) {
                set.add(playerInfo.getLevel());
            } else {
                return false;
            }
        }
        return set.size() == 1;
    }

    @Override
    public String describe(Lineup lineup, MainActivity context) {
        return context.getString(R.string.req_one_country);
    }
}
