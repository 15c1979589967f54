/*
 * Runs the client side of a two-player friendly match over Firestore and callable Cloud Functions.
 * A session starts through startRandomMatch, createInvitation or acceptInvitation, each of which
 * replaces friendlyService with a fresh SimulationFriendlyService tied to a new response document.
 * listenForResponse waits for that document to give this client's side and match id,
 * publishPlayerInfo writes this side's fields into the match document, and listenForMatch waits
 * for the opponent's fields before simulating the match locally. initialize must succeed first,
 * because every path uses db and functionsClient.
 */
package com.solvenix.smoqgames24.simulationmatch;

import app.bonus.CardCodes;
import app.bonus.PriceRange;
import app.cards.Card;
import app.champions.ChampionsMatchController;
import app.draft.Lineup;
import app.game.CloudFunctionsClient;
import app.game.GameSession;
import app.game.MainActivity;
import com.google.android.gms.games.Player;
import app.invite.FirebaseHelper;
import app.invite.MatchMode;
import app.kit.KitFactory;
import app.kit.KitValues;
import app.util.MapConverter;

import android.util.Log;

import com.solvenix.smoqgames24.proPlayer.ProPlayerCard;
import com.solvenix.smoqgames24.proPlayer.ProPlayerCloudFunDao;
import com.solvenix.smoqgames24.proPlayer.ProPlayerSetup;
import com.solvenix.smoqgames24.simulationfirebase.model.FriendlyMatch;
import com.solvenix.smoqgames24.simulationfirebase.model.MatchResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.Blob;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.functions.FirebaseFunctions;
import com.smoqgames.belvelin24.R;

import match.SimulatedTeam;


import match.MatchResult;
import match.MatchSimulator;

import java.util.HashMap;
import java.util.Map;

public class FriendlyInvitationService {
    /**
     * Supplies the collection names, cloud action names, lineup loading, serialization and
     * validation that this service uses.
     */
    private final MatchMode dataSource;
    private final MainActivity activity;
    /**
     * Set by initialize. Its display name and player id identify this user in invitations,
     * responses and match documents.
     */
    private Player profile;
    private CloudFunctionsClient functionsClient;
    /**
     * Replaced by each start call and null before the first one. It holds the current session's
     * refs, listeners, side number and feedback guards.
     */
    private SimulationFriendlyService friendlyService;
    private FirebaseFirestore db;
    private FirebaseFunctions functions;

    public FriendlyInvitationService(MainActivity activity, MatchMode dataSource) {
        this.activity = activity;
        this.dataSource = dataSource;
    }

    /**
     * Loads this user's lineup fresh on every call. It is used for the rating, the squad payload
     * and as team one in the simulation.
     */
    private Lineup buildTeam() {
        return dataSource.loadMatch(activity);
    }

    /**
     * Reads the other side's fields: side 2 reads the fields ending in 1, and side 1 reads those
     * ending in 2. It returns null while the opponent's name is not yet written, and
     * listenForMatch then waits for a later snapshot. The side number must already be set, since
     * comparing the Integer with 1 or 2 unboxes it. A non-zero ovr marks an opponent pro player,
     * and its string fields must then hold decimal numbers, or Long.valueOf throws
     * NumberFormatException.
     */
    private OpponentInfo toOpponent(FriendlyMatch friendlyMatch) {
        OpponentInfo opponent = null;
        if (this.friendlyService.getPlayerNum() == 2 && friendlyMatch.nam1 != null) {
            opponent = new OpponentInfo();
            opponent.name = friendlyMatch.nam1;
            opponent.badgeId = friendlyMatch.badge1;
            opponent.kitId = friendlyMatch.kit1;
            opponent.kitCdId = friendlyMatch.kitCd1;
            opponent.squad = friendlyMatch.squad1.toBytes();

            if (friendlyMatch.ovr1 != 0) {
                opponent.proPlayer = ProPlayerCard.createOpponent(
                        activity.getAppComponent().getClubs(),
                        this.activity.getAppComponent().getLeagues(),
                        friendlyMatch.ovr1, friendlyMatch.sho1,
                        Long.valueOf(friendlyMatch.colors1), Long.valueOf(friendlyMatch.parts1),
                        Long.valueOf(friendlyMatch.parts2), Long.valueOf(friendlyMatch.infos1));
            }
        } else if (this.friendlyService.getPlayerNum() == 1 && friendlyMatch.nam2 != null) {
            opponent = new OpponentInfo();
            opponent.name = friendlyMatch.nam2;
            opponent.badgeId = friendlyMatch.badge2;
            opponent.kitId = friendlyMatch.kit2;
            opponent.kitCdId = friendlyMatch.kitCd2;
            opponent.squad = friendlyMatch.squad2.toBytes();

            if (friendlyMatch.ovr2 != 0) {
                opponent.proPlayer = ProPlayerCard.createOpponent(
                        activity.getAppComponent().getClubs(),
                        this.activity.getAppComponent().getLeagues(),
                        friendlyMatch.ovr2, friendlyMatch.sho2,
                        Long.valueOf(friendlyMatch.colors2), Long.valueOf(friendlyMatch.parts21),
                        Long.valueOf(friendlyMatch.parts22), Long.valueOf(friendlyMatch.infos2));
            }
        }
        return opponent;
    }

