/*
 * Goal whose progress is the stored counter for one achievement type, read through a new
 * AchievementCounterStore on every current call, against the fixed int target given at
 * construction.
 */
package achievement.store;

import com.solvenix.smoqgames24.achievements.AchievementType;

import app.game.MainActivity;

public class AchievementGoal implements Goal {

    private AchievementType achievementType;
    private int target;

    public AchievementGoal(AchievementType achievementType, int target) {
        this.achievementType = achievementType;
        this.target = target;
    }


    @Override
    public long current(MainActivity activity) {
        AchievementCounterStore progress = new AchievementCounterStore(activity);
        return progress.getCount(achievementType);
    }

    @Override
    public long target(MainActivity activity) {
        return target;
    }

}
