package app.guesser;

/**
 * One entry of the team search: a nation (isClub true, matched by the cards' imageId) or a club
 * (matched by the cards' version), with its name and its name without accents for matching.
 */
public class SearchListener {
    /**
     * Read as a nation id when isClub is false and as a club id when isClub is true.
     */
    int teamId;
    boolean isClub;
    String name;
    String normalizedName;

    public SearchListener(int teamId, boolean isClub, String name, String normalizedName) {
        this.teamId = teamId;
        this.isClub = isClub;
        this.name = name;
        this.normalizedName = normalizedName;
    }
}
