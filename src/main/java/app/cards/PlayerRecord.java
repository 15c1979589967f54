package app.cards;

/**
 * An item whose {@link CodedItem#code} is also its numeric id.
 */
public class PlayerRecord extends CodedItem {
    public String fullName;
    public String shortName;

    /**
     * Throws NumberFormatException when the code is not an integer.
     */
    public int getNumericId() {
        return Integer.valueOf(this.code);
    }
}
