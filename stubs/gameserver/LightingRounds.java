// Stand-in for the game server's lighting rounds (limited-time pack offers bought with coins), part of the game-server
// stand-in. The server decides when a round runs: this one runs none unless a setting starts one (forPlayers answers
// checkLightingRound, forClans answers checkClanLightingRound for the clan's own members); a round answers with its
// id, the seconds left and its packs with the number of each a player may buy.
package gameserver;

import static gameserver.CallableFunctions.CURRENT_VERSION;
import static gameserver.CallableFunctions.map;
import static gameserver.CallableFunctions.num;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LightingRounds {

    /** A running round: its id, when it ends, and its packs. */
    public static final class Round {
        final String roundId;
        final long endMillis;
        final List<Object> packs = new ArrayList<>();

        /** A round of the given seconds offering each pack code the given number of times (pack, count, pack, count...). */
        public Round(String roundId, int seconds, Object... packsAndCounts) {
            this.roundId = roundId;
            this.endMillis = System.currentTimeMillis() + seconds * 1000L;
            for (int i = 0; i < packsAndCounts.length; i += 2) {
                packs.add(map("pack", packsAndCounts[i], "count", packsAndCounts[i + 1]));
            }
        }
    }

    /** The round the server runs for every player, and the one it runs for clans (null: none). */
    public static Round forPlayers;
    public static Round forClans;

    private LightingRounds() {
    }

    static boolean handles(String name) {
        return name.equals("checkLightingRound") || name.equals("checkClanLightingRound");
    }

    static Object call(String name, Map<String, Object> in, String uid, Map<String, String> clanOf) {
        if (name.equals("checkLightingRound")) {
            Map<String, Object> result = result(forPlayers);
            result.put("hasNeverVersion", num(in.get("version")) < CURRENT_VERSION);
            return map("res", result);
        }
        if (uid == null || !String.valueOf(in.get("clanId")).equals(clanOf.get(uid))) {
            return map("res", 1);
        }
        return map("res", 0, "packs", result(forClans));
    }

    private static Map<String, Object> result(Round round) {
        long left = round == null ? 0 : (round.endMillis - System.currentTimeMillis()) / 1000;
        boolean running = left > 0;
        return map("inLightingRound", running, "hasNeverVersion", false, "remaining", running ? (int) left : 0,
                "roundId", running ? round.roundId : null, "packs", running ? round.packs : new ArrayList<>());
    }
}
