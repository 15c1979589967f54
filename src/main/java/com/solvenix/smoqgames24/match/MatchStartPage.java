/*
 * Presents the pre-match screen: it holds the TeamPair, lineup result, home flag, match name and
 * id, creates a MatchStartFragment with itself as host, and answers that fragment's questions
 * about kits, new cards and lineup readiness. When the fragment calls startMatch, it navigates to
 * a MatchPresenter carrying the same data plus the callback and result listener. setCallback and
 * setResultListener must therefore be called before then for those values to be passed on.
 */
package com.solvenix.smoqgames24.match;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.kitcreator.CustomKit;

import app.cards.PlayerInfo;
import app.game.MainActivity;
import app.kit.KitFactory;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import match.MatchResult;

public class MatchStartPage implements NavigationPresenter, MatchStartFragment.MatchStartHost {
    private MatchSlot callback;
    private boolean isHomeMatch;
    private long matchId;
    private String matchName;
    private MainActivity activity;
    private TeamPair match;
    private MatchResult lineup;
    private ResultListener resultListener;

    public interface ResultListener {
        void onResult(MatchResult result, int m1, int m2);
    }

    public MatchStartPage(MainActivity activity, TeamPair match, MatchResult lineup, boolean isHomeMatch, String matchName, long matchId) {
        this.match = match;
        this.activity = activity;
        this.lineup = lineup;
        this.isHomeMatch = isHomeMatch;
        this.matchId = matchId;
        this.matchName = matchName;

    }

    @Override
    public boolean consumesBack() {
        return true;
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
        return MatchStartFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public String getMatchName() {
        return matchName;
    }

    @Override
    public TeamPair getMatch() {
        return match;
    }

    @Override
    public CustomKit getOwnKit() {
        // Loads the kit stored at the kit position saved in the player's progress.
        int position = activity.getProgress().getKit();
        return KitFactory.loadKit(activity, position);
    }

    @Override
    public void startMatch() {
        activity.navigateTo(new  MatchPresenter(callback, activity, match, lineup, isHomeMatch, matchName, matchId, resultListener));
    }

    @Override
    public boolean hasNewCard() {
        boolean hasnewcard = false;

        // Scans every away player for the literal last name NEW CARD; calling equals on the
        // literal keeps a null last name from throwing.
        for (PlayerInfo memberInfo : match.away.team.getPlayers()) {
            if("NEW CARD".equals(memberInfo.getLastName())) {
                hasnewcard = true;
            }
        }

        return hasnewcard;
    }

    @Override
    public CustomKit getOpponentKit() {
        TeamState teamState = match.away;
        // The opponent kit is decoded from the away TeamState's cost and value longs rather than
        // loaded from saved kits.
        return KitFactory.kitFromLongs(teamState.cost, teamState.value);
    }

    public void setCallback(MatchSlot callback) {
        this.callback = callback;
    }

    @Override
    public boolean isLineupReady() {
        // Reports lineup.extraTime as readiness; when it is true, the fragment starts the match
        // right after the opponent fade.
        return lineup.extraTime;
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }
}
