/*
 * Card store queried by team, clearable, with manager lookup by slot.
 */
package app.draft;

import app.cards.Card;

import java.util.List;

public interface SquadSource {
	void clear();

	int getCount(int teamId);

	List<Card> getCardsAt(int team);
	
	List<Card> getAllCards();

	ManagerRegistry.Manager getSlot(int slot);
}
