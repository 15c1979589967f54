package app.objectives;

import items.Item;

/**
 * Item payload; scored by type alone.
 */
public class ItemEvent implements Event {
    public Item value;
}
