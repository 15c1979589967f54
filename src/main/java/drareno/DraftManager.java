/*
 * Runs one Draft Master session in a fixed order: init loads Elo and form, startSearch queues the
 * player and waits on a new response document, joinMatch registers with the server and listens to
 * the match document, onMatchUpdate sets up the opponent once and the finish once, and recordSquad
 * sends the drafted lineup. search, matchId and num are set along that path and read by the later
 * steps, so those steps assume the earlier ones ran. Score and attempts are read and written
 * directly in the SettingsStore on each call.
 */
package drareno;

import com.google.android.gms.games.Player;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.drareNoApi.model.MatchPlayer;
import com.solvenix.smoqgames24.drareNoApi.model.QueuePlayer;
import com.solvenix.smoqgames24.drareNoApi.model.SendSquadInfo;
import com.solvenix.smoqgames24.drareno.model.DraftMatch;
import com.solvenix.smoqgames24.drareno.model.DrareNoPlayer;
import com.solvenix.smoqgames24.drareno.model.FinishMatchInfo;
import com.solvenix.smoqgames24.drareno.model.MatchResponse;

import java.util.ArrayList;
import java.util.List;

import app.cards.PlayerInfo;
import app.draft.DefaultSquadFactory;
import app.draft.Lineup;
import app.draft.SquadSource;
import app.game.GameSession;
import app.game.MainActivity;
import app.game.SettingsStore;

/**
 * The Draft Master session: the player's Elo and form from the draftMasterApi server, the queue
 * for an opponent (the server answers in the player's response document of the Draft Master
 * Firestore), the shared match document both players' squads go to, and the division score and
 * attempts kept in the SettingsStore (primary = score, secondary = attempts).
 */
public class DraftManager {
    /**
     * Sent with every queue request; the server's okVersion reply decides whether the search goes
     * on or ends as cancelled.
     */
    private static final int VERSION = 427;
    private static final String RESPONSES = "DraftMasterResp";
    private static final String MATCHES = "DraftMasterMatches";

    private final MainActivity activity;
    private Player player;
    private int elo;
    private int eloChange;
    private int form;
    private DraftMatchSearch search;
    private String matchId;
    /**
     * Set from the server's match response; 1 marks this player as the first side of the match
     * document, and any other value as the second.
     */
    private int num;

