package app.invite;

import com.google.firebase.firestore.Blob;

import app.cards.Card;
import app.draft.Lineup;
import app.game.MainActivity;
import app.game.PlayerPrefs;

/**
 * One kind of online match played through FriendlyInvitationService: which squad is sent, how it
 * travels in the match document, and the collection and cloud function names the server uses.
 */
public interface MatchMode {

    /**
     * The squad this mode sends, built from local data.
     */
    Lineup loadMatch(MainActivity activity);

    boolean isAvailable(Lineup lineup);

    /**
     * The inverse of buildDocument. It rebuilds the other side's squad from the document bytes and
     * puts proPlayer in its pro player slot.
     */
    Lineup parseState(MainActivity activity, byte[] state, Card proPlayer);

    Blob buildDocument(MainActivity activity, Lineup lineup);

    /**
     * The last result of this mode (3 won, 2 draw, 1 lost) that the matchmaking sends, or null
     * when the mode sends none.
     */
    Integer getQueueIndex(PlayerPrefs prefs);

    void removeFromQueue(PlayerPrefs prefs, int resultIndex);

    String getResponseKey();

    String getInvitationsName();

    String getName();

    String getMatchKey();

    String getAddAction();

    String getCancelAction();
}
