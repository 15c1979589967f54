/*
 * Orders GroupStanding rows for a table with the best first: by points, then goal difference, then
 * goals scored, all descending. When all three are equal, the lower team id comes first. For
 * example, ids 3 and 7 give res = 1, the method returns -1, and team 3 sorts ahead.
 */
package worldcup;

import java.util.Comparator;

public class StrikerComparator implements Comparator<GroupStanding> {

    public static int compareInts(int a, int b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    @Override
    public int compare(GroupStanding row, GroupStanding row2) {
        int res = compareInts(row.points, row2.points);
        if (res == 0) {
            res = compareInts(row.goalsFor - row.goalsAgainst, row2.goalsFor - row2.goalsAgainst);
        }

        if (res == 0) {
            res = compareInts(row.goalsFor, row2.goalsFor);
        }

        if (res == 0) {
            res = - compareInts(row.team.id, row2.team.id); //inverse order in case of extreme draw
        }

        return -res;
    }
}
