/*
 * Computes an integer score for an event from two integer arguments.
 */
package app.evolution;

import app.objectives.Event;

public interface RankFunction {
	int scoreFor(Event event, int dechetron, int diamantron);
}
