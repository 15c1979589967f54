/*
 * Sets up a friendly match in one of three modes, chosen by the constructor used: a random
 * opponent, accepting a received invitation held in Firestore, or inviting a previously played
 * player. The search fragment first calls checkLogin, then registerCallbacks, which routes to the
 * service call for the mode. When an opponent is ready, startMatch saves the invited player's
 * record, builds both teams and opens a match start page. That page's result listener grants a
 * default pack on a home win and reports stats, objectives and achievements. All three modes share
 * the activity's simulationMatchSecond service.
 */
package com.solvenix.smoqgames24.simulationmatch;

import android.content.DialogInterface;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.match.MatchStartPage;
import com.solvenix.smoqgames24.match.ChallengeFactory;
import com.solvenix.smoqgames24.match.TeamPair;
import com.solvenix.smoqgames24.match.TeamState;
import com.solvenix.smoqgames24.seasonsobjectives.events.MatchType;
import com.google.firebase.firestore.DocumentReference;
import com.smoqgames.belvelin24.R;

import app.draft.Lineup;
import app.game.AchievementManager;
import app.game.GameSession;
import app.game.MainActivity;
import app.game.MatchStatsRecorder;
import app.game.PlayerPrefs;
import com.google.android.gms.games.Player;
import app.invite.PlayedPlayer;
import app.invite.PlayedPlayerStore;
import app.kit.KitFactory;
import app.kit.KitValues;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.objectives.ObjectiveEvents;
import app.pack.PackType2;
import app.signin.GamesSignInActivity;
import match.MatchResult;
import app.reward.PackReward;
import app.tournament.MatchScore;

public class FriendlyMatchPresenter implements NavigationPresenter, SearchOpponentFragment.SearchOpponentCallbacks {

    private MainActivity fragment;
    private FriendlyInvitationService matchController;
    private Lineup matchSetup;
    private PlayerPrefs session;
    /**
     * Firestore document for the invitation. It is set only together with invitation and passed
     * back to acceptInvitation.
     */
    private DocumentReference firestoreDb;
    /**
     * The constructors set at most one of invitation and opponent. When both are null the match is
     * random.
     */
    private FriendlyInvitation invitation;
    private PlayedPlayer opponent;


    public FriendlyMatchPresenter(MainActivity fragment, Lineup matchSetup) {
        this.fragment = fragment;
        this.matchController = fragment.simulationMatchSecond;
        this.matchSetup = matchSetup;
        session = fragment.getProgress();
    }

    public FriendlyMatchPresenter(MainActivity fragment, Lineup matchSetup, FriendlyInvitation invitation, DocumentReference firestoreDb) {
        this.fragment = fragment;
        this.matchController = fragment.simulationMatchSecond;
        this.matchSetup = matchSetup;
        this.firestoreDb = firestoreDb;
        this.invitation = invitation;
        session = fragment.getProgress();
    }

    public FriendlyMatchPresenter(MainActivity fragment, Lineup matchSetup, PlayedPlayer playedPlayer) {
        this.fragment = fragment;
        this.matchController = fragment.simulationMatchSecond;
        this.matchSetup = matchSetup;
        this.opponent = playedPlayer;
        session = fragment.getProgress();
    }

    @Override
    public Fragment createFragment() {

        return SearchOpponentFragment.newInstance(this);
    }

    @Override
    public void startSearch() {
        matchController.cancelSession();
    }

