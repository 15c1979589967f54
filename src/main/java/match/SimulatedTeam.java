package match;

import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.GameSession;

/**
 * One side of a simulated match: the lineup and the team strength that MatchSimulator plays with.
 * The strength starts at the lineup's total chemistry (chemistry plus rating).
 */
public class SimulatedTeam {
	private Lineup lineup;
	private int strength;

	public SimulatedTeam(Lineup lineup) {
		this.lineup = lineup;
		// Read once here. Later lineup changes do not update it; only setStrength does.
		this.strength = lineup.getTotalChemistry();
	}

	public SimulatedTeam(GameSession session, Lineup lineup) {
		this(lineup);
	}

	public PlayerInfo getPlayer(int slot) {
		return lineup.getPlayerAt(slot);
	}

	public String getSlotPosition(int slot) {
		return lineup.getSlotPositionName(slot);
	}

	/**
	 * The chemistry of that slot.
	 */
	public int getWeight(int slot) {
		return lineup.getChemistryForSlot(slot);
	}

	public int getStrength() {
		return strength;
	}

	public void setStrength(int strength) {
		this.strength = strength;
	}
}
