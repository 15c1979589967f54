// Stand-in for the game server's pro player functions (part of the game-server stand-in): the pro player the client
// saves, its points, XP and item inventory (six (part type, part id) byte pairs packed in two longs, as the client
// packs them), the shop with its daily refresh, the daily tasks (at most 4 claims a day, each task claimed once) and
// the skill tree (one skill point per level above 1 buys one node). Prices and levels come from the game's own part
// and level tables. A new pro player starts with startExp XP and startPoints points (none, unless a test sets them).
package gameserver;

import static gameserver.CallableFunctions.map;
import static gameserver.CallableFunctions.num;
import static gameserver.CallableFunctions.withRes;

import app.bonus.PartDefinition;
import app.bonus.PlayerPartRegistry;
import app.bonus.ScoreConverter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ProPlayer {
    private static final List<String> NAMES = Arrays.asList("saveProPlayer", "buyProPlayerItem", "sellProPlayerItem",
            "buyProPlayerSkillNode", "claimTaskNew", "canRefreshTasks", "canRefreshShop", "claimRefreshShop");
    private static final List<String> SAVED_FIELDS = Arrays.asList("colors", "infos", "parts1", "parts2",
            "inventoryParts1", "inventoryParts2");
    private static final int SLOTS = 6;
    private static final int TASKS_A_DAY = 4;

    /** XP and points the server gives a pro player when it is first saved. */
    public static long startExp;
    public static long startPoints;

    private ProPlayer() {
    }

    static boolean handles(String name) {
        return NAMES.contains(name);
    }

    /** The day's tasks and shop refresh of one player. */
    static final class Daily {
        long day;
        int claimed;
        final Set<String> guids = new HashSet<>();
        boolean shopRefreshed;
    }

    static Object call(String name, Map<String, Object> in, String uid, Map<String, Map<String, Object>> proPlayers,
                       Map<String, Set<String>> skillNodes, Map<String, Daily> dailies) {
        Map<String, Object> pro = proPlayers.get(uid);
        Daily daily = dailies.get(String.valueOf(uid));
        if (daily == null || daily.day != today()) {
            daily = new Daily();
            daily.day = today();
            dailies.put(String.valueOf(uid), daily);
        }
        switch (name) {
            case "saveProPlayer": {
                Map<String, Object> saved = pro != null ? pro : map("exp", startExp, "ovr", 60, "points", startPoints,
                        "skillTree1", 0, "skillTree2", 0, "skillTree3", 0, "skillTree4", 0, "skillTree5", 0, "skillTree6", 0);
                for (String key : SAVED_FIELDS) {
                    saved.put(key, num(in.get(key)));
                }
                proPlayers.put(uid, saved);
                return withRes(true, saved);
            }
            case "canRefreshShop":
                return map("remainingSeconds", secondsToTomorrow(), "res", daily.shopRefreshed ? 1 : 0);
            case "claimRefreshShop": {
                int res = daily.shopRefreshed ? 1 : 0;
                daily.shopRefreshed = true;
                return map("res", res);
            }
            case "canRefreshTasks":
                return map("remainingSeconds", secondsToTomorrow(), "count", daily.claimed,
                        "res", daily.claimed < TASKS_A_DAY ? 0 : 1);
            default:
        }
        if (pro == null) {
            throw new IllegalStateException("no pro player saved by " + uid);
        }
        long points = num(pro.get("points"));
        switch (name) {
            case "buyProPlayerItem": {
                PartDefinition part = PlayerPartRegistry.findByPartAndTypeId((int) num(in.get("itemIndex")), (int) num(in.get("partTypeId")));
                long[] inventory = {num(in.get("inventoryParts1")), num(in.get("inventoryParts2"))};
                if (part == null || part.getLevel() <= 0) {
                    return map("res", 5, "points", points);
                }
                if (points < part.getCost()) {
                    return map("res", 2, "points", points);
                }
                if (size(inventory) >= SLOTS) {
                    return map("res", 3, "points", points);
                }
                add(inventory, part);
                pro.put("parts1", num(in.get("parts1")));
                pro.put("inventoryParts1", inventory[0]);
                pro.put("inventoryParts2", inventory[1]);
                pro.put("points", points - part.getCost());
                return map("res", 0, "points", points - part.getCost());
            }
            case "sellProPlayerItem": {
                // price carries the part's level: half its shop cost comes back
                PartDefinition part = PlayerPartRegistry.findByPartAndTypeId((int) num(in.get("itemIndex")), (int) num(in.get("partTypeId")));
                if (part == null) {
                    return withRes(1, pro);
                }
                long[] inventory = {num(pro.get("inventoryParts1")), num(pro.get("inventoryParts2"))};
                if (remove(inventory, part)) {
                    pro.put("inventoryParts1", inventory[0]);
                    pro.put("inventoryParts2", inventory[1]);
                }
                pro.put("points", points + part.getCost() / 2);
                return map("res", 0, "points", points + part.getCost() / 2);
            }
            case "claimTaskNew": {
                boolean skipped = Boolean.TRUE.equals(in.get("skipped"));
                PartDefinition part = skipped ? null
                        : PlayerPartRegistry.findByPartAndTypeId((int) num(in.get("itemIndex")), (int) num(in.get("partTypeId")));
                long[] inventory = {num(in.get("inventoryParts1")), num(in.get("inventoryParts2"))};
                if (daily.claimed >= TASKS_A_DAY) {
                    return map("res", 1, "count", daily.claimed);
                }
                if (!daily.guids.add(String.valueOf(in.get("guid")))) {
                    return map("res", 6, "count", daily.claimed);
                }
                if (part != null && part.getLevel() > 0) {
                    if (size(inventory) >= SLOTS) {
                        daily.guids.remove(String.valueOf(in.get("guid")));
                        return map("res", 5, "count", daily.claimed);
                    }
                    add(inventory, part);
                }
                daily.claimed++;
                long exp = num(pro.get("exp")) + (skipped ? 0 : num(in.get("exp")));
                points += skipped ? 0 : num(in.get("points"));
                pro.put("parts1", num(in.get("parts1")));
                pro.put("inventoryParts1", inventory[0]);
                pro.put("inventoryParts2", inventory[1]);
                pro.put("points", points);
                pro.put("exp", exp);
                return map("points", points, "pointsBonus", 0, "exp", exp, "expBonus", 0, "count", daily.claimed, "res", 0);
            }
            case "buyProPlayerSkillNode": {
                Set<String> nodes = skillNodes.computeIfAbsent(uid, k -> new HashSet<>());
                int skillPoints = ScoreConverter.getLevel((int) num(pro.get("exp"))) - 1 - nodes.size();
                long branch = num(in.get("branchNum"));
                long node = num(in.get("nodeNum"));
                if (nodes.contains(branch + "/" + node)) {
                    return map("res", 1, "skillPoints", Math.max(0, skillPoints));
                }
                if (skillPoints <= 0) {
                    return map("res", 2, "skillPoints", 0);
                }
                nodes.add(branch + "/" + node);
                pro.put("skillTree" + branch, num(pro.get("skillTree" + branch)) | 1L << node);
                return map("res", 0, "skillPoints", skillPoints - 1);
            }
            default:
                throw new CallableFunctions.NotFound(name);
        }
    }

    /** Byte i of the inventory: the low byte of the first long is byte 0. */
    private static int byteAt(long[] inventory, int i) {
        return (int) (inventory[i / 8] >>> (8 * (i % 8))) & 0xFF;
    }

    private static void setByte(long[] inventory, int i, int value) {
        int shift = 8 * (i % 8);
        inventory[i / 8] = inventory[i / 8] & ~(0xFFL << shift) | (value & 0xFFL) << shift;
    }

    /** The used slots: the list ends at the first slot whose type byte is -1. */
    private static int size(long[] inventory) {
        int n = 0;
        while (n < SLOTS && (byte) byteAt(inventory, 2 * n) >= 0) {
            n++;
        }
        return n;
    }

    private static void add(long[] inventory, PartDefinition part) {
        int n = size(inventory);
        setByte(inventory, 2 * n, part.getPartType().getId());
        setByte(inventory, 2 * n + 1, part.id);
    }

    private static boolean remove(long[] inventory, PartDefinition part) {
        int n = size(inventory);
        for (int slot = 0; slot < n; slot++) {
            if (byteAt(inventory, 2 * slot) == part.getPartType().getId() && byteAt(inventory, 2 * slot + 1) == part.id) {
                for (int i = 2 * slot; i < 2 * n - 2; i++) {
                    setByte(inventory, i, byteAt(inventory, i + 2));
                }
                setByte(inventory, 2 * n - 2, -1);
                setByte(inventory, 2 * n - 1, -1);
                return true;
            }
        }
        return false;
    }

    private static long today() {
        return System.currentTimeMillis() / 86_400_000L;
    }

    private static int secondsToTomorrow() {
        return (int) (86_400 - System.currentTimeMillis() / 1000 % 86_400);
    }
}
