package app.saves;

/** A saved game. */
public interface SaveRecord {
}
