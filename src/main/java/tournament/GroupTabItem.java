/*
 * Connects the cup controller to the groups screen. As a navigation presenter it creates the
 * groups pager with the configured background. As the GroupHost it answers queries for groups,
 * flag mode, the selected team and badges by reading the controller at the time of each call. All
 * navigation behaviour comes from PresenterDefaults.
 */
package tournament;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import com.solvenix.smoqgames24.ucl.CupController;

import worldcup.GroupStandings;

public class GroupTabItem implements NavigationPresenter,
        GroupFragment.GroupHost {

    private CupController uclHost;
    private MainActivity activity;

    public GroupTabItem(CupController uclHost, MainActivity activity) {
        this.uclHost = uclHost;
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
        return GroupsPagerFragment.newInstance(this, uclHost.getConfig().background);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }


    @Override
    public GroupStandings getGroup(int groupNum) {
        return uclHost.getGroupInfo(groupNum);
    }

    @Override
    public boolean isFlagMode() {
        // Cups of national teams show flags; other cups use club images.
        return uclHost.getConfig().nationalTeams;
    }

    @Override
    public int getSelectedTeamId() {
        return uclHost.getCurrentTeamId();
    }

    @Override
    public int getMode() {
        // The pager opens the tab at this index, so a round count of 2 opens the third tab, group
        // C.
        return uclHost.getRoundCount();
    }

    @Override
    public Drawable getBadge(int teamId) {
        return uclHost.getLogoDrawable(teamId);
    }

}
