package match;

import com.solvenix.smoqgames24.simulation.engine.MatchEventType;
import com.solvenix.smoqgames24.simulation.engine.MatchGoalType;

import app.cards.PlayerInfo;
import app.tournament.MatchScore;
import app.util.IntWeightedPicker;
import app.util.SeededRandom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Produces a minute-by-minute match. The shared random stream drives timing and sides, while each
 * team's own stream picks its players.
 */
public class MatchSimulator {
	
	/**
	 * Scoring chance in percent for the stronger side, indexed by the strength gap.
	 */
	private static final int[] thresholds = new int[] {50, 55, 61, 69, 77, 85, 92, 100, 100, 100, 100, 100, 100 };

	// Stuff on the side
	private Random random;
	private long seed;
	private boolean strictMode;
	private boolean noOwnGoals;

	// The central data, shared between methods
	private TeamState home;
	private TeamState away;
	private boolean homeFirst;

	public MatchSimulator(SimulatedTeam squadOne, SimulatedTeam squadTwo, long seed, String teamOne, String teamTwo) {
		this(squadOne, squadTwo, seed, teamOne, teamTwo, false);
	}

	/**
	 * Initializes.
	 */
	public MatchSimulator(SimulatedTeam squadOne, SimulatedTeam squadTwo, long seed, String teamOne, String teamTwo, boolean strictMode) {
		super();
		this.random = new SeededRandom(Math.abs(seed));
		this.seed = seed;
		this.strictMode = strictMode;

		if (teamOne == null) teamOne = "";
		if (teamTwo == null) teamTwo = "";

		this.home = new MatchSimulator.TeamState();
		this.away = new MatchSimulator.TeamState();

		// The offsets follow the order of the team names, not which team is home. A team therefore
		// keeps the same player stream whichever side it plays on.
		long homeSeed = Math.abs(Math.abs(seed) + (teamOne.compareTo(teamTwo) > 0 ? 1232435 : 34343));
		long awaySeed = Math.abs(Math.abs(seed) + (teamOne.compareTo(teamTwo) > 0 ? 34343 : 1232435));

		this.home.random = new SeededRandom(homeSeed);
		this.away.random = new SeededRandom(awaySeed);

		this.home.initialStrength = squadOne.getStrength();
		this.away.initialStrength = squadTwo.getStrength();
		
		this.home.squad = squadOne;
		this.away.squad = squadTwo;
		this.home.strength = this.home.initialStrength;
		this.away.strength = this.away.initialStrength;
		// homeFirst comes from the same name comparison and only changes which end of a roll means
		// "home" in rollWithChance.
		this.homeFirst = teamOne.compareTo(teamTwo) > 0;
	}
	
	/**
	 * Returns per-phase base goal chances. They depend on the goal margin, on whether the leader
	 * is also the stronger side, and on the strength gap: close is at most 2, medium is 3 to 5,
	 * anything larger is wide.
	 */
	private PhaseWeights chooseTactics() {
		int homeGoals = this.home.goals;
		int awayGoals = this.away.goals;
		int gap = Math.abs(this.home.strength - this.away.strength);
		int goalDiff = Math.abs(homeGoals - awayGoals);

		// Is the leading team also the stronger one?
		boolean home = goalDiff > 0 && ((homeGoals > awayGoals && this.home.strength >= this.away.strength) || 
				(homeGoals < awayGoals && this.home.strength <= this.away.strength));
		boolean close = gap <= 2;
		boolean medium = gap > 2 && gap <= 5;
		
		// Even game
		if (homeGoals == awayGoals) {
			if (close) return new PhaseWeights(2, 3, 4);
			if (medium) return new PhaseWeights(3, 4, 5);
			return new PhaseWeights(4, 6, 8);
		}
		
		if (goalDiff == 1) {
			if (home) {
				// Stronger side leads by one
				if (close) return new PhaseWeights(5, 7, 9);
				if (medium) return new PhaseWeights(4, 6, 8);
				return new PhaseWeights(4, 6, 7);
			}
			// Weaker side leads by one
			if (close) return new PhaseWeights(5, 7, 9);		
			if (medium) return new PhaseWeights(6, 8, 10);
			return new PhaseWeights(7, 9, 10);
		}
		
		if (goalDiff == 2) {
			if (home) {
				// Stronger side leads by two
				if (close) return new PhaseWeights(5, 7, 7);
				if (medium) return new PhaseWeights(4, 5, 6);
				return new PhaseWeights(4, 5, 6);
			}
			// Weaker side leads by two
			if (close) return new PhaseWeights(5, 7, 7);
			if (medium) return new PhaseWeights(7, 9, 10);
			return new PhaseWeights(7, 10, 10);
		}

		if (home) {
			// Stronger side leads by three or more
			if (close) return new PhaseWeights(3, 4, 5);
			if (medium) return new PhaseWeights(2, 4, 5);
			return new PhaseWeights(2, 4, 5);
		}
		// Weaker side leads by three or more
		if (close) return new PhaseWeights(3, 4, 5);
		if (medium) return new PhaseWeights(6, 7, 9);
		return new PhaseWeights(8, 9, 10);
	}
	
