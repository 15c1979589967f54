/*
 * Runs one champions match search for the activity. findMatch creates a fresh DraftMatchState and
 * a new response document, then queues the player through ChampionsClient. When the server writes
 * the response document, joinMatch starts the match and sends the first eleven. It then listens on
 * the match document until that document is finished and carries a result. readOpponent turns the
 * document into the opponent's lineup and the events from the player's side, which reach the
 * MatchCallback through the state. cancelSearch only acts while no opponent has been read.
 */
package app.champions;

import com.google.android.gms.games.Player;
import com.google.firebase.firestore.DocumentReference;
import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.championsApi.model.FutChampResponse;
import com.solvenix.smoqgames24.championsApi.model.MatchPlayer;
import com.solvenix.smoqgames24.championsApi.model.QueuePlayer;
import com.solvenix.smoqgames24.championsApi.model.SendSquadInfo;
import com.solvenix.smoqgames24.simulationfirebase.model.MatchResponse;
import com.solvenix.smoqgames24.simulationfirebase.model.SimulationMatch;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.GameSession;
import app.game.MainActivity;

/**
 * The champions match session of the activity, with the listener types its requests report to.
 * A search puts the player in the championsApi queue; the server answers in the player's response
 * document of the champions Firestore with the match, to which the player's first eleven is sent;
 * the match document then carries the opponent's squad and the minutes of the result.
 */
public class ChampionsMatchController {
    /**
     * Sent as the queue player's version; the queue answer's okVersion flag decides whether the
     * search may go on.
     */
    private static final int VERSION = 427;
    /**
     * Collection where the server writes each player's match response, in a document whose id is
     * sent as the response key.
     */
    private static final String RESPONSES = "ChampionsResp";
    private static final String MATCHES = "ChampionsMatches";

    private final MainActivity activity;
    /**
     * State of the latest search. It is replaced on every findMatch, and cancelSearch reads it.
     */
    private DraftMatchState state;
    /**
     * Kept so cancelSearch can send the same queue entry back in its leave request.
     */
    private QueuePlayer queuePlayer;

