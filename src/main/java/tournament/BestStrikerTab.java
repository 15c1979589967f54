/*
 * Navigation presenter for the striker ranking screen of one CupController. Top-bar, back and
 * restore behaviour and the same-kind check are delegated to PresenterDefaults. createFragment
 * hands this object to BestStrikerFragment as its Host. The host queries are answered from the
 * competition.
 */
package tournament;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import com.solvenix.smoqgames24.ucl.CupController;
import worldcup.StrikerRow;

import java.util.List;

public class BestStrikerTab implements NavigationPresenter, BestStrikerFragment.Host {

    private MainActivity activity;
    private CupController competition;


    public BestStrikerTab(CupController competition, MainActivity activity) {
        this.activity = activity;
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
        return BestStrikerFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public CupController getCompetition() {
        return competition;
    }

    @Override
    public List<StrikerRow> getStrikers() {
        // Returns whatever getRankedEntries gives on each call. The adapter relies on it being
        // ordered leader first for places and crowns.
        return competition.getRankedEntries();
    }

    @Override
    public boolean isNationalTeams() {
        // Read from the competition config on each call; the value becomes the adapter's
        // flag-or-crest choice.
        return this.competition.getConfig().nationalTeams;
    }
}
