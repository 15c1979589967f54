// Stand-in for the game server's clan functions: clans made by the client kept in memory, members and a log.
package gameserver;

import static gameserver.CallableFunctions.map;
import static gameserver.CallableFunctions.num;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class Clans {
    private static final List<String> NAMES = Arrays.asList("getMyClan", "getRandomOpenClans", "getClanOnListByClanId",
            "joinClan", "createClan", "changeClanInfo", "changeClanRole", "kickClanMember", "donatePointsToClan",
            "leaveClan", "upgradeClan", "getClanLeaderboardPage", "getClanLog");
    private static final List<String> INFO = Arrays.asList("badge1", "badge2", "badge3", "kit1", "kit2", "name1", "name2", "open");

    private Clans() {
    }

    static boolean handles(String name) {
        return NAMES.contains(name);
    }

    @SuppressWarnings("unchecked")
    static Object call(String name, Map<String, Object> in, String uid, Map<String, Map<String, Object>> clans,
                       Map<String, String> clanOf, Map<String, List<Map<String, Object>>> logs) {
        Map<String, Object> mine = clanOf.containsKey(uid) ? clans.get(clanOf.get(uid)) : null;
        switch (name) {
            case "getMyClan":
                if (num(in.get("version")) < CallableFunctions.CURRENT_VERSION) {
                    return map("res", -2);
                }
                return mine == null ? map("res", 1) : map("res", 0, "clan", view(mine, uid));
            case "createClan": {
                if (mine != null) {
                    return map("res", 1);
                }
                // clan codes are upper case: the client upper-cases a code typed to join by it
                String clanId = CallableFunctions.newKey().toUpperCase();
                Map<String, Object> clan = map("clanId", clanId, "clanPoints", 0, "elo", 1000, "rank", clans.size() + 1,
                        "matchNum", 0, "upgrade1Lvl", 0, "upgrade2Lvl", 0, "upgrade3Lvl", 0, "upgrade4Lvl", 0,
                        "leaderId", uid, "members", new ArrayList<>());
                setInfo(clan, in);
                clans.put(clanId, clan);
                join(clan, uid, String.valueOf(in.get("lgn")), 3, clanOf, logs);
                return map("res", 0, "clan", view(clan, uid));
            }
            case "joinClan": {
                Map<String, Object> clan = clans.get(String.valueOf(in.get("clanId")));
                if (clan == null || mine != null) {
                    return map("res", 1);
                }
                join(clan, uid, String.valueOf(in.get("lgn")), 0, clanOf, logs);
                return map("res", 0, "clan", view(clan, uid));
            }
            case "getRandomOpenClans":
            case "getClanLeaderboardPage": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> clan : clans.values()) {
                    // the client's "open" 0 is an open clan (the clan editor shows it as Open)
                    if (name.equals("getClanLeaderboardPage") || num(clan.get("open")) == 0) {
                        list.add(onList(clan));
                    }
                }
                return map("res", 0, "clans", list, "pageNum", num(in.get("pageNum")));
            }
            case "getClanOnListByClanId": {
                Map<String, Object> clan = clans.get(String.valueOf(in.get("clanId")));
                if (clan == null) {
                    return map("res", 1);
                }
                Map<String, Object> reply = onList(clan);
                reply.put("res", 0);
                return reply;
            }
            default:
        }
        if (mine == null) {
            return map("res", 1);
        }
        String clanId = (String) mine.get("clanId");
        switch (name) {
            case "changeClanInfo":
                setInfo(mine, in);
                break;
            case "changeClanRole":
                for (Map<String, Object> member : (List<Map<String, Object>>) mine.get("members")) {
                    if (member.get("memberId").equals(in.get("memberId"))) {
                        member.put("role", num(in.get("role")));
                    }
                }
                break;
            case "kickClanMember":
                ((List<Map<String, Object>>) mine.get("members")).removeIf(m -> m.get("memberId").equals(in.get("memberId")));
                clanOf.remove(String.valueOf(in.get("memberId")));
                break;
            case "donatePointsToClan":
                mine.put("clanPoints", num(mine.get("clanPoints")) + num(in.get("pointsToAdd")));
                for (Map<String, Object> member : (List<Map<String, Object>>) mine.get("members")) {
                    if (member.get("memberId").equals(uid)) {
                        member.put("donated", num(member.get("donated")) + num(in.get("pointsToAdd")));
                    }
                }
                log(logs, clanId, 4, lgnOf(mine, uid), num(in.get("pointsToAdd")));
                break;
            case "leaveClan":
                log(logs, clanId, 3, lgnOf(mine, uid), 0);
                ((List<Map<String, Object>>) mine.get("members")).removeIf(m -> m.get("memberId").equals(uid));
                clanOf.remove(uid);
                return map("res", 0);
            case "upgradeClan": {
                String key = "upgrade" + num(in.get("upgradeNum")) + "Lvl";
                if (num(mine.get(key)) != num(in.get("currentUpgradeLvlOnClient")) || num(mine.get(key)) >= 20) {
                    return map("res", 1, "clan", view(mine, uid));
                }
                mine.put(key, num(mine.get(key)) + 1);
                break;
            }
            case "getClanLog":
                return map("res", 0, "clan", view(mine, uid), "log", logs.getOrDefault(clanId, new ArrayList<>()));
            default:
                throw new CallableFunctions.NotFound(name);
        }
        return map("res", 0, "clan", view(mine, uid));
    }

    private static void setInfo(Map<String, Object> clan, Map<String, Object> in) {
        for (String key : INFO) {
            if (in.containsKey(key)) {
                clan.put(key, num(in.get(key)));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void join(Map<String, Object> clan, String uid, String lgn, int role, Map<String, String> clanOf,
                             Map<String, List<Map<String, Object>>> logs) {
        long now = System.currentTimeMillis();
        ((List<Map<String, Object>>) clan.get("members")).add(map("memberId", uid, "lgn", lgn, "role", role, "donated", 0,
                "joinDate", now, "lastActiveDate", now));
        clanOf.put(uid, (String) clan.get("clanId"));
        log(logs, (String) clan.get("clanId"), role == 3 ? 0 : 1, lgn, 0); // the client's codes: 0 created, 1 joined, 3 left, 4 donated
    }

    @SuppressWarnings("unchecked")
    private static String lgnOf(Map<String, Object> clan, String uid) {
        for (Map<String, Object> member : (List<Map<String, Object>>) clan.get("members")) {
            if (member.get("memberId").equals(uid)) {
                return (String) member.get("lgn");
            }
        }
        return "";
    }

    private static void log(Map<String, List<Map<String, Object>>> logs, String clanId, int action, String lgn, long donated) {
        logs.computeIfAbsent(clanId, k -> new ArrayList<>())
                .add(0, map("date", System.currentTimeMillis(), "actionNum", action, "lgn1", lgn, "donated", donated, "lgn2", ""));
    }

    /** The clan as its member sees it: the member's own entry has me = true. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> view(Map<String, Object> clan, String uid) {
        Map<String, Object> copy = map();
        copy.putAll(clan);
        List<Object> members = new ArrayList<>();
        for (Map<String, Object> member : (List<Map<String, Object>>) clan.get("members")) {
            Map<String, Object> m = map();
            m.putAll(member);
            m.put("me", member.get("memberId").equals(uid));
            members.add(m);
        }
        copy.put("members", members);
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> onList(Map<String, Object> clan) {
        Map<String, Object> m = map("rank", clan.get("rank"), "clanId", clan.get("clanId"), "elo", clan.get("elo"),
                "leaderId", clan.get("leaderId"), "membersCount", ((List<Object>) clan.get("members")).size());
        for (String key : Arrays.asList("name1", "name2", "kit1", "kit2", "badge1", "badge2", "badge3",
                "upgrade1Lvl", "upgrade2Lvl", "upgrade3Lvl", "upgrade4Lvl")) {
            m.put(key, clan.get(key));
        }
        return m;
    }
}
