/*
 * Shows a single table of up to six teams, read from the host as the group at the index set by
 * setHostAndGroup, which the tab pager passes as 6. Rows are bound the same way as a group's
 * standings, with place, goals, goal difference, points and a flag or badge, but there is no match
 * list. setHostAndGroup must run before the views are set up.
 */
package app.worldcup;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.util.ResourceHelper;
import worldcup.GroupStanding;

public class ThirdPlacedGroupsFragment extends BaseFragment {

    /**
     * Six row containers in display order; the table fills them in list order, so it can list at
     * most six teams.
     */
    private static int[] teamsIdList = {R.id.team_1, R.id.team_2, R.id.team_3,
            R.id.team_4, R.id.team_5, R.id.team_6};

    private GroupStageFragment.GroupStageHost host;
    private int groupIndex;
    private ResourceHelper imageLoader;

    @Override
    public ViewGroup createRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return (ViewGroup) layoutInflater.inflate(R.layout.euro_groups_layout_3places, viewGroup, false);
    }

    @Override
    public void setupViews() {
        imageLoader = new ResourceHelper(hostActivity);

        TextView nameText = (TextView) rootView.findViewById(R.id.upper_name);
        nameText.setText("Third-placed teams");

        bindGroup(groupIndex);
    }

    private void bindGroup(int groupIndex) {
        this.groupIndex = groupIndex;
        int i = 0;
        for (GroupStanding groupStanding : host.getGroup(groupIndex).getStandings()) {
            Drawable drawable = imageLoader.getFlagOrHerbDrawable(host.usesFlags(), groupStanding.team.id);
            ViewGroup viewGroup = (ViewGroup) rootView.findViewById(teamsIdList[i]);
            // The counter is bumped before binding, so the first row shows place 1.
            i++;
            bindRow(viewGroup, groupStanding.team.id, drawable, i, groupStanding.team.name,
                    groupStanding.goalsFor, groupStanding.goalsAgainst, groupStanding.points);
        }
    }

    private void bindRow(ViewGroup viewGroup, int team_id, Drawable drawable, int place, String stringName, int goalsFor,
                         int goalsAg, int points) {
        ((TextView) viewGroup.findViewById(R.id.place)).setText(String.valueOf(place));
        ((TextView) viewGroup.findViewById(R.id.name)).setText(stringName);
        // Goal difference gets a plus only when positive: 4 for and 1 against shows +3, 3 and 3
        // shows 0.
        int gFor = goalsFor;
        ((TextView) viewGroup.findViewById(R.id.gf)).setText(String.valueOf(gFor));
        ((TextView) viewGroup.findViewById(R.id.ga)).setText(String.valueOf(goalsAg));
        ((TextView) viewGroup.findViewById(R.id.gd)).setText((gFor > goalsAg ? "+" : "") + (gFor - goalsAg));
        ((TextView) viewGroup.findViewById(R.id.pts)).setText(String.valueOf(points));

        // Only the image view matching the host's mode, flag or club, is filled.
        if (this.host.usesFlags()) {
            ((ImageView) viewGroup.findViewById(R.id.flag)).setImageDrawable(drawable);
        } else {
            ((ImageView) viewGroup.findViewById(R.id.club)).setImageDrawable(drawable);
        }
        // The selected team's name is coloured; other rows keep the layout colour.
        if (team_id == host.getSelectedTeamId()) {
            ((TextView) viewGroup.findViewById(R.id.name)).setTextColor(ContextCompat.getColor(this.hostActivity, R.color.WCColorPrimary));
        }
    }

    /**
     * Both values are read in setupViews, so this must be called first.
     */
    public void setHostAndGroup(GroupStageFragment.GroupStageHost groupStageHost, int groupIndex) {
        this.host = groupStageHost;
        this.groupIndex = groupIndex;
    }
}
