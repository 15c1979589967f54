/*
 * MatchMode for online draft matches. The lineup is the team that DraftController builds, and the
 * squad bytes are written and read by FriendlyMatchMode's static helpers, so both modes share one
 * byte format. The queue slot is kept in the prefs' LpChamp value. The string keys give this mode
 * its own response key and actions, while the invitations name is shared with friendly mode.
 */
package app.invite;

import com.google.firebase.firestore.Blob;

import app.cards.Card;
import app.draft.DraftController;
import app.draft.Lineup;
import app.game.MainActivity;
import app.game.PlayerPrefs;

/**
 * Online draft matches with the 23-player draft squad; the squad travels as in FriendlyMatchMode.
 */
public class DraftMatchMode implements MatchMode {

    @Override
    public Lineup loadMatch(MainActivity activity) {
        return DraftController.buildDraftMatch(activity).team;
    }

    @Override
    public boolean isAvailable(Lineup lineup) {
        // A null lineup, or one without starting players, cannot enter a match.
        return lineup != null && lineup.hasStartingPlayers();
    }

    @Override
    public Lineup parseState(MainActivity activity, byte[] state, Card proPlayer) {
        return FriendlyMatchMode.readSquad(activity, state, proPlayer);
    }

    @Override
    public Blob buildDocument(MainActivity activity, Lineup lineup) {
        return FriendlyMatchMode.writeSquad(lineup);
    }

    @Override
    public Integer getQueueIndex(PlayerPrefs prefs) {
        // Unlike friendly mode, which returns null here, this mode reports a stored queue index.
        return prefs.getLpChamp();
    }

    @Override
    public void removeFromQueue(PlayerPrefs prefs, int resultIndex) {
        prefs.setLpChamp(resultIndex);
    }

    @Override
    public String getResponseKey() {
        return "DResp";
    }

    @Override
    public String getInvitationsName() {
        return "Invitations";
    }

    @Override
    public String getName() {
        return "Draft";
    }

    @Override
    public String getMatchKey() {
        return "Draft";
    }

    @Override
    public String getAddAction() {
        return "addToQueueDraft";
    }

    @Override
    public String getCancelAction() {
        return "cancelAddToQueueDraft";
    }
}
