// Part of the game-server stand-in: the content updates the server hands out (checkForCards): packs of new cards,
// SBCs, objectives, a card type and the promo message, each under a content version. None is out unless a setting
// adds one (packs); a check answers, oldest first, the packs above the content version the client sends.
package gameserver;

import static gameserver.CallableFunctions.num;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ContentUpdates {

    /** The packs out, each in the shape the client reads ("version", "players", "messageImg" ...); none by default. */
    public static final List<Map<String, Object>> packs = new ArrayList<>();

    private ContentUpdates() {
    }

    static List<Map<String, Object>> newerThan(long version) {
        List<Map<String, Object>> newer = new ArrayList<>();
        for (Map<String, Object> pack : packs) {
            if (num(pack.get("version")) > version) {
                newer.add(pack);
            }
        }
        newer.sort((a, b) -> Long.compare(num(a.get("version")), num(b.get("version"))));
        return newer;
    }
}
