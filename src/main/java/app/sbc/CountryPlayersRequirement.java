/*
 * Requires every one of the first eleven slots to hold a card whose getDefending() value equals
 * nationId. Unlike the other requirements, apply does not go through RequirementActions; it sets a
 * club filter on the criteria, using the entry the clubs index holds for the same id.
 */
package app.sbc;

import app.selbetra.FilterCriteria;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;

import com.smoqgames.belvelin24.R;

/**
 * Wymaganie: wszyscy zawodnicy muszą być z tego samego kraju.
 */
public class CountryPlayersRequirement implements Requirement {

    private final int nationId;
    private final String nationName;

    public CountryPlayersRequirement(int nationId, String nationName) {
        this.nationId = nationId;
        this.nationName = nationName;
    }

    @Override
    public void apply(FilterCriteria criteriaOf, MainActivity mainActivity) {
        criteriaOf.setClubFilter(mainActivity.getAppComponent().getClubs().getById(nationId));
    }

    @Override
    public boolean isSatisfied(Lineup squad, MainActivity mainActivity) {
        for (int i = 0; i < 11; i++) {
            PlayerInfo card = squad.getPlayerAt(i);
            // An empty slot fails at once, so a partial lineup never passes; the loop returns on
            // the first mismatch.
            if (card == null || card.getDefending() != nationId) {
                return false;
            }
        }

        return true;
    }

    @Override
    public String describe(Lineup squad, MainActivity mainActivity) {
        return mainActivity.getString(R.string.req_country_players_from, nationName);
    }
}
