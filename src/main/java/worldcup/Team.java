package worldcup;

/**
 * A team of a cup: its id (nation or club), short code and display name.
 */
public class Team {
    public String code;
    public String name;
    public int id;

    public Team(String code, String name, int id) {
        this.code = code;
        this.name = name;
        this.id = id;
    }
}
