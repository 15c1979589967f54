// Stand-in for the game server's tournament, pro player and friendly-invitation functions.
// Tournaments: the caller is queued at once in a room with 15 bots fielding its team (Realtime Database y/v nodes,
// with the 15 results of the bracket in "s"); the pro player
// is what the client saved.
package gameserver;

import static gameserver.CallableFunctions.CURRENT_VERSION;
import static gameserver.CallableFunctions.map;
import static gameserver.CallableFunctions.num;

import com.google.firebase.database.DatabaseReference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Online {
    private static final List<String> NAMES = Arrays.asList("getTournaments2", "addToQueueTournamentsNew",
            "getProPlayerWithClan", "saveProPlayer", "acceptInvitation", "buyProPlayerItem", "sellProPlayerItem",
            "buyProPlayerSkillNode", "claimTaskNew", "claimRefreshShop", "canRefreshShop", "canRefreshTasks",
            "startPreInvitation");
    private static final List<String> PRO_FIELDS = Arrays.asList("colors", "infos", "parts1", "parts2",
            "inventoryParts1", "inventoryParts2");
    private static final int TOURNAMENT_COUNT = 14;

    private Online() {
    }

    static boolean handles(String name) {
        return NAMES.contains(name);
    }

    static Object call(String name, Map<String, Object> in, String uid, Map<String, Map<String, Object>> proPlayers,
                       Map<String, Set<String>> skillNodes, Map<String, Object> clan) {
        Map<String, Object> pro = proPlayers.get(uid);
        switch (name) {
            case "getTournaments2": {
                if (num(in.get("version")) < CURRENT_VERSION) {
                    return map("wrongVersion", true);
                }
                List<Object> tournaments = new ArrayList<>();
                for (int n = 1; n <= TOURNAMENT_COUNT; n++) {
                    tournaments.add(map("n", n));
                }
                return map("version", num(in.get("version")), "secondsLeft", 86_400 - (int) (System.currentTimeMillis() / 1000 % 86_400),
                        "uid", in.get("uid"), "tournaments", tournaments);
            }
            case "addToQueueTournamentsNew":
                return queueTournament(in);
            case "getProPlayerWithClan": {
                if (pro == null) {
                    return map("res", 1);
                }
                Map<String, Object> reply = withRes(0, pro);
                if (clan != null) {
                    reply.putAll(map("clanName1", clan.get("name1"), "clanName2", clan.get("name2"), "clanBadge1", clan.get("badge1"),
                            "clanBadge2", clan.get("badge2"), "clanBadge3", clan.get("badge3"),
                            "clanUpg2Lvl", clan.get("upgrade2Lvl"), "clanUpg3Lvl", clan.get("upgrade3Lvl")));
                }
                return reply;
            }
            case "saveProPlayer": {
                Map<String, Object> saved = pro != null ? pro : map("exp", 0, "ovr", 60, "points", 0, "skillTree1", 0,
                        "skillTree2", 0, "skillTree3", 0, "skillTree4", 0, "skillTree5", 0, "skillTree6", 0);
                for (String key : PRO_FIELDS) {
                    saved.put(key, num(in.get(key)));
                }
                proPlayers.put(uid, saved);
                return withRes(true, saved);
            }
            case "buyProPlayerItem":
            case "sellProPlayerItem":
                if (pro == null) {
                    return map("res", 0, "points", 0);
                }
                pro.put("points", Math.max(0, num(pro.get("points")) + (name.startsWith("sell") ? 1 : -1) * num(in.get("price"))));
                for (String key : PRO_FIELDS) {
                    if (in.containsKey(key)) {
                        pro.put(key, num(in.get(key)));
                    }
                }
                return withRes(1, pro);
            case "buyProPlayerSkillNode": {
                boolean added = skillNodes.computeIfAbsent(uid, k -> new HashSet<>())
                        .add(num(in.get("branchNum")) + "/" + num(in.get("nodeNum")));
                return map("res", added ? 0 : 1, "skillPoints", 0);
            }
            case "canRefreshShop":
                return map("remainingSeconds", 0, "res", 0);
            case "canRefreshTasks":
                return map("remainingSeconds", 0, "count", 4, "res", 0);
            case "claimRefreshShop":
                return map("res", 0);
            case "claimTaskNew": {
                long points = num(in.get("points"));
                long exp = num(in.get("exp"));
                if (pro != null) {
                    pro.put("points", num(pro.get("points")) + points);
                    pro.put("exp", num(pro.get("exp")) + exp);
                }
                return map("points", points, "pointsBonus", 0, "exp", exp, "expBonus", 0, "count", 4, "res", 0);
            }
            case "acceptInvitation":
                return map("res", 0, "matchId", CallableFunctions.newKey());
            case "startPreInvitation":
                return map("res", 0);
            default:
                throw new CallableFunctions.NotFound(name);
        }
    }

    private static Map<String, Object> withRes(Object res, Map<String, Object> fields) {
        Map<String, Object> reply = map("res", res);
        reply.putAll(fields);
        return reply;
    }

    /** Puts the caller in a new room of 16 (15 bots) with the 15 bracket scores, and points its status at it. */
    private static Object queueTournament(Map<String, Object> in) {
        String uid = String.valueOf(in.get("serverPlayerUid"));
        String version = "" + num(in.get("tournamentVersion"));
        String number = "" + num(in.get("tournamentNum"));
        String room = CallableFunctions.newKey();
        DatabaseReference roomRef = CallableFunctions.database().getReference("v" + version).child(number).child(room);
        Random random = new Random(room.hashCode());
        for (int slot = 0; slot < 16; slot++) {
            // the 15 bots field the caller's own team under their own names
            Map<String, Object> player = map("u", slot == 0 ? uid : "bot" + slot,
                    "n", slot == 0 ? in.get("teamName") : "Bot " + slot, "c", in.get("flag"), "t", in.get("tournamentNum"),
                    "k", in.get("kitId"), "k2", in.get("kitCdId"), "f", in.get("formation"), "p", in.get("players"),
                    "ev", in.get("evolutionBuffer"), "seed", random.nextInt(1_000_000));
            roomRef.child("" + slot).setValue(player);
        }
        List<Object> scores = new ArrayList<>();
        for (int match = 0; match < 15; match++) {
            int a = random.nextInt(5);
            int b = random.nextInt(5);
            scores.add(a);
            scores.add(a == b ? b + 1 : b);
        }
        roomRef.child("s").setValue(scores);
        CallableFunctions.database().getReference("y" + version).child(uid).child(number).setValue(map("r", room, "s", 1));
        return map("res", 0);
    }
}
