package achievement.store;

import com.solvenix.smoqgames24.achievements.AchievementType;

import app.game.MainActivity;
import app.reward.Reward;

/**
 * One achievement: its key, picture, name and description, its type, the goal to reach and the
 * reward granted on claim.
 */
public class Achievement {
    public final String key;
    public final String id;
    public final int imageRes;
    public final int textRes;
    public final int descRes;
    public final AchievementType type;
    public final Reward reward;
    public final Goal requirement;

    /**
     * An achievement reached when the persisted count of its type gets to target.
     */
    public Achievement(String key, int imageRes, int textRes, int descRes, AchievementType type, int target, Reward reward) {
        this(key, imageRes, textRes, descRes, reward, type, new AchievementGoal(type, target));
    }

    /**
     * Reward comes before type here, unlike the constructor above, so the two overloads differ in
     * the type of their fifth parameter.
     */
    public Achievement(String key, int imageRes, int textRes, int descRes, Reward reward, AchievementType type, Goal goal) {
        this.key = key;
        // id is always the same string as key; the list rows look up the claim state by id.
        this.id = key;
        this.imageRes = imageRes;
        this.textRes = textRes;
        this.descRes = descRes;
        this.type = type;
        this.reward = reward;
        this.requirement = goal;
    }

    /**
     * Reads through the goal on every call; nothing is cached here.
     */
    public long current(MainActivity activity) {
        return requirement.current(activity);
    }

    public long target(MainActivity activity) {
        return requirement.target(activity);
    }
}
