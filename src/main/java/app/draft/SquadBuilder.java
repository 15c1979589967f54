/*
 * Builds lineups from cards by trying every formation and keeping those with the highest total
 * chemistry. fillPositions places players greedily, highest getGroupId first, into the formation's
 * first eleven positions. buildCandidates and buildFromIds feed it from a club filter or an id
 * list. pickRandomSquad draws a random club id from a fixed table until some formation yields a
 * lineup.
 */
package app.draft;

import app.cards.Card;
import app.cards.CardCatalog;
import app.cards.Formation;
import app.cards.PlayerCard;
import app.cards.PlayerInfo;
import app.game.CardViews;
import app.game.PlayerDataParser;
import app.pack.SquadManager;
import app.util.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SquadBuilder {

	private static final int[] sbcPositionIds = { 1, 10, 11, 5, 18, 9, 240, 241, 243, 21, 22, 73, 45, 116365, 44 };

	public static List<Lineup> buildCandidates(SquadManager players, Collection<Card> cards,
			Map<String, Formation> formations, int requestedClubId, boolean drawMode) {
		List<Card> sbcCandidates = new ArrayList<Card>();
		for (Card c : cards) {
			// Only cards with isMale set and a version equal to requestedClubId are considered.
			if (c.isMale && c.version == requestedClubId) {
				sbcCandidates.add(c);
			}
		}

		List<PlayerInfo> candidates = new ArrayList<PlayerInfo>();
		for (Card p : sbcCandidates) {
			PlayerInfo card = CardViews.createCardData(players, p);
			candidates.add(card);
		}

		List<Lineup> filledOut = new ArrayList<Lineup>();
		int bestValue = 0;
		for (Formation f : formations.values()) {
			Lineup lineup = fillPositions(players.getCardSource(), f, candidates, drawMode);
			if (lineup != null && lineup.hasStartingPlayers()) {
				int clubCount = lineup.getTotalChemistry();
				// Keeps every lineup tied at the best total: totals 5, 8, 8 leave only the last
				// two. Since bestValue starts at 0, lineups totalling 0 are kept while none scores
				// higher, and negative totals never are.
				if (clubCount > bestValue) {
					filledOut = new ArrayList<Lineup>();
					filledOut.add(lineup);
					bestValue = clubCount;
				} else if (clubCount == bestValue) {
					filledOut.add(lineup);
				}
			}
		}
		return filledOut;
	}

	public static List<Lineup> buildFromIds(CardCatalog players, List<Integer> cardIds, Map<String, Formation> formations) {
		List<PlayerInfo> sourcePlayers = new ArrayList<PlayerInfo>();
		for (int id : cardIds) {
			Card p = players.getCard(id);
			// Ids the catalog does not know are skipped, and false below turns bench rating off
			// for these lineups.
			if (p != null) {
				PlayerInfo card = PlayerDataParser.toCard(p, p.id, true);
				sourcePlayers.add(card);
			}
		}
		List<Lineup> filledOut = new ArrayList<Lineup>();
		int bestValue = 0;
		for (Formation f : formations.values()) {
			Lineup lineup = fillPositions(players, f, sourcePlayers, false);
			if (lineup != null && lineup.hasStartingPlayers()) {
				int clubCount = lineup.getTotalChemistry();
				if (clubCount > bestValue) {
					filledOut = new ArrayList<Lineup>();
					filledOut.add(lineup);
					bestValue = clubCount;
				} else if (clubCount == bestValue) {
					filledOut.add(lineup);
				}
			}
		}
		return filledOut;
	}

	public static Lineup fillPositions(CardCatalog catalog, Formation formation, List<PlayerInfo> players, boolean info) {
		// SORT DESC (BEST USING FIRST)
		Collections.sort(players, new Comparator<PlayerInfo>() {
			@Override
			public int compare(PlayerInfo left, PlayerInfo right) {
				int leftVal = left.getGroupId(); // rating
				int rightValue = right.getGroupId(); // rating
				return -Integer.compare(leftVal, rightValue);
			}
		});

		List<Integer> used = new ArrayList<Integer>();
		Lineup field = new Lineup(formation, true);
		field.setUseBenchRating(info);

		// Reads positions 0 to 10, so the formation must list at least eleven.
		for (int i = 0; i < 11; i++) {
			String pos = formation.positions.get(i);

			PlayerInfo bestBy = null;
			for (PlayerInfo c : players) {
				if (c.getPosition().equals(pos)) {
					// getStamina values are the keys in used, so two entries with the same value
					// cannot both be placed.
					if (!used.contains(c.getStamina()/* concrete card id*/)) {
						used.add(c.getStamina());
						bestBy = c;
						break;
					}
				}
			}

			// The second pass accepts a player who lists pos among its alternate positions.
			if (bestBy == null) {
				for (PlayerInfo c : players) {
					if (c.getAltPositions().contains(pos)) {
						if (!used.contains(c.getStamina())) {
							used.add(c.getStamina());
							bestBy = c;
							break;
						}
					}
				}
			}

			// The last pass takes the best unused player whose primary position is not GK; if none
			// remains, slot i is left unset.
			if (bestBy == null) {
				for (PlayerInfo c : players) {
					if (!"GK".equals(c.getPosition())) {
						if (!used.contains(c.getStamina())) {
							used.add(c.getStamina());
							bestBy = c;
							break;
						}
					}
				}
			}

			if (bestBy != null) {
				PlayerCard card = new PlayerCard(bestBy);
				field.setPlayer(i, card);
			}
		}

		return field;
	}

	public static Lineup pickRandomSquad(SquadManager players, Collection<Card> cards, Map<String, Formation> formations,
			boolean drawMode, Random random) {
		Lineup picked = null;
		do {
			// The drawn table value is passed on as requestedClubId; the loop returns only once a
			// draw produces at least one lineup.
			int positionClubId = sbcPositionIds[random.nextInt(sbcPositionIds.length)];
			List<Lineup> candidates = buildCandidates(players, cards, formations, positionClubId, drawMode);
			if (candidates != null && !candidates.isEmpty()) {
				picked = ListUtils.randomItem(candidates, random);
			}
		} while (picked == null);
		return picked;
	}
}