	/**
	 * Picks a player from the given squad, weighted towards defensive slots
	 * (7 minus the slot's position weight).
	 */
	public static PlayerInfo pickScorer(SimulatedTeam squad, Random random) {
		IntWeightedPicker<PlayerInfo> picker = new IntWeightedPicker<>(random);
		addPositionWeights(squad, picker);
		return picker.pick();
	}
	
	/**
	 * Gets the weight for each position type (<=7).
	 */
	public static int positionWeight(String position) {
		int weight;

		switch (position) {
		case "CB":
		case "LB":
		case "RB":
		case "LWB":
		case "RWB":
			weight = 1;
			break;
		case "CM":
		case "CAM":
		case "CDM":
			weight = 3;
			break;
		case "LM":
		case "RM":
		case "LW":
		case "RW":
			weight = 5;
			break;
		case "CF":
		case "ST":
			weight = 6;
			break;
		default:
			weight = 0; // This includes ND and such
		}

		return weight;
	}
	
	/**
	 * Picks a player weighted by rating, natural position and lineup slot position.
	 */
	public static PlayerInfo pickPlayerByRating(SimulatedTeam squad, Random random) {
		IntWeightedPicker<PlayerInfo> picker = new IntWeightedPicker<>(random);
		addRatingWeights(squad, picker);
		return picker.pick();
	}
	
	/**
	 * tryGoal returns null when no goal is scored, so this skips empty results.
	 */
	private void addEvent(MatchPeriod period, MatchEvent event) {
		if (event != null) period.addEvent(event);
	}
	
	/**
	 * Used only for the final extra-time minute. Integer.MAX_VALUE is above 100, so tryGoal skips
	 * the scoring roll.
	 */
	private MatchPeriod createMinute(int minute) {
		MatchPeriod period = new MatchPeriod();
		period.minute = minute;

		MatchEvent goalEvent = tryGoal(minute, Integer.MAX_VALUE);
		addEvent(period, goalEvent);

		return period;
	}
	
	/**
	 * Adds a failed goal.
	 */
	private void addFailedGoal(MatchResult result, boolean myTeamKicks) {
		MatchEvent event = new MatchEvent(MatchEventType.FAILED_GOAL);
		event.home = myTeamKicks;
		event.goalType = pickGoalType();
		MatchSimulator.TeamState team = myTeamKicks ? this.home : this.away;
		event.primaryPlayer = pickGoalScorer(team.squad, team.unavailable, team.random);
		Set<Integer> minutes = new HashSet<>();
		for (MatchPeriod period : result.timeline) minutes.add(period.minute);
		int minute;

		do {
			// Minutes 1 to 90, or 1 to 120 once the timeline already reaches extra time.
			minute = random.nextInt(result.hasExtraTime() ? 120 : 90) + 1;
		} while (minutes.contains(minute));
		
		MatchPeriod period = new MatchPeriod();
		period.minute = minute;
		period.addEvent(event);
		result.timeline.add(period);
	}
	
