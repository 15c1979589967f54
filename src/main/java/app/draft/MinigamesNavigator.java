/*
 * Drives the minigames menu screen. As a navigation presenter it builds the menu fragment, passes
 * itself in as that fragment's listener, and delegates the back, top bar, restore and same-kind
 * questions to PresenterDefaults. Each listener callback constructs a fresh presenter for the
 * chosen minigame with the host activity and hands it to the host's navigateTo. No minigame state
 * is kept here between openings.
 */
package app.draft;

import androidx.fragment.app.Fragment;

import app.data.Game2048Bridge;
import app.duel.DuelController;
import app.game.MainActivity;
import app.guesser.LevelsController;
import app.lanlera.LevelsHostImpl;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.belvelin.PackAndPlayPresenter;
import calendar.BirthdayDataProvider;
import memory.MemoryScreen;

public class MinigamesNavigator implements NavigationPresenter, MinigamesMenuFragment.MinigameListener {
    private MainActivity host;

    public MinigamesNavigator(MainActivity host) {
        this.host = host;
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
        // The fragment's clicks come back to the callbacks below through this instance.
        return MinigamesMenuFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter presenter) {
        return PresenterDefaults.isSameKind(this, presenter);
    }

    /**
     * Each callback below builds a new presenter per call, so no presenter instance is reused
     * across openings.
     */
    @Override
    public void playPackAndPlay() {
        host.navigateTo(new PackAndPlayPresenter(host));
    }

    @Override
    public void openMemoryGame() {
        host.navigateTo(new MemoryScreen(host));
    }

    @Override
    public void openWhichTeam() {
        host.navigateTo(new LevelsController(host));
    }

    @Override
    public void open2048() {
        host.navigateTo(new Game2048Bridge(host));
    }

    @Override
    public void openDuel() {
        host.navigateTo(new DuelController(host));
    }

    @Override
    public void openClubQuiz() {
        host.navigateTo(new com.solvenix.smoqgames24.logoquiz.LanleRaPresenter(host));
    }

    @Override
    public void openGuessThePlayer() {
        host.navigateTo(new LevelsHostImpl(host));
    }

    @Override
    public void openBirthdays() {
        host.navigateTo(new BirthdayDataProvider(host));
    }
}
