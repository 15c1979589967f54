/*
 * Runs a two-player card trade over Firestore and callable cloud functions. One of sendInvitation,
 * acceptInvitation or findRandomPlayer starts a fresh session and asks the server for a response
 * key. listenToTrade then watches that response document until an opponent or a rejection appears,
 * and answers an opponent with a hello. listenForMessages reads the incoming hello and the card-id
 * messages that follow, and sendIosMessage, confirmTrade, cancelTrade and reportUsedCards drive
 * the rest of the exchange. initFirebase must run first, because every path uses db, callable and
 * profile.
 */
package app.trade;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.game.CloudFunctionsClient;
import app.game.MainActivity;
import com.google.android.gms.games.Player;
import app.invite.FirebaseHelper;
import app.market.MarketActions;
import app.market.PriceBreakdown;
import app.stats.MarketStats;
import app.util.StringUtils;

import com.solvenix.smoqgames24.simulationmatch.FriendlyInvitation;
import com.solvenix.smoqgames24.simulationmatch.SimulationFriendlyService;
import com.solvenix.smoqgames24.trading.model.HelloMessage;
import com.solvenix.smoqgames24.trading.model.IosMessage;
import com.solvenix.smoqgames24.trading.model.TradeResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.functions.FirebaseFunctions;
import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class TradeManager {

    private MainActivity activity;
    /**
     * Replaced by each of the three start methods, so callbacks from an earlier start act on
     * whichever session is current when they fire.
     */
    private TradeSession2 session;
    /**
     * Set once by initFirebase and left null until that call succeeds; rejectInvitation checks it
     * before writing.
     */
    private FirebaseFirestore db;
    private FirebaseFunctions functions;
    private boolean ready = false;
    private CloudFunctionsClient callable;
    /**
     * Its display name is used as this player's uid in Firestore paths and payloads, and its
     * player id is sent as the shown name.
     */
    private Player profile;

    public TradeManager(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Receives null on success and a non-null message on failure.
     */
    public interface ErrorCallback {
        void onDone(String error);

    }

    public interface IdListCallback {
        void onIds(List<Long> ids);
    }

    /**
     * Handed to the session in init, which forwards its notify calls to this listener.
     */
    public interface InvitationListener {
        void onOpponent(String uid, String tradeId);

        void onError(String info);

        void onCancelled();

        void onHello(HelloMessage hello);

        void onInfo(String info);
    }

    /**
     * Receives the server's integer result, or null when the call failed.
     */
    public interface ResultCallback {

        void onResult(Integer res);
    }

    /**
     * Adds a new auto-id document under Trade3/{share code}/{codeId}. On failure the message is
     * built as "" + e.getMessage(), so the callback gets a non-null string (the text "null" if the
     * exception has no message) and callers can test for null alone.
     */
    private void setTradeDocument(String codeId, Object object, final ErrorCallback callback) {
        CollectionReference tradeCollection = getTradeDocument(session.getShareCode(), codeId);

        tradeCollection.add(object)
                .addOnSuccessListener(activity, new OnSuccessListener<DocumentReference>() {

                    @Override
                    public void onSuccess(DocumentReference documentReference) {
                        callback.onDone(null);
                    }

                })
                .addOnFailureListener(activity, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w("smok", "Failure: " + e.getMessage());
                        callback.onDone("" + e.getMessage());
                    }
                });
    }

    /**
     * The listener is tied to the activity, so Firestore removes it when the activity stops. Until
     * the server writes the response document it does not exist, so events without data are
     * ignored and listening goes on.
     */
    private void listenToTrade(final DocumentReference tradeRef) {

        ListenerRegistration registration = tradeRef.addSnapshotListener(activity,
                new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot snapshot,
                                        @Nullable FirebaseFirestoreException e) {
                        if (e != null) {
                            Log.w("smok", "listen:error", e);
                            // A listen failure ends the match wait before the error dialog is
                            // shown, so no further events reach a broken session.
                            session.stopMatchListening();
                            showError(activity.getString(R.string.trade_error2));
                            return;
                        }

                        if (snapshot.exists()) {
                            // A "reject" field is what rejectInvitation writes, so an invited
                            // player who declines ends the inviter's wait here.
                            if (snapshot.contains("reject")) {
                                session.stopMatchListening();
                                showInfo(activity.getString(R.string.player_reject_invitation));
                                return;
                            }

                            TradeResponse tr = snapshot.toObject(TradeResponse.class);
                            session.setOpponent(tr.uid, tr.matchId);
                            // The opponent is stored and the listener stopped before the
                            // same-player check, so only the first answer is ever handled, even
                            // when it turns out to be this player.
                            session.stopMatchListening();
                            if (profile.getDisplayName().equals(tr.uid)) {
                                showError(activity.getString(R.string.trade_same_player));
                                return;
                            }

                            session.notifyInfo(activity.getString(R.string.trade_opponent_found));

                            // The hello goes through a cloud function, and it reaches the
                            // opponent's listenForMessages. A failure here only shows an error and
                            // leaves the session as it is.
                            sendHelloMessage(tr.uid, new ErrorCallback() {
                                @Override
                                public void onDone(String error) {
                                    if (error != null) {
                                        showError(activity.getString(R.string.trade_error2));
                                    }
                                }
                            });
                        }
                    }
                }
        );
        session.setMatchRegistration(registration);
    }

    /**
     * The key "version" carries maxQuerySize, and rand is the session's player number, the same
     * one cancelQuery sends so the server can match the cancel to this entry.
     */
    private Task<Map<String, Object>> callAddToQueryTrade(int maxQuerySize, int rand) {
        Map<String, Object> data = new HashMap<>();
        data.put("version", maxQuerySize);
        data.put("rand", rand);
        return callable.call("addToQueryTrade3", data);
    }

    private Task<Integer> cancelQuery(String responseKey, int rand) {
        Map<String, Object> data = new HashMap<>();
        data.put("responseKey", responseKey);
        data.put("rand", rand);
        return callable.callForInteger("cancelAddToQueryTrade", data);
    }

    private int getBadgeId() {
        return activity.getProgress().getBadge();
    }


    /**
     * Despite the name it returns a collection: Trade3/{uid}/{codeId}. Callers pass the share code
     * as uid and a recipient's id as codeId, so each player reads their own sub-collection and
     * writes into the other's.
     */
    private CollectionReference getTradeDocument(String uid, String codeId) {
        return db.collection("Trade3")
                .document(uid)
                .collection(codeId);
    }


    /**
     * Turns a finished Task into a plain callback. Failure is logged and reported as null, so the
     * callback always runs exactly once.
     */
    private static void deliverIntegerResult(ResultCallback callback, Task<Integer> task) {
        Integer res = null;
        if (task.isSuccessful()) {
            res = task.getResult();
        } else {
            Log.e("smok", "exception: " + task.getException());
        }
        callback.onResult(res);
    }

    private void showError(String info) {
        session.notifyDialog(activity.getString(R.string.error), info);
    }

    private void showInfo(String info) {
        session.notifyDialog(activity.getString(R.string.dialog_info), info);
    }

    /**
     * Sends both sides' cards together with market statistics computed on the device. The result
     * arrives through deliverIntegerResult on an activity-scoped listener, so resultCallback
     * receives null on any failure.
     */
    public void confirmTrade(List<Integer> myCards, List<String> myCardGuids, List<Integer> oppCards, ResultCallback resultCallback) {
        Map<String, Object> data = new HashMap<>();

        data.put("tradeId", session.getShareCode());
        data.put("cardGuids", myCardGuids);
        data.put("cardIds", myCards);
        data.put("oppCardsIds", oppCards);

        PriceBreakdown of = MarketActions.buildStatistics(activity);
        data.put("coins", of.coins);
        data.put("bestOverall", of.bestOverall);
        data.put("howManyWithBestOverall", of.howManyWithBestOverall);
        data.put("quickSellCoins", of.quickSellCoins);
        data.put("tradeIncome", of.tradeIncomeCoins);
        data.put("tradeOutcome", of.tradeOutcomeCoins);
        data.put("diff", of.diff);
        data.put("rrr", MarketStats.getCheckValue());
        data.put("ppp", activity.getAppComponent().getAchievements().getDmStore().getPrimary());

        // A new client is built here instead of using callable, so this call does not depend on
        // initFirebase having created callable.
        CloudFunctionsClient cl = new CloudFunctionsClient();
        cl.callForInteger("confirmAndCheckTradeNew", data)
                .addOnCompleteListener(activity, task -> TradeManager.deliverIntegerResult(resultCallback, task));
    }

    /**
     * Listens on Trade3/{share code}/{own display name} in timestamp order. The listener is not
     * tied to the activity, so it keeps running until the session stops it through the
     * registration stored at the end.
     */
    public void listenForMessages(final String expectedHello, final IdListCallback messageCallback) {
        ListenerRegistration registration = getTradeDocument(session.getShareCode(), profile.getDisplayName())
                .orderBy("timestamp", Query.Direction.ASCENDING)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    // Per-listener state: it becomes true once the opponent's hello has been
                    // accepted, and it decides how every later document is read.
                    boolean sentHello = false;

                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException e) {
                        if (e != null) {
                            Log.w("smok", "listen:error", e);
                            session.stopResponseListening();
                            showError(activity.getString(R.string.trade_error2));
                            return;
                        }

                        if (value.isEmpty())
                            return;

                        // The first message is the opponent's hello; later ones carry card ids.
                        for (DocumentChange dc : value.getDocumentChanges()) {
                            // Only ADDED changes are read, so edits or removals of documents that
                            // were already delivered are never handled as new messages.
                            if (dc.getType() == DocumentChange.Type.ADDED) {
                                DocumentSnapshot snapshot = dc.getDocument();
                                // A document with "name" is a hello. A second hello, or a
                                // non-hello before any hello, stops the response listener and
                                // shows the same-player error.
                                if (snapshot.contains("name")) {
                                    if (sentHello) {
                                        Log.w("smok", "listen1:error", e);
                                        session.stopResponseListening();
                                        showError(activity.getString(R.string.trade_same_player));
                                        continue;

                                    }

                                    String name = snapshot.get("name", String.class);
                                    // Firestore returns whole numbers as Long, which is why the
                                    // wishlist is read as List<Long> and badgeId is asked for as
                                    // Integer.
                                    int badgeId = snapshot.get("badgeId", Integer.class);
                                    List<Long> wishlist = (List<Long>) snapshot.get("wishlist");

                                    HelloMessage helloMessage = new HelloMessage();
                                    // The opponent's chosen name has symbols stripped before it
                                    // reaches the UI.
                                    helloMessage.name = StringUtils.stripSymbols(name);
                                    helloMessage.badgeId = badgeId;
                                    helloMessage.wishlist = wishlist;

                                    sentHello = true;
                                    session.notifyHello(helloMessage);
                                } else if (sentHello) {
                                    // Once the hello has arrived, each later document's "m" field
                                    // holds the opponent's card ids as written by sendIosMessage.
                                    List<Long> ids = (List<Long>) snapshot.get("m");
                                    messageCallback.onIds(ids);
                                } else {
                                    Log.w("smok", "listen2:error", e);
                                    session.stopResponseListening();
                                    showError(activity.getString(R.string.trade_same_player));

                                }
                            }

                        }
                    }
                });

        session.setInvitationRegistration(registration);
    }

    /**
     * Joins a trade someone else created, starting a session of type INVITED. invitation.uid
     * identifies the inviter to the server.
     */
    public void acceptInvitation(DocumentReference tradeRef, final FriendlyInvitation invitation, final InvitationListener invitationListener) {
        activity.keepScreenOn();

        session = new TradeSession2(SimulationFriendlyService.InvitationType.INVITED);
        // The auto-id reference only seeds the session. After a successful call it is replaced
        // with the server-chosen responseKey document via setDb.
        final CollectionReference responses = db.collection("TResp3");

        final DocumentReference ref = responses
                .document();

        // The random int becomes the session's player number, later sent as "rand" when a queue
        // entry is cancelled.
        session.init(ref, invitationListener, activity.random.nextInt());

        final String UID1 = invitation.uid;

        Map<String, Object> data = new HashMap<>();
        data.put("uid1", UID1);
        data.put("code", activity.getProgress().getInvitationCode(new Random()));

        callable.call("acceptTradeInvitation3", data)
                .addOnCompleteListener(activity, new OnCompleteListener<Map<String, Object>>() {
                    @Override
                    public void onComplete(@NonNull Task<Map<String, Object>> task) {

                        if (task.isSuccessful()) {
                            // Result codes: 0 means start waiting on the response document, 1
                            // maintenance, 2 cancelled, 3 an empty info dialog. Any other value is
                            // silently ignored.
                            int res = (int) task.getResult().get("res");
                            if (res == 0) {
                                final String responseKey = (String) task.getResult().get("responseKey");
                                DocumentReference respRef = responses.document(responseKey);
                                session.setDb(respRef);

                                listenToTrade(respRef);
                                session.notifyInfo(activity.getString(R.string.connecting_to_second_player, invitation.name));
                            } else if (res == 1) {
                                showInfo(activity.getString(R.string.drareno_maintenance));
                            } else if (res == 2) {
                                session.notifyCancelled();
                            } else if (res == 3) {
                                showInfo("");
                            }
                        } else {
                            Log.w("smok", "task failed", task.getException());
                            showError(activity.getString(R.string.trade_error1));
                        }
                    }

                });
    }

    /**
     * Creates a trade for the player behind code, starting a session of type INVITING.
     */
    public void sendInvitation(final String name, final String code, final InvitationListener invitationListener) {
        activity.keepScreenOn();

        session = new TradeSession2(SimulationFriendlyService.InvitationType.INVITING);

        final CollectionReference responses = db.collection("TResp3");

        final DocumentReference ref = responses
                .document();

        session.init(ref, invitationListener, activity.random.nextInt());

        // Invitations/{code}/Trades/{own display name}. It is stored in the session only on
        // success, so cancelTrade deletes it only after the server accepted the invitation.
        final DocumentReference inviteRef = db.collection("Invitations")
                .document(code)
                .collection("Trades")
                .document(profile.getDisplayName());

        Map<String, Object> data = new HashMap<>();
        data.put("code", code);
        data.put("uid2", profile.getDisplayName());
        data.put("name", profile.getPlayerId());
        data.put("badgeId", getBadgeId());
        // The same constant 21 is sent as the query version by findRandomPlayer.
        data.put("version", 21);

        callable.call("addTradeInvitation3", data)
                .addOnCompleteListener(activity, new OnCompleteListener<Map<String, Object>>() {
                    @Override
                    public void onComplete(@NonNull Task<Map<String, Object>> task) {

                        if (task.isSuccessful()) {
                            int res = (int) task.getResult().get("res");
                            if (res == 0) {
                                final String responseKey = (String) task.getResult().get("responseKey");
                                DocumentReference respRef = responses.document(responseKey);
                                session.setDb(respRef);

                                listenToTrade(respRef);
                                session.setInvitationDb(inviteRef);
                                session.notifyInfo(activity.getString(R.string.connecting_to_second_player, name));
                            } else if (res == 1) {
                                showInfo(activity.getString(R.string.drareno_maintenance));
                            } else if (res == 2) {
                                session.notifyCancelled();
                            }
                        } else {
                            showError(activity.getString(R.string.trade_error1));
                        }
                    }

                });
    }

    /**
     * Always records profile, but creates the Firestore and functions clients only while db is
     * null. If getFirestore throws, db stays null and false is returned, so a later call tries
     * again.
     */
    public boolean initFirebase(Player profile) {
        this.profile = profile;

        if (db == null)

        {
            try {
                db = FirebaseHelper.getFirestore(activity);
                functions = FirebaseHelper.getFunctions(activity);
                callable = new CloudFunctionsClient(functions);
            } catch (Exception e) {
                Log.e("smok", "onComplete: Failed=" + e.getMessage());
                return false;
            }


        }

        return true;
    }

    /**
     * Reports whether the session holds a registration for listenForMessages.
     */
    public boolean isSessionActive() {
        return session.hasInvitationRegistration();
    }

    /**
     * Same as isSessionActive, but it returns false before any session has been started.
     */
    public boolean isSessionRunning() {
        return session != null && session.hasInvitationRegistration();
    }


    /**
     * The screen may turn off again whether or not a session exists. Server-side cleanup runs only
     * for a ready session, and the local listeners are always stopped.
     */
    public void cancelTrade() {
        activity.allowScreenOff();

        if (session != null) {
            if (session.isReady()) {
                SimulationFriendlyService.InvitationType type = session.getInvitationType();
                type = SimulationFriendlyService.InvitationType.RANDOM_PLAYER;


                // An inviter removes its invitation document. Invited and random-player sessions
                // instead ask the server to cancel the queue entry, using the response document id
                // and the player number. The result of that call is not awaited.
                if (session.getInvitationType() == SimulationFriendlyService.InvitationType.INVITING) {
                    if (session.getInvitationDb() != null) {
                        session.getInvitationDb().delete();
                    }
                } else {
                    cancelQuery(session.getDb().getId(), session.getPlayerNum());
                }
            }

            session.stopAll();
        }

    }

    /**
     * Listeners are stopped first, even when there are no cards to report. An empty or null list
     * then sends nothing, and a non-empty one is sent without waiting for a result.
     */
    public void reportUsedCards(List<String> cardGuids) {
        session.stopAll();

        if (cardGuids == null || cardGuids.size() == 0)
            return;

        Map<String, Object> data = new HashMap<>();
        data.put("cardGuids", cardGuids);

        CloudFunctionsClient cl = new CloudFunctionsClient();
        cl.callForInteger("addUsedCards", data);
    }

    /**
     * The invitation document is deleted first. When Firestore is ready, {reject: true} is then
     * written to the inviter's response document, which listenToTrade on the other device handles
     * as a rejection.
     */
    public void rejectInvitation(DocumentReference ref, final FriendlyInvitation invitation) {
        ref.delete();
        Map<String, Object> data = new HashMap<>();
        data.put("reject", true);

        if (db != null) {
            CollectionReference trades = db
                    .collection("TResp3");
            trades
                    .document(invitation.responseKey)
                    .set(data);
        }
    }

    /**
     * Joins the random-player queue with a session of type RANDOM_PLAYER. It shares the response
     * key and result code handling of the invitation paths, except that code 3 is not used.
     */
    public void findRandomPlayer(final InvitationListener invitationListener) {
        activity.keepScreenOn();
        session = new TradeSession2(SimulationFriendlyService.InvitationType.RANDOM_PLAYER);

        final CollectionReference responses = db.collection("TResp3");

        final DocumentReference ref = responses
                .document();

        session.init(ref, invitationListener, activity.random.nextInt());

        callAddToQueryTrade(21, session.getPlayerNum())
                .addOnCompleteListener(activity, new OnCompleteListener<Map<String, Object>>() {
                    @Override
                    public void onComplete(@NonNull Task<Map<String, Object>> task) {

                        if (task.isSuccessful()) {
                            int res = (int) task.getResult().get("res");
                            if (res == 0) {
                                final String responseKey = (String) task.getResult().get("responseKey");
                                DocumentReference respRef = responses.document(responseKey);
                                session.setDb(respRef);

                                listenToTrade(respRef);
                                session.notifyInfo(activity.getString(R.string.drareno_connected));
                            } else if (res == 1) {
                                showInfo(activity.getString(R.string.drareno_maintenance));
                            } else if (res == 2) {
                                session.notifyCancelled();
                            }
                        } else {
                            // Task failures here go through the client's error logging rather than
                            // Log, before the generic error is shown.
                            callable.logError(task.getException());
                            showError(activity.getString(R.string.trade_error1));
                        }
                    }

                });
    }

    /**
     * Builds this player's hello and posts it through the server with the opponent's uid and the
     * share code. The opponent's listenForMessages reads it as the first "name" document.
     */
    public void sendHelloMessage(String uid, final ErrorCallback callback) {
        HelloMessage m = new HelloMessage();
        m.name = profile.getPlayerId();
        m.badgeId = activity.getProgress().getBadge();

        WishlistStore wishlistStore = new WishlistStore(activity);
        List<Long> wishlist = new ArrayList<>();
        // The wishlist store yields Integer ids. They are widened to Long so they match the
        // List<Long> the receiving listener reads back.
        for (Integer i : wishlistStore.getAllCardIds()) {
            wishlist.add(i.longValue());
        }
        m.wishlist = wishlist;

        Map<String, Object> data = new HashMap<>();
        data.put("name", m.name);
        data.put("badgeId", m.badgeId);
        data.put("wishlist", m.wishlist);
        data.put("opponentUid", uid);
        data.put("tradeKey", session.getShareCode());

        // The completion listener is not activity-scoped. The callback receives null on success
        // and the fixed text "Error" on failure.
        callable.callForInteger("sendHelloMessage3", data)
                .addOnCompleteListener(new OnCompleteListener<Integer>() {
                    @Override
                    public void onComplete(@NonNull Task<Integer> task) {
                        String msg = null;
                        if (!task.isSuccessful()) {
                            msg = "Error";
                        }
                        callback.onDone(msg);
                    }
                });


    }

    /**
     * Wraps the card ids in the "m" field and adds them to the recipient's sub-collection. After
     * the hello, the receiving listenForMessages hands them to its IdListCallback.
     */
    public void sendIosMessage(String codeId, List<Integer> ids, final ErrorCallback callback) {
        IosMessage m = new IosMessage();
        m.m = ids;
        setTradeDocument(codeId, m, callback);
    }
}
