/*
 * Carries an integer from reportAmount; no rule shown scores it.
 */
package app.objectives;

public class ValueEvent implements Event {
    public int value;
}
