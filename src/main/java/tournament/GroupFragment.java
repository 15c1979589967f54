/*
 * Shows one tournament group as a standings table above a grid of the group's matches, and opens a
 * dialog with the score and goals when a played match is tapped. A GroupHost must be attached
 * through setHost before setupViews runs, because standings, flag mode, the selected team and
 * badges are all read from it. setupViews creates the image loader, titles the page and fills the
 * table in showGroup. Through onGroupLoaded and setupAdapter it then installs a MatchListAdapter,
 * whose bind callback routes back into bindMatchHolder and bindMatchView.
 */
package tournament;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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

import com.smoqgames.belvelin24.R;

public class GroupFragment extends BaseGridFragment {

	/**
	 * Supplies all group data and is read on every bind, so setHost must have set it before the
	 * view is set up.
	 */
	private GroupHost host;
	/**
	 * Zero-based group number, where 0 is shown as group A.
	 */
	private int groupIndex;

	private ResourceHelper imageLoader;

	/**
	 * Row view ids of the standings table in finishing order; showGroup fills them in the order
	 * the standings list returns.
	 */
	private static int groupIds[] = new int[] { R.id.team_1, R.id.team_2,
			R.id.team_3, R.id.team_4 };

	/**
	 * The data the fragment needs; GroupTabItem implements it by reading the cup controller.
	 */
	public interface GroupHost {

		GroupStandings getGroup(int groupNum);

		boolean isFlagMode();

		int getSelectedTeamId();

		int getMode();

		Drawable getBadge(int teamId);
	}