    public ChampionsMatchController(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Queues the player with the squad; the queue listener hears of failures, the match callback
     * gets the finished match document.
     */
    public void findMatch(Player player, Lineup squad, QueueListener listener, MatchCallback callback) {
        // Each search gets its own state, so callbacks still pending from an earlier search act on
        // their own state, not this one.
        state = new DraftMatchState();
        // document() with no path creates a reference with a new random id. Nothing is written
        // here; the server writes to it later.
        DocumentReference responseDoc = FirebaseSetup.getFirestoreFor(activity).collection(RESPONSES).document();
        state.setListeners(responseDoc, listener);
        // The display name is used both as the name and as the uid. The wins value is a random
        // roll, not the stored count; see rollWins.
        queuePlayer = new QueuePlayer().setBadgeId(activity.getProgress().getBadge()).setName(player.getDisplayName())
                .setResponseKey(responseDoc.getId()).setUid(player.getDisplayName()).setVersion(VERSION)
                .setWins(rollWins(activity.random, activity.getAppComponent().getAchievements().getFcStore().getWins()));
        // Captured in a local so the lambdas below keep working on this search even if state is
        // reassigned by a later findMatch.
        final DraftMatchState search = state;
        ChampionsClient.addToQueue(activity, queuePlayer, response -> {
            if (response == null) {
                search.failDraft(activity.getString(R.string.network_error));
            } else if (Boolean.TRUE.equals(response.getMaintenance()) || !Boolean.TRUE.equals(response.getOkVersion())) {
                search.notifyFailure();
            } else {
                // The listener is bound to the activity, so Firestore removes it when the activity
                // stops. It fires on every change to the response document.
                search.setSquadRegistration(responseDoc.addSnapshotListener(activity, (snapshot, error) -> {
                    // It proceeds only once the document exists and the state reports ready. The
                    // listener is removed first, so a later snapshot cannot start a second join.
                    if (snapshot != null && snapshot.exists() && search.isReady()) {
                        search.removeSquadListener();
                        joinMatch(search, player, squad, snapshot.toObject(MatchResponse.class), callback);
                    }
                }));
            }
        });
    }

    private void joinMatch(DraftMatchState search, Player player, Lineup squad, MatchResponse response, MatchCallback callback) {
        MatchPlayer matchPlayer = new MatchPlayer().setBadgeId(activity.getProgress().getBadge())
                .setMatchId(response.matchId).setName(player.getDisplayName()).setNum(response.num).setUid(player.getDisplayName());
        ChampionsClient.startMatch(activity, matchPlayer, started -> {
            if (started == null) {
                search.failDraft(activity.getString(R.string.network_error));
                return;
            }
            // The opponent-found notice goes through showError, which the presenter shows as a
            // plain message, not as a failure.
            search.showError(activity.getString(R.string.drareno_opponent_found));
            // Always exactly 11 ids from squad slots 0 to 10. An empty slot is sent as id 0, so
            // the opponent side still receives eleven positions.
            List<Integer> ids = new ArrayList<>();
            for (int i = 0; i < 11; i++) {
                PlayerInfo info = squad.getPlayerAt(i);
                ids.add(info == null ? 0 : info.getId());
            }
            SendSquadInfo info = new SendSquadInfo().setFormation(squad.getSquadName()).setManagerId(squad.getChemistryBonusId())
                    .setMatchId(response.matchId).setNum(response.num).setOverall(squad.getTeamRating()).setSquad(ids)
                    .setPositions(squad.getSquad().positions);
            ChampionsClient.sendSquad(activity, info, sent -> {
                if (sent == null) {
                    search.failDraft(activity.getString(R.string.network_error));
                    return;
                }
                // Listens on the match document named by the response's matchId until the
                // simulation finishes.
                search.setOpponentRegistration(FirebaseSetup.getFirestoreFor(activity).collection(MATCHES).document(response.matchId)
                        .addSnapshotListener(activity, (snapshot, error) -> {
                            SimulationMatch match = snapshot == null ? null : snapshot.toObject(SimulationMatch.class);
                            // A null snapshot, a match not yet finished, or a missing result keeps
                            // the listener waiting. When all three are present, the registration
                            // is removed so the callback fires only once.
                            if (match != null && match.finished && match.result != null) {
                                search.removeOpponentRegistration();
                                OpponentSquadInfo opponent = readOpponent(match, response.num, squad);
                                search.setOpponentSquadInfo(opponent);
                                search.setOpponentCallback(opponent.lineup, callback);
                                search.notifyDone();
                            }
                        }));
            });
        });
    }

    /** The other side of a finished match, and the result seen from the player's side. */
    private OpponentSquadInfo readOpponent(SimulationMatch match, int num, Lineup squad) {
        // num 1 means the player is side 1, so the opponent's name, badge, formation, squad and
        // manager are read from the side 2 fields. Any other num reads side 1.
        boolean first = num == 1;
        GameSession session = activity.getAppComponent();
        OpponentSquadInfo opponent = new OpponentSquadInfo();
        opponent.name = first ? match.name2 : match.name1;
        opponent.badgeId = first ? match.badgeId2 : match.badgeId1;
        opponent.seed = match.seed;
        opponent.lineup = MatchEventBuilder.buildSquad(session, session.getSbs().getByName(first ? match.formation2 : match.formation1),
                first ? match.squad2 : match.squad1, null, first ? match.managerId2 : match.managerId1);
        // The events are generated from a Random seeded with the match seed, so the same seed
        // always replays the same sequence of random draws.
        opponent.matchResult = MatchEventBuilder.buildEvents(num, match.result, squad, opponent.lineup, new Random(match.seed));
        return opponent;
    }

    /** Leaves the queue (the search screen was left before a match was found). */
    public void cancelSearch() {
        // Does nothing when no search has started, or when an opponent has already been read,
        // because the match is then under way.
        if (state != null && !state.hasOpponentSquadInfo()) {
            state.cancel();
            // The leave request's answer is ignored.
            ChampionsClient.cancelAddToQueue(activity, queuePlayer, response -> { });
        }
    }

    /**
     * A random win count from 0 to maxWins, sent with a queue request so opponents are matched by
     * their run.
     */
    public static int rollWins(Random random, int maxWins) {
        // The bound is maxWins + 1, so the roll is inclusive: with maxWins 4 it returns 0 to 4,
        // and with 0 it always returns 0. A negative maxWins gives a bound of 0 or less, and
        // nextInt then throws IllegalArgumentException.
        return random.nextInt(maxWins + 1);
    }

    public interface ChampionsResponseListener {
        void onResponse(FutChampResponse response);
    }

    public interface MatchCallback {
        void onOpponentSquad(OpponentSquadInfo opponentSquadInfo);
    }

    /**
     * Receives the progress of a search. The presenter turns onDraftFailed into a dialog, onError
     * into a message and onFailure into a cancel.
     */
    public interface QueueListener {
        void onDraftFailed(String message);

        void onError(String message);

        void onDone();

        void onFailure();

        void onSquadSelected(SquadSelection selection);
    }
}
