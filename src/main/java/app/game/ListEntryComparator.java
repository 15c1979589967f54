/*
 * Orders CardItem rows. Two count items compare by clubTier through BadgeSorter. Otherwise items
 * with a card come before items without one, and two cardless items tie. Items with cards compare
 * by their team overrides when both have one, and by their cards otherwise.
 */
package app.game;

import java.util.Comparator;

import app.pack.CardItem;

public class ListEntryComparator implements Comparator<CardItem> {

    private PlayerSortComparator playerComparator = new PlayerSortComparator();
    private BadgeSorter nameComparator = new BadgeSorter();
    private CardSortComparator cardComparator = new CardSortComparator();

    @Override
    public int compare(CardItem a, CardItem b) {
        if (a.isCountItem() && b.isCountItem()) {
            return nameComparator.compare(a.clubTier, b.clubTier);
        }
        if (!a.hasCard()) {
            // Example: a has no card and b has one, so the result is 1 and a goes after b.
            return b.hasCard() ? 1 : 0;
        }
        if (!b.hasCard()) {
            return -1;
        }
        if (a.team != null && b.team != null) {
            return cardComparator.compare(a.team, b.team);
        }

        return playerComparator.compare(a.card, b.card);
    }
}
