// Part of the game-server stand-in: the championsApi/v1 endpoints that the champions screens call (served on
// localhost by HttpApis). Each player (by the name the client puts in the path) has one open run: the results of its
// champions matches (recordMatch), which finishChampions2 closes, answering its wins and losses and entering it in
// the day's table; toprankresponse answers today's or yesterday's table with the caller's place in it. No client
// code plays a champions match yet (its queue and match calls have no caller), so only tests call recordMatch.
package gameserver;

import static gameserver.CallableFunctions.map;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Champions {
    private static final int WINS = 0;
    private static final int LOSES = 1;
    private static final int SCORED = 2;
    private static final int CONCEDED = 3;

    /** The open run of each player: wins, loses, goals scored, goals conceded. */
    private static final Map<String, int[]> RUNS = new HashMap<>();
    /** The runs finished on each day (days since the epoch), by player. */
    private static final Map<Long, Map<String, int[]>> DAYS = new HashMap<>();

    private Champions() {
    }

    /** Records the end of one champions match of the player's open run. */
    public static synchronized void recordMatch(String uid, int scored, int conceded) {
        int[] run = RUNS.computeIfAbsent(uid, k -> new int[4]);
        run[scored > conceded ? WINS : LOSES]++;
        run[SCORED] += scored;
        run[CONCEDED] += conceded;
    }

    /** The reply to championsApi/v1/method[/args], or null for an endpoint answered by HttpApis itself. */
    static synchronized String answer(String method, String[] path) {
        long today = System.currentTimeMillis() / 86_400_000L;
        switch (method) {
            case "finishChampions2": {
                String uid = path.length > 3 ? path[3] : "";
                int[] run = RUNS.remove(uid);
                if (run == null) {
                    run = new int[4];
                }
                DAYS.computeIfAbsent(today, k -> new LinkedHashMap<>()).put(uid, run);
                return new Gson().toJson(map("wins", run[WINS], "loses", run[LOSES]));
            }
            case "toprankresponse": {
                long day = path.length > 3 && path[3].equals("false") ? today - 1 : today;
                String uid = path.length > 4 ? path[4] : "";
                List<Map.Entry<String, int[]>> table = new ArrayList<>(DAYS.getOrDefault(day, new HashMap<>()).entrySet());
                table.sort((a, b) -> Long.compare(orderNum(b.getValue()), orderNum(a.getValue())));
                List<Object> ranks = new ArrayList<>();
                int rank = 0;
                for (Map.Entry<String, int[]> entry : table) {
                    int[] run = entry.getValue();
                    ranks.add(map("uid", entry.getKey(), "name", entry.getKey(), "badgeId", 1, "wins", run[WINS],
                            "loses", run[LOSES], "scored", run[SCORED], "diff", run[SCORED] - run[CONCEDED],
                            "orderNum", String.valueOf(orderNum(run)))); // a Long travels as a JSON string
                    if (entry.getKey().equals(uid)) {
                        rank = ranks.size();
                    }
                }
                return new Gson().toJson(map("ranks", ranks, "rank", rank, "day", day));
            }
            default:
                return null;
        }
    }

    /** The place order of a finished run: more wins first, then the better goal difference. */
    private static long orderNum(int[] run) {
        return run[WINS] * 100_000L + run[SCORED] - run[CONCEDED];
    }
}
