/*
 * Acts as the navigation presenter for EventsFragment and answers that fragment's Host questions
 * from three sources. Name, teams, minute, score, seed and match state come from MatchInfo. The
 * stadium look is rebuilt from MatchPreferences on each getStadium call. The shootout, the ball
 * resource and the end of the reveal are passed through to the MatchPresenter. All navigation
 * flags are delegated to PresenterDefaults.
 */
package com.solvenix.smoqgames24.match;

import androidx.fragment.app.Fragment;
import app.navigation.PresenterDefaults;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.tournament.MatchScore;
import penalty.ShootoutScore;

public class MatchPresenter2 implements NavigationPresenter, EventsFragment.Host {

    private MatchInfo matchInfo;
    private MainActivity activity;
    private MatchPresenter listener;
    private MatchPreferences preferences;

    public MatchPresenter2(MainActivity activity, MatchInfo matchInfo, MatchPresenter listener) {
        this.matchInfo = matchInfo;
        this.activity = activity;
        this.listener = listener;
        // The preferences come from the achievements object held by the app component.
        preferences = activity.getAppComponent().getAchievements().getMsStore();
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
        return EventsFragment.newInstance(this);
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
    public TeamPair getTeams() {
        return matchInfo.teams;
    }

    @Override
    public StadiumStyle getStadium() {
        return preferences.buildSettings();
    }

    @Override
    public int getMinute() {
        return matchInfo.minute;
    }

    @Override
    public MatchScore getScore() {
        // A fresh MatchScore is built from the current MatchInfo fields on every call, so later
        // changes to MatchInfo show up on the next call.
        MatchScore matchScore = new MatchScore(matchInfo.homeGoals, matchInfo.awayGoals, matchInfo.penalty1, matchInfo.penalty2);
        // Aggregate goals are copied across only when aggregate1 is set.
        if (matchInfo.aggregate1 != null && matchInfo.aggregate1 != null) {
            matchScore.aggregate1 = matchInfo.aggregate1;
            matchScore.aggregate2 = matchInfo.aggregate2;
        }
        return matchScore;
    }

    @Override
    public ShootoutScore getShootout() {
        return listener.getPenaltyShootout();
    }

    @Override
    public void stopMusic() {
    }

    @Override
    public Integer getBallRes() {
        return listener.getHighlightedTeamId();
    }

    @Override
    public long getSeed() {
        // Math.abs turns a seed of -42 into 42, but Long.MIN_VALUE has no positive counterpart and
        // stays negative.
        return Math.abs(matchInfo.seed);
    }

    @Override
    public void onRevealFinished() {
        // Once the fragment reports that its reveal has finished, control goes back to the
        // MatchPresenter to continue the match.
        listener.resumeMatch();
    }

    @Override
    public MatchState getMatchState() {
        // The match state handed to the fragment is the object held in MatchInfo's minuteMaker
        // field.
        return matchInfo.minuteMaker;

    }
}