	/**
	 * Adds decorative failed attempts. More real goals make the picker favour fewer misses; with 6
	 * or more goals there are usually none.
	 */
	private void generateGoals(MatchResult result) {		
		int goalCount = result.homeGoals + result.awayGoals;
		IntWeightedPicker<Integer> picker = new IntWeightedPicker<>(random);

		if (goalCount == 0) {
			picker.add(10, 1);
			picker.add(30, 2);
			picker.add(30, 3);
			picker.add(30, 4);
		} else if (goalCount == 1) {
			picker.add(10, 1);
			picker.add(40, 2);
			picker.add(30, 3);
			picker.add(20, 4);
		} else if (goalCount == 2) {
			picker.add(30, 1);
			picker.add(30, 2);
			picker.add(30, 3);
		} else if (goalCount == 3) {
			picker.add(20, 0);
			picker.add(40, 1);
			picker.add(30, 2);
			picker.add(10, 3);
		} else if (goalCount == 4) {
			picker.add(40, 0);
			picker.add(30, 1);
			picker.add(20, 2);
			picker.add(10, 3);

		} else if (goalCount == 5) {
			picker.add(50, 0);
			picker.add(30, 1);
			picker.add(20, 2);
		} else {
			picker.add(90, 0);
			picker.add(5, 1);
			picker.add(5, 2);
		}

		int fails = picker.pick();
		int homeStrength = home.strength;
		int awayStrength = away.strength;

		// Split the failed attempts between the sides
		int myTeamGoals = fails / 2;
		int otherTeamGoals = fails / 2;
		if (fails % 2 != 0) {
			if (random.nextInt(2) == 0) {
				myTeamGoals++;
			} else {
				otherTeamGoals++;
			}
		}
		
		for (int i = 0; i < myTeamGoals; i++) addFailedGoal(result, homeFirst);
		for (int i = 0; i < otherTeamGoals; i++) addFailedGoal(result, !homeFirst);		
		// Failed attempts are appended out of order. This sort restores the minute order that
		// MatchResult's cutoff scans rely on.
		Collections.sort(result.timeline, new Comparator<MatchPeriod>() {
			@Override
			public int compare(MatchPeriod period0, MatchPeriod period1) {
				return Integer.compare(period0.minute, period1.minute);
			}
		});
	}
	
	/**
	 * Below minute 30 both divisions apply, so 20 becomes 20/4/2 = 2.
	 */
	private static int scaleByMinute(int minute, int value) {
		if (minute < 30) value /= 4;
		if (minute < 60) value /= 2;
		return value;
	}
	
	/**
	 * Example: a raw chance of 4 at minute 60 with no goals becomes 4 + (60-45)/5 = 7.
	 */
	private int adjustedChance(int rawChance, int minute) {
		int chance = rawChance;
		int home = this.home.goals;
		int away = this.away.goals;
		int goals = home + away;

		if (minute > 45 && home + away == 0) chance += (minute - 45) / 5;
		if (goals > 2 && minute < 45) chance = 0;
		if (goals > 2) chance /= 2;
		// With 4 or more goals before minute 80, the chance is halved twice because the previous
		// line also applied.
		if (home + away > 3 && minute < 80) chance /= 2;
		if (home + away > 6) chance = 0;

		if (home > 5 || away > 5) chance = 0;
		// Doubles the last regular minute after all cuts. A zeroed chance stays zero.
		if (minute == 90) chance *= 2;

		return chance;
	}

