/*
 * Holds the state of one opponent search and match, and turns its events into at most one call per
 * listener kind. The bound search listener gets the opponent once through notifyOpponentFound and
 * at most one terminal event, error or cancel, because both share one flag. Finish info and the
 * finish listener may arrive in either order, and whichever comes second triggers the single
 * delivery. cancelSearch removes the listeners and deletes the bound squad document.
 */
package drareno;

import android.util.Log;

import com.solvenix.smoqgames24.drareno.model.DrareNoPlayer;
import com.solvenix.smoqgames24.drareno.model.FinishMatchInfo;

public class DraftMatchSearch {
    /**
     * Guards opponentCallback so the finish info goes out once, even if onMatchFinished and
     * setOpponentSquadCallback both trigger delivery.
     */
    private boolean finishSent = false;
    private FinishMatchInfo finishInfo;
    private boolean opponentSent = false;
    /**
     * Shared by failWith and notifyCancelled, so once one of them has reported, the other stays
     * silent.
     */
    private boolean terminalSent = false;

    private com.google.firebase.firestore.DocumentReference squadDocument;
    private String opponentName;
    private Integer opponentId;
    private com.google.firebase.firestore.ListenerRegistration searchListener;
    private com.google.firebase.firestore.ListenerRegistration matchListener;

    private DrareNoPlayer opponentPlayer;
    private DraftData opponentSquad;
    private String opponentSquadId;
    private int opponentRating;

    private DraftManager.FinishMatchListener opponentCallback;
    private DraftManager.DraftListener searchCallback;

    /**
     * Callers only reach this once opponentCallback is set; repeated calls log a warning instead
     * of calling back again.
     */
    private void notifyOpponentSquad(FinishMatchInfo finishMatchInfo) {
        if (!finishSent) {
            Log.i("smok", "Callback opponent squad - callback sent");
            finishSent = true;
            opponentCallback.onFinish(finishMatchInfo);
        } else {
            Log.w("smok", "Callback opponent squad - message already sent");
        }
    }

    /**
     * Stops the match listener and deletes the squad document first, then removes the search
     * listener.
     */
    void cancelSearch() {
        Log.i("smok", "Cancel StartDraftMatchTask");
        stopMatchListening();
        removeSearchListener();
    }

    public String getOpponentName() {
        return opponentName;
    }

    public Integer getOpponentId() {
        return opponentId;
    }

    public com.google.firebase.firestore.DocumentReference getSquadDocument() {
        return squadDocument;
    }

    /**
     * True only while a squad document is bound and the match listener has not been removed by
     * stopMatchListening.
     */
    public boolean isListening() {
        return squadDocument != null && matchListener != null;
    }

    public boolean hasFinishInfo() {
        return finishInfo != null;
    }

    boolean hasOpponentPlayer() {
        return opponentPlayer != null;
    }

    /**
     * Must run before any method that reports through searchCallback, because those methods call
     * it without a null check.
     */
    public void bindSquad(com.google.firebase.firestore.DocumentReference g2, DraftManager.DraftListener searchCallback) {
        this.squadDocument = g2;
        this.searchCallback = searchCallback;
    }

    /**
     * Failures are reported through onMatchFound with the message; the search screen answers that
     * call with its login error.
     */
    void failWith(String message) {
        if (!terminalSent) {
            terminalSent = true;
            searchCallback.onMatchFound(message);
        }
    }

    /**
     * Stores the info so that a listener set later still receives it; if a listener is already
     * set, it is notified now.
     */
    public void onMatchFinished(FinishMatchInfo matchFinishInfo) {
        this.finishInfo = matchFinishInfo;
        if (opponentCallback != null) {
            notifyOpponentSquad(matchFinishInfo);
        }
    }

    public void setOpponent(int opponentSquadId, String opponentName) {
        this.opponentId = opponentSquadId;
        this.opponentName = opponentName;
    }

    /**
     * A null player is ignored, and all three earlier values stay, including the squad id and
     * rating passed with it.
     */
    public void setOpponentPlayer(DrareNoPlayer player, String opponentSquadId, int opponentRating) {
        if (player != null) {
            this.opponentSquadId = opponentSquadId;
            this.opponentRating = opponentRating;
            this.opponentPlayer = player;
        }
    }

    /**
     * Unlike the terminal events, this can repeat; the search screen shows each message as its
     * status text.
     */
    public void showError(String message) {
        searchCallback.onMatchUpdate(message);
    }

    void notifyCancelled() {
        if (!terminalSent) {
            terminalSent = true;
            searchCallback.onCancel();
        }
    }

    /**
     * Passes whatever opponent player, squad id and squad have been stored, possibly null if their
     * setters have not run.
     */
    public void notifyOpponentFound() {
        if (!opponentSent) {
            opponentSent = true;
            searchCallback.onStart(opponentPlayer, opponentSquadId, opponentSquad);
        }
    }

    public void setSearchListener(com.google.firebase.firestore.ListenerRegistration searchListener) {
        this.searchListener = searchListener;
    }

    public void setOpponentSquad(DraftData opponentSquad) {
        this.opponentSquad = opponentSquad;
    }

    void setOpponentSquadCallback(DraftManager.FinishMatchListener listener) {
        Log.i("smok", "Set opponent squad callback");
        opponentCallback = listener;

        if (hasFinishInfo()) {
            notifyOpponentSquad(finishInfo);
        }
    }

    public void setMatchListener(com.google.firebase.firestore.ListenerRegistration registration) {
        this.matchListener = registration;
    }

    /**
     * The squad document is deleted but the reference is kept, so isListening turns false through
     * the cleared listener alone.
     */
    public void stopMatchListening() {
        if (matchListener != null) {
            matchListener.remove();
            matchListener = null;
        }
        if (squadDocument != null) {
            squadDocument.delete();
        }
    }

    /**
     * The registration field is not cleared, so a second call calls remove on it again.
     */
    public void removeSearchListener() {
        if (searchListener != null) {
            searchListener.remove();
        }
    }
}
