/*
 * Holds the state of one draft Champions match and turns incoming events into at-most-once calls
 * on the QueueListener and MatchCallback. The finished flag lets only the first of notifyDone,
 * notifyFailure or failDraft reach the listener. Separate flags stop the opponent squad and the
 * squad selection from being delivered twice. The opponent squad is delivered once both its info
 * and the callback are present, triggered by whichever setter runs last. setListeners must run
 * before any method that calls the listener, and cancel removes the Firestore registrations and
 * deletes the squad document.
 */
package app.champions;

import android.util.Log;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.ListenerRegistration;

import app.draft.Lineup;

public class DraftMatchState {
    private OpponentSquadInfo opponentSquadInfo;
    private SquadSelection selection;
    private String teamName;
    private Integer teamId;
    private Lineup opponentSquad;
    private ChampionsMatchController.MatchCallback opponentCallback;
    private DocumentReference squadListener;
    private ChampionsMatchController.QueueListener listener;
    /**
     * Set by the first of notifyDone, notifyFailure or failDraft, which blocks the other two from
     * reaching the listener.
     */
    private boolean finished = false;
    private int selectedIndex;
    /**
     * Guards notifyOpponentSquad so onOpponentSquad fires at most once, even if both setters end
     * up calling it.
     */
    private boolean opponentSent = false;
    private boolean selectionSent = false;
    private ListenerRegistration squadRegistration;
    private ListenerRegistration opponentRegistration;

    private void notifyOpponentSquad(OpponentSquadInfo opponentSquadInfo) {
        if(!opponentSent) {
            Log.i("smok","Callback opponent squad - callback sent");
            opponentSent = true;
            opponentCallback.onOpponentSquad(opponentSquadInfo);
        } else {
            Log.w("smok","Callback opponent squad - message already sent");
        }
    }

    void cancel() {
        Log.i("smok","Cancel StartDraftMatchTask");
        removeSquadListener();
        removeOpponentRegistration();
    }

    public String getTeamName() {
        return teamName;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public DocumentReference getSquadListener() {
        return squadListener;
    }

    public Lineup getOpponentSquad() {
        return opponentSquad;
    }

    /**
     * Ready only after both the squad document and its snapshot registration have been supplied.
     */
    public boolean isReady() {
        return squadListener!=null && squadRegistration!=null;
    }

    public boolean hasOpponentSquadInfo() {
        return opponentSquadInfo!=null;
    }

    boolean hasSelection() {
        return selection!=null;
    }

    public void setListeners(DocumentReference squadListener, ChampionsMatchController.QueueListener listener) {
        this.squadListener = squadListener;
        this.listener = listener;
    }

    void failDraft(String s) {
        if(!finished) {
            finished = true;
            listener.onDraftFailed(s);
        }
    }

    /**
     * If the callback is already set, this delivers the info now; otherwise setOpponentCallback
     * delivers it later.
     */
    public void setOpponentSquadInfo(OpponentSquadInfo opponentSquadInfo) {
        this.opponentSquadInfo = opponentSquadInfo;
        if(opponentCallback!=null) {
            notifyOpponentSquad(opponentSquadInfo);
        }
    }

    public void setTeam(int teamId, String teamName) {
        this.teamId = teamId;
        this.teamName = teamName;
    }

    /**
     * A null selection is ignored, which keeps any earlier selection and index in place.
     */
    public void setSelection(SquadSelection selection, int selectedIndex) {
        if(selection!=null) {
            this.selectedIndex = selectedIndex;
            this.selection = selection;
        }
    }

    /**
     * Unlike the finish methods, this is not guarded by finished, so errors can be reported more
     * than once.
     */
    public void showError(String s) {
        listener.onError(s);
    }

    void notifyDone() {
        if(!finished) {
            finished = true;
            listener.onDone();
        }
    }

    void notifyFailure() {
        if(!finished) {
            finished = true;
            listener.onFailure();
        }
    }

    /**
     * Delivers the stored selection once. Later calls do nothing, even if setSelection has changed
     * it since.
     */
    public void sendSelection() {
        if(!selectionSent) {
            selectionSent = true;
            listener.onSquadSelected(selection);
        }
    }

    public void setOpponentRegistration(ListenerRegistration opponentRegistration) {
        this.opponentRegistration = opponentRegistration;
    }

    void setOpponentCallback(Lineup opponentSquad, ChampionsMatchController.MatchCallback opponentCallback) {
        Log.i("smok","Set opponent squad callback");
        this.opponentSquad = opponentSquad;
        this.opponentCallback = opponentCallback;
        if(hasOpponentSquadInfo()) {
            notifyOpponentSquad(opponentSquadInfo);
        }
    }

    public void setSquadRegistration(ListenerRegistration squadRegistration) {
        this.squadRegistration = squadRegistration;
    }

    /**
     * Stops listening before deleting the document. Clearing the registration stops a second call
     * from removing it again. The delete is issued on every call while squadListener is set.
     */
    public void removeSquadListener() {
        if(squadRegistration!=null) {
            squadRegistration.remove();
            squadRegistration = null;
        }

        if(squadListener!=null) {
            squadListener.delete();
        }
    }

    public void removeOpponentRegistration() {
        if(opponentRegistration!=null) {
            opponentRegistration.remove();
        }
    }
}
