// Stand-in for the game server's card-trade functions: a bot partner is found at once; its documents are written to
// the caller's Firestore (TResp3/{responseKey}, its hello and answers in Trade3/{matchId}/{caller's player name}).
package gameserver;

import static gameserver.CallableFunctions.BOT_NAME;
import static gameserver.CallableFunctions.BOT_UID;
import static gameserver.CallableFunctions.map;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class Trade {
    private static final List<String> NAMES = Arrays.asList("addToQueryTrade3", "cancelAddToQueryTrade",
            "addTradeInvitation3", "acceptTradeInvitation3", "sendHelloMessage3", "confirmAndCheckTradeNew", "addUsedCards");

    private Trade() {
    }

    static boolean handles(String name) {
        return NAMES.contains(name);
    }

    static Object call(FirebaseFirestore db, String name, Map<String, Object> in, String player) {
        switch (name) {
            case "addToQueryTrade3":
            case "addTradeInvitation3":
            case "acceptTradeInvitation3": {
                String responseKey = CallableFunctions.newKey();
                String matchId = CallableFunctions.newKey();
                partner(db, matchId, String.valueOf(player));
                db.collection("TResp3").document(responseKey).set(map("uid", BOT_UID, "matchId", matchId, "num", 1));
                return map("res", 0, "responseKey", responseKey);
            }
            case "sendHelloMessage3":
                db.collection("Trade3").document(String.valueOf(in.get("tradeKey"))).collection(String.valueOf(player))
                        .add(map("name", BOT_NAME, "badgeId", 1, "wishlist", new ArrayList<>(), "timestamp", CallableFunctions.now()));
                return map("res", 0);
            case "confirmAndCheckTradeNew":
                return map("res", 1);
            default:
                return map("res", 0);
        }
    }

    /**
     * The bot partner of a trade: it reads the player's messages (Trade3/{matchId}/{bot}) and answers in
     * Trade3/{matchId}/{player}: a proposal (P) is accepted (A), a confirmation (C) is confirmed back (C).
     */
    private static void partner(FirebaseFirestore db, String matchId, String player) {
        db.collection("Trade3").document(matchId).collection(BOT_UID).orderBy("timestamp")
                .addSnapshotListener((snapshot, error) -> {
                    if (snapshot == null) {
                        return;
                    }
                    for (DocumentChange change : snapshot.getDocumentChanges()) {
                        Object m = change.getType() == DocumentChange.Type.ADDED ? change.getDocument().get("m") : null;
                        if (!(m instanceof List) || ((List<?>) m).isEmpty()) {
                            continue;
                        }
                        long type = CallableFunctions.num(((List<?>) m).get(0));
                        char reply = type == 'P' ? 'A' : type == 'C' ? 'C' : 0;
                        if (reply != 0) {
                            db.collection("Trade3").document(matchId).collection(player).add(map(
                                    "m", Arrays.asList((int) reply, 0, 0, 0), "timestamp", CallableFunctions.now()));
                        }
                    }
                });
    }
}
