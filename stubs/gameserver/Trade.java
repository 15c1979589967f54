// Stand-in for the game server's card-trade functions: a bot partner is found at once (for a random trade, an
// invitation sent or one accepted); its documents are written to the caller's Firestore (TResp3/{responseKey}, its
// hello, offer and answers in Trade3/{matchId}/{caller's player name}).
// The partner offers the cards on the caller's trade wishlist (up to five), proposes them when the caller proposes,
// accepts when the caller accepts and confirms the exchange; each side's client then moves the cards.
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
import java.util.concurrent.ConcurrentHashMap;

final class Trade {
    private static final List<String> NAMES = Arrays.asList("addToQueryTrade3", "cancelAddToQueryTrade",
            "addTradeInvitation3", "acceptTradeInvitation3", "sendHelloMessage3", "confirmAndCheckTradeNew", "addUsedCards");

    /** The partner's offer per match: the message body after its header, (card id, entry number) pairs. */
    private static final Map<String, List<Object>> OFFERS = new ConcurrentHashMap<>();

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
            case "sendHelloMessage3": {
                String matchId = String.valueOf(in.get("tradeKey"));
                List<Object> offer = new ArrayList<>();
                Object wishlist = in.get("wishlist");
                if (wishlist instanceof List) {
                    for (Object cardId : (List<?>) wishlist) {
                        if (offer.size() < 10) {
                            offer.add(CallableFunctions.num(cardId));
                            offer.add(offer.size() / 2 + 1);
                        }
                    }
                }
                OFFERS.put(matchId, offer);
                db.collection("Trade3").document(matchId).collection(String.valueOf(player))
                        .add(map("name", BOT_NAME, "badgeId", 1, "wishlist", new ArrayList<>(), "timestamp", CallableFunctions.now()));
                send(db, matchId, String.valueOf(player), 'X');
                return map("res", 0);
            }
            case "confirmAndCheckTradeNew":
                return map("res", 1);
            default:
                return map("res", 0);
        }
    }

    /**
     * The bot partner of a trade: it reads the player's messages (Trade3/{matchId}/{bot}) and answers in
     * Trade3/{matchId}/{player}: a proposal (P) with its own proposal, an acceptance (A) with its acceptance, a
     * confirmation (C) with its confirmation.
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
                        if (type == 'P' || type == 'A' || type == 'C') {
                            send(db, matchId, player, (char) type);
                        }
                    }
                });
    }

    /** Writes one partner message [type, count, amount, emoticon, (card id, entry)*]; X and P carry the offer. */
    private static void send(FirebaseFirestore db, String matchId, String player, char type) {
        List<Object> message = new ArrayList<>(Arrays.asList((int) type, 0, 0, 0));
        if (type == 'X' || type == 'P') {
            message.addAll(OFFERS.getOrDefault(matchId, new ArrayList<>()));
        }
        db.collection("Trade3").document(matchId).collection(player).add(map("m", message, "timestamp", CallableFunctions.now()));
    }
}
