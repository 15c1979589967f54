/*
 * Builds the team list of a quiz level from two static tables. LEVELS gives each level's {id,
 * kind} pairs in display order, and NAMES maps an id plus a kind suffix to the team's shown name.
 * getTeams walks one level's pairs, turns each into a TeamSelection and returns a fresh list, so
 * nothing a caller does to that list reaches the tables.
 */
package app.guesser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The levels of the "which team" quiz: for each level the teams to guess, as {team id, 1 for a
 * nation (matched by the cards' imageId) or 0 for a club (matched by the cards' version)}.
 */
public class NumberFormatter {
    /**
     * Indexed by level from 0 to LEVELS.length - 1. Every level holds ten pairs, and the second
     * value of each pair is 1 or 0. A new pair needs a matching NAMES key.
     */
    private static final int[][][] LEVELS = {
            {{1, 1}, {240, 0}, {4, 1}, {9, 0}, {7, 1}, {10, 0}, {10, 1}, {243, 0}, {12, 1}, {2, 0}},
            {{13, 1}, {236, 0}, {14, 1}, {449, 0}, {18, 1}, {175, 0}, {20, 1}, {115841, 0}, {21, 1}, {7, 0}},
            {{23, 1}, {21, 0}, {25, 1}, {5, 0}, {27, 1}, {450, 0}, {34, 1}, {11, 0}, {36, 1}, {325, 0}},
            {{37, 1}, {819, 0}, {38, 1}, {1, 0}, {39, 1}, {247, 0}, {42, 1}, {481, 0}, {43, 1}, {64, 0}},
            {{44, 1}, {1831, 0}, {45, 1}, {1896, 0}, {46, 1}, {116365, 0}, {47, 1}, {457, 0}, {48, 1}, {44, 0}},
            {{49, 1}, {234, 0}, {51, 1}, {191, 0}, {52, 1}, {246, 0}, {53, 1}, {78, 0}, {54, 1}, {73, 0}},
            {{55, 1}, {22, 0}, {56, 1}, {47, 0}, {57, 1}, {13, 0}, {58, 1}, {900, 0}, {59, 1}, {112172, 0}},
            {{60, 1}, {101059, 0}, {61, 1}, {241, 0}, {70, 1}, {230, 0}, {72, 1}, {18, 0}, {82, 1}, {45, 0}},
            {{83, 1}, {219, 0}, {87, 1}, {417, 0}, {95, 1}, {99, 0}, {195, 1}, {90001, 0}, {90002, 0}, {90003, 0}},
            {{1, 1}, {240, 0}, {4, 1}, {9, 0}, {7, 1}, {10, 0}, {10, 1}, {243, 0}, {12, 1}, {2, 0}},
            {{13, 1}, {236, 0}, {14, 1}, {449, 0}, {18, 1}, {175, 0}, {20, 1}, {115841, 0}, {21, 1}, {7, 0}},
            {{23, 1}, {21, 0}, {25, 1}, {5, 0}, {27, 1}, {450, 0}, {34, 1}, {11, 0}, {36, 1}, {325, 0}},
            {{37, 1}, {819, 0}, {38, 1}, {1, 0}, {39, 1}, {247, 0}, {42, 1}, {481, 0}, {43, 1}, {64, 0}},
            {{44, 1}, {1831, 0}, {45, 1}, {1896, 0}, {46, 1}, {116365, 0}, {47, 1}, {457, 0}, {48, 1}, {44, 0}},
            {{49, 1}, {234, 0}, {51, 1}, {191, 0}, {52, 1}, {246, 0}, {53, 1}, {78, 0}, {54, 1}, {73, 0}},
            {{55, 1}, {22, 0}, {56, 1}, {47, 0}, {57, 1}, {13, 0}, {58, 1}, {900, 0}, {59, 1}, {112172, 0}},
            {{60, 1}, {101059, 0}, {61, 1}, {241, 0}, {70, 1}, {230, 0}, {72, 1}, {18, 0}, {82, 1}, {45, 0}}
    };

