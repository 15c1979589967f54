/*
 * An EventScorer that gives 1 to a MatchEvent whose match type is in the given list. Other types
 * and events that are not MatchEvents score 0. Duplicates in the list do not change the result.
 */
package app.objectives;

import com.solvenix.smoqgames24.seasonsobjectives.events.MatchType;

import java.util.List;

public class MatchTypeCounter implements EventScorer {

	private List<MatchType> matchTypes;

	public MatchTypeCounter(List<MatchType> matchTypes) {
		this.matchTypes = matchTypes;
	}

	@Override
	public int score(Event event) {
		if (event instanceof MatchEvent) {
			MatchEvent matchEvent = (MatchEvent) event;
			if (matchTypes.contains(matchEvent.matchType)) {
				return 1;
			}
		}
		return 0;
	}

}
