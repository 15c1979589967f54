/*
 * Goal that measures the activity's current coin count, read live on each call, against a fixed
 * target; spending coins lowers the progress.
 */
package achievement.store;

import app.game.MainActivity;

public class CounterGoal implements Goal {

    private long target;

    CounterGoal(int target) {
        this.target = target;
    }

    @Override
    public long current(MainActivity activity) {
        return activity.getCoins();
    }

    @Override
    public long target(MainActivity activity) {
        return target;
    }

}
