package app.objectives;

import draft.MatchSetup;

import com.solvenix.smoqgames24.seasonsobjectives.events.MatchType;

import match.MatchResult;

/**
 * Bundles the lineup, match type and result for the match rules and scorers.
 */
public class MatchEvent implements Event {
    public MatchSetup lineup;
    public MatchType matchType;
    public MatchResult result;
}
