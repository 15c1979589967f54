// Stand-in for the game server's card-trade functions: a bot partner is found at once; its answer documents are
// written to the caller's Firestore (TResp3/{responseKey} and its hello in Trade3/{tradeKey}/{caller uid}).
package gameserver;

import static gameserver.CallableFunctions.BOT_NAME;
import static gameserver.CallableFunctions.BOT_UID;
import static gameserver.CallableFunctions.map;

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

    static Object call(FirebaseFirestore db, String name, Map<String, Object> in, String uid) {
        switch (name) {
            case "addToQueryTrade3":
            case "addTradeInvitation3":
            case "acceptTradeInvitation3": {
                String responseKey = CallableFunctions.newKey();
                db.collection("TResp3").document(responseKey)
                        .set(map("uid", BOT_UID, "matchId", CallableFunctions.newKey(), "num", 1));
                return map("res", 0, "responseKey", responseKey);
            }
            case "sendHelloMessage3":
                db.collection("Trade3").document(String.valueOf(in.get("tradeKey"))).collection(String.valueOf(uid))
                        .add(map("name", BOT_NAME, "badgeId", 1, "wishlist", new ArrayList<>(), "timestamp", CallableFunctions.now()));
                return map("res", 0);
            case "confirmAndCheckTradeNew":
                return map("res", 1);
            default:
                return map("res", 0);
        }
    }
}