	/**
	 * Generates the card events for the current minute: a straight red when
	 * red is set, otherwise a yellow, with second yellows sending off.
	 */
	private List<MatchEvent> generateCards(int minute, int totalMinutes, boolean red) {
		List<MatchEvent> events = new ArrayList<MatchEvent>();

		int homeStrength = home.strength;
		int awayStrength = away.strength;
		int gap = Math.abs(homeStrength - awayStrength);
	
		// Does the home team get the card?
		boolean home = false;
		boolean close = gap <= 2;
		boolean medium = gap > 2 && gap <= 5;
		
		scaleByMinute(totalMinutes, minute);
		
		// The base odds are 5 in 4000 per minute for a red and 5 in 180 for a yellow.
		if (rollChance(5, red ? 4000 : 180)) {
			// The card is coming!
			// Set home to true if the home team is getting the card
			if (close) {
				// The two sides are equally likely.
				home = rollWithChance(1, 2);
			} else if (medium) {
				// With a medium gap the stronger side is booked 40% of the time; with a wide gap,
				// 30%.
				boolean advantage = rollChance(4, 10);
				if ((homeStrength > awayStrength && advantage) || (homeStrength < awayStrength && !advantage)) {
					home = true;
				} else {
					home = false;
				}
			} else {
				boolean advantage = rollChance(3, 10);
				if ((homeStrength > awayStrength && advantage) || (homeStrength < awayStrength && !advantage)) {
					home = true;
				} else {
					home = false;
				}
			}

			if (red) {
				MatchSimulator.TeamState team = home ? this.home : this.away;

				// A side loses at most two players to straight reds. Later rolls for that side add
				// nothing.
				if (team.sentOffCount < 2) {
					MatchEvent yellowEvent = new MatchEvent(MatchEventType.RED_CARD);
					yellowEvent.home = home;

					// Who gets the red card?
					yellowEvent.primaryPlayer = pickRandomPlayer(team.squad, team.unavailable, team.random, new HashSet<PlayerInfo>());
					team.unavailable.add(yellowEvent.primaryPlayer);
					// A strength loss of 3
					team.strength -= 3;
					team.sentOffCount++;
					events.add(yellowEvent);
				}
			} else {
				MatchEvent yellowEvent = new MatchEvent(MatchEventType.YELLOW_CARD);
				yellowEvent.home = home;
				// Who gets the yellow card?
				MatchSimulator.TeamState team = home ? this.home : this.away;
				yellowEvent.primaryPlayer = pickRandomPlayer(team.squad, team.unavailable, team.random, team.yellowed);
				// A player who rolls a second yellow is sent off, which costs the side 3 strength
				// and raises sentOffCount.
				boolean firstCard = !team.yellowed.contains(yellowEvent.primaryPlayer);

				// A second yellow is dropped once two players are sent off
				if (firstCard || team.sentOffCount != 2) {
					// Second yellow for this player?
					if (!firstCard) {
						// A strength loss of 3
						team.unavailable.add(yellowEvent.primaryPlayer);
						yellowEvent.secondYellow = true;
						team.strength -= 3;
						team.sentOffCount++;
					} else {
						team.yellowed.add(yellowEvent.primaryPlayer);
					}

					events.add(yellowEvent);
				}
			}
		}
		
		return events;
	}
	
	/**
	 * Returns a goal event or null. A rawChance above 100 forces a scorer to be chosen.
	 */
	private MatchEvent tryGoal(int minute, int rawChance) {
		boolean goal;

		boolean force = rawChance > 100;
		int weightedChance = adjustedChance(rawChance, minute);
		int homeStrength = home.strength;
		int awayStrength = away.strength;

		// Was a goal not scored?
		if (!force && !rollChance(weightedChance, strictMode ? 180 : 100)) return null;
		
		int gap = Math.abs(homeStrength - awayStrength);
		boolean homeAdvantage = homeStrength >= awayStrength;

		// Who scores?
		int scoreChance = getStepChance(gap, homeAdvantage);
		goal = rollWithChance(scoreChance, 100);
		
		// Close tie override
		if (Math.abs(home.initialStrength - away.initialStrength) <= 2 && Math.abs(home.goals - away.goals) == 4) {
			if (goal && home.goals > away.goals) return null;
			if (!goal && home.goals < away.goals) return null;
		}

		// With an initial gap of at most 5, the initially weaker side may not go three goals
		// clear.
		if (Math.abs(home.initialStrength - away.initialStrength) <= 5 && Math.abs(home.goals - away.goals) == 2) {
			if (goal && home.goals > away.goals && home.initialStrength < away.initialStrength) return null;
			if (!goal && home.goals < away.goals && home.initialStrength > away.initialStrength) return null;
		}

		// Big gap override
		if (Math.abs(home.initialStrength - away.initialStrength) >= 7 && home.goals == away.goals) {
			goal = goal && home.initialStrength >= away.initialStrength;
			goal = goal || home.initialStrength > away.initialStrength;
		}

		return createGoal(goal);
	}

	/**
	 * Generates injuries.
	 */
	private List<MatchEvent> generateInjuries(int minute, int totalMinute) {		
		List<MatchEvent> events = new ArrayList<>();
		int scaledChance = scaleByMinute(totalMinute, minute);

		// The injury chance per minute is scaledChance in 3000.
		if (rollChance(scaledChance, 3000)) {
			// Home team or away team?
			boolean home = rollWithChance(1, 2);
			MatchEvent injury = new MatchEvent(MatchEventType.INJURY);
			injury.home = home;
			// Injury length is 1 to 6.
			injury.duration = random.nextInt(6) + 1;
			MatchSimulator.TeamState team = home ? this.home : this.away;
			injury.primaryPlayer = pickAvailablePlayer(team.squad, team.unavailable, team.random);
			team.unavailable.add(injury.primaryPlayer);
			team.strength -= 1;
			events.add(injury);
		}
		
		return events;
	}
	
