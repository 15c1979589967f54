/*
 * Carries an integer from reportTripleValue; no rule shown scores it.
 */
package app.objectives;

public class TripleEvent implements Event {
    public int value;
}
