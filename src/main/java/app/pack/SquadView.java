/*
 * Declares what the pack-result fragment needs from its presenter: the manager and lineup, display
 * flags, value sums, and removal, selling and navigation actions. SquadPresenter implements it.
 */
package app.pack;

import app.lineup.Item;

import java.util.List;

public interface SquadView {
	void openPackShop();

	void removeOrUnlock(CardItem squadEntry);

	boolean isFull();

	boolean isLoading();

	int sumValues(List<CardItem> filteredEntries);

	boolean isSortedByValue();

	void goBack();

	void openSquadPicker();

	boolean canSell();

	void openFilters();

	void openCardDetail(CardCollection cardPack);

	void openPackDetail();

	boolean isFiltered();

	void sellCard(int cardValue);

    SquadManager getManager();

    Item getLineup();
}
