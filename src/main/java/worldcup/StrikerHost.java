/*
 * Acts as a navigation presenter for the top-scorer screen and also serves as that screen's data
 * source. Every navigation flag is delegated to PresenterDefaults. createFragment passes the host
 * itself to StrikerFragment, which then calls back for the cup config and the ranked scorer rows
 * held by the CupController.
 */
package worldcup;

import androidx.fragment.app.Fragment;
import app.navigation.PresenterDefaults;

import com.solvenix.smoqgames24.ucl.CupController;

import app.navigation.NavigationPresenter;

import app.game.MainActivity;

import java.util.List;

public class StrikerHost implements NavigationPresenter, StrikerFragment.StrikerScreen {
    private MainActivity context;
    private CupController competition;

    public StrikerHost(CupController competition, MainActivity context) {
        this.context = context;
        this.competition = competition;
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
        return StrikerFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public boolean isNationalTeams() {
        // The cup config's nationalTeams flag decides whether the adapter shows flags or club
        // crests.
        return competition.getConfig().nationalTeams;
    }

    @Override
    public CupController getCompetition() {
        return competition;
    }

    /**
     * The controller's ranked entries are returned directly. StrikerAdapter expects them to be
     * sorted by goals in descending order for its crown logic.
     */
    @Override
    public List<StrikerRow> getStrikers() {
        return competition.getRankedEntries();
    }
}
