package app.concurrent;

/** An entry of a {@link ConcurrentIntTable}'s primary slots. */
final class Node {
}
