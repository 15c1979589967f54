package app.players;

/** A player's relationship to the signed-in player. */
public interface Relationship {
}
