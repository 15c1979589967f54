// Stand-in for the game server's match predictor functions: one open group a day, whose matches pair clubs of the
// game's club list (the app's clubs.json, which the server shares with the client); votes are kept per uid, and
// the group has no real scores yet, so every leaderboard score is 0 and no reward is due.
package gameserver;

import static gameserver.CallableFunctions.CURRENT_VERSION;
import static gameserver.CallableFunctions.map;
import static gameserver.CallableFunctions.num;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Predictor {
    private static final List<String> NAMES = Arrays.asList("whoWinGetAllVoting", "whoWinAddVote",
            "whoWinGetLeaderboard", "whoWinGetReward");
    private static final long DAY = 86_400_000L;

    private Predictor() {
    }

    static boolean handles(String name) {
        return NAMES.contains(name);
    }

    /** votes: group id -> uid -> {name, badgeId, scores}. */
    static Object call(Context context, String name, Map<String, Object> in, String uid,
                       Map<Long, Map<String, Map<String, Object>>> votes) {
        long today = System.currentTimeMillis() / DAY;
        switch (name) {
            case "whoWinGetAllVoting": {
                if (num(in.get("version")) < CURRENT_VERSION) {
                    return map("wrongVersion", true);
                }
                Map<String, Object> vote = votes.getOrDefault(today, new HashMap<>()).get(uid);
                List<Object> groups = new ArrayList<>();
                groups.add(map("id", today, "name", "Matchday " + today, "date", today * DAY, "endTime", (today + 1) * DAY,
                        "opened", true, "test", false, "matches", clubPairs(context, today), "nationalMatches", false,
                        "myScores", vote == null ? null : vote.get("scores")));
                return map("time", System.currentTimeMillis(), "res", groups);
            }
            case "whoWinAddVote": {
                Map<String, Map<String, Object>> group = votes.computeIfAbsent(num(in.get("groupId")), k -> new HashMap<>());
                if (group.containsKey(uid)) {
                    return map("res", 1);
                }
                group.put(uid, map("name", in.get("name"), "badgeId", num(in.get("badgeId")), "scores", in.get("scores")));
                return map("res", 0);
            }
            case "whoWinGetLeaderboard": {
                List<Object> leaderboard = new ArrayList<>();
                for (Map.Entry<String, Map<String, Object>> e : votes.getOrDefault(num(in.get("groupId")), new HashMap<>()).entrySet()) {
                    leaderboard.add(map("name", e.getValue().get("name"), "badgeId", e.getValue().get("badgeId"),
                            "score", 0, "uid", e.getKey()));
                }
                return map("score", 0, "taken", false, "res", map("leaderboard", leaderboard));
            }
            default:
                return map("res", 1);
        }
    }

    /** Four matches between eight clubs of the club list, chosen by the day. */
    private static List<Object> clubPairs(Context context, long day) {
        List<Object> ids = new ArrayList<>();
        try (InputStream in = context.getAssets().open("clubs.json")) {
            JSONArray clubs = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < 8 && i < clubs.length(); i++) {
                ids.add(clubs.getJSONObject((int) ((day * 8 + i) % clubs.length())).getInt("id"));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("the club list is not readable", e);
        }
        return ids;
    }
}
