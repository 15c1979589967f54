/*
 * Static predicates that turn a reported event or a finished match into an integer score for
 * objective checks. The methods taking a lineup, match type and result have the same shape as
 * MatchRule.test. The methods taking an Event check its subtype with instanceof and return 0 for
 * any other type. The goal counters walk every period of a MatchEvent's timeline and count home
 * goals whose scorer's position falls in one lineup group. The two boolean lineup checks back
 * MatchIntRule and MatchIntCheckRule.
 */
package app.objectives;

import app.cards.PlayerInfo;
import app.draft.Lineup;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.solvenix.smoqgames24.seasonsobjectives.events.MatchType;
import com.solvenix.smoqgames24.simulation.engine.MatchEventType;

import match.MatchPeriod;
import match.MatchResult;

public class EventRules {

	/**
	 * Lineup and result are never read, so null arguments there still work.
	 */
	public static int isTournament(Lineup lineup, MatchType matchType, MatchResult matchResult) {
		return matchType == MatchType.TOURNAMENT ? 1 : 0;
	}

	/**
	 * Either FUT Champions type scores 1 only if the home side scored at least once. The result is
	 * read only after the type matches, so a null result with another type returns 0 instead of
	 * throwing.
	 */
	public static int isFutChampionsWithWins(Lineup lineup, MatchType resultMatchType, MatchResult result) {
		return (resultMatchType == MatchType.FUT_CHAMPIONS_OFFLINE || resultMatchType == MatchType.FUT_CHAMPIONS_ONLINE) && result.homeGoals > 0 ? 1 : 0;
	}

	public static int isDraftWithWins(Lineup lineup, MatchType resultMatchType, MatchResult result) {
		return resultMatchType == MatchType.DRAFT_OFFLINE && result.homeGoals > 0 ? 1 : 0;
	}

	public static int isFriendlyWithWins(Lineup lineup, MatchType resultMatchType, MatchResult result) {
		return resultMatchType == MatchType.FRIENDLY && result.homeGoals > 0 ? 1 : 0;
	}

	/**
	 * Scores any event from ObjectiveEvents.reportObject; the wrapped value is not inspected, so a
	 * null value still scores 1.
	 */
	public static int isObjectEvent(Event event) {
		return event instanceof ObjectEvent ? 1 : 0;
	}

	/**
	 * Counts home goals scored by defenders, each goal separately; away goals are skipped. For
	 * example, two home goals by defenders and one by a forward give 2.
	 */
	public static int countGoalsInZoneA(Event event) {
		int counter = 0;
		if (event instanceof MatchEvent) {
			MatchEvent matchEvent = (MatchEvent) event;
			for (MatchPeriod mp : matchEvent.result.timeline) {
				for (match.MatchEvent e : mp.events) {
					if (e.home && e.type == MatchEventType.GOAL && Lineup.isDefenderPosition(e.primaryPlayer.getPosition())) {
						counter++;
					}
				}
			}
		}
		return counter;
	}

	/**
	 * Only IntValueEvent, from reportIntValue, is checked, so a TripleEvent holding 3 scores 0.
	 */
	public static int isValueThree(Event event) {
		return event instanceof IntValueEvent && ((IntValueEvent) event).value == 3 ? 1 : 0;
	}

	/**
	 * A BoolEvent holding false scores 1 and one holding true scores 0; FlagEvent is a separate
	 * type and scores 0 here.
	 */
	public static int isUnflagged(Event event) {
		if (event instanceof BoolEvent) {
			BoolEvent boolEvent = (BoolEvent) event;
			return !boolEvent.value ? 1 : 0;
		}
		return 0;
	}

	/**
	 * Same walk as countGoalsInZoneA, but it counts home goals by forwards.
	 */
	public static int countGoalsInZoneB(Event event) {
		int counter = 0;
		if (event instanceof MatchEvent) {
			MatchEvent matchEvent = (MatchEvent) event;
			for (MatchPeriod mp : matchEvent.result.timeline) {
				for (match.MatchEvent e : mp.events) {
					if (e.home && e.type == MatchEventType.GOAL && Lineup.isForwardPosition(e.primaryPlayer.getPosition())) {
						counter++;
					}
				}
			}
		}
		return counter;
	}

