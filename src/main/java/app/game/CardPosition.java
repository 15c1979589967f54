package app.game;

/**
 * One row of a card's statistics list: a label and its value. The value is shown as valueText,
 * or as the number when valueText is empty.
 */
public class CardPosition {
    public String label;
    public int value;
    public String valueText;

    /**
     * value stays 0 here; set it when valueText is empty.
     */
    public CardPosition(String label, String valueText) {
        this.label = label;
        this.valueText = valueText;
    }
}
