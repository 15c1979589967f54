/*
 * Mutable record of one match occurrence: its type is set at construction, while public fields for
 * players, side, goal type, weights and durations are filled in directly by callers; processed
 * starts false.
 */
package match;

import com.solvenix.smoqgames24.simulation.engine.MatchEventType;
import com.solvenix.smoqgames24.simulation.engine.MatchGoalType;

import app.cards.PlayerInfo;

public class MatchEvent {
	public MatchEvent(MatchEventType type) {
		super();
		this.type = type;
	}

	public PlayerInfo primaryPlayer;
	public PlayerInfo secondaryPlayer;
	public boolean home;
	public MatchGoalType goalType;
	public int weight;
	
	public int index;
	public float chance;
	public float impact;

	public boolean secondYellow;
	public int duration;
	
	public boolean processed = false;
	
	public MatchEventType type;
}
