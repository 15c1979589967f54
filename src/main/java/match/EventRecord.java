/*
 * Pairs a match event with an integer value and a home flag, all set in the constructor and only
 * read afterwards.
 */
package match;

public class EventRecord {

	private MatchEvent event;
	private int value;
	private boolean home;
	
	public EventRecord(MatchEvent event, int value, boolean home) {
		super();
		this.event = event;
		this.value = value;
		this.home = home;
	}
	
	public MatchEvent getEvent() {
		return event;
	}
	public int getValue() {
		return value;
	}
	public boolean isHome() {
		return home;
	}
	
	
	
}
