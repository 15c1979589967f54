/*
 * Shows one tournament group: a table of up to four teams and a grid of its matches, with a result
 * dialog for played matches. init must supply the host and the group index before setupViews runs,
 * since that step reads both to title the page with a letter and fill the table. Filling the table
 * ends in setupAdapter, which asks the host again for the group's standings and hands its match
 * list to a TrophyAdapter2; rows are bound back through MatchListListener and bindMatch. Clicks on
 * a played match open a dialog, and dialogShowing2 keeps a second one from opening until the first
 * is dismissed.
 */
package worldcup;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.smoqgames.belvelin24.R;

import app.navigation.TouchFeedback;

import app.game.BaseGridFragment;
import app.game.MainActivity;

import app.dialog.Dialog2;

import app.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class GroupFragment extends BaseGridFragment {
    private static int[] matchViewIds = new int[]{R.id.match_1, R.id.match_2, R.id.match_3, R.id.match_4, R.id.match_5, R.id.match_6};
    /**
     * Table rows in display order; showGroup fills them by standing position, so a group can show
     * at most four teams.
     */
    private static int[] teamViewIds = new int[]{R.id.team_1, R.id.team_2, R.id.team_3, R.id.team_4};
    private ResourceHelper badgeLoader;
    /**
     * Set when the dialog content is built and cleared by its dismiss action; showMatchDialog does
     * nothing while it is true.
     */
    boolean dialogShowing2 = false;
    private GroupHost host;
    /**
     * Zero-based group index, used to fetch standings from the host and to pick the title letter.
     */
    private int n;
    private boolean pending = false;

    /**
     * Supplies everything the page reads: badges, a group's standings and fixtures, the team to
     * highlight, the pager's first page and whether flag or club images are drawn.
     */
    public interface GroupHost {
        Drawable getBadge(int i);

        GroupStandings getGroupStandings(int i);

        int getSelectedTeamId();

        int getStartPage();

        boolean usesFlags();
    }

    /**
     * Bridges TrophyAdapter2 callbacks to this fragment; it holds the same list the adapter was
     * given, so a click position indexes the right match.
     */
    class MatchListListener implements TrophyAdapter2.TrophyAdapterListener {
        private final List<Match> stats;

        MatchListListener(List<Match> list) {
            this.stats = list;
        }

        @Override
        public void bindItem(TrophyAdapter2.TrophyViewHolder holder, Match item) {
            GroupFragment.this.bindMatchRow(holder, item);
        }

        @Override
        public void onItemClick(View view, int position) {
            Match stat = this.stats.get(position);
            // Unplayed matches ignore clicks, as they have no score or goals to show.
            if (stat.isPlayed()) {
                GroupFragment.this.showMatchDialog(stat);
            }
        }
    }

    /**
     * Writes one table row. Goal difference gets a plus sign only when positive: 5 for and 2
     * against shows +3, 2 and 5 shows -3, level shows 0.
     */
    private void fillStandingRow(ViewGroup row, int teamId, Drawable flagDrawable, int position, String teamName, int goalsFor, int goalsAgainst, int points) {
        ((TextView) row.findViewById(R.id.place)).setText(String.valueOf(position));
        ((TextView) row.findViewById(R.id.name)).setText(teamName);
        ((TextView) row.findViewById(R.id.gf)).setText(String.valueOf(goalsFor));
        ((TextView) row.findViewById(R.id.ga)).setText(String.valueOf(goalsAgainst));
        ((TextView) row.findViewById(R.id.gd)).setText((goalsFor > goalsAgainst ? "+" : "") + (goalsFor - goalsAgainst));
        ((TextView) row.findViewById(R.id.pts)).setText(String.valueOf(points));
        ((ImageView) row.findViewById(host.usesFlags() ? R.id.flag : R.id.club)).setImageDrawable(flagDrawable);
        // Only the selected team's name is recoloured; other rows keep the layout's colour.
        if (teamId == host.getSelectedTeamId()) {
            ((TextView) row.findViewById(R.id.name)).setTextColor(ContextCompat.getColor(hostActivity, R.color.WCColorPrimary));
        }
    }

    /**
     * Fills one match row; flag and club images go to different image views depending on the host,
     * and an unplayed match shows - instead of goals.
     */
    private void fillMatchRow(final Match match, ViewGroup row, boolean isPlayed, int matchId, Drawable flagDrawable, Drawable flagDrawable2, int goals1, int goals2, String team1, String team2) {
        if (host.usesFlags()) {
            ((ImageView) row.findViewById(R.id.flag)).setImageDrawable(flagDrawable);
            ((ImageView) row.findViewById(R.id.flag_2)).setImageDrawable(flagDrawable2);
        } else {
            ((ImageView) row.findViewById(R.id.club)).setImageDrawable(flagDrawable);
            ((ImageView) row.findViewById(R.id.club_2)).setImageDrawable(flagDrawable2);
        }
        ((TextView) row.findViewById(R.id.name)).setText(team1);
        ((TextView) row.findViewById(R.id.name_2)).setText(team2);
        ((TextView) row.findViewById(R.id.goals)).setText(isPlayed ? String.valueOf(goals1) : "-");
        ((TextView) row.findViewById(R.id.goals_2)).setText(isPlayed ? String.valueOf(goals2) : "-");
        // Highlights the selected team's side; the home check comes first, so at most one name is
        // recoloured.
        if (match.getHome().id == host.getSelectedTeamId()) {
            ((TextView) row.findViewById(R.id.name)).setTextColor(ContextCompat.getColor(hostActivity, R.color.WCColorPrimary));
        } else if (match.getAway().id == host.getSelectedTeamId()) {
            ((TextView) row.findViewById(R.id.name_2)).setTextColor(ContextCompat.getColor(hostActivity, R.color.WCColorPrimary));
        }
        // The click listener is set on the view returned by addPressEffect and goes through
        // onMatchClicked, so unplayed rows stay inert.
        TouchFeedback.addPressEffect(row).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupFragment.this.onMatchClicked(match, v);
            }
        });
    }

    private void onMatchClicked(Match match, View v) {
        if (match.isPlayed()) {
            showMatchDialog(match);
        }
    }

    private void setupMatchList(final List<Match> stats) {
        this.adapter = new TrophyAdapter2(stats, this.hostActivity, new MatchListListener(stats));
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Fills table rows in the order getStandings returns; i is both the row index and, after the
     * increment, the 1-based place, so the first standing goes to team_1 with place 1.
     */
    private void showGroup(int group) {
        this.n = group;
        GroupStandings groupStandings = this.host.getGroupStandings(group);
        int i = 0;
        for(GroupStanding standingRow : groupStandings.getStandings()){
            Drawable flagDrawable = this.badgeLoader.getFlagOrHerbDrawable(this.host.usesFlags(), standingRow.team.id);
            ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(teamViewIds[i]);
            i++;
            // The table shows total points.
            fillStandingRow(viewGroup, standingRow.team.id, flagDrawable, i, standingRow.team.name, standingRow.goalsFor, standingRow.goalsAgainst, standingRow.points);
        }
        // The match list is built only after the table, through setupAdapter.
        onGroupLoaded(groupStandings);
    }

    private void onGroupLoaded(GroupStandings standings) {
        setupAdapter();
    }

    private void bindMatch(Match match, ViewGroup v) {
        Drawable flagDrawable = this.badgeLoader.getFlagOrHerbDrawable(this.host.usesFlags(), match.getHome().id);
        Drawable flagDrawable2 = this.badgeLoader.getFlagOrHerbDrawable(this.host.usesFlags(), match.getAway().id);
        fillMatchRow(match, v, match.isPlayed(), match.getMatchId(), flagDrawable, flagDrawable2, match.getHomeGoals(), match.getAwayGoals(), match.getHome().name, match.getAway().name);
    }

    /**
     * Badges in the dialog come from host.getBadge, not from the badge loader used for table and
     * list rows.
     */
    private void showMatchDialog(final Match matchStat) {
        if (!this.dialogShowing2) {
            Dialog2.show(this, new Dialog2.DialogContentFactory() {
                @Override
                public View createContent(ViewGroup container, Dialog2 dialog) {
                    // Marked inside createContent so the guard covers the dialog's whole life; the
                    // dismiss action below clears it.
                    GroupFragment.this.dialogShowing2 = true;
                    View view = GroupFragment.this.layoutInflater.inflate(R.layout.dialog_cup_match, container, false);
                    ((TextView) view.findViewById(R.id.score_view)).setText(matchStat.getHomeGoals() + ":" + matchStat.getAwayGoals());
                    Drawable flagDrawable1 = GroupFragment.this.host.getBadge(matchStat.getHome().id);
                    Drawable flagDrawable2 = GroupFragment.this.host.getBadge(matchStat.getAway().id);
                    ((TextView) view.findViewById(R.id.team1_name)).setText(matchStat.getHome().name);
                    ((TextView) view.findViewById(R.id.team2_name)).setText(matchStat.getAway().name);
                    ((ImageView) view.findViewById(R.id.clan1_badge)).setImageDrawable(flagDrawable1);
                    ((ImageView) view.findViewById(R.id.clan2_badge)).setImageDrawable(flagDrawable2);
                    List<StatHolder> goals = matchStat.getGoals();
                    // A missing goal list becomes empty, giving a dialog with no goal rows.
                    if (goals == null) {
                        goals = new ArrayList();
                    }
                    ((ListView) view.findViewById(R.id.match_goals)).setAdapter(new GoalListAdapter(goals, (MainActivity) GroupFragment.this.hostActivity, GroupFragment.this.layoutInflater));
                    dialog.setDismissAction(new Runnable() {
                        @Override
                        public void run() {
                            GroupFragment.this.dialogShowing2 = false;
                        }
                    });
                    return view;
                }
            });
        }
    }

    private void bindMatchRow(TrophyAdapter2.TrophyViewHolder holder, Match m) {
        bindMatch(m, (ViewGroup) holder.itemView);
    }

    /**
     * Must be called before the fragment's views are set up, as setupViews and setupAdapter read
     * host and n.
     */
    public void init(GroupHost host, int n) {
        this.host = host;
        this.n = n;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.wc_groups_layout_new, container, false);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // The loader must exist before showGroup draws table badges with it. The title letter is
        // 'A' plus the index, so n = 2 gives Group C.
        this.badgeLoader = new ResourceHelper(this.hostActivity);
        ((TextView) this.rootView.findViewById(R.id.upper_name)).setText(this.hostActivity.getString(R.string.group) + " " + ((char) (this.n + 65)));
        showGroup(this.n);
    }

    @Override
    public int getSpanCount() {
        return 2;
    }

    @Override
    public void setupAdapter() {
        // Asks the host for the group's standings again and lists its matches in the order they
        // were added.
        setupMatchList(this.host.getGroupStandings(this.n).getMatches());
    }
}
