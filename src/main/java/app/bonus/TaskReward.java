package app.bonus;

import java.util.List;
import java.util.Random;

/**
 * The reward of a daily task, rolled when the task is created: XP and points that grow with the
 * player's level, and in one task out of four an item from the shop range of that level.
 */
public class TaskReward {
    public int xp;
    public int points;
    public Integer partIndex;
    public Integer pTypeIndex;

    public static TaskReward generate(int level, Random random, boolean hasBeard, boolean isGoalkeeper) {
        TaskReward reward = new TaskReward();
        // At level 5, XP is 100 to 149 and points are 15 to 24.
        reward.xp = 50 + 10 * level + random.nextInt(50);
        reward.points = 10 + level + random.nextInt(10);
        // When no part matches the level, or the roll fails, both item fields stay null.
        if (random.nextInt(4) == 0) {
            List<PartDefinition> parts = PlayerPartRegistry.findPartsMatchingLevel(hasBeard, isGoalkeeper, level);
            if (!parts.isEmpty()) {
                PartDefinition part = parts.get(random.nextInt(parts.size()));
                reward.partIndex = part.id;
                reward.pTypeIndex = part.getPartType().getId();
            }
        }
        return reward;
    }
}
