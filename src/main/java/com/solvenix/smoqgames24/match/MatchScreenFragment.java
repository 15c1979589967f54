/*
 * Renders a match screen from a MatchScreenDataSource: both team names and avatars, overall and
 * chemistry ratings with star rows for each side, the score, the minute and a list of match
 * events. newInstance stores the data source. setupViews then reads it to bind the header and
 * calls populateMatch to attach the events adapter and show the score and minute. Later calls such
 * as onMatchEvent, updateMinute and updateScore refresh those views while the match runs. They
 * depend on setupViews having run first, except where a null check is shown.
 */
package com.solvenix.smoqgames24.match;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.smoqgames24.simulation.engine.MatchEventType;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.store.ui.FormationsFragment;
import app.store.ui.ListSpacingDecoration;
import app.tournament.MatchScore;
import formation.SquadView;
import match.EventRecord;
import match.MatchEvent;

import java.util.List;

public class MatchScreenFragment extends BaseFragment {

    private MatchEventsAdapter eventsAdapter;
    private RecyclerView goalsView;
    private RecyclerView.LayoutManager layoutManager;

    private TeamPair matchData;

    /**
     * Set only through newInstance, and it must be set before setupViews runs.
     */
    private MatchScreenDataSource dataSource;

    private TextView minuteView, scoreView, matchNameView, secondNameView, myNameView,
            myOverallRating, opponentOverallRating, myChemRating, opponentChemRating;
    private ProgressBar myProgressBar, opponentProgressBar;
    private ViewGroup myStarsContainer, opponentStarsContainer;
    private ImageView myAvatar, secondAvatar;

    public interface MatchScreenDataSource {
        List<EventRecord> getEvents();

        TeamPair getMatchData();

        MatchScore getScore();

        int getMinute();

        String getMatchName();
    }

    /**
     * Penalties take over the display as soon as either tally is above zero. Otherwise two-leg
     * ties show the aggregate on a second line.
     */
    private void updateScoreText(MatchScore score) {
        TextView scoreView = this.scoreView;

        String text;

        // A shootout that is still 0:0 fails this test and falls through to the goals display.
        if (score.penalty1 > 0 || score.penalty2 > 0) {
            text = score.penalty1 + ":" + score.penalty2;
        } else {

            // For example, score 1:2 with aggregates 2 and 1 displays "1:2" and then "(3:3)",
            // since each aggregate is added to that side's current score.
            if (score.aggregate1 != null && score.aggregate2 != null) {
                text = score.score1 + ":" + score.score2 + "\n(" + (score.aggregate1 + score.score1)
                        + ":" + (score.aggregate2 + score.score2) + ")";

            } else {
                text = score.score1 + ":" + score.score2;
            }
        }
        scoreView.setText(text);

    }

    /**
     * Each star view gets its 1-based position and the overall rating, and SquadView chooses the
     * image from those two values.
     */
    private void setStars(ViewGroup starsContainer, int overall, int[] starIds) {
        for (int i = 0; i < starIds.length; i++) {
            ImageView startView = starsContainer.findViewById(starIds[i]);
            SquadView.setStarImage(startView, i + 1, overall);
        }
    }

    public static MatchScreenFragment newInstance(MatchScreenFragment.MatchScreenDataSource dataSource) {
        MatchScreenFragment fragment = new MatchScreenFragment();
        fragment.dataSource = dataSource;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        ViewGroup childContainer = (ViewGroup) inflater.inflate(R.layout.match_events_layout, container, false);

        return childContainer;
    }

