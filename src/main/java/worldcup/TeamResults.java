/*
 * Contract that maps a rating to a list of scores and turns a list of scores into a Lineup.
 */
package worldcup;

import app.draft.Lineup;

import java.util.List;

public interface TeamResults {
    public Lineup computeResult(List<Integer> scores);

    public List<Integer> getScores(int rating);
}
