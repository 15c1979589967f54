/*
 * Connects the 2048 game screen to the rest of the app. As a navigation presenter it creates the
 * game fragment and hands screen behaviour to the shared defaults. As the fragment's host it
 * supplies scores, cards and navigation. The best score is read from and written to the activity's
 * progress store. Drawn cards come from a pool built once over the player's collection when the
 * bridge is constructed.
 */
package app.data;

import androidx.fragment.app.Fragment;

import app.cards.Card;
import app.game.AchievementManager;
import app.game.GameSession;
import app.game.MainActivity;
import app.game2048.GameState;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.SquadManager;

import java.util.List;

public class Game2048Bridge implements NavigationPresenter, Game2048Fragment.Game2048Host {
    private MainActivity activity;
    private GameSession profile;
    private CardPool cards;

    public Game2048Bridge(MainActivity activity) {
        this.activity = activity;
        this.profile = activity.getAppComponent();
        this.cards = new CardPool(profile.getPlayerCollection());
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
        return Game2048Fragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public SquadManager getGameData() {
        return activity.getAppComponent().getGameEngine();
    }

    public void saveBestScore(int score) {
        // A stored best of 0 always accepts the new score; otherwise only a higher score is
        // written, so a best of 300 and a score of 200 leaves 300.
        if (getBestScore() == 0 || score > getBestScore())
            activity.getProgress().setTwoThousandFortyEight(score);
    }

    @Override
    public int getBestScore() {
        int score = activity.getProgress().getTwoThousandFortyEight();
        // Negative stored values are reported as 0, so saveBestScore treats them as having no best
        // yet.
        if (score < 0) return 0;
        else return score;
    }

    @Override
    public void openRewards() {
        activity.navigateTo(new RewardsPresenter());
    }

    @Override
    public void saveGame(int score, GameState gameState) {
        // The score goes to the activity first, then to the local best, then the finished state
        // goes to a new achievement manager.
        activity.submitScore2048(score);
        saveBestScore(score);
        new AchievementManager(activity).onGameStateChanged(gameState);
    }

    @Override
    public Card getCardInfo(int value) {
        // The value is a tile level, passed with the activity's shared random source to the card
        // pool.
        return cards.drawCard(activity.random, value);
    }

    @Override
    public void onCardUnlocked() {
    }

    @Override
    public void showLeaderboard() {
        activity.showLeaderboard2048();
    }

    @Override
    public void addCards(List<Integer> cardsToAdd) {
        profile.getGameEngine().addCardIds(cardsToAdd, true);
    }
}
