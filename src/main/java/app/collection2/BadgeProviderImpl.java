/*
 * Acts as a navigation presenter that opens BadgeFragment with itself as the data source.
 * Navigation flags and kind comparison are delegated to PresenterDefaults. The badge lists are
 * fetched from the activity's app component on each call, so every reload sees the current owned
 * slots and catalogue.
 */
package app.collection2;

import androidx.fragment.app.Fragment;

import app.cards.ChallengeIndex;
import app.cards.ClubTier;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.ItemSlot;

import java.util.List;

public class BadgeProviderImpl implements NavigationPresenter, BadgeFragment.BadgeProvider {
    private MainActivity activity;

    public BadgeProviderImpl(MainActivity activity) {
        this.activity = activity;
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
        return PresenterDefaults.isRestorable(this);
    }

    @Override
    public Fragment createFragment() {
        return BadgeFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public ChallengeIndex getCardSource() {
        return activity.getAppComponent().getLeagues();
    }

    @Override
    public List<ItemSlot> getBadges() {
        // Owned badges are the game engine's club list; the fragment matches each slot's item id
        // against the catalogue ids from getCards.
        return activity.getAppComponent().getGameEngine().getClubList();
    }

    @Override
    public List<ClubTier> getCards() {
        return activity.getAppComponent().getClubs().getItems();
    }
}
