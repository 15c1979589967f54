/*
 * MatchMode for friendly matches, with the lineup loaded from save data. writeSquad and readSquad
 * are the two halves of one byte format, which draft mode also uses: a DataOutputStream string for
 * the formation name followed by 23 four-byte ints, so both sides must agree on slot count and
 * order. Friendly mode keeps no queue index, and removeFromQueue stores the result in the prefs'
 * LpFriendly value.
 */
package app.invite;

import com.google.firebase.firestore.Blob;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.cards.Card;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.draft.LineupBuilder;
import app.game.MainActivity;
import app.game.PlayerDataParser;
import app.game.PlayerPrefs;

/**
 * Friendly matches with the user's own club squad. The squad travels as its formation name and
 * the card id of each of the 23 slots (-1 for the pro player, -2 for an empty slot).
 */
public class FriendlyMatchMode implements MatchMode {
    private static final int SLOTS = 23;
    private static final int PRO_PLAYER = -1;
    /**
     * These markers are written in place of a card id; readSquad looks for PRO_PLAYER to place the
     * given pro card.
     */
    private static final int EMPTY = -2;

    @Override
    public Lineup loadMatch(MainActivity activity) {
        return LineupBuilder.fromSaveData(activity);
    }

    @Override
    public boolean isAvailable(Lineup lineup) {
        return lineup != null && lineup.hasStartingPlayers();
    }

    @Override
    public Lineup parseState(MainActivity activity, byte[] state, Card proPlayer) {
        return readSquad(activity, state, proPlayer);
    }

    @Override
    public Blob buildDocument(MainActivity activity, Lineup lineup) {
        return writeSquad(lineup);
    }

    @Override
    public Integer getQueueIndex(PlayerPrefs prefs) {
        return null;
    }

    @Override
    public void removeFromQueue(PlayerPrefs prefs, int resultIndex) {
        prefs.setLpFriendly(resultIndex);
    }

    @Override
    public String getResponseKey() {
        return "FResp";
    }

    @Override
    public String getInvitationsName() {
        return "Invitations";
    }

    @Override
    public String getName() {
        return "Friendly";
    }

    @Override
    public String getMatchKey() {
        return "Friendly";
    }

    @Override
    public String getAddAction() {
        return "addToQueueFriendly";
    }

    @Override
    public String getCancelAction() {
        return "cancelAddToQueueFriendly";
    }

    static Blob writeSquad(Lineup lineup) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            // writeUTF stores a two-byte length followed by modified UTF-8, so a name of 5 ASCII
            // letters takes 7 bytes and the whole blob takes 7 + 23 × 4 = 99 bytes.
            out.writeUTF(lineup.getSquad().name);
            for (int i = 0; i < SLOTS; i++) {
                PlayerInfo player = lineup.getPlayerAt(i);
                // An empty slot writes -2; a filled slot whose player carries a pro player writes
                // -1 instead of its id; any other player writes getId().
                out.writeInt(player == null ? EMPTY : player.getProPlayer() != null ? PRO_PLAYER : player.getId());
            }
            // Flushes the data stream into the byte buffer before its bytes are copied.
            out.flush();
            return Blob.fromBytes(bytes.toByteArray());
        } catch (IOException e) {
            // writeUTF throws UTFDataFormatException when the encoded name exceeds 65535 bytes;
            // that exception and any other IOException leave this method as an unchecked
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }

    static Lineup readSquad(MainActivity activity, byte[] state, Card proPlayer) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(state));
            // Reads in the order writeSquad wrote. A blob shorter than the name plus 23 ints
            // throws EOFException, which is rethrown unchecked.
            String formationName = in.readUTF();
            List<Integer> ids = new ArrayList<>();
            for (int i = 0; i < SLOTS; i++) {
                ids.add(in.readInt());
            }
            // The formation is looked up by the name read back, and the ids list, markers
            // included, goes to LineupBuilder.
            Lineup lineup = LineupBuilder.fromPlayerIds(activity.getAppComponent().getSbs().getByName(formationName),
                    ids, activity.getAppComponent().getGameEngine(), false);
            // indexOf finds only the first -1. With no such slot or a null proPlayer, the lineup
            // is returned as fromPlayerIds built it.
            int proSlot = ids.indexOf(PRO_PLAYER);
            if (proSlot >= 0 && proPlayer != null) {
                lineup.setPlayer(proSlot, PlayerDataParser.toCard(proPlayer, 0, true));
            }
            return lineup;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
