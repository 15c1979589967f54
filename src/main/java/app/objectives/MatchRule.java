/*
 * Contract for scoring a finished match from its lineup, match type and result.
 */
package app.objectives;

import app.draft.Lineup;

import com.solvenix.smoqgames24.seasonsobjectives.events.MatchType;

import match.MatchResult;

public interface MatchRule {

	int test(Lineup lineup, MatchType matchType, MatchResult result);
}
