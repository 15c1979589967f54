/*
 * Plain record of a player who can be invited, stored by PlayedPlayerStore.
 */
package app.invite;

public class PlayedPlayer {
    public String name;
    public String uid;
    public int badgeId;
    public long lastPlayed;
}
