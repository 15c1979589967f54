/*
 * Adapts a MatchRule to EventScorer by unpacking a MatchEvent into the test arguments; other
 * events score 0.
 */
package app.objectives;

public class RuleScorer implements EventScorer {

	private MatchRule rule;

	public RuleScorer(MatchRule rule) {
		this.rule = rule;
	}

	@Override
	public int score(Event event) {
		if (event instanceof MatchEvent) {
			MatchEvent matchEvent = (MatchEvent) event;
			return rule.test(matchEvent.lineup, matchEvent.matchType, matchEvent.result);
		}
		return 0;
	}

}