    @Override
    public void startMatch(OpponentInfo matchResultDto) {
        // Invite mode only. The saved record takes its name and badge from the data the service
        // just sent but keeps the stored opponent's uid, so the entry for that uid is refreshed
        // with current values.
        if (opponent != null) {
            PlayedPlayer otherPlayer = new PlayedPlayer();
            otherPlayer.badgeId = matchResultDto.badgeId;
            otherPlayer.name = matchResultDto.name;
            otherPlayer.uid = opponent.uid;
            new PlayedPlayerStore(fragment).save(otherPlayer);
        }
        // Local team: saved badge and display name, the lineup passed in, and the two kit values
        // from KitFactory.
        TeamState team1 = new TeamState();
        team1.rating = session.getBadge();
        team1.avatar = null;
        team1.name = session.getPlayerDisplayName();
        team1.team = matchSetup;
        KitValues timeSpan = KitFactory.kitToLongsForUser(fragment);
        team1.cost = timeSpan.part1;
        team1.value = timeSpan.part2;

        // Opponent team is filled from the service data alone.
        TeamState team2 = new TeamState();
        team2.rating = matchResultDto.badgeId;
        team2.avatar = null;
        team2.name = matchResultDto.name;
        team2.team = matchResultDto.lineup;
        team2.cost = matchResultDto.kitId;
        team2.value = matchResultDto.kitCdId;

        MatchResult matchResult = matchResultDto.matchResult;

        // The page gets the precomputed match result and the service's seed, the friendly-match
        // title string, and false for its fourth argument.
        MatchStartPage f = new MatchStartPage(fragment, new TeamPair(team1, team2), matchResult, false, fragment.getString(R.string.friendly_match), matchResultDto.seed);

        // Captured before the listener is built, so the reward insert goes through the activity's
        // session component.
        final GameSession gameSession = fragment.getAppComponent();
        f.setResultListener(new MatchStartPage.ResultListener() {
            @Override
            public void onResult(MatchResult result, int costAdd, int valueAdd) {
                // A win means more home goals than away goals. For example, 2–1 grants the pack,
                // while 1–1 or 0–2 grant nothing and only the reports below run.
                if (result.homeGoals > result.awayGoals) {
                    PackType2 suit = ChallengeFactory.getDefaultSuit();
                    // The pack is stored at once; only the dialog announcing it is delayed.
                    gameSession.getStore().insertFromModel(suit);

                    // new Handler() binds to the calling thread's looper, and the reward dialog is
                    // posted 1000 ms later.
                    new Handler().postDelayed(() -> giveReward(suit), 1000l);
                }

                MatchStatsRecorder matchStatsRecorder = new MatchStatsRecorder(fragment);
                matchStatsRecorder.recordMatch(team1.team, matchResult);
                // Objective tracking gets the friendly match type and the result passed to this
                // listener.
                ObjectiveEvents.reportMatchResult(fragment, team1.team, MatchType.FRIENDLY, result);
                // Achievements receive the score as a MatchScore of home and away goals.
                new AchievementManager(fragment).onFriendlyResult(new MatchScore(result.homeGoals, result.awayGoals));
            }

            private void giveReward(PackType2 card) {
                // The reward is described by the pack's label, and the dialog is shown with a null
                // second argument.
                PackReward reward = new PackReward(card.getLabel());
                fragment.showRewardDialog(reward, null);
            }
        });

        // The search session is stopped before the match page is shown.
        matchController.stopSession();
        fragment.navigateTo(f);
    }

    @Override
    public void checkLogin(FriendlyInvitationService.ResultCallback callback) {
        // Not signed in: the sign-in dialog is shown and the callback is never called, so the
        // fragment gets no login result.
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
                    // With no player the result is false; otherwise it is the outcome of
                    // initialising the service with that player.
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
        // The invitation is checked before the opponent. The invite and random branches both pass
        // whether the lineup holds a premium card.
        if (invitation != null) {
            matchController.acceptInvitation(firestoreDb, invitation, friendlyListener);
        } else if (opponent != null) {
            matchController.createInvitation(opponent.name, opponent.uid, matchSetup.hasCardWithPremium(), friendlyListener);
        } else {
            matchController.startRandomMatch(friendlyListener, matchSetup.hasCardWithPremium());
        }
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
        // Not restorable; the remaining navigation flags defer to PresenterDefaults.
        return false;
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }
}
