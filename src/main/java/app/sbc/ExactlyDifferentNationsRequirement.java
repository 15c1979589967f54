/*
 * Counts the distinct getLevel() values among the filled first-eleven slots and requires exactly
 * exactCount of them. describe calls the same helper to append the current distinct count when a
 * lineup is given.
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
 * Wymaganie: dokładnie N różnych krajów w drużynie (np. 5 różnych krajów).
 */
public class ExactlyDifferentNationsRequirement implements Requirement {

    private int exactCount;

    public ExactlyDifferentNationsRequirement(int count) {
        this.exactCount = count;
    }

    private int countDifferentNations(Lineup squad) {

        // The HashSet drops duplicates, so three players sharing one value add a single entry;
        // empty slots add nothing, so an empty lineup yields 0.
        Set<Integer> nationIds = new HashSet<>();
        for (int i = 0; i < 11; i++) {
            PlayerInfo player = squad.getPlayerAt(i);
            if (player != null) {
                nationIds.add(player.getLevel());
            }
        }

        return nationIds.size();
    }
    @Override
    public void apply(FilterCriteria criteriaOf, MainActivity mainActivity) {
        RequirementActions.applyRequirement(this, criteriaOf, mainActivity);
    }

    @Override
    public boolean isSatisfied(Lineup squad, MainActivity mainActivity) {
        // This is equality, not a bound: with exactCount 5, both 4 and 6 distinct values fail.
        return countDifferentNations(squad) == exactCount;
    }

    @Override
    public String describe(Lineup squad, MainActivity mainActivity) {
        String text = mainActivity.getString(R.string.req_country_exactly, exactCount);
        if (squad != null) {
            text += " (" + countDifferentNations(squad) + ")";
        }
        return text;
    }
}
