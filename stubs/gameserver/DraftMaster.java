// Part of the game-server stand-in: the Draft Master server (the draftMasterApi/v1 endpoints that HttpApis serves,
// and the documents that server writes to the Draft Master Firestore, the Firebase app the client opens as
// "draftmaster"). A caller put in the queue is paired at once with a bot: its response document names a new match
// whose document carries the seed, the formation both sides draft and the bot's half; the bot, like the other bots
// of this stand-in, fields the caller's own squad once the caller has sent it, and takes a time drawn from the
// seed. The result then sets both sides' new Elo rating (K 32) and form (the last five results, newest first:
// 3 win, 2 draw, 1 loss), kept per player name.
package gameserver;

import static gameserver.CallableFunctions.BOT_NAME;
import static gameserver.CallableFunctions.BOT_UID;
import static gameserver.CallableFunctions.map;
import static gameserver.CallableFunctions.num;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

final class DraftMaster {
    private static final String APP_NAME = "draftmaster";
    private static final String RESPONSES = "DraftMasterResp";
    private static final String MATCHES = "DraftMasterMatches";
    private static final String[] FORMATIONS = {"4-4-2", "4-3-3", "4-2-3-1", "3-5-2", "4-1-2-1-2", "4-5-1"};
    private static final int START_ELO = 1000;
    private static final int K = 32;

    /** Elo rating and form by player name, per Android application. */
    private static final Map<Context, Map<String, int[]>> PLAYERS = new WeakHashMap<>();

    private DraftMaster() {
    }

    /** The JSON reply of draftMasterApi/v1/method[/args] to the request body, or null for an unknown method. */
    @SuppressWarnings("unchecked")
    static synchronized String answer(String method, String[] path, String body) {
        Map<String, Object> in = body == null || body.trim().isEmpty() ? new HashMap<>() : new Gson().fromJson(body, Map.class);
        Map<String, int[]> players = PLAYERS.computeIfAbsent(FirebaseApp.getInstance().getApplicationContext(), c -> new HashMap<>());
        switch (method) {
            case "addToQueue":
                return json(addToQueue(in, players));
            case "cancelAddToQueue":
                return json(map("ok", true));
            case "formresponse": {
                int[] player = player(players, path.length > 3 ? path[3] : "");
                return json(map("eloRating", player[0], "form", player[1]));
            }
            case "startMatch": {
                int[] player = player(players, String.valueOf(in.get("name")));
                int n = (int) num(in.get("num"));
                match(String.valueOf(in.get("matchId"))).update(map("uid" + n, in.get("uid"), "name" + n, in.get("name"),
                        "badgeId" + n, num(in.get("badgeId")), "eloRating" + n, player[0], "form" + n, player[1]));
                return json(map("eloRating", player[0], "form", player[1]));
            }
            case "sendSquad":
                sendSquad(in, players);
                return json(map("ok", true));
            default:
                return null;
        }
    }

    /** Pairs the caller with the bot: a new match (the bot is side 2) named in the caller's response document. */
    private static Map<String, Object> addToQueue(Map<String, Object> in, Map<String, int[]> players) {
        boolean okVersion = num(in.get("version")) >= CallableFunctions.CURRENT_VERSION;
        if (okVersion) {
            int[] caller = player(players, String.valueOf(in.get("uid")));
            String matchId = CallableFunctions.newKey();
            int seed = new Random().nextInt(1_000_000);
            match(matchId).set(map("seed", seed, "formation", FORMATIONS[seed % FORMATIONS.length],
                    "startTime", CallableFunctions.now().getTime(), "finished", false,
                    "uid2", BOT_UID, "name2", BOT_NAME, "badgeId2", 1, "eloRating2", caller[0], "form2", 0));
            firestore().collection(RESPONSES).document(String.valueOf(in.get("responseKey")))
                    .set(map("num", 1, "matchId", matchId, "uid", BOT_UID));
        }
        return map("maintenance", false, "okVersion", okVersion);
    }

    /**
     * Writes the caller's squad and the bot's (the same squad, its time from the seed), then the result: the
     * higher overall wins, equal overalls go to the faster time.
     */
    @SuppressWarnings("unchecked")
    private static void sendSquad(Map<String, Object> in, Map<String, int[]> players) {
        DocumentReference match = match(String.valueOf(in.get("matchId")));
        DocumentSnapshot snapshot = match.get().getResult();
        int n = (int) num(in.get("num"));
        int o = 3 - n;
        long overall = num(in.get("overall"));
        long time = num(in.get("time"));
        List<Long> ids = new ArrayList<>();
        for (Object id : (List<Object>) in.getOrDefault("squad", new ArrayList<>())) {
            ids.add(num(id));
        }
        long botOverall = overall;
        long botTime = 30 + num(snapshot.get("seed")) % 91;
        int outcome = overall != botOverall ? (overall > botOverall ? 3 : 1) : time < botTime ? 3 : time > botTime ? 1 : 2;
        int elo = (int) num(snapshot.get("eloRating" + n));
        int botElo = (int) num(snapshot.get("eloRating" + o));
        double expected = 1 / (1 + Math.pow(10, (botElo - elo) / 400.0));
        int change = (int) Math.round(K * ((outcome - 1) / 2.0 - expected));
        int form = newForm((int) num(snapshot.get("form" + n)), outcome);
        Map<String, Object> squad = map("squad" + n, ids, "time" + n, time, "overall" + n, overall,
                "managerId" + n, num(in.get("managerId")),
                "squad" + o, ids, "time" + o, botTime, "overall" + o, botOverall, "managerId" + o, num(in.get("managerId")),
                "newEloRating" + n, elo + change, "newForm" + n, form,
                "newEloRating" + o, botElo - change, "newForm" + o, newForm((int) num(snapshot.get("form" + o)), 4 - outcome),
                "finished", true);
        match.update(squad);
        players.put(String.valueOf(snapshot.get("name" + n)), new int[]{elo + change, form});
    }

    /** The form after a result: the result's digit first, then up to four earlier ones (0 is no result yet). */
    private static int newForm(int form, int outcome) {
        String digits = outcome + (form == 0 ? "" : String.valueOf(form));
        return Integer.parseInt(digits.substring(0, Math.min(5, digits.length())));
    }

    private static int[] player(Map<String, int[]> players, String name) {
        return players.computeIfAbsent(name, k -> new int[]{START_ELO, 0});
    }

    private static DocumentReference match(String matchId) {
        return firestore().collection(MATCHES).document(matchId);
    }

    private static FirebaseFirestore firestore() {
        return FirebaseFirestore.getInstance(FirebaseApp.getInstance(APP_NAME));
    }

    private static String json(Map<String, Object> reply) {
        return new Gson().toJson(reply);
    }
}
