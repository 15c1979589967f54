/*
 * Navigation presenter for the groups screen. It takes every navigation flag from
 * PresenterDefaults, gives GroupsFragment its data from the held CupInfo, and opens a
 * GroupNationModel screen for the chosen group.
 */
package worldcup;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

public class GroupsPresenter implements NavigationPresenter, GroupsFragment.GroupsHost {

    /**
     * Despite its name this holds the activity; it is used to navigate and is handed to the group
     * screen.
     */
    private MainActivity cup;
    private CupInfo data;

    public GroupsPresenter(CupInfo data, MainActivity cup) {
        this.data = data;
        this.cup = cup;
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
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public Fragment createFragment() {
        return GroupsFragment.createFragment(this);
    }

    @Override
    public CupInfo getCupData() {
        return data;
    }

    @Override
    public int[][] getGroupTeams() {
        // Returns the stored array itself; each row lists the team indexes of one group.
        return data.teamGrid;
    }

    @Override
    public void selectGroup(int index) {
        cup.navigateTo(new GroupNationModel(data, cup, index));
    }

    @Override
    public boolean isNationalTeams() {
        return data.nationalTeams;
    }
}
