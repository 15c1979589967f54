/*
 * Holds one minute's match events in a list that callers append to, replace or check for
 * emptiness.
 */
package match;

import java.util.ArrayList;
import java.util.List;

/**
 * The events of one match minute.
 */
public class MatchPeriod {
	public int minute;
	public List<MatchEvent> events = new ArrayList<>();

	public void addEvent(MatchEvent event) {
		events.add(event);
	}

	public void addEvents(List<MatchEvent> list) {
		events.addAll(list);
	}

	public void setEvents(List<MatchEvent> list) {
		events = list;
	}

	public boolean isEmpty() {
		return events.isEmpty();
	}
}
