package app.cards;

/**
 * Base for items that are looked up by their code.
 */
public class CodedItem {
    /**
     * Looked up by exact string match; the value is used as a map key.
     */
    public String code;
}
