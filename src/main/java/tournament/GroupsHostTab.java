/*
 * Navigation presenter for the group overview of one CupInfo. It passes itself to GroupsFragment
 * as the GroupsHost and serves the tournament's team grid and national-teams flag. A tapped group
 * opens TeamSetup for that group index.
 */
package tournament;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import worldcup.CupInfo;

public class GroupsHostTab implements NavigationPresenter, GroupsFragment.GroupsHost {

    private CupInfo tournament;
    private MainActivity activity;

    public GroupsHostTab(CupInfo tournament, MainActivity activity) {
        this.tournament = tournament;
        this.activity = activity;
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
        return GroupsFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public CupInfo getTournament() {
        return tournament;
    }

    @Override
    public int[][] getGroups() {
        // Returns the tournament's own array: each row is one group and each entry a team id.
        return tournament.teamGrid;
    }

    @Override
    public void onGroupSelected(int index) {
        // The index is the tile index 0 to 3 from GroupsFragment, passed on as the group for
        // TeamSetup.
        activity.navigateTo(new TeamSetup(tournament, activity, index));
    }

    @Override
    public boolean isNationalTeams() {
        return tournament.nationalTeams;
    }
}
