/*
 * Wraps any object from ObjectiveEvents.reportObject; EventRules.isObjectEvent matches it.
 */
package app.objectives;

public class ObjectEvent implements Event {
    public Object value;
}
