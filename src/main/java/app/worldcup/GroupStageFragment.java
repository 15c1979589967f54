/*
 * Shows one group of the cup: a titled standings table and a two-column grid of the group's
 * matches, all read from a GroupStageHost. setHostAndGroup must run before the views are set up,
 * since setupViews reads the host and index to bind the table, and binding the table then builds
 * the match adapter. A tap on a match row opens a result dialog only for played matches, and the
 * dialogOpen flag keeps a second dialog from opening until the first is dismissed. Flags or club
 * badges are chosen by host.usesFlags.
 */
package app.worldcup;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.smoqgames.belvelin24.R;

import app.game.BaseGridFragment;
import app.game.MainActivity;
import app.navigation.TouchFeedback;
import app.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

import worldcup.GoalListAdapter;
import worldcup.GroupStanding;
import worldcup.GroupStandings;
import worldcup.Match;
import worldcup.StatHolder;

import app.dialog.Dialog2;

public class GroupStageFragment extends BaseGridFragment {

    /**
     * Row container ids for the standings table in display order; the group's standings fill them
     * one by one, so a group can list at most four teams.
     */
    private static int[] teamsIdList = {R.id.team_1, R.id.team_2, R.id.team_3,
            R.id.team_4};
    private GroupStageHost host;
    private int groupIndex;
    private ResourceHelper imageLoader;
    /**
     * Set when the dialog content is built and cleared by the dialog's dismiss action, so taps in
     * between open nothing.
     */
    boolean dialogOpen = false;

