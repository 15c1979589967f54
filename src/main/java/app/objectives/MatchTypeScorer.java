/*
 * An EventScorer that gives the home goal count for a MatchEvent whose type is in the list, so a
 * 3-1 listed match scores 3. Unlisted types and other events score 0.
 */
package app.objectives;

import com.solvenix.smoqgames24.seasonsobjectives.events.MatchType;

import java.util.List;

public class MatchTypeScorer implements EventScorer {

	private List<MatchType> matchTypes;

	public MatchTypeScorer(List<MatchType> matchTypes) {
		this.matchTypes = matchTypes;
	}

	@Override
	public int score(Event event) {
		if (event instanceof MatchEvent) {
			MatchEvent matchEvent = (MatchEvent) event;
			if (matchTypes.contains(matchEvent.matchType)) {
				return matchEvent.result.homeGoals;
			}
		}
		return 0;
	}

}
