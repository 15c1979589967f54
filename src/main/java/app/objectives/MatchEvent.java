/*
 * Bundles the lineup, match type and result from reportMatchResult for the scorers and rules.
 */
package app.objectives;

import app.draft.Lineup;

import com.solvenix.smoqgames24.seasonsobjectives.events.MatchType;

import match.MatchResult;

public class MatchEvent implements Event {
    public Lineup lineup;
    public MatchType matchType;
    public MatchResult result;
}
