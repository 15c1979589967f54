/*
 * Plain holder for a saved draft: its id, name, player ids, club and rating.
 */
package app.draft;

import java.util.List;

public class SavedDraft {
    public int id;
    public String name;
    public List<Integer> playerIds;
    public String club;
    public int rating;
}
