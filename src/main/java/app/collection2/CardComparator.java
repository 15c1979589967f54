/*
 * Orders card entries by delegating to PlayerSortComparator on their cards; counts play no part.
 */
package app.collection2;

import app.game.PlayerSortComparator;

import java.util.Comparator;

public class CardComparator implements Comparator<CardEntry> {
    private PlayerSortComparator comparator = new PlayerSortComparator();

    @Override
    public int compare(CardEntry t0, CardEntry t1) {
        return comparator.compare(t0.card, t1.card);
    }
}
