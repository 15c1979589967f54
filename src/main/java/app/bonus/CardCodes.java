package app.bonus;

/**
 * The pro player's look in its packed form: colours, the two part longs and the info long.
 */
public class CardCodes {
    public long colors;
    public long parts1;
    public long parts2;
    public long infos;

    /**
     * Arguments follow the field order: colours, parts1, parts2, infos.
     */
    public CardCodes(long colors, long parts1, long parts2, long infos) {
        this.colors = colors;
        this.parts1 = parts1;
        this.parts2 = parts2;
        this.infos = infos;
    }
}
