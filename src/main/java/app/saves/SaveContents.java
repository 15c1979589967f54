package app.saves;

/** The contents of a saved game. */
public interface SaveContents {
}
