/*
 * Holds the state of one friendly session: the response and invitation refs, the two snapshot
 * listener registrations, this client's side and match id, and a rand value. It forwards events to
 * the caller's listener, letting only the first dialog or cancellation through and reporting a
 * ready match only once. Each session gets a new instance, so these guards reset per session.
 */
package com.solvenix.smoqgames24.simulationmatch;

import androidx.annotation.Keep;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.ListenerRegistration;


public class SimulationFriendlyService {
    private DocumentReference invitationRef;
    private Integer playerNum;
    private String matchId;
    private InvitationType type;
    private FriendlyInvitationService.FriendlyListener listener;
    private DocumentReference responseRef;
    private ListenerRegistration matchListener, responseListener;
    private int rand;
    private boolean matchFound = false;
    private boolean actionSent = false;

    SimulationFriendlyService(InvitationType type) {
        this.type = type;
    }

    void stopAll() {
        stopResponseListening();
        stopMatchListening();
    }

    public DocumentReference getInvitationRef() {
        return invitationRef;
    }

    public InvitationType getType() {
        return type;
    }

    public Integer getPlayerNum() {
        return playerNum;
    }

    public int getRand() {
        return rand;
    }

    public DocumentReference getResponseRef() {
        return responseRef;
    }

    /**
     * Stays true until stopResponseListening clears the response listener; after that,
     * cancelSession skips its cleanup call.
     */
    public boolean isConnected() {
        return responseRef != null && responseListener != null;
    }

    @Keep
    public enum InvitationType {
        RANDOM_PLAYER, INVITED, INVITING
    }

    public boolean isMatchFound() {
        return matchFound;
    }

    public void init(DocumentReference responseRef, FriendlyInvitationService.FriendlyListener listener, int rand) {
        this.responseRef = responseRef;
        this.listener = listener;
        this.rand = rand;
    }

    /**
     * Shares actionSent with notifyCancelled, so whichever runs first wins and every later dialog
     * or cancellation is dropped.
     */
    void notifyDialog(String title, String message) {
        if (!actionSent) {
            actionSent = true;
            listener.showDialog(title, message);
        }
    }

    public void setMatch(int playerNum, String matchId) {
        this.playerNum = playerNum;
        this.matchId = matchId;
    }

    public void notifyInfo(String message) {
        listener.showMessage(message);
    }

    void notifyCancelled() {
        if (!actionSent) {
            actionSent = true;
            listener.onCancelled();
        }
    }

    public void notifyMatchReady(OpponentInfo opponent) {
        if (!matchFound) {
            matchFound = true;
            listener.onMatchReady(opponent);
        }
    }

    public void notifyFailed() {
        listener.onFailed();
    }

    public void setInvitationRef(DocumentReference invitationRef) {
        this.invitationRef = invitationRef;
    }

    public void setMatchListener(ListenerRegistration matchListener) {
        this.matchListener = matchListener;
    }

    public void setResponseListener(ListenerRegistration responseListener) {
        this.responseListener = responseListener;
    }

    /**
     * Removes the response listener and also deletes the response document. The ref itself is
     * kept, so a second call deletes the document again.
     */
    public void stopResponseListening() {
        if (responseListener != null) {
            responseListener.remove();
            responseListener = null;
        }
        if (responseRef != null) {
            responseRef.delete();
        }
    }

    /**
     * Unlike stopResponseListening, this keeps the registration field and leaves the match
     * document in place.
     */
    public void stopMatchListening() {
        if (matchListener != null) {
            matchListener.remove();
        }
    }
}
