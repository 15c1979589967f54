package app.signin;

/**
 * A trade partner as shown on the offer screen: the badge id is the code, the name the label.
 */
public class PlayerProfile implements CodeLabel {
    private final String name;
    private final int badgeId;
    /**
     * Held, but not exposed through CodeLabel, which gives only code and label.
     */
    private final String playerId;

    public PlayerProfile(String name, int badgeId, String playerId) {
        this.name = name;
        this.badgeId = badgeId;
        this.playerId = playerId;
    }

    @Override
    public int getCode() {
        return badgeId;
    }

    @Override
    public String getLabel() {
        return name;
    }
}
