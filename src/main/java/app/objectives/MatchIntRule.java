/*
 * A MatchRule that returns 1 when the match type equals the configured one, the home side is
 * winning, and every one of the 11 lineup players has an age equal to the configured value.
 * Otherwise it returns 0.
 */
package app.objectives;

import app.draft.Lineup;

import com.solvenix.smoqgames24.seasonsobjectives.events.MatchType;

import match.MatchResult;

public class MatchIntRule implements MatchRule {
	private int value;
	private MatchType matchType;

	public MatchIntRule(MatchType matchType, int value) {
		this.matchType = matchType;
		this.value = value;
	}

	@Override
	public int test(Lineup lineup, MatchType firstMathType, MatchResult result) {
		if (matchType == firstMathType) {
			if (result.isHomeWinning()) {
                if (EventRules.allPlayersHaveValue(lineup, value)) {
					return 1;
				}
			}
		}
		return 0;
	}

}