    /**
     * Keyed by the id followed by "n" for a nation or "c" for a club, because the same id can name
     * both kinds; 1, 7 and 10, for example, each appear once as a nation and once as a club.
     * Without the suffix, the second put would overwrite the first.
     */
    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        // Filled in the static initializer, which runs when the class is first used, so the map is
        // complete before any getTeams call reads it.
        NAMES.put("1n", "Jorin");
        NAMES.put("240c", "Halbradra");
        NAMES.put("4n", "Austria");
        NAMES.put("9c", "Oltu");
        NAMES.put("7n", "Belgium");
        NAMES.put("10c", "Marbe");
        NAMES.put("10n", "Croatia");
        NAMES.put("243c", "Angro");
        NAMES.put("12n", "Zelliras");
        NAMES.put("2c", "Qugarvor");
        NAMES.put("13n", "Denmark");
        NAMES.put("236c", "Monvel");
        NAMES.put("14n", "England");
        NAMES.put("449c", "Tamtammon");
        NAMES.put("18n", "France");
        NAMES.put("175c", "Halsana");
        NAMES.put("20n", "Rengro");
        NAMES.put("115841c", "Bravor");
        NAMES.put("21n", "Germany");
        NAMES.put("7c", "Sololhal");
        NAMES.put("23n", "Grogrotu");
        NAMES.put("21c", "Mili");
        NAMES.put("25n", "Republic Of Ireland");
        NAMES.put("5c", "Nagar");
        NAMES.put("27n", "Italy");
        NAMES.put("450c", "Garfi");
        NAMES.put("34n", "The Netherlands");
        NAMES.put("11c", "Jorvorsol");
        NAMES.put("36n", "Norway");
        NAMES.put("325c", "Olzel");
        NAMES.put("37n", "Poland");
        NAMES.put("819c", "Qujor");
        NAMES.put("38n", "Portugal");
        NAMES.put("1c", "Lomonur");
        NAMES.put("39n", "Branorkes");
        NAMES.put("247c", "Garingar");
        NAMES.put("42n", "Scotland");
        NAMES.put("481c", "Olsatu");
        NAMES.put("43n", "Inqube");
        NAMES.put("64c", "Grogrour");
        NAMES.put("44n", "Sasollo");
        NAMES.put("1831c", "Jorrasdra");
        NAMES.put("45n", "Spain");
        NAMES.put("1896c", "Mivel");
        NAMES.put("46n", "Sweden");
        NAMES.put("116365c", "Marlo");
        NAMES.put("47n", "Switzerland");
        NAMES.put("457c", "Norsasol");
        NAMES.put("48n", "Norkadra");
        NAMES.put("44c", "Natamti");
        NAMES.put("49n", "Clequfi");
        NAMES.put("234c", "Bedormar");
        NAMES.put("51n", "Braines");
        NAMES.put("191c", "Marzel");
        NAMES.put("52n", "Argentina");
        NAMES.put("246c", "Rofimar");
        NAMES.put("53n", "Clelo");
        NAMES.put("78c", "Quroqu");
        NAMES.put("54n", "Brazil");
        NAMES.put("73c", "Samon");
        NAMES.put("55n", "Halsaro");
        NAMES.put("22c", "Kamonlun");
        NAMES.put("56n", "Colombia");
        NAMES.put("47c", "Kesannor");
        NAMES.put("57n", "Anmar");
        NAMES.put("13c", "Tamur");
        NAMES.put("58n", "Groan");
        NAMES.put("900c", "Tamdor");
        NAMES.put("59n", "Rendor");
        NAMES.put("112172c", "Litamgar");
        NAMES.put("60n", "Uruguay");
        NAMES.put("101059c", "Olli");
        NAMES.put("61n", "Renmon");
        NAMES.put("241c", "Garzeljor");
        NAMES.put("70n", "Canada");
        NAMES.put("230c", "Pelrenhal");
        NAMES.put("72n", "Liol");
        NAMES.put("18c", "Arnajor");
        NAMES.put("82n", "Vellidor");
        NAMES.put("45c", "Ronor");
        NAMES.put("83n", "Mexico");
        NAMES.put("219c", "Fian");
        NAMES.put("87n", "Mararzel");
        NAMES.put("417c", "Lunmar");
        NAMES.put("95n", "Usa");
        NAMES.put("99c", "Groes");
        NAMES.put("195n", "Australia");
        NAMES.put("90001c", "Roka");
        NAMES.put("90002c", "Tamjorvor");
        NAMES.put("90003c", "Anro");
    }

    /**
     * A new list of new selections on every call, so callers may set isReady freely. An unknown
     * level has no teams.
     */
    public static List<TeamSelection> getTeams(int level) {
        List<TeamSelection> teams = new ArrayList<>();
        // A negative level, or one at LEVELS.length or above, returns the empty list instead of
        // throwing; level -1, for example, gives no teams.
        if (level < 0 || level >= LEVELS.length) {
            return teams;
        }
        // Teams are added in table order, so the list keeps the nation and club order the level
        // gives.
        for (int[] team : LEVELS[level]) {
            // Only the value 1 marks a nation; any other value is treated as a club.
            boolean nation = team[1] == 1;
            // The key is built the same way NAMES was filled: pair {1, 1} becomes "1n" and pair
            // {240, 0} becomes "240c". A pair with no matching key gets a null name, since
            // HashMap.get returns null for a missing key.
            teams.add(new TeamSelection(team[0], NAMES.get(team[0] + (nation ? "n" : "c")), nation));
        }
        return teams;
    }
}
