/*
 * Carries a boolean from ObjectiveEvents.reportFlagEvent; no rule shown scores it.
 */
package app.objectives;

public class FlagEvent implements Event {
    public boolean value;
}
