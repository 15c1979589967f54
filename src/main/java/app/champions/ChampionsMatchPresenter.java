/*
 * Connects the opponent search screen to a champions search for one squad. checkLogin must come
 * first, because it stores the signed-in player that registerCallbacks queues with. Search
 * outcomes reach the screen's FriendlyListener. When the screen starts the found match, startMatch
 * updates the run's stored counts and form code, then opens the match screen with both teams, the
 * result and the match seed.
 */
package app.champions;

import androidx.fragment.app.Fragment;

import com.google.android.gms.games.Player;
import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.match.MatchStartPage;
import com.solvenix.smoqgames24.match.TeamPair;
import com.solvenix.smoqgames24.match.TeamState;
import com.solvenix.smoqgames24.simulationmatch.DraftSearchOpponentFragment;
import com.solvenix.smoqgames24.simulationmatch.FriendlyInvitationService;
import com.solvenix.smoqgames24.simulationmatch.OpponentInfo;

import app.champions2.RecentScoreCodec;
import app.draft.Lineup;
import app.game.MainActivity;
import app.game.MatchStats;
import app.kit.KitFactory;
import app.kit.KitValues;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import match.MatchResult;

/**
 * The search for a champions match with the player's squad, on the opponent search screen; the
 * match found is played on the match screen and counted in the run's wins, losses, goals and form.
 */
public class ChampionsMatchPresenter implements NavigationPresenter, DraftSearchOpponentFragment.DraftSearchOpponentCallbacks {
    private final MainActivity activity;
    private final Lineup squad;
    /**
     * Null until checkLogin's callback supplies a signed-in player. registerCallbacks passes it on
     * as it is.
     */
    private Player player;

    public ChampionsMatchPresenter(MainActivity activity, Lineup squad) {
        this.activity = activity;
        this.squad = squad;
    }

    @Override
    public Fragment createFragment() {
        return DraftSearchOpponentFragment.newInstance(this);
    }

    @Override
    public void startSearch() {
        activity.purchaseManager.cancelSearch();
    }

    @Override
    public void checkLogin(FriendlyInvitationService.ResultCallback callback) {
        // The callback reports true only when a player was obtained, and that player is kept for
        // the search.
        activity.getPlayerWithLocalAuth(player -> {
            this.player = player;
            callback.onResult(player != null);
        });
    }

    @Override
    public void registerCallbacks(FriendlyInvitationService.FriendlyListener listener) {
        // The match callback goes straight to the listener's onMatchReady. onDone and
        // onSquadSelected are left empty.
        activity.purchaseManager.findMatch(player, squad, new ChampionsMatchController.QueueListener() {
            @Override
            public void onDraftFailed(String message) {
                listener.showDialog(null, message);
            }

            @Override
            public void onError(String message) {
                listener.showMessage(message);
            }

            @Override
            public void onDone() {
            }

            @Override
            public void onFailure() {
                listener.onCancelled();
            }

            @Override
            public void onSquadSelected(SquadSelection selection) {
            }
        }, listener::onMatchReady);
    }

    @Override
    public void startMatch(OpponentInfo opponent) {
        MatchResult result = opponent.matchResult;
        MatchStats stats = activity.getAppComponent().getAchievements().getFcStore();
        // Only more home goals than away goals counts as a win, so a draw adds to losses here. The
        // form code below still keeps the draw apart.
        boolean won = result.homeGoals > result.awayGoals;
        if (won) {
            stats.setWins(stats.getWins() + 1);
        } else {
            stats.setLosses(stats.getLosses() + 1);
        }
        // score sums the player's goals and difficulty sums the goals conceded, across every match
        // of the run.
        stats.setScore(stats.getScore() + result.homeGoals);
        stats.setDifficulty(stats.getDifficulty() + result.awayGoals);
        // Records 3 for a win, 2 for a draw and 1 for a loss; for example, 2-2 records 2 and 0-1
        // records 1.
        stats.setFormation(RecentScoreCodec.recordResult(stats.getFormation(), won ? 3 : result.homeGoals == result.awayGoals ? 2 : 1));

        TeamState home = new TeamState();
        // The home side's rating field carries the player's badge, matching the away side, which
        // takes the opponent's badge id.
        home.rating = activity.getProgress().getBadge();
        home.name = activity.getProgress().getPlayerDisplayName();
        home.team = squad;
        // The player's kit values ride to the match screen in the home side's cost and value
        // fields. The away side gets no kit values.
        KitValues kit = KitFactory.kitToLongsForUser(activity);
        home.cost = kit.part1;
        home.value = kit.part2;
        TeamState away = new TeamState();
        away.rating = opponent.badgeId;
        away.name = opponent.name;
        away.team = opponent.lineup;
        // The opponent's seed goes with the result, so the match screen can replay the same draws
        // that built the events.
        activity.navigateTo(new MatchStartPage(activity, new TeamPair(home, away), result, false,
                activity.getString(R.string.fut_champions), opponent.seed));
    }

    @Override
    public void goBack() {
        activity.popFragment();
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
        // The search rests on the live session, which is not saved.
        return false;
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }
}