	@Override
	public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
		return (ViewGroup) inflater.inflate(R.layout.wc_groups_layout_new,
				container, false);
	}

	@Override
	public void setupViews() {
		super.setupViews();

		// Created before showGroup, because every flag or club image in the table and the match
		// rows comes from it.
		imageLoader = new ResourceHelper(hostActivity);

		// Turns the index into a letter, e.g. index 2 gives 'A' + 2 = 'C'.
		char groupChar = (char) ('A' + groupIndex);
		TextView groupName = (TextView) rootView
				.findViewById(R.id.upper_name);
		groupName.setText(hostActivity.getString(R.string.group) + " "
				+ groupChar);

		View header = rootView
				.findViewById(R.id.table_button_container);
		header.setBackgroundResource(R.drawable.copa_menu_button);
		// Fills the table and, through onGroupLoaded, also installs the match adapter.
		showGroup(groupIndex);
	}

	/**
	 * Adapter bind callback; the holder's item view is the inflated match row, so it is filled
	 * directly.
	 */
	private void bindMatchHolder(MatchListAdapter.MatchViewHolder holder, final Match match) {
		ViewGroup mv = (ViewGroup) holder.itemView;
		bindMatch(match, mv);
	}


	@Override
	public int getSpanCount() {
		return 2;
	}

	@Override
	public void setupAdapter() {
		// Reads the group from the host again instead of reusing the one showGroup fetched.
		GroupStandings group = host.getGroup(groupIndex);
		setupMatches(group.getMatches());
	}

	public void setHost(GroupHost host, int groupIndex) {
		this.host = host;
		this.groupIndex = groupIndex;
	}

	/**
	 * Writes one standings row per team. The place is the 1-based position in the list, so the
	 * first standing gets place 1 in the team_1 row. The table has room for four standings, one
	 * per entry of groupIds.
	 */
	private void showGroup(int groupNum) {
		GroupStandings group = host.getGroup(groupNum);
		// Stored so that later lookups, such as the one in setupAdapter, use the group just shown.
		this.groupIndex = groupNum;

		int i = 0;
		for (GroupStanding standing : group.getStandings()) {
			Drawable flagDrawable = imageLoader.getFlagOrHerbDrawable(
					host.isFlagMode(), standing.team.id);
			ViewGroup row = (ViewGroup) rootView.findViewById(groupIds[i]);
			++i;
			bindStandingRow(row, standing.team.id, flagDrawable, i,
					standing.team.name, standing.goalsFor, standing.goalsAgainst, standing.points);
		}

		onGroupLoaded(group);
	}

	/**
	 * Runs after the table is filled and here only rebuilds the match adapter.
	 */
	private void onGroupLoaded(GroupStandings group) {
		setupAdapter();
	}

	/**
	 * The click callback reacts only to played matches, and onItemBound hands the row filling to
	 * bindMatchHolder.
	 */
	private void setupMatches(List<Match> matches) {
		adapter = new MatchListAdapter(matches, hostActivity,
				new MatchListAdapter.OnMatchClickListener() {
					@Override
					public void onItemClick(View v, int position) {
						Match match = matches.get(position);
						if (match.isPlayed()) {
							showMatchDialog(match);
						}
					}

					@Override
					public void onItemBound(MatchListAdapter.MatchViewHolder holder, final Match match) {
						bindMatchHolder(holder, match);
					}
				});
		recyclerView.setAdapter(adapter);
	}

	private void bindStandingRow(ViewGroup standingRow, int teamId,
			Drawable flagDrawable, int place, String teamName, int goalsFor,
			int goalsAgainst, int points) {

		TextView placeView = (TextView) standingRow
				.findViewById(R.id.place);
		placeView.setText("" + place);

		TextView nameView = (TextView) standingRow
				.findViewById(R.id.name);
		nameView.setText(teamName);

		TextView gf = (TextView) standingRow.findViewById(R.id.gf);
		gf.setText("" + goalsFor);

		TextView ga = (TextView) standingRow.findViewById(R.id.ga);
		ga.setText("" + goalsAgainst);

		TextView gd = (TextView) standingRow.findViewById(R.id.gd);
		// A plus sign is added only when the difference is positive: 5 for and 2 against shows +3,
		// 2 for and 5 against shows -3 from the number's own sign, and equal goals show 0.
		gd.setText((goalsFor > goalsAgainst ? "+" : "")
				+ (goalsFor - goalsAgainst));

		TextView pts = (TextView) standingRow
				.findViewById(R.id.pts);
		pts.setText("" + points);

		// In flag mode the flag image is used, otherwise the club image, matching the drawable
		// that getFlagOrHerbDrawable picked with the same flag.
		ImageView iv = (ImageView) standingRow.findViewById(host
				.isFlagMode() ? R.id.flag : R.id.club);
		iv.setImageDrawable(flagDrawable);

		// The host's selected team is drawn in the primary colour; no other colour is set for the
		// remaining rows.
		if (teamId == host.getSelectedTeamId()) {
			nameView.setTextColor(ContextCompat.getColor(hostActivity,
					R.color.CopaColorPrimary));
		}
	}

	/**
	 * Looks up both teams' images in the current flag mode and passes them to bindMatchView
	 * together with the match fields.
	 */
	private void bindMatch(final Match match, ViewGroup matchView) {
		Drawable flagDrawable1 = imageLoader.getFlagOrHerbDrawable(
				host.isFlagMode(), match.getHome().id);
		Drawable flagDrawable2 = imageLoader.getFlagOrHerbDrawable(
				host.isFlagMode(), match.getAway().id);
		bindMatchView(match, matchView, match.isPlayed(), match.getMatchId(),
				flagDrawable1, flagDrawable2, match.getHomeGoals(),
				match.getAwayGoals(), match.getHome().name, match
						.getAway().name);
	}

	private void onMatchClicked(Match match, View v) {
		if (match.isPlayed()) {
			showMatchDialog(match);
		}
	}

	/**
	 * Fills one match row; an unplayed match shows '-' in both score fields instead of goal
	 * counts.
	 */
	private void bindMatchView(final Match match, ViewGroup v, boolean played,
			int eventId, Drawable flag1, Drawable flag2, int goals1, int goals2,
			String name1, String name2) {

		v.setBackgroundResource(R.drawable.copa_menu_button);

		if (host.isFlagMode()) {
			ImageView iv0 = (ImageView) v.findViewById(R.id.flag);
			iv0.setImageDrawable(flag1);
			ImageView iv1 = (ImageView) v.findViewById(R.id.flag_2);
			iv1.setImageDrawable(flag2);
		} else {
			ImageView iv0 = (ImageView) v.findViewById(R.id.club);
			iv0.setImageDrawable(flag1);
			ImageView iv1 = (ImageView) v.findViewById(R.id.club_2);
			iv1.setImageDrawable(flag2);
		}

		TextView nameView1 = (TextView) v.findViewById(R.id.name);
		nameView1.setText(name1);

		TextView nameView2 = (TextView) v.findViewById(R.id.name_2);
		nameView2.setText(name2);

		TextView scoreView1 = (TextView) v.findViewById(R.id.goals);
		scoreView1.setText(played ? "" + goals1 : "-");
		TextView scoreView2 = (TextView) v.findViewById(R.id.goals_2);
		scoreView2.setText(played ? "" + goals2 : "-");

		// Only one side is highlighted: when the home team is the selected one, the away name is
		// not checked.
		if (match.getHome().id == host.getSelectedTeamId()) {
			nameView1.setTextColor(ContextCompat.getColor(hostActivity,
					R.color.CopaColorPrimary));
		} else if (match.getAway().id == host.getSelectedTeamId()) {
			nameView2.setTextColor(ContextCompat.getColor(hostActivity,
					R.color.CopaColorPrimary));
		}

		// This click listener replaces the adapter's; like it, only a played match opens the
		// dialog.
		TouchFeedback.addPressEffect(v).setOnClickListener(view -> onMatchClicked(match, view));
	}

	/**
	 * Set when the dialog content is built and cleared by its dismiss action, so tapping a played
	 * match while a dialog is open does nothing.
	 */
	boolean dialogShown = false;

	/**
	 * Builds a dialog showing the score as home:away (e.g. 2:1), both team names, their badges
	 * from the host and the goal list. Returns at once if a dialog is already open.
	 */
	private void showMatchDialog(final Match match) {

		if (dialogShown) {
			return;
		}

		Dialog2.show(this, new Dialog2.DialogContentFactory() {

			@Override
			public View createContent(ViewGroup parent, Dialog2 dialog) {

				dialogShown = true;

				View layout = layoutInflater.inflate(
						R.layout.dialog_cup_match, parent, false);
				TextView scoreView = (TextView) layout
						.findViewById(R.id.score_view);
				scoreView.setText(match.getHomeGoals() + ":"
						+ match.getAwayGoals());

				Drawable clan1Drawable = host.getBadge(match
						.getHome().id);
				Drawable clan2Drawable = host.getBadge(match
						.getAway().id);

				TextView clan1TextView = (TextView) layout
						.findViewById(R.id.team1_name);
				clan1TextView.setText(match.getHome().name);
				TextView clan2TextView = (TextView) layout
						.findViewById(R.id.team2_name);
				clan2TextView.setText(match.getAway().name);

				ImageView clan1ImageView = (ImageView) layout
						.findViewById(R.id.clan1_badge);
				clan1ImageView.setImageDrawable(clan1Drawable);

				ImageView clan2ImageView = (ImageView) layout
						.findViewById(R.id.clan2_badge);
				clan2ImageView.setImageDrawable(clan2Drawable);

				List<StatHolder> goals = match.getGoals();
				// A match with no goal records still gets an adapter, backed by an empty list.
				if (goals == null) {
					goals = new ArrayList<>();
				}

				GoalListAdapter listAdapter = new GoalListAdapter(goals,
						(MainActivity) hostActivity, layoutInflater);
				ListView listView = (ListView) layout
						.findViewById(R.id.match_goals);
				listView.setAdapter(listAdapter);
				// Clearing the flag on dismiss is what lets the next played match open its dialog.
				dialog.setDismissAction(new Runnable() {

					@Override
					public void run() {
						dialogShown = false;
					}
				});
				return layout;
			}
		});
	}
}
