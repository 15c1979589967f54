/*
 * Presents the draft opponent search, built from the activity and a prepared lineup. It creates
 * the search fragment and answers its login check by initialising the activity's first
 * simulation-match service with the signed-in player. On request it starts a random match. When
 * the fragment reports a ready opponent, startMatch pairs the local lineup and kit with the
 * opponent's data, hands both teams to the draft match launcher, and then stops the service
 * session. Going back pops the current fragment.
 */
package com.solvenix.smoqgames24.simulationmatch;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.match.TeamState;

import app.champions2.DraftMatchLauncher;
import app.draft.Lineup;
import app.game.MainActivity;
import app.game.PlayerPrefs;
import com.google.android.gms.games.Player;
import app.kit.KitFactory;
import app.kit.KitValues;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.signin.GamesSignInActivity;
import match.MatchResult;

public class DraftSearchOpponentPresenter implements NavigationPresenter, DraftSearchOpponentFragment.DraftSearchOpponentCallbacks {

    /**
     * The activity, despite the field name. It supplies the service, saved progress, sign-in, the
     * kit and navigation.
     */
    private MainActivity fragment;
    private FriendlyInvitationService matchController;
    private Lineup matchSetup;
    private PlayerPrefs session;


    public DraftSearchOpponentPresenter(MainActivity fragment, Lineup matchSetup) {
        this.fragment = fragment;
        // Uses the activity's simulationMatchFirst service, so session state lives there and is
        // shared with anything else that uses it.
        this.matchController = fragment.simulationMatchFirst;
        this.matchSetup = matchSetup;
        session = fragment.getProgress();
    }

    @Override
    public Fragment createFragment() {
        return DraftSearchOpponentFragment.newInstance(this);
    }

    @Override
    public void startSearch() {
        matchController.cancelSession();
    }

    @Override
    public void startMatch(OpponentInfo matchResultDto) {
        // Local side: badge and display name come from saved progress, the team is the lineup
        // given to the constructor, and cost and value are the two parts KitFactory derives for
        // the user's kit.
        TeamState team1 = new TeamState();
        team1.rating = session.getBadge();
        team1.avatar = null;
        team1.name = session.getPlayerDisplayName();
        team1.team = matchSetup;
        KitValues timeSpan = KitFactory.kitToLongsForUser(fragment);
        team1.cost = timeSpan.part1;
        team1.value = timeSpan.part2;

        // Opponent side comes only from the service data: badge, name, lineup and the two kit ids.
        TeamState team2 = new TeamState();
        team2.rating = matchResultDto.badgeId;
        team2.avatar = null;
        team2.name = matchResultDto.name;
        team2.team = matchResultDto.lineup;
        team2.cost = matchResultDto.kitId;
        team2.value = matchResultDto.kitCdId;

        MatchResult matchResult = matchResultDto.matchResult;
        // The last argument is fixed to false, and the match result computed by the service is
        // passed in unchanged.
        DraftMatchLauncher.launchDraft(fragment, team1, team2, matchResult, false);

        // The session is stopped only after the launch call returns.
        matchController.stopSession();
    }

    @Override
    public void checkLogin(FriendlyInvitationService.ResultCallback callback) {
        // When the user is not signed in, only the sign-in dialog is shown. The callback is not
        // invoked on this path, so the fragment neither reports a login error nor registers its
        // listener.
        if (!fragment.isSignedIn()) {
            fragment.showSignInDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Dismissal needs no handling.
                }
            });
        } else {
            fragment.getPlayerWithExternalAuth(new GamesSignInActivity.PlayerCallback() {
                @Override
                public void onPlayerResult(Player player) {
                    // A null player reports false. Otherwise the callback receives whatever
                    // initialize returns for that player.
                    if (player != null) {
                        boolean result = matchController.initialize(player);
                        callback.onResult(result);
                    } else {
                        callback.onResult(false);
                    }
                }
            });
        }
    }

    @Override
    public void registerCallbacks(FriendlyInvitationService.FriendlyListener friendlyListener) {
        // This screen always starts a random match, with the second argument fixed to false.
        matchController.startRandomMatch(friendlyListener, false);
    }

    @Override
    public void goBack() {
        fragment.popFragment();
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
        // Reports false here, while the other navigation flags defer to PresenterDefaults.
        return false;
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }
}
