/*
 * A requirement on how many of the eleven slots are filled, with the minimum fixed at
 * construction.
 */
package app.sbc;

import com.smoqgames.belvelin24.R;

import app.selbetra.FilterCriteria;
import app.draft.Lineup;
import app.game.MainActivity;

public class PlayerCountRequirement implements Requirement {
    private int minPlayers;

    public PlayerCountRequirement(int minPlayers) {
        this.minPlayers = minPlayers;
    }

    private int countPlayers(Lineup lineup) {
        int count = 0;
        for (int i = 0; i < 11; i++) {
            if (lineup.getPlayerAt(i) != null) count++;
        }
        return count;
    }

    @Override
    public void apply(FilterCriteria criteria, MainActivity a) {
        RequirementActions.applyRequirement(this, criteria, a);
    }

    @Override
    public boolean isSatisfied(Lineup lineup, MainActivity a) {
        // Any count at or above minPlayers passes; e.g. minPlayers 9 with 10 filled slots is
        // satisfied.
        return countPlayers(lineup) >= minPlayers;
    }

    @Override
    public String describe(Lineup lineup, MainActivity a) {
        String s = a.getString(R.string.req_players_exactly, minPlayers);
        // With a lineup, the current count is appended, e.g. the text followed by " (7)"; with
        // null, only the formatted text is returned.
        return lineup != null ? s + " (" + countPlayers(lineup) + ")" : s;
    }
}
