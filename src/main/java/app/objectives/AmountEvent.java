/*
 * Carries an integer from ObjectiveEvents.reportCount; EventRules.isAmountAtLeastTen scores it.
 */
package app.objectives;

public class AmountEvent implements Event {
    public int value;
}
