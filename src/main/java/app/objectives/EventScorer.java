/*
 * Contract for turning any reported Event into an integer objective score.
 */
package app.objectives;

public interface EventScorer {

	int score(Event event);
}
