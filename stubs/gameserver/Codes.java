// Part of the game-server stand-in: the redeem codes the server checks (checkCode). The server holds no code unless a
// setting adds one (table); a code gives a pack, coins or a card, and is either for every player or tied to one
// install (the client then sends only the part before the code's X). The answer says what the code gives.
package gameserver;

import static gameserver.CallableFunctions.map;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Codes {

    /** What a code gives: a pack code, coins or a card id (the others null), and whether every player may use it. */
    public static final class Code {
        final boolean forAll;
        final String pack;
        final Integer coins;
        final Integer cardId;

        public Code(boolean forAll, String pack, Integer coins, Integer cardId) {
            this.forAll = forAll;
            this.pack = pack;
            this.coins = coins;
            this.cardId = cardId;
        }
    }

    /** The codes the server knows, by the code the client sends (none by default). */
    public static final Map<String, Code> table = new LinkedHashMap<>();

    private Codes() {
    }

    static Map<String, Object> check(Map<String, Object> in) {
        Code code = table.get(String.valueOf(in.get("code")));
        if (code == null) {
            return map("res", false);
        }
        Map<String, Object> reply = map("res", true, "forAll", code.forAll);
        if (code.pack != null) {
            reply.put("pack", code.pack);
        }
        if (code.coins != null) {
            reply.put("coins", code.coins);
        }
        if (code.cardId != null) {
            reply.put("cardId", code.cardId);
        }
        return reply;
    }
}
