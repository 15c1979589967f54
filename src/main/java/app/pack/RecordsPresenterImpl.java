/*
 * Connects RecordsFragment to the game engine and the activity's leaderboard calls. The
 * constructor reads the squad manager from the app component once and keeps it. Pack data then
 * comes from that manager, while the leaderboard actions pass straight to MainActivity. showBest
 * is fixed at construction and passed to every fragment it creates. Navigation flags come from
 * PresenterDefaults.
 */
package app.pack;

import app.lineup.Item;
import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

public class RecordsPresenterImpl implements NavigationPresenter, RecordsFragment.RecordsPresenter {
    private MainActivity activity;
    private SquadManager cards;
    private boolean showBest;

    public RecordsPresenterImpl(MainActivity activity, boolean showBest) {
        this.activity = activity;
        this.cards = activity.getAppComponent().getGameEngine();
        this.showBest = showBest;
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
        return RecordsFragment.newInstance(this, showBest);
    }

    @Override
    public boolean isSameKind(NavigationPresenter l) {
        return PresenterDefaults.isSameKind(this, l);
    }

    @Override
    public SquadManager getCards() {
        return cards;
    }

    @Override
    public Item getBestPack() {
        // The best pack is whatever copyLineup returns, and it may be null.
        return cards.copyLineup();
    }

    @Override
    public void showLeaderboard() {
        // Called first on the leaderboard click, so the score is submitted before refreshPacks
        // shows the board.
        activity.submitTop9Score();
    }

    @Override
    public Item getTop9Pack() {
        return cards.buildTopLineup();
    }

    @Override
    public void refreshPacks() {
        activity.showLeaderboardTop9();
    }

    @Override
    public void openPackDialog() {
        activity.showLeaderboardPack();
    }

    @Override
    public int getCoinCount() {
        // The coin figure shown in best-pack mode is the lineup value.
        return cards.getLineupValue();
    }
}