	private List<MatchEvent> generateRedCards(int minute, int totalMinutes) {
		return generateCards(minute, totalMinutes, true);
	}
	
	private List<MatchEvent> generateYellowCards(int minute, int totalMinutes) {
		return generateCards(minute, totalMinutes, false);
	}
	
	/**
	 * Creates a goal event.
	 */
	private MatchEvent createGoal(boolean home) {
		// The goal is coming!
		MatchEvent goalEvent = new MatchEvent(MatchEventType.GOAL);
		goalEvent.home = home;
		goalEvent.goalType = pickGoalTypeWithOwnGoal();
		MatchSimulator.TeamState team = home ? this.home : this.away;
		team.goals++;

		// Who scored?
		if (goalEvent.goalType == MatchGoalType.OWN_GOAL) {
			// An own goal is credited to home's side but scored by a player of the other side.
			MatchSimulator.TeamState otherTeam = home ? this.away : this.home;
			goalEvent.primaryPlayer = pickOwnGoalScorer(otherTeam.squad, otherTeam.unavailable, otherTeam.random);
		} else {
			goalEvent.primaryPlayer = pickGoalScorer(team.squad, team.unavailable, team.random);
		}

		return goalEvent;
	}

	/**
	 * Does an event occur if [favor, range]?
	 */
	private boolean rollChance(int favor, int range) {
		boolean result = favor > random.nextInt(range);
		return result;
	}

	/**
	 * Returns true with a chance of homeChance out of range, using the low or
	 * the high end of the roll depending on homeFirst.
	 */
	private boolean rollWithChance(int homeChance, int range) {
		boolean result;
		
		if (homeFirst) {
			result = random.nextInt(range) >= homeChance ? false : true;
		} else {
			result = random.nextInt(range) < (range - homeChance) ? false : true;
		}

		return result;
	}

	/**
	 * Adds the weights for every player from the given squad.
	 */
	private static void addPositionWeights(SimulatedTeam squad, IntWeightedPicker<PlayerInfo> picker) {
		for (int i = 0; i < 11; i++) {
			PlayerInfo player = squad.getPlayer(i);
			// Defenders weigh 6, strikers 1 and unknown positions 0, so players in unknown slots
			// are never picked here.
			int inverted = 7 - positionWeight(squad.getSlotPosition(i));
			if (inverted > 0) picker.add(inverted, player);
		}
	}
	
	/**
	 * Adds the weights for every player from the given squad.
	 */
	private static void addRatingWeights(SimulatedTeam squad, IntWeightedPicker<PlayerInfo> picker) {
		for (int i = 0; i < 11; i++) {
			PlayerInfo player = squad.getPlayer(i);
			// A groupId of 75 gives 15; anything at or below 60 gives 1.
			int rating = (player.getGroupId() > 60 ? player.getGroupId() - 60 : 1);
			String natural = player.getPosition();
			int weight = squad.getWeight(i);
			int naturalPositionWeight = positionWeight(natural);
			int fakePositionWeight = positionWeight(squad.getSlotPosition(i));
			// A player counts only when both the natural and the slot position are known. The
			// weight is rating × (natural + slot weight) × lineup weight.
			if (naturalPositionWeight == 0 || fakePositionWeight == 0) continue;
			int finalWeight = rating * (naturalPositionWeight + fakePositionWeight) * weight;
			if (finalWeight > 0) picker.add(finalWeight, player);
		}
		
		// Nobody qualified: fall back to the slot position weights
		if (picker.isEmpty()) {
			for (int i = 0; i < 11; i++) {
				PlayerInfo player = squad.getPlayer(i);
				picker.add(positionWeight(squad.getSlotPosition(i)), player);
			}
		}
	}

