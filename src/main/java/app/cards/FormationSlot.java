package app.cards;

import java.util.List;

/**
 * One numbered slot of a formation (from 1), its position name and the slot numbers it links to.
 */
public class FormationSlot {
    /**
     * Counts from 1; the links hold these numbers.
     */
    public int number;
    public String position;
    public List<Integer> links;
}
