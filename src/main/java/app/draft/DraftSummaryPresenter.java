/*
 * Serves as the SummaryCallback of DraftSummaryFragment and as the navigation entry for the
 * summary screen. getSummary walks the lineup once, sorting slots into defender, central-midfield
 * and forward-or-winger groups for averages and best card ids. In the same pass it tallies each
 * player's level and negated age in one Counter. The three top tallied keys become the summary
 * rows, the three best ids become the cards, and the OK action navigates to a new DraftController.
 */
package app.draft;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.cards.Card;
import app.cards.CardCatalog;
import app.cards.ChallengeIndex;
import app.cards.PlayerInfo;
import app.cards.PlayerRecordIndex;
import app.game.CardViews;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.util.Counter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class DraftSummaryPresenter implements NavigationPresenter, DraftSummaryFragment.SummaryCallback {

	private MainActivity host;
	private Lineup squad;
	private CardCatalog nationsProvider;

	/**
	 * The card catalog is fetched once here; getSummary resolves its three best card ids through
	 * it.
	 */
	public DraftSummaryPresenter(MainActivity host, Lineup squad) {
		this.host = host;
		this.squad = squad;
		
		nationsProvider = host.getAppComponent().getPlayerCollection();
	}

	@Override
	public boolean consumesBack() {
		return PresenterDefaults.consumesBack(this);
	}

	@Override
	public boolean hidesMainTopBar() {
		return PresenterDefaults.hidesMainTopBar(this);
	}

	@Override
	public boolean hidesChevronTopBar() {
		return PresenterDefaults.hidesChevronTopBar(this);
	}

	@Override
	public boolean isRestorable() {
		return false;
	}

	@Override
	public Fragment createFragment() {
		return DraftSummaryFragment.newInstance(this);
	}

	@Override
	public boolean isSameKind(NavigationPresenter presenter) {
		return PresenterDefaults.isSameKind(this, presenter);
	}
	
	@Override
	public ChallengeIndex getNations() {
	    // The leagues index backs the fragment's fallback rows, which resolve the negated tally
	    // keys.
	    return host.getAppComponent().getLeagues();
	}

	@Override
	public void onOkClicked() {
		host.navigateTo(new DraftController(host));
	}

	/*************** BIND DATA ************************/

	@Override
	public PlayerRecordIndex getSquadInfo() {
		// The fragment looks up the positive tally keys in this index.
		return host.getAppComponent().getNations();
	}

	@Override
	public DraftSummaryFragment.SummaryData getSummary() {

		// NATION RATING
		Counter<Integer> nationCounter = new Counter<Integer>();

		// SCORE-CHEM
		int scoreSum = 0;
		int scoreCount = 0;
		int chemSum = 0;
		int chemCount = 0;
		int ratingSum = 0;
		int ratingCount = 0;

		int bestAtt = -1;
		int bestAttId = -1;

		int bestMid = -1;
		int bestMidId = -1;

		int bestDef = -1;
		int bestDefId = -1;

		// fill STATS
		for (int i = 0; i < 23; i++) {
			// Winger positions are left out of the midfield group and counted with the forwards.
			// Each group keeps its first highest getGroupId, because a tie fails the strict >
			// test.
			PlayerInfo card = squad.getPlayerAt(i);

			String pos = squad.getPlayerAt(i).getPosition();

			// DEFENDER
			if (Lineup.isDefenderPosition(pos)) {
				scoreCount++;
				scoreSum += card.getGroupId();

				if (card.getGroupId() > bestDef) {
					bestDef = card.getGroupId();
					bestDefId = card.getId();
				}
			}

			// same for Amid & Aatt
			if (Lineup.isMidfielderPosition(pos) && !Lineup.isWingerPosition(pos)) {
				ratingCount++; // AMID ratingC
				ratingSum += card.getGroupId();

				if (card.getGroupId() > bestMid) {
					bestMid = card.getGroupId();
					bestMidId = card.getId();
				}
			}

			if (Lineup.isForwardPosition(pos) || Lineup.isWingerPosition(pos)) {
				chemCount++;
				chemSum += card.getGroupId();

				if (card.getGroupId() > bestAtt) {
					bestAtt = card.getGroupId();
					bestAttId = card.getId();
				}
			}

			int level = card.getLevel();
			// Zero levels and ages are skipped, so the key 0 never enters the tally. Ages go in
			// negated, which keeps level keys and age keys apart: an age of 7 becomes the key -7.
			if (level != 0) {
				nationCounter.add(level);
			}
			int age = card.getAge();
			if (age != 0) {
				nationCounter.add(0 - age);
			}
		}

		final List<Map.Entry<Integer, Integer>> nations = new ArrayList<Map.Entry<Integer, Integer>>(nationCounter.entries());
		// sort > DESC
		Collections.sort(nations, new Comparator<Map.Entry<Integer, Integer>>() {
			@Override
			public int compare(Map.Entry<Integer, Integer> left, Map.Entry<Integer, Integer> right) {
				// Negating compareTo sorts entries by tally value, largest first; Collections.sort
				// is stable, so equal values keep the order that entries() gave.
				return -left.getValue().compareTo(right.getValue());
			}
		});

		// Reads the first three entries, so the tally needs at least three distinct keys;
		// otherwise List.get throws IndexOutOfBoundsException.
		int topRating = nations.get(0).getValue();
		int topNationId = nations.get(0).getKey();

		int leftRating = nations.get(1).getValue();
		int leftNationId = nations.get(1).getKey();

		int rightRating = nations.get(2).getValue();
		int rightNationId = nations.get(2).getKey();

		DraftSummaryFragment.SummaryData data = new DraftSummaryFragment.SummaryData();
		data.squad = squad;

		data.rating = squad.getTeamRating();
		data.chemistry = squad.getClubChemistryTotal();

		// averageRating comes from the midfield group, averageScore from the defenders and
		// averageChemistry from the attack group. An empty group divides 0.0 by 0.0, giving NaN,
		// which Math.round turns into 0.
		data.averageRating = (int) Math.round((double) ratingSum / (double) ratingCount);
		data.averageScore = (int) Math.round((double) scoreSum / (double) scoreCount);
		data.averageChemistry = (int) Math.round((double) chemSum / (double) chemCount);

		// Each slot gets exactly one nonzero field of its pair: a key of 15 gives Id 15 and Chem
		// 0, while a key of -4 gives Id 0 and Chem 4.
		data.centerNationId = topNationId > 0 ? topNationId : 0;
		data.leftNationId = leftNationId > 0 ? leftNationId : 0;
		data.rightNationId = rightNationId > 0 ? rightNationId : 0;

		data.centerNationChem = topNationId < 0 ? -topNationId : 0;
		data.leftNationChem = leftNationId < 0 ? -leftNationId : 0;
		data.rightNationChem = rightNationId < 0 ? -rightNationId : 0;

		data.centerNationRating = topRating;
		data.leftNationRating = leftRating;
		data.rightNationRating = rightRating;

		// CARD INDEX
		/** fill preview images */
		Card cardAtt = nationsProvider.getCard(bestAttId);
		Card cardMid = nationsProvider.getCard(bestMidId);
		Card cardDef = nationsProvider.getCard(bestDefId);

		// The best attacker goes to the left card, the best midfielder to the center and the best
		// defender to the right, matching the fragment's fade-in order.
		data.cardLeftRef = cardAtt;
		data.cardCenterRef = cardMid;
		data.cardRightRef = cardDef;

		return data;
	}

	@Override
	public void bindCard(Card c, ViewGroup card) {
		// Builds the card data for c through the game engine with index 0 and flag true, then
		// fills the given view with it.
		CardViews.bindSbCardData(host,
				CardViews.createCardDataWithIndex(host.getAppComponent().getGameEngine(), c, 0, true), card, false);
	}

}