	/**
	 * Picks a random available player from the given squad, rolling once
	 * more if the first pick already has a yellow card.
	 */
	private PlayerInfo pickRandomPlayer(SimulatedTeam squad, Set<PlayerInfo> excluded, Random random, Set<PlayerInfo> yellowed) {
		PlayerInfo rollee;

		// Loops until it finds a player not in excluded and with an id other than -1. At least one
		// such player must exist among the 11 slots.
		do {
			rollee = squad.getPlayer(random.nextInt(11));
			// A player who already has a yellow gets one reroll, which lowers but does not remove
			// their chance of a second card.
			if (yellowed.contains(rollee)) rollee = squad.getPlayer(random.nextInt(11));
		} while (excluded.contains(rollee) || rollee.getId() == -1);

		return rollee;
	}
	
	/**
	 * Picks an available player from the given squad.
	 */
	private PlayerInfo pickAvailablePlayer(SimulatedTeam squad, Set<PlayerInfo> excluded, Random random) {
		PlayerInfo rollee;

		do {
			rollee = squad.getPlayer(random.nextInt(11));
		} while (excluded.contains(rollee) || rollee.getId() == -1);

		return rollee;
	}

	/**
	 * Picks a goal scorer.
	 */
	private PlayerInfo pickGoalScorer(SimulatedTeam squad, Set<PlayerInfo> excluded, Random random) {
		PlayerInfo rollee;

		do {
			rollee = pickPlayerByRating(squad, random);
		} while (excluded.contains(rollee));

		return rollee;
	}
	
	private PlayerInfo pickOwnGoalScorer(SimulatedTeam squad, Set<PlayerInfo> excluded, Random random) {
		PlayerInfo rollee;

		do {
			rollee = pickScorer(squad, random);
		} while (excluded.contains(rollee));

		return rollee;
	}
	
	private boolean rollBelow(int favor, int range) {
		int result = random.nextInt(range);
		return result < favor;
	}
	
	private int getStepChance(int gap, boolean striker) {
		if (gap >= thresholds.length) return striker ? 100 : 0;
		return striker ? thresholds[gap] : 100 - thresholds[gap];
	}
	
	private MatchGoalType pickGoalType() {
		IntWeightedPicker<MatchGoalType> picker = new IntWeightedPicker<MatchGoalType>(random);
		picker.add(70, MatchGoalType.ACTION);
		picker.add(10, MatchGoalType.FREEKICK);
		picker.add(10, MatchGoalType.CORNER);
		picker.add(10, MatchGoalType.PENALTY);
		return picker.pick();	
	}
	
	private MatchGoalType pickGoalTypeWithOwnGoal() {
		IntWeightedPicker<MatchGoalType> picker = new IntWeightedPicker<MatchGoalType>(random);
		picker.add(69, MatchGoalType.ACTION);
		picker.add(10, MatchGoalType.FREEKICK);
		picker.add(10, MatchGoalType.CORNER);
		picker.add(10, MatchGoalType.PENALTY);
		if (!noOwnGoals) picker.add(1, MatchGoalType.OWN_GOAL);
		return picker.pick();		
	}
	
	/**
	 * Gets the seed associated with this simulator.
	 */
	public long getSeed() {
		return seed;
	}
	
	/**
	 * Sets whether goal chances are rolled against a wider range, making goals rarer.
	 */
	public void setStrictMode(boolean strictMode) {
		this.strictMode = strictMode;
	}
	
	/**
	 * Sets whether to remove all own goals.
	 */
	public void setNoOwnGoals(boolean noOwnGoals) {
		this.noOwnGoals = noOwnGoals;
	}
	
	/**
	 * Forces a match result.
	 */
	public MatchResult simulateFromPlan(MatchScore score) {
		int home = -1;
		int away = -1;

		home = score.score1;
		away = score.score2;

		int homeSoFar = 0;
		int awaySoFar = 0;
		List<MatchPeriod> periods = new ArrayList<>();
		MatchResult result = new MatchResult();
		result.timeline = periods;

		// What steps are left?
		for (int i = 1; i <= 90; i++) {
			int homeStepsLeft = home - homeSoFar;
			int awayStepsLeft = away - awaySoFar;
			int allStepsLeft = homeStepsLeft + awayStepsLeft;

			// With g goals still to place at minute i, the chance is g/(91-i). At minute 90 the
			// range is 1, so any goal still left is scored there.
			if (rollBelow(allStepsLeft, 91 - i)) {
				// Someone scored
				boolean homeGoal = rollWithChance(homeStepsLeft, allStepsLeft);
				
				if (homeGoal) homeSoFar++;
				else awaySoFar++;

				MatchEvent goalEvent = createGoal(homeGoal);
				MatchPeriod period = new MatchPeriod();
				period.minute = i;
				// Arrays.asList gives a fixed-size list, so this period cannot take more events.
				period.events = Arrays.asList(goalEvent);
				periods.add(period);
			}
		}

		result.homeGoals = score.score1;
		result.awayGoals = score.score2;

		generateGoals(result);
		return result;
	}
	
