package app.objectives;

/**
 * Marker for everything the game reports to objectives, evolution tasks and Pro-Player tasks.
 */
public interface Event {
}
