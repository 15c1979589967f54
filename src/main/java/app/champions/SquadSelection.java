package app.champions;

/**
 * The squad chosen for a champions match, passed to the queue listener.
 */
public class SquadSelection {
}
