package com.solvenix.smoqgames24.match;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.tournament.MatchScore;
import penalty.ShootoutScore;

/**
 * Presenter that opens EventsFragment and serves it match data from MatchInfo, forwarding live
 * state queries to the MatchPresenter listener.
 */
public class MatchPresenter2 implements NavigationPresenter, EventsFragment.MatchPitchHost {

    private MatchInfo matchInfo;
    private MainActivity activity;
    private MatchPresenter listener;
    private MatchPreferences preferences;

    public MatchPresenter2(MainActivity activity, MatchInfo matchInfo, MatchPresenter listener) {
        this.matchInfo = matchInfo;
        this.activity = activity;
        this.listener = listener;
        // Stadium appearance is read from the stored match preferences, not from MatchInfo.
        preferences = activity.getAppComponent().getPreferencesManager().getMatchPreferences();
    }

    @Override
    public boolean consumesBack() {
        return NavigationPresenter.super.consumesBack();
    }

    @Override
    public boolean hidesMainTopBar() {
        return NavigationPresenter.super.hidesMainTopBar();
    }

    @Override
    public boolean hidesChevronTopBar() {
        return NavigationPresenter.super.hidesChevronTopBar();
    }

    @Override
    public boolean isRestorable() {
        return NavigationPresenter.super.isRestorable();
    }

    @Override
    public Fragment createFragment() {
        return EventsFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter presenter) {
        return NavigationPresenter.super.isSameKind(presenter);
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
        // A new StadiumStyle is built on every call, so preference changes show up on the next
        // request.
        return preferences.buildSettings();
    }

    @Override
    public int getMinute() {
        return matchInfo.minute;
    }

    /**
     * Rebuilds the score from MatchInfo each call; aggregates are copied only when present.
     */
    @Override
    public MatchScore getScore() {
        MatchScore matchScore = new MatchScore(matchInfo.score1, matchInfo.score2, matchInfo.penalty1, matchInfo.penalty2);
        // Only aggregate1 is checked, so a non-null aggregate1 copies aggregate2 even when it is
        // null.
        if (matchInfo.aggregate1 != null && matchInfo.aggregate1 != null) {
            matchScore.aggregate1 = matchInfo.aggregate1;
            matchScore.aggregate2 = matchInfo.aggregate2;
        }
        return matchScore;
    }

    @Override
    public ShootoutScore getPenaltyShootout() {
        return listener.getPenaltyShootout();
    }

    @Override
    public void stopMusic() {
    }

    @Override
    public Integer getHighlightedTeamId() {
        return listener.getHighlightedTeamId();
    }

    @Override
    public long getElapsedTime() {
        // Always returns a non-negative value, e.g. -5000 becomes 5000.
        return Math.abs(matchInfo.elapsedTime);
    }

    @Override
    public void resume() {
        listener.resumeMatch();
    }

    @Override
    public MatchState getMatchState() {
        return matchInfo.state;

    }
}
