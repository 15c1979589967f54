/*
 * Holds the fixed 2048 reward table as a static list and opens RewardsFragment to show it. Every
 * navigation answer except the fragment is delegated to PresenterDefaults.
 */
package app.data;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.gamemodel.CardType;

import java.util.Arrays;
import java.util.List;

import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

/**
 * The 2048 reward table: which card each tile level turns into when the board is cashed in, in
 * the order of CardPool's pools.
 */
public class RewardsPresenter implements NavigationPresenter {

    /**
     * Fifteen slots for levels 1 to 15, in ascending order. Levels 1 to 4 each name a card type,
     * and levels 5 to 11 each give a start-end pair. Levels 12 to 15 give a single number, shared
     * by levels 12 and 13 and again by 14 and 15. The fragment lists the slots in this order.
     */
    static final List<CardSlot> SLOTS = Arrays.asList(
            new CardSlot(1, CardType.NONRARE_BRONZE),
            new CardSlot(2, CardType.RARE_BRONZE),
            new CardSlot(3, CardType.NONRARE_SILVER),
            new CardSlot(4, CardType.RARE_SILVER),
            new CardSlot(5, 75, 76),
            new CardSlot(6, 77, 78),
            new CardSlot(7, 79, 80),
            new CardSlot(8, 81, 82),
            new CardSlot(9, 83, 84),
            new CardSlot(10, 85, 86),
            new CardSlot(11, 87, 88),
            new CardSlot(12, 89),
            new CardSlot(13, 89),
            new CardSlot(14, 90),
            new CardSlot(15, 90));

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
        return PresenterDefaults.isRestorable(this);
    }

    @Override
    public Fragment createFragment() {
        // A new fragment on each call; it reads the static table, not this instance.
        return new RewardsFragment();
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }
}
