/*
 * Acts as the navigation presenter for the menu of a running cup, backed by one CupController. It
 * creates WorldCupMenuFragment with itself as callbacks. Each menu action opens a screen built
 * from the controller, its config or its current team id.
 */
package worldcup;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import com.solvenix.smoqgames24.ucl.CupController;

import java.util.List;

public class NationMenuPresenter implements NavigationPresenter, WorldCupMenuFragment.MenuCallbacks {

    private CupController cup;
    private MainActivity navigator;

    public NationMenuPresenter(CupController cup, MainActivity navigator) {
        this.cup = cup;
        this.navigator = navigator;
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
        return WorldCupMenuFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public void openRewards() {
        // Rewards are listed for the controller's current team rather than for a team picked in a
        // group screen.
        navigator.navigateTo(new RewardListPresenter(navigator, cup.getCurrentTeamId(), cup.getConfig().nationalTeams, cup.getConfig()));
    }

    @Override
    public boolean hasFlag() {
        return cup.getConfig().nationalTeams;
    }

    @Override
    public CupController getCup() {
        return cup;
    }

    @Override
    public void openBestStriker() {
        navigator.navigateTo(new StrikerHost(cup, navigator));
    }

    /**
     * Unlike GroupNationModel.chooseTeam, this opens squad setup at the PLAY_MATCH step and
     * attaches the live controller through setCup.
     */
    @Override
    public void openChampions() {
        CupInfo data = cup.getConfig();

        CupSquadSetup challenge = new CupSquadSetup(navigator, cup.getCurrentTeamId(), MatchStep.PLAY_MATCH, null, data.code, data.nationalTeams, data.gender);
        challenge.setCup(cup);
        navigator.navigateTo(challenge);
    }

    @Override
    public List<StrikerRow> getTopPlayers() {
        return cup.getRankedEntries();
    }

    @Override
    public void openGroupStage() {
        navigator.navigateTo(new UclScreenItem(cup, navigator));
    }

    @Override
    public void openTrophies() {
        navigator.navigateTo(new StageItem(navigator, getCup().getConfig()));
    }

    @Override
    public void openKnockout() {
        navigator.navigateTo(new UclBracketItem(cup, navigator));
    }
}
