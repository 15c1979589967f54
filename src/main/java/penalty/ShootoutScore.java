/*
 * Keeps the tally of a two-sided shootout, with the sides indexed 0 and 1, and holds goals, shots
 * taken and a per-shot result list for each side. recordGoal and recordMiss log a kick and report
 * whether it settles the shootout for the kicking side, and isOver checks whether either side can
 * no longer catch the other.
 */
package penalty;

import java.util.ArrayList;
import java.util.List;

public class ShootoutScore {
    private int[] goals = new int[]{0, 0};
    private int[] shots = new int[]{0, 0};

    private List<Boolean> firstResults = new ArrayList<>();
    private List<Boolean> secondResults = new ArrayList<>();

    private List[] results = {firstResults, secondResults};

    private int opponent(int index) {
        return index == 0 ? 1 : 0;
    }

    public int getGoals(int index) {
        return goals[index];
    }

    public boolean isGoal(int index, int shot) {
        // shot is 1-based, so shot 1 reads the first entry.
        return (boolean) results[index].get(shot - 1);
    }

    // five regular shots, then one more while the opponent has taken more
    public int shotsLeft(int i) {
        if (shots[i] < 5) {
            return 5 - shots[i];
        } else {
            // For example, after 5 shots each at 3-3, both sides have 0 left; once side 0 takes a
            // sixth, side 1 gets 1.
            return shots[opponent(i)] > shots[i] ? 1 : 0;
        }
    }

    public int getShots(int i) {
        return shots[i];
    }

    public boolean recordGoal(int i) {
        results[i].add(true);
        goals[i] = goals[i] + 1;
        shots[i] = shots[i] + 1;

        // True when the opponent cannot draw level even by scoring every remaining shot.
        return goals[i] > goals[opponent(i)] + shotsLeft(opponent(i));
    }

    public boolean isOver() {
        return shotsLeft(0) + goals[0] < goals[1] || shotsLeft(1) + goals[1] < goals[0];
    }

    public boolean recordMiss(int i) {
        results[i].add(false);
        shots[i] = shots[i] + 1;
        // True when side i cannot reach the opponent even by scoring all of its remaining shots.
        return shotsLeft(i) + goals[i] < goals[opponent(i)];
    }
}
