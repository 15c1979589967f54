package achievement.store;

import app.game.MainActivity;

public class BalanceGoal implements Goal {

    private long target;

    BalanceGoal(int target) {
        this.target = target;
    }

    @Override
    public long current(MainActivity activity) {
        // Progress is the FUT quiz best score, read on every call.
        return activity.getProgress().getDhs();
    }

    @Override
    public long target(MainActivity activity) {
        return target;
    }

}
