/*
 * Carries a boolean from ObjectiveEvents.reportFlag; EventRules.isUnflagged scores it when false.
 */
package app.objectives;

public class BoolEvent implements Event {
    public boolean value;
}
