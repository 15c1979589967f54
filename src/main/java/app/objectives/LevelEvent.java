/*
 * Carries a level from ObjectiveEvents.reportLevel; EventRules.isLevelFour matches 4.
 */
package app.objectives;

public class LevelEvent implements Event {
    public int value;
}
