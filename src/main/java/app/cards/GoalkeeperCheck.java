/*
 * Reports whether a player's position is exactly "GK"; a null position gives false.
 */
package app.cards;

public final class GoalkeeperCheck {
    public static boolean isGoalkeeper(PlayerInfo playerInfo) {
        return "GK".equals(playerInfo.getPosition());
    }
}
