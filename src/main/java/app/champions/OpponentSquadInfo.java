package app.champions;

/**
 * The opponent squad of a champions match, passed from the match document to the match callback.
 */
public class OpponentSquadInfo {
}