	/**
	 * Simulates 90 minutes, followed by extra time when a draw is not allowed.
	 */
	public MatchResult simulateMatch(boolean allowDraw) {
		int minute = 0;
		List<MatchPeriod> periods = new ArrayList<>();

		// First 90
		while (++minute <= 90) {
			MatchPeriod minuteEvents = new MatchPeriod();
			minuteEvents.minute = minute;
			PhaseWeights weights = chooseTactics();
			int base = weights.valueAt(minute);

			MatchEvent goalEvent = tryGoal(minute, base);
			addEvent(minuteEvents, goalEvent);
			minuteEvents.addEvents(generateRedCards(minute, base));
			minuteEvents.addEvents(generateYellowCards(minute, base));
			minuteEvents.addEvents(generateInjuries(minute, base));
					
			if (!minuteEvents.isEmpty()) {
				periods.add(minuteEvents);
			}
		}

		// Extra time
		if (getHomeGoals() == getAwayGoals() && !allowDraw) {
			minute = 90;
			// Extra time runs from minute 91 to 116 at a flat chance of 3. Minutes 117 to 120 are
			// reserved for the deciding attempt below.
			while (++minute <= 116) {
				MatchPeriod events = new MatchPeriod();
				events.minute = minute;

				MatchEvent goalEvent = tryGoal(minute, 3);
				addEvent(events, goalEvent);
				events.addEvents(generateRedCards(minute, 3));
				events.addEvents(generateYellowCards(minute, 3));
				events.addEvents(generateInjuries(minute, 3));

				if (!events.isEmpty()) {
					periods.add(events);
				}
			}

			// Still level: one last minute with a forced goal attempt
			if (getHomeGoals() == getAwayGoals()) {
				// A single forced minute between 117 and 120. A level score at this point means
				// tryGoal returned no goal.
				minute = random.nextInt(4) + 117;
				MatchPeriod events = createMinute(minute);
				periods.add(events);

				if (getHomeGoals() == getAwayGoals()) {
					// This really ought not happen.
					System.out.println(periods.toString());
					throw new RuntimeException("Agggggg!");
				}
			}
		}

		MatchResult result = new MatchResult();
		result.timeline = periods;
		result.homeGoals = getHomeGoals();
		result.awayGoals = getAwayGoals();

		generateGoals(result);
		return result;
	}

	/**
	 * Gets the home team's goal total.
	 * @return goal total
	 */
	public int getHomeGoals() {
		return home.goals;
	}

	/**
	 * Gets the away team's goal total.
	 * @return goal total
	 */
	public int getAwayGoals() {
		return away.goals;
	}
	
	public static class PhaseWeights {
		int earlyValue;
		int midValue;
		int lateValue;
		public PhaseWeights(int earlyValue, int midValue, int lateValue) {
			super();
			this.earlyValue = earlyValue;
			this.midValue = midValue;
			this.lateValue = lateValue;
		}
		/**
		 * Minutes 1 to 45 are early, 46 to 74 are mid, and 75 onward, including extra time, are
		 * late.
		 */
		int valueAt(int minute) {
			if (minute <= 45) return earlyValue;
			if (minute <= 74) return midValue;
			return lateValue;
		}
	}

	/**
	 * Holds everything necessary for keeping track of a team in the game.
	 */
	public static class TeamState {
		private int goals = 0;
		private Set<PlayerInfo> yellowed = new HashSet<>();
		private Set<PlayerInfo> unavailable = new HashSet<>();
		private int sentOffCount;
		private int initialStrength;
		private int strength;
		private SimulatedTeam squad;
		private Random random;
	}
}
