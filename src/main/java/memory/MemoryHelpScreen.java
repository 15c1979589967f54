/*
 * Presenter for the memory help page. It creates the help fragment with itself as the card source,
 * looks cards up in the player collection by id, and draws them with the same opened-card view the
 * memory board uses. The navigation flags and kind check defer to PresenterDefaults.
 */
package memory;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import app.game.CardViews;
import app.game.MainActivity;

import app.cards.Card;

public class MemoryHelpScreen implements NavigationPresenter, MemoryHelpFragment.CardSource {
    private MainActivity activity;

    public MemoryHelpScreen(MainActivity activity) {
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
        return MemoryHelpFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public View createCardView(Card card, ViewGroup container) {
        // Uses the same view builder and flags as MemoryScreen.createCardView, so the help cards
        // look like the board cards.
        return CardViews.addSbCardOpened(this.activity, this.activity.getAppComponent().getGameEngine(), card, container, false, false);
    }

    @Override
    public Card getCard(int cardID) {
        // Lookups go to the full player collection.
        return activity.getAppComponent().getPlayerCollection().getCard(cardID);
    }
}
