package app.objectives;

import draft.MatchSetup;

import com.solvenix.smoqgames24.seasonsobjectives.events.MatchType;

import match.MatchResult;

/**
 * Checks a finished match; returns 1 when met and 0 otherwise.
 */
public interface MatchRule {

	int test(MatchSetup lineup, MatchType matchType, MatchResult result);
}
