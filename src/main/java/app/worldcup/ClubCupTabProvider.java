/*
 * Adapts a CupController to two roles: as a navigation presenter it builds the group tabs screen,
 * and as the group-stage host it answers that screen's queries about standings, badges and the
 * selected team. createFragment passes this object itself as the host, so every group page reads
 * from the same controller. The presenter flags all defer to PresenterDefaults.
 */
package app.worldcup;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import com.solvenix.smoqgames24.ucl.CupController;

import worldcup.GroupStandings;

public class ClubCupTabProvider implements NavigationPresenter, GroupStageFragment.GroupStageHost {

    private CupController clubCup;
    private MainActivity activity;

    public ClubCupTabProvider(CupController clubCup, MainActivity mainActivity) {
        this.clubCup = clubCup;
        this.activity = mainActivity;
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
        // The background resource comes from the cup config and is applied to the tabs root view.
        return GroupsTabsFragment.newInstance(this, clubCup.getConfig().background);
    }

    @Override
    public boolean isSameKind(NavigationPresenter provider) {
        return PresenterDefaults.isSameKind(this, provider);
    }

    @Override
    public int getSelectedTeamId() {
        return clubCup.getCurrentTeamId();
    }

    @Override
    public boolean usesFlags() {
        // True means the cup is played by national teams, so pages fill their flag image views;
        // false switches them to the club badge views.
        return clubCup.getConfig().nationalTeams;
    }

    @Override
    public Drawable getBadge(int teamId) {
        return clubCup.getLogoDrawable(teamId);
    }

    @Override
    public int getCount() {
        return clubCup.getRoundCount();
    }


    @Override
    public GroupStandings getGroup(int index) {
        return clubCup.getGroupInfo(index);
    }
}
