package app.saves;

/** The metadata of a saved game. */
public interface SaveMetadata {
}
