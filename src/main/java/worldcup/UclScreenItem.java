/*
 * Navigation entry for a cup's groups screen. It creates the groups pager with the cup's
 * background and serves as the pager's group host. It answers every host query from the cup
 * controller: selected team, flags or logos, start page, badges and group standings. The presenter
 * behaviours come from the shared defaults.
 */
package worldcup;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import com.solvenix.smoqgames24.ucl.CupController;

/**
 * Navigation entry for the cup's groups screen.
 */
public class UclScreenItem implements NavigationPresenter,GroupFragment.GroupHost {

    private CupController state;
    private MainActivity host;

    public UclScreenItem(CupController cup, MainActivity act) {
        state = cup;
        host = act;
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
        // The background resource is read from the config when the fragment is created and passed
        // to it.
        return GroupsPagerFragment.newInstance(this, state.getConfig().background);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public int getSelectedTeamId() {
        // The current team is the one the groups screen treats as selected.
        return state.getCurrentTeamId();
    }

    @Override
    public boolean usesFlags() {
        // National-team cups report true, so the screen uses flags.
        return state.getConfig().nationalTeams;
    }

    @Override
    public int getStartPage() {
        // The pager opens at the page whose index equals the controller's round count.
        return state.getRoundCount();
    }

    @Override
    public Drawable getBadge(int teamId) {
        // Badges are looked up by team id in the controller.
        return state.getLogoDrawable(teamId);
    }

    @Override
    public GroupStandings getGroupStandings(int groupIndex) {
        // The group index is passed to the controller unchanged.
        return state.getGroupInfo(groupIndex);
    }
}
