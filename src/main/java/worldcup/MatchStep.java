/*
 * Three match steps, in declaration order: choose team, play match, substitutions.
 */
package worldcup;

public enum MatchStep {
    CHOOSE_TEAM,
    PLAY_MATCH,
    SUBSTITUTIONS
}
