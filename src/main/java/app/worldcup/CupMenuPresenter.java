/*
 * Links the cup menu to navigation. It creates CupMenuFragment with itself as the actions object
 * and answers the fragment's queries straight from the held CupController. Each menu action
 * becomes a new page pushed on the MainActivity, and the navigation flags all defer to
 * PresenterDefaults.
 */
package app.worldcup;

import androidx.fragment.app.Fragment;

import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import app.game.MainActivity;

import com.solvenix.smoqgames24.ucl.CupController;

import java.util.List;

import worldcup.CupInfo;
import worldcup.MatchStep;
import worldcup.StrikerRow;

public class CupMenuPresenter implements NavigationPresenter, CupMenuFragment.CupMenuActions {
    private MainActivity context;
    private CupController cup;

    public CupMenuPresenter(CupController cup, MainActivity context) {
        this.cup = cup;
        this.context = context;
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
        return CupMenuFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter npp) {
        return PresenterDefaults.isSameKind(this, npp);
    }

    @Override
    public void onRewards() {
        // The rewards page is keyed by the cup's current team id and its team mode, both read
        // fresh on each tap.
        int n = cup.getCurrentTeamId();
        boolean nationalTeams = cup.getConfig().nationalTeams;

        TournamentRewardsPage page = new TournamentRewardsPage(context, n, nationalTeams, cup.getConfig());
        context.navigateTo(page);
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
    public void onBestStriker() {
        context.navigateTo(new BestStrikerPage(cup, context));
    }

    /**
     * Opens the squad screen in PLAY_MATCH with no match state. setCup is required because the
     * constructor takes no cup; without it CupSquad.getMatchOptions returns null.
     */
    @Override
    public void onPlay() {
        CupInfo cupInfo = cup.getConfig();
        CupSquad adapter = new CupSquad(context, cup.getCurrentTeamId(),
                MatchStep.PLAY_MATCH, null, cupInfo.code, cupInfo.nationalTeams, cupInfo.gender);
        adapter.setCup(cup);

        context.navigateTo(adapter);
    }


    /**
     * The fragment fills its three card slots from the front of this ranked list.
     */
    @Override
    public List<StrikerRow> getPlayers() {
        return cup.getRankedEntries();
    }

    @Override
    public void onGroupStage() {
        context.navigateTo(new ClubCupTabProvider(cup, context));
    }

    @Override
    public void onTrophies() {
        context.navigateTo(new TrophyTabProvider(context, getCup().getConfig()));
    }

    @Override
    public void onKnockoutStage() {
        context.navigateTo(new EuroTournamentScreen(cup, context));
    }
}