    private String getInvitationsCollection() {
        return dataSource.getResponseKey();
    }

    private boolean isTeamValid(Lineup team) {
        return dataSource.isAvailable(team);
    }

    /**
     * Errors and info dialogs both go through notifyDialog, so only the first dialog of a session
     * is shown and later ones are dropped.
     */
    private void showError(String str) {
        friendlyService.notifyDialog(activity.getString(R.string.error), str);
    }

    private void showInfo(String str) {
        friendlyService.notifyDialog(activity.getString(R.string.dialog_info), str);
    }

    /**
     * Writes the invitation at lobby collection, then the uid argument given to createInvitation
     * (called name here), then getUid(), then this user's display name. Repeating the call for the
     * same target therefore overwrites the earlier invitation. Only after the write succeeds does
     * it listen on responseRef and record invitationRef, which cancelSession deletes.
     */
    private void sendInvitation(final String displayName, final String name, final DocumentReference responseRef,
                                FriendlyInvitation friendlyInvitation) {
        final DocumentReference invitationRef = this.db.collection(getLobbyCollection()).document(name)
                .collection(getUid()).document(this.profile.getDisplayName());
        invitationRef.set(friendlyInvitation)
                .addOnCompleteListener(this.activity, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            listenForResponse(responseRef);
                            friendlyService.setInvitationRef(invitationRef);
                            friendlyService.notifyInfo(activity.getString(
                                    R.string.connecting_to_second_player, displayName));
                        } else
                            showError(activity.getString(R.string.drareno_error1));
                    }
                });
    }

    /**
     * Writes this side's name, badge, kit and squad into the match document under keys suffixed
     * with the side number. For example, side 2 writes nam2, badge2, kit2, kitCd2 and squad2,
     * which toOpponent reads on the other client. It uses update, so the match document must
     * already exist or the drareno_error4 dialog is shown. Match listening starts only after the
     * write succeeds.
     */
    private void publishPlayerInfo(String matchId) {
        int playerNum = friendlyService.getPlayerNum();
        KitValues kitLongs = KitFactory.kitToLongsForUser(activity);
        final DocumentReference ref = this.db.collection(getMatchesCollection()).document(matchId);

        Map<String, Object> map = new HashMap<>();
        map.put("nam" + playerNum, profile.getPlayerId());
        map.put("badge" + playerNum, getBadgeId());
        map.put("kit" + playerNum, kitLongs.part1);
        map.put("kitCd" + playerNum, kitLongs.part2);
        map.put("squad" + playerNum, getSquadPayload());
        ref.update(map)
                .addOnCompleteListener(activity, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            friendlyService.notifyInfo(activity.getString(R.string.drareno_hello_send));
                            listenForMatch(matchId);
                        } else {
                            showError(activity.getString(R.string.drareno_error4));
                        }
                    }
                });
    }

    /**
     * The registration is handed to friendlyService so that stopAll can remove it. Each snapshot
     * is ignored unless the side is known and no match has been reported yet, so after matchFound
     * is set later updates do nothing even though the listener stays attached.
     */
    private void listenForMatch(String matchId) {
        DocumentReference gMatchRef = this.db.collection(getMatchesCollection()).document(matchId);
        ListenerRegistration matchListener = gMatchRef.addSnapshotListener(activity, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(DocumentSnapshot snapshot,
                                FirebaseFirestoreException e) {
                // A listener error shows one error dialog and ends match listening.
                if (e != null) {
                    Log.w("smok", "listen:error", e);
                    showError(activity.getString(R.string.drareno_error3));
                    friendlyService.stopMatchListening();
                    return;
                }
                if (snapshot.exists()) {
                    FriendlyMatch simulationMatch = snapshot.toObject(FriendlyMatch.class);

                    if (friendlyService.getPlayerNum() != null && !friendlyService.isMatchFound()) {
                        OpponentInfo opponent = toOpponent(simulationMatch);
                        // The opponent has not written its side yet, so this waits for the next
                        // snapshot.
                        if (opponent == null) {
                            return;
                        }

                        // Both sides carry this user's own player id, so the session is cancelled
                        // instead of playing against itself.
                        if (opponent.name != null && opponent.name.equals(profile.getPlayerId())) {
                            showError(activity.getString(R.string.drareno_same_player));
                            cancelSession();
                            return;
                        }

                        Lineup team = buildOpponentTeam(opponent.squad, opponent.proPlayer);
                        if (isTeamValid(team)) {
                            friendlyService.notifyInfo(activity.getString(R.string.drareno_start_match));
                            SimulatedTeam t1 = new SimulatedTeam(activity.getAppComponent(),
                                    buildTeam());
                            SimulatedTeam t2 = new SimulatedTeam(activity.getAppComponent(),
                                    team);
                            // This client's lineup is team one and the opponent's is team two, and
                            // both clients take the seed from the same match document.
                            MatchSimulator simulator = new MatchSimulator(t1, t2, simulationMatch.seed, profile.getPlayerId(), opponent.name);
                            MatchResult r = simulator.simulateMatch(false);
                            // The index passed to removeFromQueue is 3 when the home side wins, 2
                            // when the goals are equal and 1 otherwise. For example, 0-2 gives 1
                            // and 1-1 gives 2.
                            int index = r.isHomeWinning() ? 3 : (r.homeGoals == r.awayGoals) ? 2 : 1;
                            dataSource.removeFromQueue(activity.getProgress(), index);
                            opponent.lineup = team;
                            opponent.matchResult = r;
                            opponent.seed = simulationMatch.seed;
                            friendlyService.notifyMatchReady(opponent);
                            return;
                        } else
                            friendlyService.notifyFailed();
                        // This is reached only when the opponent lineup fails validation, so after
                        // notifyFailed the session is torn down.
                        cancelSession();
                    }
                }
            }
        });
        friendlyService.setMatchListener(matchListener);
    }

    /**
     * Waits for this session's response document to receive either a reject flag or a side number
     * with a match id, as written by rejectInvitation or acceptInvitation. In both cases
     * stopResponseListening removes the listener and deletes the document, so each response is
     * handled once.
     */
    private void listenForResponse(DocumentReference responseRef) {
        ListenerRegistration responseListener = responseRef.addSnapshotListener(activity, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(DocumentSnapshot snapshot,
                                FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w("smok", "listen:error", e);
                    showError(activity.getString(R.string.drareno_error2));
                    friendlyService.stopResponseListening();
                    return;
                }
                if (snapshot.exists()) {
                    // Any document holding a reject field ends the session with an info dialog.
                    boolean rejected = snapshot.contains("reject");
                    if (rejected) {
                        friendlyService.stopResponseListening();
                        showInfo(activity.getString(R.string.player_reject_invitation));
                    } else {
                        // num becomes this client's side. acceptInvitation writes 1 into the
                        // sender's response document and 2 into its own.
                        MatchResponse matchResponse = snapshot.toObject(MatchResponse.class);
                        friendlyService.setMatch(matchResponse.num, matchResponse.matchId);
                        friendlyService.stopResponseListening();
                        friendlyService.notifyInfo(activity.getString(R.string.drareno_opponent_found));

                        publishPlayerInfo(matchResponse.matchId);
                    }
                }
            }
        });

        friendlyService.setResponseListener(responseListener);
    }

    /**
     * Sends only the pro card codes and price range to startPreInvitation; createInvitation uses
     * the reply to decide whether the invitation goes out.
     */
    private Task<Map<String, Object>> requestPreInvitation() {
        Map<String, Object> putData = new HashMap<>();
        putTeamInfo(activity.getAppComponent(), putData);
        return functionsClient.call("startPreInvitation", putData);
    }

    /**
     * Rebuilds a lineup from the opponent's squad bytes plus its pro player, which is null when
     * ovr was 0.
     */
    private Lineup buildOpponentTeam(byte[] arr, Card foreignPlayer) {
        return this.dataSource.parseState(activity, arr, foreignPlayer);
    }

    /**
     * Copies this user's pro card codes and inventory price range into putData as decimal strings,
     * replacing any existing values under the same keys. It depends only on the given GameSession.
     */
    public static void putTeamInfo(GameSession gameSession, Map<String, Object> putData) {
        CardCodes cardCodes = gameSession.getAchievements().getProStore().getPlayerCard().toCodes();
        PriceRange priceRange = gameSession.getAchievements().getProStore().getPriceRange();
        putData.put("infos", String.valueOf(cardCodes.infos));
        putData.put("colors", String.valueOf(cardCodes.colors));
        putData.put("parts1", String.valueOf(cardCodes.parts1));
        putData.put("parts2", String.valueOf(cardCodes.parts2));
        putData.put("inventoryParts1", String.valueOf(priceRange.inventoryParts1));
        putData.put("inventoryParts2", String.valueOf(priceRange.inventoryParts2));
    }

    /**
     * Builds the payload for the data source's add action. Pro card data is added only when
     * withPro is set. A wins value from rollWins is added only when the data source reports a
     * queue index for the current progress; otherwise no wins key is sent.
     */
    private Task<Map<String, Object>> requestInvitation(String responseKey, int version, int random,
                                                        boolean withPro, int teamRating) {
        Map<String, Object> putData = new HashMap<>();
        putData.put("responseKey", responseKey);
        putData.put("version", version);
        putData.put("rand", random);
        putData.put("withPro", withPro);
        putData.put("ovr", teamRating);
        if (withPro) {
            putTeamInfo(activity.getAppComponent(), putData);
        }
        Integer queueIndex = dataSource.getQueueIndex(activity.getProgress());
        if (queueIndex != null) {
            int index = ChampionsMatchController.rollWins(activity.random, queueIndex);
            putData.put("wins", index);
        }

        return functionsClient.call(this.dataSource.getAddAction(), putData);
    }

    /**
     * Calls the data source's cancel action with the response key and the session's rand;
     * cancelSession ignores the returned task.
     */
    private Task<Integer> requestMatchStart(String responseKey, int rand) {
        Map<String, Object> putData = new HashMap<>();
        putData.put("responseKey", responseKey);
        putData.put("rand", rand);
        return functionsClient.callForInteger(this.dataSource.getCancelAction(), putData);
    }

    private int getBadgeId() {
        return activity.getProgress().getBadge();
    }

    private String getUid() {
        return this.dataSource.getName();
    }

    /**
     * Invitations go to the collection named by getInvitationsName, while response documents live
     * in the one named by getResponseKey.
     */
    private String getLobbyCollection() {
        return this.dataSource.getInvitationsName();
    }

    private String getMatchesCollection() {
        return this.dataSource.getMatchKey();
    }

    /**
     * Serializes a freshly loaded lineup into the Blob that the other client reads as squad1 or
     * squad2.
     */
    private Blob getSquadPayload() {
        return this.dataSource.buildDocument(this.activity, buildTeam());
    }

    /**
     * Stores the profile on every call but creates the Firestore, Functions and client objects
     * only while db is null. If creation throws, it logs the error and returns false with db still
     * null, so a later call retries.
     */
    public boolean initialize(Player profile) {
        this.profile = profile;
        if (db == null) {
            try {
                db = FirebaseHelper.getFirestore(activity);
                functions = FirebaseHelper.getFunctions(activity);
                functionsClient = new CloudFunctionsClient(functions);
            } catch (Exception e) {
                Log.e("smok", "onComplete: Failed=" + e.getMessage());
                return false;
            }
        }
        return true;
    }

    /**
     * Lets the screen turn off, then cleans up while still connected, meaning both the response
     * ref and its listener are set. An INVITING session deletes the invitation it sent, and every
     * other type calls the cancel action with its response id and rand. After a response has been
     * handled its listener is already cleared, so only stopAll runs. Without any session, only the
     * screen call runs.
     */
    public void cancelSession() {
        activity.allowScreenOff();
        if (friendlyService != null) {
            if (friendlyService.isConnected()) {
                friendlyService.getType();
                SimulationFriendlyService.InvitationType defaultType = SimulationFriendlyService.InvitationType.RANDOM_PLAYER;
                if (friendlyService.getType() == SimulationFriendlyService.InvitationType.INVITING) {
                    if (friendlyService.getInvitationRef() != null) {
                        friendlyService.getInvitationRef().delete();
                    }
                } else {
                    requestMatchStart(friendlyService.getResponseRef().getId(),
                            friendlyService.getRand());
                }
            }

            friendlyService.stopAll();
        }
    }

    /**
     * Removes the listeners without cancelSession's cleanup. A session must already have been
     * started, since friendlyService is used directly.
     */
    public void stopSession() {
        friendlyService.stopAll();
    }

    /**
     * Deletes the received invitation and writes reject=true into the sender's response document,
     * named by the invitation's responseKey, where the sender's listenForResponse stops on it. It
     * needs db but no started session.
     */
    public void rejectInvitation(DocumentReference invitationRef, FriendlyInvitation friendlyInvitation) {
        invitationRef.delete();
        Map<String, Object> reject = new HashMap<>();
        reject.put("reject", true);
        db.collection(getInvitationsCollection()).document(friendlyInvitation.responseKey)
                .set(reject);
    }

    /**
     * Starts a RANDOM_PLAYER session. It reserves a new response document id (nothing is written
     * yet), stores it with a fresh random rand, and asks the add action to queue this player. On
     * failure the error is logged and one error dialog is shown.
     */
    public void startRandomMatch(final FriendlyInvitationService.FriendlyListener listener, final boolean friendlyWithPro) {
        activity.keepScreenOn();
        friendlyService = new SimulationFriendlyService(SimulationFriendlyService.InvitationType.RANDOM_PLAYER);
        final DocumentReference responseRef = this.db.collection(getInvitationsCollection()).document();
        friendlyService.init(responseRef, listener, activity.random.nextInt());
        final int version = 427;
        this.requestInvitation(responseRef.getId(), version, friendlyService.getRand(), friendlyWithPro, buildTeam().getTeamRating())
                .addOnCompleteListener(activity, new OnCompleteListener<Map<String, Object>>() {
                    @Override
                    public void onComplete(Task<Map<String, Object>> task) {
                        if (!task.isSuccessful()) {
                            Exception ex = task.getException();
                            functionsClient.logError(ex);
                            showError(activity.getString(R.string.drareno_error1));
                            return;
                        }
                        Map<String, Object> map = task.getResult();
                        // res must arrive as an Integer, because the cast unboxes it. A value of 0
                        // or -1 starts listening, -1 also builds a pro player from the same reply,
                        // 1 shows a maintenance notice and 2 reports cancellation. Any other value
                        // leaves the session idle.
                        int result = (int) map.get("res");
                        if (result == 0 || result == -1) {
                            listenForResponse(responseRef);
                            friendlyService.notifyInfo(activity.getString(R.string.drareno_connected));
                            if (result == -1) {
                                ProPlayerSetup.createProPlayerFromResult(activity, activity.getMainView(),
                                        MapConverter.fromMap(map, ProPlayerCloudFunDao.ProPlayerResult.class));
                            }
                        } else if (result == 1) {
                            showInfo(activity.getString(R.string.drareno_maintenance));
                        } else if (result == 2) {
                            friendlyService.notifyCancelled();
                        }
                    }
                });
    }

    /**
     * Starts an INVITED session and deletes the received invitation before asking the server to
     * accept it. With a match key, it makes the sender side 1 through the sender's response
     * document and itself side 2 through its own new one. It then listens on its own document, so
     * its own write leads it into publishPlayerInfo just as it does for the sender.
     */
    public void acceptInvitation(final DocumentReference invitationRef, final FriendlyInvitation invitation,
                                 final FriendlyInvitationService.FriendlyListener listener) {
        activity.keepScreenOn();
        friendlyService = new SimulationFriendlyService(SimulationFriendlyService.InvitationType.INVITED);
        final DocumentReference responseRef = this.db.collection(getInvitationsCollection()).document();
        friendlyService.init(responseRef, listener, activity.random.nextInt());

        invitationRef.delete();
        final CollectionReference invitationsRef = db.collection(getInvitationsCollection());
        final String otherPlayerUid = invitation.uid;
        final String uid = profile.getDisplayName();

        ProPlayerCloudFunDao dao = new ProPlayerCloudFunDao(activity);

        // The accept call carries whether the invitation uses a pro player and whether this lineup
        // holds a premium card. A non-null result is used to build a pro player, and a null match
        // key shows an error without any listener.
        dao.requestAcceptInvitation(invitation.withPro, buildTeam().hasCardWithPremium(),
                otherPlayerUid, uid, friendlyService.getRand(),
                new ProPlayerCloudFunDao.AcceptInvitationCallback() {
                    @Override
                    public void onAcceptResult(String matchKey, ProPlayerCloudFunDao.ProPlayerResult result) {
                        if (matchKey != null) {
                            FriendlyResp matchResp = new FriendlyResp();
                            matchResp.num = 1;
                            matchResp.matchId = matchKey;
                            matchResp.uid = uid;
                            invitationsRef.document(invitation.responseKey)
                                    .set(matchResp);

                            FriendlyResp matchResp2 = new FriendlyResp();
                            matchResp2.num = 2;
                            matchResp2.matchId = matchKey;
                            matchResp2.uid = otherPlayerUid;
                            responseRef.set(matchResp2);

                            listenForResponse(responseRef);

                            friendlyService.notifyInfo(activity.getString(
                                    R.string.connecting_to_second_player, invitation.name));
                            if (result != null) {
                                ProPlayerSetup.createProPlayerFromResult(activity,
                                        activity.getMainView(), result);
                            }
                        } else {
                            showError(activity.getString(R.string.drareno_error1));
                        }
                    }
                });
    }

    public FirebaseFirestore getFirestore() {
        return db;
    }

    /**
     * Starts an INVITING session. The new response document's id becomes the invitation's
     * responseKey, which acceptInvitation and rejectInvitation later write to. The invitation
     * carries this user's display name as uid and player id as name.
     */
    public void createInvitation(final String name, final String uid, final boolean withPro,
                                 final FriendlyInvitationService.FriendlyListener listener) {
        activity.keepScreenOn();
        friendlyService = new SimulationFriendlyService(SimulationFriendlyService.InvitationType.INVITING);

        final DocumentReference ref = this.db.collection(getInvitationsCollection()).document();

        final FriendlyInvitation invitation = new FriendlyInvitation();
        invitation.responseKey = ref.getId();
        invitation.uid = this.profile.getDisplayName();
        invitation.name = this.profile.getPlayerId();
        invitation.badgeId = getBadgeId();
        invitation.version = 427;
        invitation.withPro = withPro;

        // The service is fresh, so getRand still returns 0, and 0 is the rand stored for this
        // session.
        friendlyService.init(ref, listener, friendlyService.getRand());
        // With a pro player, the pre-invitation call must return 0 or -1 before the invitation is
        // sent. On failure, an error is logged and shown, and no invitation goes out.
        if (withPro) {
            requestPreInvitation().addOnCompleteListener(activity, new OnCompleteListener<Map<String, Object>>() {
                @Override
                public void onComplete(Task<Map<String, Object>> task) {
                    if (!task.isSuccessful()) {
                        Log.w("smok", "preInvitation failed");
                        activity.allowScreenOff();
                        showError(activity.getString(R.string.drareno_error1));
                    } else {
                        Map<String, Object> map = task.getResult();
                        int result = (int) map.get("res");
                        // Any other res value neither sends the invitation nor shows a dialog.
                        if (result == 0 || result == -1) {
                            sendInvitation(name, uid, ref, invitation);
                            if (result == -1) {
                                ProPlayerSetup.createProPlayerFromResult(activity, activity.getMainView(),
                                        MapConverter.fromMap(map, ProPlayerCloudFunDao.ProPlayerResult.class));
                            }
                        }
                    }
                }
            });
        } else {
            sendInvitation(name, uid, ref, invitation);
        }
    }

    /**
     * Callbacks for the caller, always reached through SimulationFriendlyService. showDialog and
     * onCancelled share one once-per-session guard and onMatchReady fires at most once, while
     * showMessage and onFailed fire on every call.
     */
    public interface FriendlyListener {
        void showDialog(String title, String message);

        void showMessage(String message);

        void onCancelled();

        void onMatchReady(OpponentInfo match);

        void onFailed();
    }

    public interface ResultCallback {
        void onResult(boolean result);
    }
}