	/**
	 * The threshold is inclusive: 10 scores 1 and 9 scores 0. A ValueEvent from reportAmount
	 * scores 0 here.
	 */
	public static int isAmountAtLeastTen(Event event) {
		return event instanceof AmountEvent && ((AmountEvent) event).value >= 10 ? 1 : 0;
	}

	/**
	 * Same walk again, but it counts home goals by midfielders.
	 */
	public static int countGoalsInZoneC(Event event) {
		int counter = 0;
		if (event instanceof MatchEvent) {
			MatchEvent matchEvent = (MatchEvent) event;
			for (MatchPeriod mp : matchEvent.result.timeline) {
				for (match.MatchEvent e : mp.events) {
					if (e.home && e.type == MatchEventType.GOAL && Lineup.isMidfielderPosition(e.primaryPlayer.getPosition())) {
						counter++;
					}
				}
			}
		}
		return counter;
	}

	/**
	 * Needs all 11 slots, indexes 0 to 10, filled with a player whose getAge equals the given
	 * value. The first empty slot or mismatch returns false.
	 */
	public static boolean allPlayersHaveValue(Lineup lineup, int age) {
		for (int threeIndexes = 0; threeIndexes < 11; threeIndexes++) {
			if (lineup.getPlayerAt(threeIndexes) == null) {
				return false;
			}
			if (lineup.getPlayerAt(threeIndexes).getAge() != age) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Same walk as allPlayersHaveValue, but it compares getLevel against the parameter named age.
	 */
	public static boolean allPlayersHaveOtherValue(Lineup lineup, int age) {
		for (int threeIndexes = 0; threeIndexes < 11; threeIndexes++) {
			if (lineup.getPlayerAt(threeIndexes) == null) {
				return false;
			}
			if (lineup.getPlayerAt(threeIndexes).getLevel() != age) {
				return false;
			}
		}
		return true;
	}

	public static int isItemEvent(Event event) {
		return event instanceof ItemEvent ? 1 : 0;
	}

	public static int isPairEvent(Event event) {
		return event instanceof PairEvent ? 1 : 0;
	}

	/**
	 * A LevelEvent from reportLevel scores 1 only when its value is 4.
	 */
	public static int isLevelFour(Event event) {
		return event instanceof LevelEvent && ((LevelEvent) event).value == 4 ? 1 : 0;
	}

	/**
	 * A winning home friendly with at least two cards of the three silver kinds scores 1; for
	 * example, two silvers give 1 and one gives 0. Any empty slot returns 0 at once.
	 */
	public static int countSilverCards(Lineup lineup, MatchType matchType, MatchResult result) {
		if (matchType == MatchType.FRIENDLY && result.isHomeWinning()) {
			int counter = 0;
			for (int indexNumber = 0; indexNumber < 11; indexNumber++) {
				PlayerInfo p = lineup.getPlayerAt(indexNumber);
				if (p == null) {
					return 0;
				}

				if (p.getCardType() == CardType.NONRARE_SILVER || p.getCardType() == CardType.RARE_SILVER || p.getCardType() == CardType.TOTW_SILVER) {
					counter++;
				}
			}
			return counter >= 2 ? 1 : 0;
		}
		return 0;
	}

	/**
	 * Returns 1 at the first home goal whose scorer's position is exactly RW or LW. Calling equals
	 * on the literal means a null position just fails the test.
	 */
	public static int hasWingGoal(Event event) {
		if (event instanceof MatchEvent) {
			MatchEvent matchEvent = (MatchEvent) event;
			for (MatchPeriod mp : matchEvent.result.timeline) {
				for (match.MatchEvent e : mp.events) {
					if (e.home && e.type == MatchEventType.GOAL) {
						String position = e.primaryPlayer.getPosition();
						if ("RW".equals(position) || "LW".equals(position)) {
							return 1;
						}
					}
				}
			}
		}
		return 0;
	}
}
