// Stand-in for the game server's tournament, pro player and friendly-invitation functions.
// Tournaments: the caller is queued at once in a room with 15 bots fielding its team (Realtime Database y/v nodes,
// with the 15 results of the bracket in "s"); the pro player (its saving, shop and tasks are ProPlayer.java)
// is what the client saved. An accepted invitation opens a friendly match document seeded from the request; the
// inviter's client is not run here, so its half mirrors the accepting player's squad once that half is written.
package gameserver;

import static gameserver.CallableFunctions.CURRENT_VERSION;
import static gameserver.CallableFunctions.map;
import static gameserver.CallableFunctions.num;
import static gameserver.CallableFunctions.withRes;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Online {
    private static final List<String> NAMES = Arrays.asList("getTournaments2", "addToQueueTournamentsNew",
            "getProPlayerWithClan", "acceptInvitation", "startPreInvitation");
    private static final int TOURNAMENT_COUNT = 14;

    private Online() {
    }

    static boolean handles(String name) {
        return NAMES.contains(name);
    }

    static Object call(FirebaseFirestore db, String name, Map<String, Object> in, String uid, Map<String, Map<String, Object>> proPlayers,
                       Map<String, Object> clan) {
        Map<String, Object> pro = proPlayers.get(uid);
        switch (name) {
            case "getTournaments2": {
                if (num(in.get("version")) < CURRENT_VERSION) {
                    return map("wrongVersion", true);
                }
                List<Object> tournaments = new ArrayList<>();
                for (int n = 1; n <= TOURNAMENT_COUNT; n++) {
                    tournaments.add(map("n", n));
                }
                return map("version", num(in.get("version")), "secondsLeft", 86_400 - (int) (System.currentTimeMillis() / 1000 % 86_400),
                        "uid", in.get("uid"), "tournaments", tournaments);
            }
            case "addToQueueTournamentsNew":
                return queueTournament(in);
            case "getProPlayerWithClan": {
                if (pro == null) {
                    return map("res", 1);
                }
                Map<String, Object> reply = withRes(0, pro);
                if (clan != null) {
                    reply.putAll(map("clanName1", clan.get("name1"), "clanName2", clan.get("name2"), "clanBadge1", clan.get("badge1"),
                            "clanBadge2", clan.get("badge2"), "clanBadge3", clan.get("badge3"),
                            "clanUpg2Lvl", clan.get("upgrade2Lvl"), "clanUpg3Lvl", clan.get("upgrade3Lvl")));
                }
                return reply;
            }
            case "acceptInvitation":
                return acceptInvitation(db, in);
            case "startPreInvitation":
                return map("res", 0);
            default:
                throw new CallableFunctions.NotFound(name);
        }
    }

    /**
     * Opens the match of an accepted friendly invitation (the friendly mode's "Friendly" collection) with the seed
     * sent; the inviter (uid1) answers with the accepting player's squad once that player's half is in.
     */
    private static Object acceptInvitation(FirebaseFirestore db, Map<String, Object> in) {
        String matchId = CallableFunctions.newKey();
        DocumentReference match = db.collection("Friendly").document(matchId);
        match.set(map("seed", (int) num(in.get("seed"))));
        ListenerRegistration[] registration = new ListenerRegistration[1];
        registration[0] = match.addSnapshotListener((snapshot, error) -> {
            if (snapshot == null || !snapshot.exists() || snapshot.get("squad2") == null) {
                return;
            }
            registration[0].remove();
            match.update(map("nam1", in.get("uid1"), "badge1", 1, "kit1", snapshot.get("kit2"), "kitCd1", snapshot.get("kitCd2"),
                    "squad1", snapshot.get("squad2"), "ovr1", 0, "sho1", 0, "colors1", "0", "parts1", "0", "infos1", "0"));
        });
        return map("res", 0, "matchId", matchId);
    }

    /** Puts the caller in a new room of 16 (15 bots) with the 15 bracket scores, and points its status at it. */
    private static Object queueTournament(Map<String, Object> in) {
        String uid = String.valueOf(in.get("serverPlayerUid"));
        String version = "" + num(in.get("tournamentVersion"));
        String number = "" + num(in.get("tournamentNum"));
        String room = CallableFunctions.newKey();
        DatabaseReference roomRef = CallableFunctions.database().getReference("v" + version).child(number).child(room);
        Random random = new Random(room.hashCode());
        for (int slot = 0; slot < 16; slot++) {
            // the 15 bots field the caller's own team under their own names
            Map<String, Object> player = map("u", slot == 0 ? uid : "bot" + slot,
                    "n", slot == 0 ? in.get("teamName") : "Bot " + slot, "c", in.get("flag"), "t", in.get("tournamentNum"),
                    "k", in.get("kitId"), "k2", in.get("kitCdId"), "f", in.get("formation"), "p", in.get("players"),
                    "ev", in.get("evolutionBuffer"), "seed", random.nextInt(1_000_000));
            roomRef.child("" + slot).setValue(player);
        }
        List<Object> scores = new ArrayList<>();
        for (int match = 0; match < 15; match++) {
            int a = random.nextInt(5);
            int b = random.nextInt(5);
            scores.add(a);
            scores.add(a == b ? b + 1 : b);
        }
        roomRef.child("s").setValue(scores);
        CallableFunctions.database().getReference("y" + version).child(uid).child(number).setValue(map("r", room, "s", 1));
        return map("res", 0);
    }
}
