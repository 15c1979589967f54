/*
 * Holds the state of one trade invitation: the match and invitation Firestore documents, their
 * listener registrations, the opponent, the local player number and the invitation type. Events
 * come in through the notify methods and setOpponent and are forwarded to a
 * TradeManager.InvitationListener, so init must set the listener before any of them runs. stopAll
 * removes both registrations and deletes the match document.
 */
package app.trade;

import com.solvenix.smoqgames24.simulationmatch.SimulationFriendlyService;
import com.solvenix.smoqgames24.trading.model.HelloMessage;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.DocumentReference;

public class TradeSession2 {
    private DocumentReference db;

    private String shareCode;
    private String userId;
    private boolean notified = false;
    private TradeManager.InvitationListener listener;
    private ListenerRegistration matchRegistration;
    private ListenerRegistration invitationRegistration;
    private int playerNum;
    private DocumentReference invitationDb;
    private SimulationFriendlyService.InvitationType type;

    TradeSession2(SimulationFriendlyService.InvitationType type) {
        this.type = type;
    }

    public DocumentReference getInvitationDb() {
        return invitationDb;
    }

    public SimulationFriendlyService.InvitationType getInvitationType() {
        return type;
    }

    public int getPlayerNum() {
        return playerNum;
    }

    public DocumentReference getDb() {
        return db;
    }

    public String getShareCode() {
        return shareCode;
    }

    public boolean hasInvitationRegistration() {
        return invitationRegistration != null;
    }

    /**
     * True only once the match document is known and its listener is registered; setting db alone
     * is not enough.
     */
    public boolean isReady() {
        return db != null && matchRegistration != null;
    }

    public void init(DocumentReference db, TradeManager.InvitationListener listener,
                     int playerNum) {
        // db set here can later be replaced through setDb.
        this.db = db;
        this.listener = listener;
        this.playerNum = playerNum;
    }

    /**
     * notified is shared with notifyCancelled, so the listener hears only one of onError or
     * onCancelled, whichever happens first.
     */
    void notifyDialog(String title, String info) {
        // title is not passed on; the listener receives only info.
        if (!notified) {
            notified = true;
            listener.onError(info);
        }
    }

    public void notifyHello(HelloMessage message) {
        // A null message is dropped without reaching the listener.
        if (message != null) {
            listener.onHello(message);
        }
    }

    /**
     * Not guarded by notified, so info can still be sent after an error or cancel has been
     * reported.
     */
    public void notifyInfo(String info) {
        listener.onInfo(info);
    }

    void notifyCancelled() {
        if (!notified) {
            notified = true;
            listener.onCancelled();
        }
    }

    public void setOpponent(String uid, String shareCode) {
        // Stores the opponent and reports it to the listener at once.
        this.shareCode = shareCode;
        this.userId = uid;
        listener.onOpponent(this.userId, shareCode);
    }

    public void setInvitationDb(DocumentReference db) {
        this.invitationDb = db;
    }

    public void setDb(DocumentReference db) {
        this.db = db;
    }

    public void setMatchRegistration(ListenerRegistration matchRegistration) {
        this.matchRegistration = matchRegistration;
    }

    public void setInvitationRegistration(ListenerRegistration invitationRegistration) {
        this.invitationRegistration = invitationRegistration;
    }

    /**
     * Removes the match listener and then deletes the db document, if one is set. Calling again is
     * harmless because the registration is cleared to null.
     */
    public void stopMatchListening() {
        if (matchRegistration != null) {
            matchRegistration.remove();
            matchRegistration = null;
        }

        if (db != null) {
            db.delete();
        }
    }

    /**
     * Only removes the invitation listener; unlike stopMatchListening it deletes no document, and
     * a second call does nothing.
     */
    public void stopResponseListening() {

        if (invitationRegistration != null) {
            invitationRegistration.remove();
            invitationRegistration = null;
        }

    }

    void stopAll() {
        // The match side goes first, which also deletes the match document, then the invitation
        // listener.
        stopMatchListening();
        stopResponseListening();
    }
}
