package app.cards;

import java.util.List;

/**
 * A squad formation from sb.json: its name, the eleven position names and the slots with their
 * chemistry links.
 */
public class Formation {
    public String name;
    public List<String> positions;
    /**
     * Slot links refer to other slots by number, not by list index.
     */
    public List<FormationSlot> slots;
}
