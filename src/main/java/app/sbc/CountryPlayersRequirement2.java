/*
 * Requirement that every one of the 11 lineup slots holds a player whose getLevel() equals
 * countryId. apply narrows the card filter to the nation looked up by that number, and describe
 * builds its text from the countryNameId string resource.
 */
package app.sbc;

import com.smoqgames.belvelin24.R;

import app.selbetra.FilterCriteria;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;

public class CountryPlayersRequirement2 implements Requirement {

    private final int countryId;
    private final int countryNameId;

    public CountryPlayersRequirement2(int countryId, int countryNameId) {
        this.countryId = countryId;
        this.countryNameId = countryNameId;
    }

    @Override
    public void apply(FilterCriteria filterCriteria, MainActivity context) {
        filterCriteria.setNationFilter(context.getAppComponent().getNations().getByNumber(countryId));
    }

    @Override
    public boolean isSatisfied(Lineup lineup, MainActivity context) {
        // Fails fast: the first empty slot or mismatching player returns false, so a partial
        // lineup never passes.
        for (int i = 0; i < 11; i++) {
            PlayerInfo playerInfo = lineup.getPlayerAt(i);
            if (playerInfo == null || playerInfo.getLevel() != countryId) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String describe(Lineup lineup, MainActivity context) {
        return context.getString(R.string.req_country_players_from, context.getString(countryNameId));
    }
}
