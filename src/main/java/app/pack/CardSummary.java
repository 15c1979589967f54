/*
 * Plain mutable holder for a card's name, code, id, level and count, with no logic.
 */
package app.pack;

public class CardSummary {
    public String name;
    public String code;
    public int id;
    public int level;
    public int count;

}
