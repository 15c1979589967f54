/*
 * Holds an achievement with its count and a limit clamped to at most that count.
 */
package achievement.store;

public class AchievementProgress {
    public Achievement achievement;
    public long limit;
    public long count;

    public AchievementProgress(Achievement achievement, long limit, long count) {
        this.achievement = achievement;
        this.limit = Math.min(limit, count);
        this.count = count;
    }
}
