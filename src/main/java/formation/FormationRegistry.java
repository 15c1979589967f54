/*
 * Builds a fixed table of named layouts, each an array of eleven Position objects given as (x, y)
 * pairs, and stores them in a static map keyed by the layout's name. The static initializer runs
 * once, when the class is first initialized: it builds each array and passes it to register, which
 * refuses any name already present. find is the only public entry point and simply reads the
 * finished map by name. Nothing in this class adds to or removes from the map after
 * initialization, so every caller sees the same set of layouts.
 */
package formation;

import java.util.HashMap;
import java.util.Map;

public class FormationRegistry {

    /**
     * Holds every registered Formation keyed by the value its getName returns. It is a plain
     * HashMap, but it is written only inside the static initializer. Java completes class
     * initialization before any other thread can use the class, so later calls to find read a
     * fully built map. Lookups are exact string matches, so "4-3-3" and "4-3-3 (2)" are separate
     * keys.
     */
    static private Map<String, Formation> formations = new HashMap<>();

    static {
        // Every array in this block holds eleven entries. The groups on each written row add up to
        // eleven; for example, here 3 + 4 + 3 + 1 = 11. Across all arrays, x stays between 11 and
        // 89 and y between 9.5 and 89, and each array ends with (50, 89). The same local variable
        // is reassigned to a brand-new array before each later registration. No array already
        // handed to a Formation is ever written to again by this block.
        Position[] positions =
                {
                        new Position(36, 9.5), new Position(50, 46), new Position(64, 9.5),
                        new Position(12, 29), new Position(33, 34), new Position(67, 34), new Position(88, 29),
                        new Position(25, 69), new Position(50, 69), new Position(75, 69),
                        new Position(50, 89),
                };
        // Registration order only affects which call throws if two names collide. The map itself
        // keeps no order, so entries come back by name and not in the order they were added.
        register(new Formation("3-1-4-2", positions));

        positions =
                new Position[]
                        {
                                new Position(33, 9.5), new Position(50, 26), new Position(67, 9.5),
                                new Position(15, 36), new Position(37, 46), new Position(63, 46), new Position(85, 36),
                                new Position(25, 69), new Position(50, 69), new Position(75, 69),
                                new Position(50, 89),
                        };
        // "3-4-1-2" differs from "3-5-2" below only in the two inner entries of its second row, at
        // y 46 instead of 49. Nearly identical layouts are expected, because uniqueness is checked
        // by name alone.
        register(new Formation("3-4-1-2", positions));

        positions =
                new Position[]
                        {
                                new Position(25, 16), new Position(50, 9.5), new Position(75, 16),
                                new Position(15, 36), new Position(37, 46), new Position(63, 46), new Position(85, 36),
                                new Position(25, 69), new Position(50, 69), new Position(75, 69),
                                new Position(50, 89),
                        };
        // Differs from "3-4-3" below in the outer x of the first row (25/75 versus 20/80) and the
        // outer y of the second row (36 versus 41).
        register(new Formation("3-4-2-1", positions));

        positions =
                new Position[]
                        {
                                new Position(20, 16), new Position(50, 9.5), new Position(80, 16),
                                new Position(15, 41), new Position(37, 46), new Position(63, 46), new Position(85, 41),
                                new Position(25, 69), new Position(50, 69), new Position(75, 69),
                                new Position(50, 89),
                        };
        register(new Formation("3-4-3", positions));

        positions =
                new Position[]
                        {
                                new Position(33, 9.5), new Position(50, 26), new Position(67, 9.5),
                                new Position(15, 36), new Position(37, 49), new Position(63, 49), new Position(85, 36),
                                new Position(25, 69), new Position(50, 69), new Position(75, 69),
                                new Position(50, 89),
                        };
        // Shares its first three entries, (33, 9.5), (50, 26), (67, 9.5), with "3-4-1-2" and
        // several other layouts. Changing one array here does not affect the others, because each
        // is a separate array.
        register(new Formation("3-5-2", positions));

        positions =
                new Position[]
                        {
                                new Position(33, 9.5), new Position(50, 26), new Position(67, 9.5),
                                new Position(15, 36), new Position(50, 49), new Position(85, 36),
                                new Position(13, 69), new Position(38, 69), new Position(62, 69), new Position(87, 69),
                                new Position(50, 89),
                        };
        // This layout and "4-1-2-1-2 (2)" differ only in the outer x of the three-entry row: 15
        // and 85 here, 20 and 80 there. A suffix such as " (2)" is how a second layout gets a
        // distinct key while keeping the base name.
        register(new Formation("4-1-2-1-2", positions));

        positions =
                new Position[]
                        {
                                new Position(33, 9.5), new Position(50, 26), new Position(67, 9.5),
                                new Position(20, 36), new Position(50, 49), new Position(80, 36),
                                new Position(13, 69), new Position(38, 69), new Position(62, 69), new Position(87, 69),
                                new Position(50, 89),
                        };
        register(new Formation("4-1-2-1-2 (2)", positions));

        positions =
                new Position[]
                        {
                                new Position(33, 9.5), new Position(67, 9.5),
                                new Position(15, 39), new Position(50, 28), new Position(50, 48), new Position(85, 39),
                                new Position(13, 69), new Position(38, 69), new Position(62, 69), new Position(87, 69),
                                new Position(50, 89),
                        };
        // The second row here is not ordered by x. Its middle two entries are (50, 28) and (50,
        // 48), so two slots share x = 50 and differ only in y.
        register(new Formation("4-1-3-2", positions));

        positions =
                new Position[]
                        {
                                new Position(50, 9.5),
                                new Position(11, 33), new Position(32, 36), new Position(68, 36), new Position(89, 33),
                                new Position(50, 49),
                                new Position(11, 69), new Position(32, 69), new Position(68, 69), new Position(89, 69),
                                new Position(50, 89),
                        };
        // The single entry (50, 49) sits between two rows of four. The first row's y values (33,
        // 36, 36, 33) are not flat, unlike the y = 69 row that every four-back layout here
        // repeats.
        register(new Formation("4-1-4-1", positions));

        positions =
                new Position[]
                        {
                                new Position(33, 9.5), new Position(67, 9.5),
                                new Position(20, 29), new Position(80, 29), new Position(37, 48), new Position(63, 48),
                                new Position(13, 69), new Position(38, 69), new Position(62, 69), new Position(87, 69),
                                new Position(50, 89),
                        };
        // Entries keep the order they are written in, and that order is not sorted by x. Here the
        // second row is 20, 80, 37, 63, so anything reading slots by index gets this order.
        register(new Formation("4-2-2-2", positions));

        positions =
                new Position[]
                        {
                                new Position(50, 9.5),
                                new Position(25, 24), new Position(50, 31), new Position(75, 24),
                                new Position(32, 48), new Position(68, 48),
                                new Position(13, 69), new Position(38, 69), new Position(62, 69), new Position(87, 69),
                                new Position(50, 89),
                        };
        // "4-2-3-1" and "4-2-3-1 (2)" share every entry except the three-entry row. Here it is
        // staggered (y 24, 31, 24); in the variant it is flat at y 30 with outer x widened to 17
        // and 83.
        register(new Formation("4-2-3-1", positions));

        positions =
                new Position[]
                        {
                                new Position(50, 9.5),
                                new Position(17, 30), new Position(50, 30), new Position(83, 30),
                                new Position(32, 48), new Position(68, 48),
                                new Position(13, 69), new Position(38, 69), new Position(62, 69), new Position(87, 69),
                                new Position(50, 89),
                        };
        register(new Formation("4-2-3-1 (2)", positions));

        positions =
                new Position[]
                        {
                                new Position(33, 9.5), new Position(67, 9.5),
                                new Position(15, 29), new Position(37, 44), new Position(63, 44), new Position(85, 29),
                                new Position(13, 67), new Position(38, 69), new Position(62, 69), new Position(87, 67),
                                new Position(50, 89),
                        };
        // One of the few arrays whose y = 69 row is not flat: its outer two entries sit at y 67.
        register(new Formation("4-2-4", positions));

        positions =
                new Position[]
                        {
                                new Position(33, 9.5), new Position(67, 9.5),
                                new Position(50, 26),
                                new Position(22, 43), new Position(50, 48), new Position(78, 43),
                                new Position(13, 69), new Position(38, 69), new Position(62, 69), new Position(87, 69),
                                new Position(50, 89),
                        };
        // The lone entry (50, 26) is written on its own line between the first row and the
        // three-entry row. Its slot index comes from where it is written, so here it is the third
        // slot.
        register(new Formation("4-3-1-2", positions));

        positions =
                new Position[]
                        {
                                new Position(25, 16), new Position(50, 9.5), new Position(75, 16),
                                new Position(22, 43), new Position(50, 43), new Position(78, 43),
                                new Position(13, 69), new Position(38, 69), new Position(62, 69), new Position(87, 69),
                                new Position(50, 89),
                        };
        register(new Formation("4-3-2-1", positions));

        positions =
                new Position[]
                        {
                                new Position(18, 16), new Position(50, 9.5), new Position(82, 16),
                                new Position(22, 43), new Position(50, 43), new Position(78, 43),
                                new Position(13, 69), new Position(38, 69), new Position(62, 69), new Position(87, 69),
                                new Position(50, 89),
                        };
        // "4-3-3" and its variants "(2)" to "(5)" share the first row (18, 16), (50, 9.5), (82,
        // 16) and the last five entries, except "(5)", whose second entry is (50, 23). Each
        // variant changes only the middle three entries: for example, "(2)" moves the centre one
        // from y 43 to y 50.
        register(new Formation("4-3-3", positions));

        positions =
                new Position[]
                        {
                                new Position(18, 16), new Position(50, 9.5), new Position(82, 16),
                                new Position(22, 43), new Position(50, 50), new Position(78, 43),
                                new Position(13, 69), new Position(38, 69), new Position(62, 69), new Position(87, 69),
                                new Position(50, 89),
                        };
        register(new Formation("4-3-3 (2)", positions));

        positions =
                new Position[]
                        {
                                new Position(18, 16), new Position(50, 9.5), new Position(82, 16),
                                new Position(25, 50), new Position(50, 43), new Position(75, 50),
                                new Position(13, 69), new Position(38, 69), new Position(62, 69), new Position(87, 69),
                                new Position(50, 89),
                        };
        // This array holds exactly the same eleven coordinates as "4-2-1-3", registered at the
        // end. register compares names only, so both are accepted as distinct formations.
        register(new Formation("4-3-3 (3)", positions));

        positions =
                new Position[]
                        {
                                new Position(18, 16), new Position(50, 9.5), new Position(82, 16),
                                new Position(25, 44), new Position(50, 33), new Position(75, 44),
                                new Position(13, 69), new Position(38, 69), new Position(62, 69), new Position(87, 69),
                                new Position(50, 89),
                        };
        register(new Formation("4-3-3 (4)", positions));

        positions =
                new Position[]
                        {
                                new Position(18, 16), new Position(50, 23), new Position(82, 16),
                                new Position(22, 43), new Position(50, 50), new Position(78, 43),
                                new Position(13, 69), new Position(38, 69), new Position(62, 69), new Position(87, 69),
                                new Position(50, 89),
                        };
        // This is the only "4-3-3" variant that moves an entry of the first row: its centre is
        // (50, 23) rather than (50, 9.5).
        register(new Formation("4-3-3 (5)", positions));

        positions =
                new Position[]
                        {
                                new Position(50, 9.5), new Position(50, 30),
                                new Position(15, 43), new Position(37, 48), new Position(63, 48), new Position(85, 43),
                                new Position(13, 69), new Position(38, 69), new Position(62, 69), new Position(87, 69),
                                new Position(50, 89),
                        };
        register(new Formation("4-4-1-1", positions));

        positions =
                new Position[]
                        {
                                new Position(50, 9.5), new Position(50, 31),
                                new Position(15, 41), new Position(37, 48), new Position(63, 48), new Position(85, 41),
                                new Position(13, 69), new Position(38, 69), new Position(62, 69), new Position(87, 69),
                                new Position(50, 89),
                        };
        // Differs from "4-4-1-1" only in two places. Its second entry is at y 31 instead of 30,
        // and its four-entry row has outer y 41 instead of 43.
        register(new Formation("4-4-1-1 (2)", positions));

        positions =
                new Position[]
                        {
                                new Position(33, 9.5), new Position(67, 9.5),
                                new Position(15, 39), new Position(37, 44), new Position(63, 44), new Position(85, 39),
                                new Position(13, 69), new Position(38, 69), new Position(62, 69), new Position(87, 69),
                                new Position(50, 89),
                        };
        // "4-4-2" and "4-4-2 (2)" differ only in the inner two of the four-entry middle row: y 44
        // here, y 48 in the variant.
        register(new Formation("4-4-2", positions));

        positions =
                new Position[]
                        {
                                new Position(33, 9.5), new Position(67, 9.5),
                                new Position(15, 39), new Position(37, 48), new Position(63, 48), new Position(85, 39),
                                new Position(13, 69), new Position(38, 69), new Position(62, 69), new Position(87, 69),
                                new Position(50, 89),
                        };
        register(new Formation("4-4-2 (2)", positions));

        positions =
                new Position[]
                        {
                                new Position(50, 9.5),
                                new Position(15, 41), new Position(37, 28), new Position(50, 48), new Position(63, 28), new Position(85, 41),
                                new Position(13, 69), new Position(38, 69), new Position(62, 69), new Position(87, 69),
                                new Position(50, 89),
                        };
        // The five-entry row is written out of y order: 41, 28, 48, 28, 41. The centre entry is
        // the deepest one in that row.
        register(new Formation("4-5-1", positions));

        positions =
                new Position[]
                        {
                                new Position(50, 9.5),
                                new Position(11, 27), new Position(27, 46), new Position(50, 38), new Position(73, 46), new Position(89, 27),
                                new Position(13, 69), new Position(38, 69), new Position(62, 69), new Position(87, 69),
                                new Position(50, 89),
                        };
        // The variant flips the shape of the five-entry row. Its outer entries are now the
        // shallowest (y 27) and the centre sits at y 38, with x spread from 11 to 89.
        register(new Formation("4-5-1 (2)", positions));

        positions =
                new Position[]
                        {
                                new Position(33, 9.5), new Position(67, 9.5),
                                new Position(50, 26),
                                new Position(33, 42), new Position(67, 42),
                                new Position(13, 54),
                                new Position(72, 69), new Position(28, 69), new Position(50, 69), new Position(87, 54),
                                new Position(50, 89),
                        };
        // The five-first layouts break the y = 69 pattern. One entry sits alone at (13, 54), the
        // next line holds x 72, 28, 50, and then (87, 54). Counting (13, 54) with those four gives
        // the five entries before the final (50, 89), so slot order here does not follow x.
        register(new Formation("5-2-1-2", positions));

        positions =
                new Position[]
                        {
                                new Position(18, 16), new Position(50, 9.5), new Position(82, 16),
                                new Position(32, 39), new Position(68, 39),
                                new Position(13, 54),
                                new Position(72, 69), new Position(28, 69), new Position(50, 69), new Position(87, 54),
                                new Position(50, 89),
                        };
        register(new Formation("5-2-2-1", positions));

        positions =
                new Position[]
                        {
                                new Position(33, 9.5), new Position(67, 9.5),
                                new Position(27, 36), new Position(50, 36), new Position(73, 36),
                                new Position(13, 54),
                                new Position(72, 69), new Position(28, 69), new Position(50, 69), new Position(87, 54),
                                new Position(50, 89),
                        };
        // Its three-entry row is flat at y 36, while the two-entry rows in "5-2-1-2" and "5-2-2-1"
        // sit at y 42 and 39.
        register(new Formation("5-3-2", positions));

        positions =
                new Position[]
                        {
                                new Position(16, 26), new Position(50, 9.5), new Position(84, 26),
                                new Position(36, 39), new Position(64, 39),
                                new Position(13, 54),
                                new Position(72, 69), new Position(28, 69), new Position(50, 69), new Position(87, 54),
                                new Position(50, 89),
                        };
        // The first row's outer entries sit lower here (y 26) than the y 16 used in the other
        // three-entry first rows, and x widens to 16 and 84.
        register(new Formation("5-4-1", positions));

        positions =
                new Position[]
                        {
                                new Position(18, 16), new Position(50, 9.5), new Position(82, 16),
                                new Position(25, 50), new Position(50, 43), new Position(75, 50),
                                new Position(13, 69), new Position(38, 69), new Position(62, 69), new Position(87, 69),
                                new Position(50, 89),
                        };
        // This is the last registration. If any name in the block repeated an earlier one,
        // register would throw and the whole class would fail to initialize.
        register(new Formation("4-2-1-3", positions));

    }

    /**
     * Uses the formation's own name as the key, so callers cannot register under a different label
     * than the one find will be asked for. It is called only from the static initializer above. A
     * thrown RuntimeException therefore surfaces as an ExceptionInInitializerError on first use of
     * the class, and as NoClassDefFoundError on any later attempt.
     */
    private static void register(Formation formation) {
        String code = formation.getName();
        // The check comes before the put so a repeated name fails loudly instead of silently
        // replacing the earlier layout. HashMap.put would otherwise overwrite it and return the
        // old value.
        if (formations.containsKey(code)) {
            throw new RuntimeException("powielony formation code:" + code);
        }

        // Only reached for a name not yet present, so each key maps to exactly one Formation, the
        // first and only one registered under it.
        formations.put(code, formation);
    }

    /**
     * Returns the Formation registered under exactly this name, or null when there is none. For
     * example, "4-3-3" finds a layout, while "4-3-3 (6)" and "4-3-3 " (with a trailing space) both
     * return null. Callers must handle null. The lookup is case-sensitive and needs the full
     * suffix, so "4-4-1-1 (2)" must be passed as written.
     */
    public static Formation find(String code) {
        return formations.get(code);
    }
}
