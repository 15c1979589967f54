// Stand-in for the game's server (its Cloud Functions), which is not rebuilt: each callable function the client
// calls is answered here, in the shape its caller reads, from the request's data and what earlier calls stored.
// It holds no game rules beyond what lets the client run: a market maker buys listings, bots sell cards at their
// list price, a bot partner answers trades and online matches, clans and the pro player exist once the client makes them,
// and no redeem code, content update or lighting round
// unless a setting adds one (Codes, ContentUpdates, LightingRounds). Its state lives per Android application.
package gameserver;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

public final class CallableFunctions {
    /** The client version this server serves (the version gate answers 1 from it on). */
    static final int CURRENT_VERSION = 427;
    static final String BOT_UID = "bot-partner";
    static final String BOT_NAME = "Partner";

    /** Thrown for a function this server does not have (the client sees FirebaseFunctionsException NOT_FOUND). */
    public static final class NotFound extends RuntimeException {
        NotFound(String name) {
            super(name);
        }
    }

    /** What the server holds, per Android application (so each Robolectric run starts with an empty server). */
    private static final class World {
        /** Market listings by seller uid and itemGuid. */
        final Map<String, Map<String, Object>> listings = new LinkedHashMap<>();
        /** Per uid: the day of the last daily reward claimed, and how many were claimed. */
        final Map<String, long[]> daily = new HashMap<>();
        /** Clans by clanId, the clan of each uid and each clan's log. */
        final Map<String, Map<String, Object>> clans = new LinkedHashMap<>();
        final Map<String, String> clanOf = new HashMap<>();
        final Map<String, List<Map<String, Object>>> clanLogs = new HashMap<>();
        /** The pro player saved by each uid, and the skill nodes ("branch/node") each uid bought. */
        final Map<String, Map<String, Object>> proPlayers = new HashMap<>();
        final Map<String, Set<String>> skillNodes = new HashMap<>();
        /** Per uid: the day's pro player tasks and shop refresh. */
        final Map<String, ProPlayer.Daily> proDailies = new HashMap<>();
        /** Match predictor votes: group id -> uid -> vote. */
        final Map<Long, Map<String, Map<String, Object>>> votes = new HashMap<>();
    }

    private static final Map<Context, World> WORLDS = new WeakHashMap<>();

    private CallableFunctions() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized Object call(FirebaseApp app, String name, Object data, String uid, String displayName) {
        Map<String, Object> in = data instanceof Map ? (Map<String, Object>) data : new HashMap<>();
        World world = WORLDS.computeIfAbsent(app.getApplicationContext(), c -> new World());
        Map<String, long[]> daily = world.daily;
        switch (name) {
            // start chain
            case "sayHi":
                return map("res", num(in.get("version")) >= CURRENT_VERSION ? 1 : 0);
            case "getCurrentDate":
                return map("res", System.currentTimeMillis());
            case "checkForCards":
            case "checkForCardsTest":
                return map("upgrade", num(in.get("version")) < CURRENT_VERSION, "directionUp", false,
                        "data", ContentUpdates.newerThan(num(in.get("version"))));
            case "checkCode":
                return Codes.check(in);
            // daily reward: one claim per calendar day, days counted 1..7 in a row
            case "getRewardDay":
                return map("day", dailyDay(daily, uid), "avail", dailyAvailable(daily, uid));
            case "checkDailyRewardDay":
                return map("res", dailyAvailable(daily, uid) && num(in.get("day")) == dailyDay(daily, uid));
            case "claimDailyRewardDay": {
                boolean ok = uid != null && dailyAvailable(daily, uid) && num(in.get("day")) == dailyDay(daily, uid);
                if (ok) {
                    long[] d = daily.computeIfAbsent(uid, k -> new long[2]);
                    d[0] = today();
                    d[1]++;
                }
                return map("res", ok);
            }
            default:
        }
        if (Market.handles(name)) {
            return Market.call(app.getApplicationContext(), name, in, uid, world.listings);
        }
        if (Trade.handles(name)) {
            return Trade.call(FirebaseFirestore.getInstance(app), name, in, displayName);
        }
        if (Predictor.handles(name)) {
            return Predictor.call(app.getApplicationContext(), name, in, uid, world.votes);
        }
        if (Matches.handles(name)) {
            return Matches.call(FirebaseFirestore.getInstance(app), name, in);
        }
        if (Clans.handles(name)) {
            return Clans.call(name, in, uid, world.clans, world.clanOf, world.clanLogs);
        }
        if (LightingRounds.handles(name)) {
            return LightingRounds.call(name, in, uid, world.clanOf);
        }
        if (ProPlayer.handles(name)) {
            return ProPlayer.call(name, in, uid, world.proPlayers, world.skillNodes, world.proDailies);
        }
        if (Online.handles(name)) {
            return Online.call(FirebaseFirestore.getInstance(app), name, in, uid, world.proPlayers, world.clans.get(world.clanOf.get(uid)));
        }
        throw new NotFound(name);
    }

    static long num(Object value) {
        return value instanceof Number ? ((Number) value).longValue()
                : value instanceof String && ((String) value).matches("-?\\d+") ? Long.parseLong((String) value) : 0;
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** A reply of "res" followed by the given fields. */
    static Map<String, Object> withRes(Object res, Map<String, Object> fields) {
        Map<String, Object> reply = map("res", res);
        reply.putAll(fields);
        return reply;
    }

    static String newKey() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 20);
    }

    static Random random(Object seed) {
        return new Random(num(seed));
    }

    private static long today() {
        return System.currentTimeMillis() / 86_400_000L;
    }

    private static boolean dailyAvailable(Map<String, long[]> daily, String uid) {
        long[] d = uid == null ? null : daily.get(uid);
        return uid != null && (d == null || d[0] < today());
    }

    private static int dailyDay(Map<String, long[]> daily, String uid) {
        long[] d = uid == null ? null : daily.get(uid);
        return d == null ? 1 : (int) ((d[1] - (dailyAvailable(daily, uid) ? 0 : 1)) % 7) + 1;
    }

    private static long lastTime;

    /** The time of a server write; strictly increasing, so documents ordered by timestamp keep their order. */
    static synchronized Date now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return new Date(lastTime);
    }

    static FirebaseDatabase database() {
        return FirebaseDatabase.getInstance("https://league-store.example/");
    }
}
