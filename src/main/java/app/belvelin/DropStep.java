/*
 * Supplies a drop screen with its rewards and outcome, and decides back handling while the drop
 * runs. getMatchState builds a new simulator on the activity's shared Random, rolls once, grants
 * the selected reward and keeps the value the grant returns as cardIndex. Once the drop finishes,
 * onDropReady opens the card dialog for that index.
 */
package app.belvelin;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.drop.Rarity;

import app.drop.DropSimulator;
import app.game.CardViews;
import app.game.GameSession;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import app.reward.Reward;

import java.util.List;
import java.util.Random;

public class DropStep implements DropFragment.DropListener, NavigationPresenter {
    private MainActivity game;
    private GameSession gameState;
    private DropFragment dropFragment;

    private List<Reward> cards;

    private int cardIndex;
    public DropStep(MainActivity game, List<Reward> cards) {
        this.game = game;
        gameState = game.getAppComponent();
        this.cards = cards;
    }

    @Override
    public boolean consumesBack() {
        // Before createFragment has run, back is consumed. Afterwards it is consumed only while
        // the fragment is not dismissable, that is, while the drop is running.
        if (dropFragment != null) {
            return !dropFragment.isDismissable();
        }
        return true;
    }

    @Override
    public boolean hidesMainTopBar() {
        return true;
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
        dropFragment = new DropFragment();
        dropFragment.listener = this;
        return dropFragment;
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public void onDropReady(DropFragment fragment) {
        CardViews.showCardDialog(game, fragment, cardIndex);
    }

    @Override
    public DropSimulator getMatchState() {
        // Each call builds and rolls a fresh simulator and grants a reward. startDrop calls it
        // once per drop.
        DropSimulator drop = new DropSimulator(game, cards, game.random, true);

        drop.roll(cards, 1);

        // The value grant returns is cast to Integer, so the first selected reward must return an
        // Integer for this line to succeed.
        cardIndex = (Integer) drop.getSelected().get(0).grant(game);

        return drop;
    }

    @Override
    public Random getRandom() {
        return game.random;
    }

    @Override
    public Rarity getRarity(Reward r) {
        return DropSimulator.rarityOf(game, r);
    }

    @Override
    public List<Reward> getCards() {
        return cards;
    }
}