    @Override
    public void setupViews() {
        // Logs the match name to Crashlytics, so crash reports from this screen carry it.
        FirebaseCrashlytics.getInstance().log(dataSource.getMatchName());

        matchData = dataSource.getMatchData();
        goalsView = rootView.findViewById(R.id.goals_view);

        ViewGroup match_smi_top = rootView.findViewById(R.id.match_smi_top);

        // Hides the per-team player views in the shared top layout.
        View personViewHome = match_smi_top.findViewById(R.id.top_plater_team1);
        personViewHome.setVisibility(View.INVISIBLE);

        View personViewAway = match_smi_top.findViewById(R.id.top_plater_team2);
        personViewAway.setVisibility(View.INVISIBLE);

        myAvatar = match_smi_top.findViewById(R.id.my_avatar);
        secondAvatar = match_smi_top.findViewById(R.id.second_avatar);

        View myChemAndRating = match_smi_top.findViewById(R.id.myChemAndRating);
        View opponentChemAndRating = match_smi_top.findViewById(R.id.opponentChemAndRating);

        // Both sides reuse the same chem-and-rating layout, so ids such as overall_rating repeat.
        // They must be looked up inside each side's container, not in rootView.
        myOverallRating = myChemAndRating.findViewById(R.id.overall_rating);
        opponentOverallRating = opponentChemAndRating.findViewById(R.id.overall_rating);

        myChemRating = myChemAndRating.findViewById(R.id.chem_rating);
        opponentChemRating = opponentChemAndRating.findViewById(R.id.chem_rating);

        myProgressBar = myChemAndRating.findViewById(R.id.progress_bar);
        opponentProgressBar = opponentChemAndRating.findViewById(R.id.progress_bar);

        myStarsContainer = myChemAndRating.findViewById(R.id.stars_container);
        opponentStarsContainer = opponentChemAndRating.findViewById(R.id.stars_container);

        matchNameView = rootView.findViewById(R.id.match_smi_top).findViewById(R.id.match_name);

        secondNameView = match_smi_top.findViewById(R.id.second_name);
        myNameView = match_smi_top.findViewById(R.id.my_name);
        minuteView = match_smi_top.findViewById(R.id.minute_view);
        scoreView = rootView.findViewById(R.id.score_view);

        // Five star slots, which setStars numbers from 1 to 5.
        int[] starIds = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};
        TeamState homeTeam = dataSource.getMatchData().home;
        int rating = homeTeam.team.getTeamRating();
        int chem = homeTeam.team.getClubChemistryTotal();
        myOverallRating.setText(String.valueOf(rating));
        myChemRating.setText(String.valueOf(chem));
        // The chemistry total is used directly as the progress value, so it is measured against
        // the bar's max.
        myProgressBar.setProgress(chem);
        setStars(myStarsContainer, rating, starIds);

        TeamState awayTeam = dataSource.getMatchData().away;
        rating = awayTeam.team.getTeamRating();
        chem = awayTeam.team.getClubChemistryTotal();
        opponentOverallRating.setText(String.valueOf(rating));
        opponentChemRating.setText(String.valueOf(chem));
        opponentProgressBar.setProgress(chem);
        setStars(opponentStarsContainer, rating, starIds);

        matchNameView.setText(dataSource.getMatchName());
        secondNameView.setText(matchData.away.name);
        myNameView.setText(matchData.home.name);

        goalsView = rootView.findViewById(R.id.goals_view);
        // setHasFixedSize tells RecyclerView that changes to its content do not change the list's
        // own size.
        goalsView.setHasFixedSize(true);


        layoutManager = new LinearLayoutManager(hostActivity);
        goalsView.setLayoutManager(layoutManager);

        setupGoalsList();

        MatchStartFragment.bindAvatar(hostActivity, homeTeam, myAvatar);
        MatchStartFragment.bindAvatar(hostActivity, awayTeam, secondAvatar);

        // Runs last because it needs goalsView, minuteView and scoreView, which are bound above.
        populateMatch();
    }

    /**
     * Each call adds another decoration, so this must run only once per goalsView.
     */
    protected void setupGoalsList() {
        ListSpacingDecoration listSpacingDecoration = new ListSpacingDecoration(
                FormationsFragment.computeSpacing(hostActivity));

        goalsView.addItemDecoration(listSpacingDecoration);
    }

    public void stopEvents() {
        // eventsAdapter stays null until populateMatch runs, so this must come after setupViews.
        eventsAdapter.notifyDataSetChanged();
    }

    public void runAfterEvents(Runnable runnable) {

    }

    public void updateScore(MatchScore score) {
        updateScoreText(score);
    }

    public void populateMatch() {

        // Each call creates a new adapter and replaces the previous one on goalsView.
        eventsAdapter = new MatchEventsAdapter(dataSource.getEvents(), hostActivity);
        goalsView.setAdapter(eventsAdapter);

        updateScoreText(dataSource.getScore());
        // The displayed minute is capped: 119 shows 119', while 121 or 130 show 120'.
        minuteView.setText(dataSource.getMinute() < 121 ? dataSource.getMinute() + "'" : "120'");
    }

    /**
     * The event list is refreshed for every event. The goal sound plays only for GOAL events and
     * only while canShowDialogNow allows it.
     */
    public void onMatchEvent(int minutes, MatchEvent event, MatchPresenter.EventDoneCallback callback) {
        if (eventsAdapter != null) {
            eventsAdapter.notifyDataSetChanged();
        }
        if (canShowDialogNow() && event.type == MatchEventType.GOAL) {

            playEffect(R.raw.goal_crowd);

        }
    }

    public void updateMinute(int minute) {
        // Ignores the minute update when it arrives before setupViews has bound the view.
        if (minuteView != null) {
            minuteView.setText(minute < 121 ? minute + "'" : "120'");
        }
        // Exactly minute 121 resets the score text to 0:0, while the minute line still shows 120'.
        if (minute == 121) {
            scoreView.setText("0:0");
        }
    }
}
