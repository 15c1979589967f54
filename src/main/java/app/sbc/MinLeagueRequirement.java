/*
 * Passes when at least minCount first-eleven cards have getAge() equal to leagueId. The
 * constructor reads the league's display text from ChallengeIndex and throws when the id is
 * missing. describe appends the live matching count.
 */
package app.sbc;

import app.selbetra.FilterCriteria;
import app.cards.ChallengeEntry;
import app.cards.ChallengeIndex;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;

import com.smoqgames.belvelin24.R;

public class MinLeagueRequirement implements Requirement {
    private int leagueId;
    private String leagueName;
    private int minCount;

    public MinLeagueRequirement(int count, int league, ChallengeIndex challengeIndex) {
        this.minCount = count;
        this.leagueId = league;

        // The lookup happens in the constructor, so an unknown id fails at creation, before any
        // lineup is checked.
        ChallengeEntry challenge = challengeIndex.getById(league);
        if (challenge != null) {
            leagueName = challenge.text;
        } else {
            throw new RuntimeException("Can't find league for MinLeagueRequirement. LeagueId: " + league);
        }
    }

    private int countLeaguePlayers(Lineup squad) {
        int count = 0;
        for (int i = 0; i < 11; i++) {
            PlayerInfo card = squad.getPlayerAt(i);
            // Empty slots are skipped; with minCount 4, a lineup of three matching cards plus
            // empty slots fails.
            if (card != null && card.getAge() == leagueId) {
                count++;
            }
        }
        return count;
    }

    @Override
    public boolean isSatisfied(Lineup squad, MainActivity ma) {
        return countLeaguePlayers(squad) >= minCount;
    }

    @Override
    public String describe(Lineup squad, MainActivity ma) {
        String text = ma.getString(R.string.req_min_league, minCount, leagueName);
        if (squad != null) {
            text += " (" + countLeaguePlayers(squad) + ")";
        }
        return text;
    }

    @Override
    public void apply(FilterCriteria criteria, MainActivity ma) {
        RequirementActions.applyRequirement(this, criteria, ma);
    }
}
