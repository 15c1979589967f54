// Stand-in for the game server's match predictor functions: one group a day, whose matches pair clubs of the
// game's club list (the app's clubs.json, which the server shares with the client), open for votes until the day ends;
// votes are kept per uid. With no real football to follow, each match of a finished group ends as most of its voters
// predicted (0-0 with no vote); a vote scores 3 points per exact score and 1 per right outcome, and each voter of a
// finished group may claim its reward once. The server's clock starts at the wall time and runs on with the device's
// clock (SystemClock), so the days pass when the device's clock moves on.
package gameserver;

import static gameserver.CallableFunctions.CURRENT_VERSION;
import static gameserver.CallableFunctions.map;
import static gameserver.CallableFunctions.num;

import android.content.Context;
import android.os.SystemClock;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class Predictor {
    private static final List<String> NAMES = Arrays.asList("whoWinGetAllVoting", "whoWinAddVote",
            "whoWinGetLeaderboard", "whoWinGetReward");
    private static final long DAY = 86_400_000L;
    private static final int MATCHES = 4;
    /** Per application: the wall time and the device clock's elapsed time when the server first answered. */
    private static final Map<Context, long[]> CLOCKS = new WeakHashMap<>();

    private Predictor() {
    }

    static boolean handles(String name) {
        return NAMES.contains(name);
    }

    /** votes: group id (its day) -> uid -> {name, badgeId, scores, taken}, in the order voted. */
    static Object call(Context context, String name, Map<String, Object> in, String uid,
                       Map<Long, Map<String, Map<String, Object>>> votes) {
        long now = now(context);
        long today = now / DAY;
        switch (name) {
            case "whoWinGetAllVoting": {
                if (num(in.get("version")) < CURRENT_VERSION) {
                    return map("wrongVersion", true);
                }
                List<Object> groups = new ArrayList<>();
                for (long day = today; day >= today - 1; day--) {
                    Map<String, Map<String, Object>> group = votes.getOrDefault(day, new LinkedHashMap<>());
                    Map<String, Object> vote = group.get(uid);
                    List<Integer> real = day < today ? realScores(group) : null;
                    groups.add(map("id", day, "name", "Matchday " + day, "date", day * DAY, "endTime", (day + 1) * DAY,
                            "opened", day == today, "test", false, "matches", clubPairs(context, day), "nationalMatches", false,
                            "myScores", vote == null ? null : vote.get("scores"), "realScores", real,
                            "score", vote == null || real == null ? null : points(vote, real)));
                }
                return map("time", now, "res", groups);
            }
            case "whoWinAddVote": {
                long groupId = num(in.get("groupId"));
                if (groupId != today) {
                    return map("res", 1);
                }
                Map<String, Map<String, Object>> group = votes.computeIfAbsent(groupId, k -> new LinkedHashMap<>());
                if (group.containsKey(uid)) {
                    return map("res", 2);
                }
                group.put(uid, map("name", in.get("name"), "badgeId", num(in.get("badgeId")), "scores", in.get("scores")));
                return map("res", 0);
            }
            case "whoWinGetLeaderboard": {
                long groupId = num(in.get("groupId"));
                Map<String, Map<String, Object>> group = votes.getOrDefault(groupId, new LinkedHashMap<>());
                List<Integer> real = groupId < today ? realScores(group) : null;
                List<Map<String, Object>> leaderboard = new ArrayList<>();
                for (Map.Entry<String, Map<String, Object>> e : group.entrySet()) {
                    leaderboard.add(map("name", e.getValue().get("name"), "badgeId", e.getValue().get("badgeId"),
                            "score", real == null ? 0 : points(e.getValue(), real), "uid", e.getKey()));
                }
                leaderboard.sort((a, b) -> Long.compare(num(b.get("score")), num(a.get("score"))));
                Map<String, Object> vote = group.get(uid);
                return map("score", vote == null || real == null ? null : points(vote, real),
                        "taken", vote != null && vote.containsKey("taken"), "res", map("leaderboard", leaderboard));
            }
            case "whoWinGetReward": {
                long groupId = num(in.get("groupId"));
                Map<String, Object> vote = votes.getOrDefault(groupId, new LinkedHashMap<>()).get(uid);
                if (groupId >= today || vote == null || vote.containsKey("taken")) {
                    return map("res", 1);
                }
                vote.put("taken", true);
                return map("res", 0);
            }
            default:
                throw new CallableFunctions.NotFound(name);
        }
    }

    private static synchronized long now(Context context) {
        long[] start = CLOCKS.computeIfAbsent(context, c -> new long[]{System.currentTimeMillis(), SystemClock.elapsedRealtime()});
        return start[0] + SystemClock.elapsedRealtime() - start[1];
    }

    /** The goals of each match (two per match), as the most voters predicted it; the earliest vote wins a tie. */
    private static List<Integer> realScores(Map<String, Map<String, Object>> group) {
        List<Integer> real = new ArrayList<>();
        for (int match = 0; match < MATCHES; match++) {
            Map<List<Long>, Integer> counts = new LinkedHashMap<>();
            for (Map<String, Object> vote : group.values()) {
                List<?> scores = (List<?>) vote.get("scores");
                counts.merge(Arrays.asList(num(scores.get(match * 2)), num(scores.get(match * 2 + 1))), 1, Integer::sum);
            }
            List<Long> best = Arrays.asList(0L, 0L);
            int most = 0;
            for (Map.Entry<List<Long>, Integer> e : counts.entrySet()) {
                if (e.getValue() > most) {
                    best = e.getKey();
                    most = e.getValue();
                }
            }
            real.add(best.get(0).intValue());
            real.add(best.get(1).intValue());
        }
        return real;
    }

    /** 3 points for each exact score, 1 for each right outcome. */
    private static int points(Map<String, Object> vote, List<Integer> real) {
        List<?> scores = (List<?>) vote.get("scores");
        int points = 0;
        for (int match = 0; match < MATCHES; match++) {
            long p1 = num(scores.get(match * 2));
            long p2 = num(scores.get(match * 2 + 1));
            int r1 = real.get(match * 2);
            int r2 = real.get(match * 2 + 1);
            points += p1 == r1 && p2 == r2 ? 3 : Long.signum(p1 - p2) == Integer.signum(r1 - r2) ? 1 : 0;
        }
        return points;
    }

    /** Four matches between eight clubs of the club list, chosen by the day. */
    private static List<Object> clubPairs(Context context, long day) {
        List<Object> ids = new ArrayList<>();
        try (InputStream in = context.getAssets().open("clubs.json")) {
            JSONArray clubs = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < MATCHES * 2 && i < clubs.length(); i++) {
                ids.add(clubs.getJSONObject((int) ((day * 8 + i) % clubs.length())).getInt("id"));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("the club list is not readable", e);
        }
        return ids;
    }
}
