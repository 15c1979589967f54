/*
 * Carries an Item from ObjectiveEvents.reportItem; EventRules.isItemEvent matches it.
 */
package app.objectives;

import app.lineup.Item;

public class ItemEvent implements Event {
    public Item value;
}
