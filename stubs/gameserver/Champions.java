// Part of the game-server stand-in: the championsApi/v1 endpoints that the champions screens call (served on
// localhost by HttpApis). Each player (by the name the client puts in the path) has one open run: the results of its
// champions matches (recordMatch), which finishChampions2 closes, answering its wins and losses and entering it in
// the day's table; toprankresponse answers today's or yesterday's table with the caller's place in it. A caller put
// in the queue (addToQueue) is paired at once with a bot: its response document of the champions Firestore (the
// Firebase app the client opens as "champions") names a new match; once the caller has sent its squad, the bot, like
// the other bots of this stand-in, fields the same squad, and the match document gets the result, goals (0 to 3 a
// side) drawn from the match's seed and scored by outfield players (by the positions sent), which is recorded in the
// caller's run.
package gameserver;

import static gameserver.CallableFunctions.BOT_NAME;
import static gameserver.CallableFunctions.BOT_UID;
import static gameserver.CallableFunctions.map;
import static gameserver.CallableFunctions.num;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class Champions {
    private static final int WINS = 0;
    private static final int LOSES = 1;
    private static final int SCORED = 2;
    private static final int CONCEDED = 3;
    private static final String RESPONSES = "ChampionsResp";
    private static final String MATCHES = "ChampionsMatches";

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

    /** The reply to championsApi/v1/method[/args] for the request body, or null for an endpoint HttpApis answers. */
    @SuppressWarnings("unchecked")
    static synchronized String answer(String method, String[] path, String body) {
        long today = System.currentTimeMillis() / 86_400_000L;
        Map<String, Object> in = body == null || body.trim().isEmpty() ? new HashMap<>() : new Gson().fromJson(body, Map.class);
        switch (method) {
            case "addToQueue": {
                boolean okVersion = num(in.get("version")) >= CallableFunctions.CURRENT_VERSION;
                if (okVersion) {
                    String matchId = CallableFunctions.newKey();
                    match(matchId).set(map("seed", new Random().nextInt(1_000_000), "startTime", CallableFunctions.now().getTime(),
                            "finished", false, "name2", BOT_NAME, "badgeId2", 1));
                    firestore().collection(RESPONSES).document(String.valueOf(in.get("responseKey")))
                            .set(map("num", 1, "matchId", matchId, "uid", BOT_UID));
                }
                return new Gson().toJson(map("maintenance", false, "okVersion", okVersion, "shouldFinishPrev", false));
            }
            case "startMatch": {
                long n = num(in.get("num"));
                match(String.valueOf(in.get("matchId"))).update(map("name" + n, in.get("name"), "badgeId" + n, num(in.get("badgeId"))));
                return new Gson().toJson(map("form", 0));
            }
            case "sendSquad":
                sendSquad(in);
                return new Gson().toJson(map("ok", true));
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

    /** Writes both squads (the bot's is the caller's) and the result, and records it in the caller's run. */
    @SuppressWarnings("unchecked")
    private static void sendSquad(Map<String, Object> in) {
        DocumentReference match = match(String.valueOf(in.get("matchId")));
        DocumentSnapshot snapshot = match.get().getResult();
        int n = (int) num(in.get("num"));
        List<Long> ids = new ArrayList<>();
        for (Object id : (List<Object>) in.getOrDefault("squad", new ArrayList<>())) {
            ids.add(num(id));
        }
        List<Object> positions = (List<Object>) in.getOrDefault("positions", new ArrayList<>());
        List<Integer> scorers = new ArrayList<>();
        for (int slot = 0; slot < ids.size(); slot++) {
            if (ids.get(slot) != 0 && !"GK".equals(slot < positions.size() ? positions.get(slot) : null)) {
                scorers.add(slot);
            }
        }
        Random random = new Random(num(snapshot.get("seed")));
        int[] goals = {random.nextInt(4), random.nextInt(4)};
        List<Map<String, Object>> result = new ArrayList<>();
        for (int side = 0; side < 2; side++) {
            for (int goal = 0; goal < goals[side]; goal++) {
                int slot = scorers.get(random.nextInt(scorers.size()));
                result.add(map("minute", 1 + random.nextInt(90), "forFirstTeam", side == 0, "type", 0,
                        "pos", slot < positions.size() ? positions.get(slot) : "", "cardId", ids.get(slot)));
            }
        }
        result.sort(Comparator.comparingLong(minute -> num(minute.get("minute"))));
        Map<String, Object> squads = new HashMap<>();
        for (int side = 1; side <= 2; side++) {
            squads.putAll(map("squad" + side, ids, "formation" + side, in.get("formation"), "managerId" + side, num(in.get("managerId"))));
        }
        squads.putAll(map("result", result, "finished", true));
        match.update(squads);
        recordMatch(String.valueOf(snapshot.get("name" + n)), goals[n - 1], goals[2 - n]);
    }

    private static DocumentReference match(String matchId) {
        return firestore().collection(MATCHES).document(matchId);
    }

    private static FirebaseFirestore firestore() {
        return FirebaseFirestore.getInstance(FirebaseApp.getInstance("champions"));
    }

    /** The place order of a finished run: more wins first, then the better goal difference. */
    private static long orderNum(int[] run) {
        return run[WINS] * 100_000L + run[SCORED] - run[CONCEDED];
    }
}
