// Stand-in for the game server's friendly/draft online match queue: the caller is paired at once with a bot
// whose half of the match document mirrors the caller's squad once the caller has written its half; both sides
// then simulate the match on the client from the document's seed.
package gameserver;

import static gameserver.CallableFunctions.BOT_NAME;
import static gameserver.CallableFunctions.BOT_UID;
import static gameserver.CallableFunctions.map;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.Map;

final class Matches {
    /**
     * The match modes: add action, cancel action, the collection of the response documents and the collection
     * of the match documents (the client's MatchMode getAddAction/getCancelAction/getResponseKey/getMatchKey).
     */
    private static final String[][] MODES = {
            {"addToQueueFriendly", "cancelAddToQueueFriendly", "FResp", "Friendly"},
            {"addToQueueDraft", "cancelAddToQueueDraft", "DResp", "Draft"},
    };

    private Matches() {
    }

    static boolean handles(String name) {
        return mode(name) != null;
    }

    static Object call(FirebaseFirestore db, String name, Map<String, Object> in) {
        String[] mode = mode(name);
        if (name.equals(mode[1])) {
            return map("res", 0);
        }
        String matchId = CallableFunctions.newKey();
        DocumentReference match = db.collection(mode[3]).document(matchId);
        match.set(map("seed", CallableFunctions.random(in.get("rand")).nextInt(1_000_000)));
        ListenerRegistration[] registration = new ListenerRegistration[1];
        registration[0] = match.addSnapshotListener((snapshot, error) -> {
            if (snapshot == null || !snapshot.exists() || snapshot.get("squad1") == null) {
                return;
            }
            registration[0].remove();
            match.update(map("nam2", BOT_NAME, "badge2", 1, "kit2", snapshot.get("kit1"), "kitCd2", snapshot.get("kitCd1"),
                    "squad2", snapshot.get("squad1"), "ovr2", 0, "sho2", 0, "colors2", "0", "parts2", "0", "infos2", "0",
                    "parts21", "0", "parts22", "0"));
        });
        db.collection(mode[2]).document(String.valueOf(in.get("responseKey")))
                .set(map("num", 1, "matchId", matchId, "uid", BOT_UID));
        return map("res", 0);
    }

    private static String[] mode(String name) {
        for (String[] mode : MODES) {
            if (mode[0].equals(name) || mode[1].equals(name)) {
                return mode;
            }
        }
        return null;
    }
}
