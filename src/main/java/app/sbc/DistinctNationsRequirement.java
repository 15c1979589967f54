/*
 * Requirement that a full lineup spans exactly count different getLevel() values; filter setup is
 * handed to RequirementActions.
 */
package app.sbc;

import com.smoqgames.belvelin24.R;

import java.util.HashSet;
import java.util.Set;

import app.selbetra.FilterCriteria;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;

public class DistinctNationsRequirement implements Requirement {
    private int count;

    public DistinctNationsRequirement(int count) {
        this.count = count;
    }

    @Override
    public void apply(FilterCriteria filterCriteria, MainActivity context) {
        RequirementActions.applyRequirement(this, filterCriteria, context);
    }

    @Override
    public boolean isSatisfied(Lineup lineup, MainActivity context) {
        // Collects the distinct values, returning false at once on any empty slot. The match is
        // exact, so with count 3 a lineup using four values fails just as one using two does.
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < 11; i++) {
            PlayerInfo playerInfo = lineup.getPlayerAt(i);
            if (playerInfo != null) {
                set.add(playerInfo.getLevel());
            } else {
                return false;
            }
        }
        return set.size() == count;
    }

    @Override
    public String describe(Lineup lineup, MainActivity context) {
        return context.getString(R.string.req_different_nations, count);
    }
}
