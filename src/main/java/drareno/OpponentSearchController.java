/*
 * Presenter for the opponent search screen, linking its fragment to the shared DraftManager. The
 * fragment starts the search through startMatchSearch and cancels it through onSearchCancelled.
 * When an opponent is found, the match setup is assembled from local profile values and the
 * opponent's data. The screen is then replaced by a DraftMatchController built from that setup.
 */
package drareno;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.drareno.model.DrareNoPlayer;

import app.game.MainActivity;
import app.game.PlayerPrefs;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

public class OpponentSearchController implements NavigationPresenter, OpponentSearchFragment.SearchCallbacks {

    private PlayerPrefs playerStats;
    private DraftManager matchService;
    private MainActivity host;

    public OpponentSearchController(MainActivity host) {
        this.host = host;
        this.matchService = host.sessionManager;
        this.playerStats = host.getProgress();
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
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
        return false;
    }

    @Override
    public Fragment createFragment() {
        return OpponentSearchFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    /**
     * Called by the fragment when it stops before any result, so the DraftManager drops the
     * running search.
     */
    @Override
    public void onSearchCancelled() {
        matchService.cancelSearch();
    }

    @Override
    public void onOpponentFound(DrareNoPlayer player, String opponentSquadId, DraftData opponentSquad) {
        // The player's own badge, display name, Elo and form come from local progress and the
        // DraftManager. The opponent's name, badge, Elo and form index come from the found player,
        // which must not be null here.
        DraftMatchInfo matchSetup = new DraftMatchInfo();

        matchSetup.squad = opponentSquad;
        // The opponent squad id names the formation both players draft.
        matchSetup.formationName = opponentSquadId;
        matchSetup.myAvatar = playerStats.getBadge();
        // The score screen shows the player's name as myName.
        matchSetup.playerName = playerStats.getPlayerDisplayName();
        matchSetup.opponentName = player.name;
        matchSetup.myRating = matchService.getElo();
        matchSetup.opponentAvatar = player.badgeId;
        matchSetup.opponentRating = player.eloRating;
        matchSetup.opponentFormationIndex = player.form;
        matchSetup.myFormationIndex = matchService.getForm();

        host.replaceScreen(new DraftMatchController(host, matchSetup));
    }

    @Override
    public void startMatchSearch(DraftManager.DraftListener listener) {
        // The listener is the fragment's, so results reach the fragment first, and it forwards a
        // found opponent back to onOpponentFound.
        matchService.startSearch(listener);
    }
}
