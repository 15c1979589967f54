/*
 * Presents a match as a read-only screen. The class is both the navigation presenter that creates
 * MatchScreenFragment and the data source that fragment reads. The team pair is captured from
 * MatchInfo at construction, while name, minute, score and events are read from MatchInfo on each
 * call. Both top bars are hidden and the screen is not restorable.
 */
package com.solvenix.smoqgames24.match;

import androidx.fragment.app.Fragment;
import app.navigation.PresenterDefaults;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.tournament.MatchScore;
import match.EventRecord;

import java.util.List;

public class MatchScreenData implements NavigationPresenter, MatchScreenFragment.MatchScreenDataSource {

    private MatchInfo matchInfo;

    private MainActivity activity;

    private TeamPair matchState;

    public MatchScreenData(MainActivity activity, MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
        // Holds the TeamPair reference taken here, so assigning a new pair to matchInfo.teams
        // later does not change what getMatchData returns.
        this.matchState = matchInfo.teams;
        this.activity = activity;
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public boolean hidesMainTopBar() {
        return true;
    }

    @Override
    public boolean hidesChevronTopBar() {
        return true;
    }

    @Override
    public boolean isRestorable() {
        return false;
    }

    @Override
    public Fragment createFragment() {
        return MatchScreenFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter presenter) {
        return PresenterDefaults.isSameKind(this, presenter);
    }

    @Override
    public String getMatchName() {
        return matchInfo.name;
    }

    @Override
    public TeamPair getMatchData() {
        return matchState;
    }

    @Override
    public MatchScore getScore() {
        // A new MatchScore is built on each call, and the aggregates are copied only when
        // aggregate1 is set.
        MatchScore matchScore = new MatchScore(matchInfo.homeGoals, matchInfo.awayGoals, matchInfo.penalty1, matchInfo.penalty2);
        if (matchInfo.aggregate1 != null && matchInfo.aggregate1 != null) {
            matchScore.aggregate1 = matchInfo.aggregate1;
            matchScore.aggregate2 = matchInfo.aggregate2;
        }
        return matchScore;
    }

    @Override
    public int getMinute() {
        return matchInfo.minute;
    }

    @Override
    public List<EventRecord> getEvents() {
        // Returns MatchInfo's own list rather than a copy.
        return matchInfo.eventRecords;
    }

}
