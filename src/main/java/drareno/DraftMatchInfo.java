/*
 * Holds the squad data, names, ratings, avatars and indices for one draft match.
 */
package drareno;

public class DraftMatchInfo {
    public DraftData squad;
    String formationName;
    String playerName;
    String opponentName;
    int myRating;
    int opponentRating;
    int myAvatar;
    int opponentAvatar;
    int myFormationIndex;
    int opponentFormationIndex;
}
