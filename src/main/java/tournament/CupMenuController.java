/*
 * Acts as the navigation presenter for a cup's menu screen and as the action sink for its
 * fragment: createFragment hands this object to CupMenuFragment, whose taps call back into the
 * methods here. Each open method builds a new screen from the shared CupController and the host
 * MainActivity and pushes it with navigateTo. The back, top bar, restore and kind checks are all
 * delegated to PresenterDefaults.
 */
package tournament;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import com.solvenix.smoqgames24.ucl.CupController;

import java.util.List;

import worldcup.CupInfo;
import worldcup.MatchStep;
import worldcup.StrikerRow;

public class CupMenuController implements NavigationPresenter, CupMenuFragment.CupMenuActions {
    private CupController cup;
    private MainActivity host;

    public CupMenuController(CupController cupController, MainActivity activity) {
        this.cup = cupController;
        this.host = activity;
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
        // The fragment keeps this object as its actions, so every menu tap and every data read in
        // the fragment lands on this controller.
        return CupMenuFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter presenter) {
        return PresenterDefaults.isSameKind(this, presenter);
    }

    @Override
    public void openSquad() {
        MainActivity mainActivity = host;
        // Pushes a KnockoutTab, passing the current team id, the national-teams flag and the whole
        // config.
        mainActivity.navigateTo(new KnockoutTab(mainActivity, cup.getCurrentTeamId(), cup.getConfig().nationalTeams, cup.getConfig()));
    }

    @Override
    public boolean isNationalTeams() {
        return cup.getConfig().nationalTeams;
    }

    @Override
    public CupController getCup() {
        return cup;
    }

    @Override
    public void openTournaments() {
        MainActivity mainActivity = host;
        mainActivity.navigateTo(new BestStrikerTab(cup, mainActivity));
    }

    @Override
    public void playMatch() {
        CupInfo config = cup.getConfig();
        CupController cupController = cup;
        // The current team id goes into the constructor's round argument, and the null match data
        // leaves the screen's substituted-player list empty.
        WorldCupSquadScreen worldCupSquadScreen = new WorldCupSquadScreen(host, cupController.getCurrentTeamId(), MatchStep.PLAY_MATCH, null, config.code, config.nationalTeams, config.gender);
        CupController cupController2 = cup;
        // The cup is not a constructor argument, so it is set here; without it the screen's
        // getMatchSettings returns null.
        worldCupSquadScreen.setCup(cupController2);
        MainActivity mainActivity = host;
        mainActivity.navigateTo(worldCupSquadScreen);
    }

    @Override
    public List<StrikerRow> getSeasonPlayers() {
        // The fragment fills its three podium card slots from the first three entries of this
        // list.
        return cup.getRankedEntries();
    }

    @Override
    public void openStatistics() {
        MainActivity mainActivity = host;
        mainActivity.navigateTo(new GroupTabItem(cup, mainActivity));
    }

    @Override
    public void openRewards() {
        MainActivity mainActivity = host;
        mainActivity.navigateTo(new TrophyTabItem(mainActivity, getCup().getConfig()));
    }

    @Override
    public void openTrophies() {
        MainActivity mainActivity = host;
        mainActivity.navigateTo(new TournamentScreen(cup, mainActivity));
    }
}
