/*
 * Mutable state for one season level, set first by SeasonLevels and then by LevelsPage.
 */
package app.challenge;

public class SeasonLevel {
    int level;
    int requiredChallenges;
    public boolean unlocked;
    public int progress;
    public boolean finished;
}
