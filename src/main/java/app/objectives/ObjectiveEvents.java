/*
 * Entry points that wrap a reported value or match outcome in an Event subtype and pass it to
 * SeasonsManager.collectSeasonRewards. Some reports then advance a fixed pro player task. They do
 * this either every time or only when the value is 3. A match result also goes to
 * ProPlayerTasks.updateProgress and to the evolution bonuses. Every method that touches
 * ProPlayerTasks or the evolution bonuses casts the Activity to MainActivity, so those calls throw
 * ClassCastException for any other activity.
 */
package app.objectives;

import android.app.Activity;

import app.lineup.Item;

import app.draft.Lineup;
import app.game.MainActivity;
import app.sbc.SbcBuildResult;

import com.solvenix.smoqgames24.evolutions.EvolutionBonusCalculator;
import com.solvenix.smoqgames24.proPlayer.ProPlayerTasks;
import com.solvenix.smoqgames24.seasonsobjectives.SeasonsManager;
import com.solvenix.smoqgames24.seasonsobjectives.events.MatchType;

import match.MatchResult;

public class ObjectiveEvents {

	public static void reportObject(Activity context, Object object) {
		ObjectEvent event = new ObjectEvent();
		event.value = object;

		SeasonsManager.collectSeasonRewards(context, event);
	}

	public static void reportIntValue(Activity context, int value) {
		IntValueEvent event = new IntValueEvent();
		event.value = value;

		SeasonsManager.collectSeasonRewards(context, event);
		// TASK15 advances only for a value of 3, checked after seasons processing; a value of 2
		// updates the seasons alone.
		if (event.value == 3) {
			ProPlayerTasks.instance.updateProgressFor((MainActivity) context, "TASK15");
		}
	}

	public static void reportFlag(Activity context, boolean value) {
		BoolEvent event = new BoolEvent();
		event.value = value;
		SeasonsManager.collectSeasonRewards(context, event);
		// TASK14 advances for both true and false.
		ProPlayerTasks.instance.updateProgressFor((MainActivity) context, "TASK14");
	}

	public static void reportCount(Activity context, int value) {
		AmountEvent event = new AmountEvent();
		event.value = value;
		SeasonsManager.collectSeasonRewards(context, event);
	}

	public static void reportMatchResult(Activity context, Lineup lineup, MatchType matchType, MatchResult result) {
		MatchEvent event = new MatchEvent();
		event.matchType = matchType;
		event.lineup = lineup;
		event.result = result;

		// The same event object goes to the seasons, the pro player tasks and the evolution
		// bonuses, in that order.
		SeasonsManager.collectSeasonRewards(context, event);
		ProPlayerTasks.instance.updateProgress((MainActivity) context, event);
		EvolutionBonusCalculator.INSTANCE.applyBonuses((MainActivity) context, event);
	}

	public static void reportAmount(Activity context, int value) {
		// A ValueEvent, unlike reportCount's AmountEvent, so EventRules.isAmountAtLeastTen gives
		// it 0.
		ValueEvent event = new ValueEvent();
		event.value = value;

		SeasonsManager.collectSeasonRewards(context, event);
	}

	public static void reportTripleValue(Activity context, int value) {
		TripleEvent event = new TripleEvent();
		event.value = value;

		SeasonsManager.collectSeasonRewards(context, event);
		// TASK12 advances only when the value is 3.
		if (event.value == 3) {
			ProPlayerTasks.instance.updateProgressFor((MainActivity) context, "TASK12");
		}
	}

	public static void reportItem(Activity context, Item item) {
		ItemEvent event = new ItemEvent();
		event.value = item;

		SeasonsManager.collectSeasonRewards(context, event);
		// TASK11 advances for every reported item, including null.
		ProPlayerTasks.instance.updateProgressFor((MainActivity) context, "TASK11");
	}

	public static void reportPairResult(Activity context, SbcBuildResult cardEntry, Lineup lineup) {
		PairEvent event = new PairEvent();
		event.first = cardEntry;
		event.second = lineup;

		SeasonsManager.collectSeasonRewards(context, event);
		// TASK13 advances on every pair report, whatever the build result holds.
		ProPlayerTasks.instance.updateProgressFor((MainActivity) context, "TASK13");
	}

	public static void reportLevel(Activity context, int value) {
		LevelEvent event = new LevelEvent();
		event.value = value;
		SeasonsManager.collectSeasonRewards(context, event);
	}

	public static void reportFlagEvent(Activity context, boolean value) {
		FlagEvent event = new FlagEvent();
		event.value = value;

		SeasonsManager.collectSeasonRewards(context, event);
	}
}
