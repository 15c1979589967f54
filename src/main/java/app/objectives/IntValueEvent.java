/*
 * Carries an integer from reportIntValue; EventRules.isValueThree matches a value of 3.
 */
package app.objectives;

public class IntValueEvent implements Event {
    public int value;
}
