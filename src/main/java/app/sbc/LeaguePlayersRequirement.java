/*
 * Requirement that all 11 lineup slots hold players whose getAge() equals leagueId. apply narrows
 * the card filter to the league found by that id, and describe maps the id to a fixed text
 * resource.
 */
package app.sbc;

import com.smoqgames.belvelin24.R;

import app.selbetra.FilterCriteria;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;

public class LeaguePlayersRequirement implements Requirement {

    private final int leagueId;

    public LeaguePlayersRequirement(int leagueId) {
        this.leagueId = leagueId;
    }

    @Override
    public void apply(FilterCriteria filterCriteria, MainActivity context) {
        filterCriteria.setLeagueFilter(context.getAppComponent().getLeagues().getById(leagueId));
    }

    @Override
    public boolean isSatisfied(Lineup lineup, MainActivity context) {
        // Returns false on the first empty slot or mismatch, so only a complete lineup drawn from
        // that one value passes.
        for (int i = 0; i < 11; i++) {
            PlayerInfo playerInfo = lineup.getPlayerAt(i);
            if (playerInfo == null || playerInfo.getAge() != leagueId) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String describe(Lineup lineup, MainActivity context) {
        int resId;
        // Only ids 1, 2, 3, 4, 5, 16, 29 and 31 have a text; for example leagueId 16 picks
        // req_league_poland_players. Any other id can still be constructed, applied and checked,
        // but throws here, so a new id needs its own case.
        switch (leagueId) {
            case 1:
                resId = R.string.req_league_england_players;
                break;
            case 2:
                resId = R.string.req_league_spain_players;
                break;
            case 3:
                resId = R.string.req_league_italy_players;
                break;
            case 4:
                resId = R.string.req_league_german_players;
                break;
            case 5:
                resId = R.string.req_league_french_players;
                break;
            case 16:
                resId = R.string.req_league_poland_players;
                break;
            case 31:
                resId = R.string.req_league_championship_players;
                break;
            case 29:
                resId = R.string.req_league_saudi_players;
                break;
            default:
                throw new RuntimeException("Error: wrong countryID" + leagueId);
        }
        return context.getString(resId);
    }

}