    @Override
    public ViewGroup createRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return (ViewGroup) layoutInflater.inflate(R.layout.wc_groups_layout_new, viewGroup, false);
    }

    @Override
    public void setupViews() {
        super.setupViews();

        imageLoader = new ResourceHelper(hostActivity);

        // Maps the zero-based index to a letter: index 0 gives 'A', index 3 gives 'D'.
        char letter = (char) (((char) groupIndex) + 'A');
        TextView nameText = (TextView) rootView.findViewById(R.id.upper_name);
        nameText.setText(hostActivity.getString(R.string.group) + " " + letter);

        bindGroup(groupIndex);
    }

    @Override
    public int getSpanCount() {
        // Matches are laid out two per grid row.
        return 2;
    }

    @Override
    public void setupAdapter() {
        // Fetches the group from the host again, so the match list reflects the host's data at the
        // time of the call.
        GroupStandings groupStandings = host.getGroup(groupIndex);
        setupMatches(groupStandings.getMatches());
    }

    private void setupMatches(List<Match> matches) {
        adapter = new MatchListAdapter(matches, hostActivity, new MatchListAdapter.MatchActionListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Looks up by adapter position in the same list the adapter was built from, so
                // positions line up.
                Match match = matches.get(position);
                // Unplayed matches have no score or goals to show, so the tap does nothing.
                if (match.isPlayed()) {
                    showMatchDialog(match);
                }
            }

            @Override
            public void bindItem(MatchListAdapter.MatchViewHolder viewHolder, Match match) {
                bindMatchHolder(viewHolder, match);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void bindGroup(int groupIndex2) {
        // Stores the index so the adapter setup that follows reads the same group.
        groupIndex = groupIndex2;
        GroupStandings standings = host.getGroup(groupIndex2);
        int i = 0;
        // Standings are taken in list order and the counter is bumped before binding, so the first
        // team gets place 1 and the fourth gets place 4.
        for (GroupStanding groupStanding : standings.getStandings()) {
            Drawable drawable = imageLoader.getFlagOrHerbDrawable(host.usesFlags(), groupStanding.team.id);
            ViewGroup viewGroup = (ViewGroup) rootView.findViewById(teamsIdList[i]);
            i++;
            bindStandingRow(viewGroup, groupStanding.team.id, drawable, i, groupStanding.team.name,
                    groupStanding.goalsFor, groupStanding.goalsAgainst,
                    groupStanding.points);
        }
        // The match list is built only after the table is bound; this call chain is what attaches
        // the adapter to the grid.
        onGroupLoaded(standings);
    }

    private void onGroupLoaded(GroupStandings groups) {

        setupAdapter();
    }

    private void bindMatchHolder(MatchListAdapter.MatchViewHolder viewHolder, Match match) {
        this.bindMatchRow(match, (ViewGroup) viewHolder.itemView);
    }

    private void bindStandingRow(ViewGroup viewGroup, int team_id, Drawable drawable,
                                 int place, String stringName, int goalsFor, int goalsAg, int points) {
        ((TextView) viewGroup.findViewById(R.id.place)).setText(String.valueOf(place));
        ((TextView) viewGroup.findViewById(R.id.name)).setText(stringName);
        // Goal difference gets an explicit plus only when positive: 5 for and 2 against shows +3,
        // 2 and 2 shows 0, 1 and 3 shows -2.
        int gFor = goalsFor;
        ((TextView) viewGroup.findViewById(R.id.gf)).setText(String.valueOf(gFor));
        ((TextView) viewGroup.findViewById(R.id.ga)).setText(String.valueOf(goalsAg));
        ((TextView) viewGroup.findViewById(R.id.gd)).setText((gFor > goalsAg ? "+" : "") + (gFor - goalsAg));
        ((TextView) viewGroup.findViewById(R.id.pts)).setText(String.valueOf(points));
        // The row holds separate image views for flags and club badges, and only the one matching
        // the host's mode is filled.
        if (host.usesFlags()) {
            ((ImageView) viewGroup.findViewById(R.id.flag)).setImageDrawable(drawable);
        } else {
            ((ImageView) viewGroup.findViewById(R.id.club)).setImageDrawable(drawable);
        }
        // Highlights the selected team by name colour; rows of other teams keep the layout's
        // colour.
        if (team_id == host.getSelectedTeamId()) {
            ((TextView) viewGroup.findViewById(R.id.name)).setTextColor(ContextCompat.getColor(this.hostActivity, R.color.EuroColorPrimary));
        }
    }

    private void showMatchDialog(final Match match) {
        // Repeated taps while a dialog is showing are ignored here.
        if (!dialogOpen) {
            Dialog2.show(this, new Dialog2.DialogContentFactory() {
                @Override
                public View createContent(ViewGroup viewGroup, Dialog2 dialog2) {
                    // Marked open as soon as content is created, so the guard holds for as long as
                    // the dialog shows.
                    dialogOpen = true;
                    View v = layoutInflater.inflate(R.layout.dialog_cup_match, viewGroup, false);
                    ((TextView) v.findViewById(R.id.score_view)).setText(match.getHomeGoals() + ":" + match.getAwayGoals());
                    // Dialog badges come from the host, while the row images come from the
                    // resource helper.
                    Drawable drawableLeft = host.getBadge(match.getHome().id);
                    Drawable drawableRight = host.getBadge(match.getAway().id);

                    ((TextView) v.findViewById(R.id.team1_name)).setText(match.getHome().name);
                    ((TextView) v.findViewById(R.id.team2_name)).setText(match.getAway().name);
                    ((ImageView) v.findViewById(R.id.clan1_badge)).setImageDrawable(drawableLeft);
                    ((ImageView) v.findViewById(R.id.clan2_badge)).setImageDrawable(drawableRight);

                    List<StatHolder> statHandler = match.getGoals();
                    // A match without a recorded goal list gets an empty list, so the goal adapter
                    // always has a list to show.
                    if (statHandler == null) {
                        statHandler = new ArrayList<>();
                    }
                    GoalListAdapter goalsAdapter = new GoalListAdapter(statHandler, (MainActivity) hostActivity, layoutInflater);
                    ((ListView) v.findViewById(R.id.match_goals)).setAdapter(goalsAdapter);

                    // Clearing the flag on dismiss lets the next tap on a played match open a
                    // dialog again.
                    dialog2.setDismissAction(new Runnable() {
                        @Override
                        public void run() {
                            dialogOpen = false;
                        }
                    });
                    return v;
                }
            });
        }
    }

    private void bindMatchRow(Match match, ViewGroup viewGroup) {
        // Both sides use the same flag-or-badge mode as the standings table.
        Drawable drawableLeft = imageLoader.getFlagOrHerbDrawable(host.usesFlags(), match.getHome().id);
        Drawable drawableRight = imageLoader.getFlagOrHerbDrawable(host.usesFlags(), match.getAway().id);
        bindMatch(match, viewGroup, match.isPlayed(), match.getMatchId(),
                drawableLeft, drawableRight,
                match.getHomeGoals(), match.getAwayGoals(),
                match.getHome().name, match.getAway().name);
    }

    private void bindMatch(final Match match, ViewGroup viewGroup, boolean played, int matchId, Drawable drawableLeft, Drawable drawableRight, int goalsLeft, int goalsRight, String teamLeftName, String teamRightName) {
        int flagId2;

        viewGroup.setBackgroundResource(R.drawable.euro_menu_button);
        // Picks the home image view and the id of the matching away view together, so both sides
        // always use the same kind of image.
        if (host.usesFlags()) {
            ((ImageView) viewGroup.findViewById(R.id.flag)).setImageDrawable(drawableLeft);
            flagId2 = R.id.flag_2;
        } else {
            ((ImageView) viewGroup.findViewById(R.id.club)).setImageDrawable(drawableLeft);
            flagId2 = R.id.club_2;
        }
        ((ImageView) viewGroup.findViewById(flagId2)).setImageDrawable(drawableRight);
        ((TextView) viewGroup.findViewById(R.id.name)).setText(teamLeftName);
        ((TextView) viewGroup.findViewById(R.id.name_2)).setText(teamRightName);

        ((TextView) viewGroup.findViewById(R.id.goals)).setText(played ? String.valueOf(goalsLeft) : "-");
        ((TextView) viewGroup.findViewById(R.id.goals_2)).setText(played ? String.valueOf(goalsRight) : "-");
        TextView nameText = null;
        // At most one side is highlighted; if the selected team is home, the away side is not
        // checked.
        if (match.getHome().id == host.getSelectedTeamId()) {
            nameText = (TextView) viewGroup.findViewById(R.id.name);
            nameText.setTextColor(ContextCompat.getColor(this.hostActivity, R.color.EuroColorPrimary));
        } else if (match.getAway().id == host.getSelectedTeamId()) {
            nameText = (TextView) viewGroup.findViewById(R.id.name_2);
            nameText.setTextColor(ContextCompat.getColor(this.hostActivity, R.color.EuroColorPrimary));
        }

        // This handler replaces the adapter's row click; like it, it opens the dialog only for
        // played matches.
        TouchFeedback.addPressEffect(viewGroup).setOnClickListener((view) -> {
            onMatchClicked(match, view);
        });
    }

    /**
     * Applies the same played check as the adapter's click listener.
     */
    private void onMatchClicked(Match match, View view) {
        if (match.isPlayed()) {
            showMatchDialog(match);
        }
    }

    /**
     * Must be called before the fragment's views are set up; both values are read in setupViews.
     */
    public void setHostAndGroup(GroupStageHost groupStageHost, int groupIndex) {
        this.host = groupStageHost;
        this.groupIndex = groupIndex;
    }

    /**
     * Supplies everything a group page needs; getGroup takes the zero-based group index, and the
     * third-placed page asks it for index 6.
     */
    public interface GroupStageHost {
        int getSelectedTeamId();

        boolean usesFlags();

        int getCount();

        Drawable getBadge(int teamid);

        GroupStandings getGroup(int index);
    }
}
