package collection;

/**
 * Settings handed to a BotFactory; it has no members.
 */
public interface BotCallback {
}