    public DraftManager(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The digits of a number, most significant first: 120 gives [1, 2, 0].
     */
    public static List<Integer> toDigitList(int value) {
        List<Integer> digits = new ArrayList<>();
        // Math.abs drops the sign, so -120 gives [1, 2, 0] just like 120; 0 gives [0].
        for (char c : String.valueOf(Math.abs(value)).toCharArray()) {
            digits.add(c - '0');
        }
        return digits;
    }

    public int getElo() {
        return elo;
    }

    public int getEloChange() {
        return eloChange;
    }

    public int getForm() {
        return form;
    }

    public int getScore() {
        return settings().getPrimary();
    }

    public void addScore(int points) {
        // No bounds are applied, so negative points lower the score.
        settings().setPrimary(settings().getPrimary() + points);
    }

    public int getAttempts() {
        return settings().getSecondary();
    }

    public void useAttempt() {
        // Attempts are decremented without a check, so the value can go below zero.
        settings().setSecondary(settings().getSecondary() - 1);
    }

    public void init(Player player, final ResultCallback callback) {
        this.player = player;
        DrareNoRequests.getPlayerForm(activity, player, response -> {
            // A missing response or missing Elo fails init; a missing form alone falls back to 0
            // and still succeeds.
            if (response == null || response.getEloRating() == null) {
                callback.onResult(false);
            } else {
                elo = response.getEloRating();
                form = response.getForm() == null ? 0 : response.getForm();
                callback.onResult(true);
            }
        });
    }

    public void startSearch(final DraftListener listener) {
        // Each call replaces any previous search object with a new one.
        search = new DraftMatchSearch();
        // document() with no path creates a new random id; that id is sent as the response key so
        // the server knows which document to answer in.
        final DocumentReference responseDoc = firestore().collection(RESPONSES).document();
        search.bindSquad(responseDoc, listener);
        QueuePlayer queuePlayer = new QueuePlayer()
                .setResponseKey(responseDoc.getId())
                .setUid(player.getDisplayName())
                .setVersion(VERSION);
        DrareNoRequests.addToQueue(activity, queuePlayer, response -> {
            // The checks run in order: no response is a generic error, maintenance shows its own
            // message, a rejected version ends as cancelled, and only then is the response
            // document watched.
            if (response == null) {
                search.failWith(activity.getString(R.string.drareno_error1));
            } else if (Boolean.TRUE.equals(response.getMaintenance())) {
                search.failWith(activity.getString(R.string.drareno_maintenance));
            } else if (!Boolean.TRUE.equals(response.getOkVersion())) {
                search.notifyCancelled();
            } else {
                // The listener fires until the document exists, then removes itself before
                // joining, so one server answer leads to one join.
                search.setSearchListener(responseDoc.addSnapshotListener(activity, (snapshot, error) -> {
                    if (snapshot != null && snapshot.exists()) {
                        search.removeSearchListener();
                        joinMatch(snapshot.toObject(MatchResponse.class));
                    }
                }));
            }
        });
    }

    private void joinMatch(MatchResponse response) {
        // matchId and num are stored before the start call because the match listener, recordSquad
        // and cancelSearch read them later.
        matchId = response.matchId;
        num = response.num;
        MatchPlayer matchPlayer = new MatchPlayer()
                .setBadgeId(activity.getProgress().getBadge())
                .setMatchId(matchId)
                .setName(player.getDisplayName())
                .setNum(num)
                .setUid(player.getPlayerId());
        DrareNoRequests.startMatch(activity, matchPlayer, started -> {
            if (started == null) {
                search.failWith(activity.getString(R.string.drareno_error1));
                return;
            }
            // The message display is used here to tell the player an opponent was found, not to
            // report a failure.
            search.showError(activity.getString(R.string.drareno_opponent_found));
            search.setMatchListener(firestore().collection(MATCHES).document(matchId).addSnapshotListener(activity, (snapshot, error) -> {
                if (snapshot != null && snapshot.exists()) {
                    onMatchUpdate(snapshot.toObject(DraftMatch.class));
                }
            }));
        });
    }

    private void onMatchUpdate(DraftMatch match) {
        // With num 1 the opponent's data is in the fields ending in 2, otherwise in the fields
        // ending in 1.
        boolean first = num == 1;
        String opponentName = first ? match.name2 : match.name1;
        // Updates that arrive before the opponent's name is written are ignored.
        if (opponentName == null) {
            return;
        }
        // The listener fires on every change to the match document, so this guard keeps opponent
        // setup and deck building to the first update that has a name.
        if (!search.hasOpponentPlayer()) {
            DrareNoPlayer opponent = new DrareNoPlayer();
            opponent.uid = first ? match.uid2 : match.uid1;
            opponent.name = opponentName;
            opponent.badgeId = first ? match.badgeId2 : match.badgeId1;
            opponent.eloRating = first ? match.eloRating2 : match.eloRating1;
            opponent.form = first ? match.form2 : match.form1;
            search.setOpponent(0, opponentName);
            search.setOpponentPlayer(opponent, match.formation, opponent.eloRating);
            search.setOpponentSquad(buildDeck(match.seed, match.formation));
            search.notifyOpponentFound();
        }
        List<Integer> opponentSquad = first ? match.squad2 : match.squad1;
        // The finish runs once: the match must be finished, the opponent's squad present, and no
        // finish info recorded yet.
        if (match.finished && opponentSquad != null && !search.hasFinishInfo()) {
            FinishMatchInfo info = new FinishMatchInfo();
            info.myOverall = first ? match.overall1 : match.overall2;
            info.myNewEloRating = first ? match.newEloRating1 : match.newEloRating2;
            info.opponentOverall = first ? match.overall2 : match.overall1;
            info.opponentPlayers = opponentSquad;
            info.opponentTime = first ? match.time2 : match.time1;
            info.opponentManagerId = first ? match.managerId2 : match.managerId1;
            // The change is taken from the Elo loaded before the match: 1500 becoming 1512 gives
            // +12; elo is then overwritten, which is why the finish must not run twice.
            eloChange = info.myNewEloRating - elo;
            elo = info.myNewEloRating;
            form = first ? match.newForm1 : match.newForm2;
            search.onMatchFinished(info);
        }
    }

    /**
     * Both players draft from the same deck, drawn from the match seed for the match formation.
     */
    private DraftData buildDeck(int seed, String formationName) {
        GameSession session = activity.getAppComponent();
        // The generator is built from the match seed and the named formation, so both players get
        // the same deck from the same document.
        SquadSource source = new DefaultSquadFactory(session.getPlayerCollection().getAllCards(), session.getSbs())
                .createSquadGenerator(seed, session.getSbs().getByName(formationName));
        // The source is cleared before any of its slots or cards are read.
        source.clear();
        DraftData deck = new DraftData();
        deck.formations = new int[5];
        deck.sideBonuses = new int[5];
        deck.playerRatingTable = new int[23][5];
        // The first five slots give the formation ids and the first five cards the side-bonus ids;
        // each of the 23 squad slots then takes five card ids, so every list read must hold at
        // least five entries or get throws.
        for (int i = 0; i < 5; i++) {
            deck.formations[i] = source.getSlot(i).id;
            deck.sideBonuses[i] = source.getAllCards().get(i).id;
        }
        for (int slot = 0; slot < 23; slot++) {
            for (int i = 0; i < 5; i++) {
                deck.playerRatingTable[slot][i] = source.getCardsAt(slot).get(i).id;
            }
        }
        return deck;
    }

    public void cancelSearch() {
        // Without a started search there is nothing to cancel; the remove request repeats the
        // queue request's response key, uid and version.
        if (search != null) {
            search.cancelSearch();
            QueuePlayer queuePlayer = new QueuePlayer()
                    .setResponseKey(search.getSquadDocument().getId())
                    .setUid(player.getDisplayName())
                    .setVersion(VERSION);
            // notifyCancelled runs whatever the server answers, including a null response.
            DrareNoRequests.cancelAddToQueue(activity, queuePlayer, response -> search.notifyCancelled());
        }
    }

    public void setFinishListener(FinishMatchListener listener) {
        // Needs startSearch to have run first; with no search this throws a NullPointerException.
        search.setOpponentSquadCallback(listener);
    }

    public void recordSquad(Lineup lineup, int seconds) {
        List<Integer> squad = new ArrayList<>();
        // All 23 slots are sent in slot order, with an empty slot sent as id 0.
        for (int i = 0; i < 23; i++) {
            PlayerInfo info = lineup.getPlayerAt(i);
            squad.add(info == null ? 0 : info.getId());
        }
        SendSquadInfo info = new SendSquadInfo()
                .setFormation(lineup.getSquadName())
                .setManagerId(lineup.getChemistryBonusId())
                .setMatchId(matchId)
                .setNum(num)
                .setOverall(lineup.getTotalChemistry())
                .setSquad(squad)
                .setTime(seconds);
        DrareNoRequests.sendSquad(activity, info, response -> {
            // Only a failed send is reported; a successful one gives no callback here, and the
            // finish comes through the match document listener.
            if (response == null) {
                search.showError(activity.getString(R.string.drareno_error1));
            }
        });
    }

    public void endSession() {
        if (search != null) {
            // Only the match listener is stopped; elo, form, matchId and num keep their values.
            search.stopMatchListening();
        }
    }

    /**
     * The store is looked up through the app component on every call rather than cached.
     */
    private SettingsStore settings() {
        return activity.getAppComponent().getAchievements().getDmStore();
    }

    private FirebaseFirestore firestore() {
        // Queue responses and match documents live in the secondary Firestore instance, not the
        // app's default one.
        return SecondaryFirebase.getSecondaryFirestore(activity);
    }

    public interface ResultCallback {
        void onResult(boolean success);
    }

    public interface DraftListener {
        void onMatchFound(String message);

        void onMatchUpdate(String message);

        void onCancel();

        void onStart(DrareNoPlayer player, String squadId, DraftData data);
    }

    public interface FinishMatchListener {
        void onFinish(FinishMatchInfo info);
    }
}
