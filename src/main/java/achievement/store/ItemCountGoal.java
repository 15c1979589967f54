/*
 * Goal that counts the finished states in a LogoStateRepository against a fixed limit. A new
 * repository is created on every current call, so the count is always read fresh.
 */
package achievement.store;

import app.game.MainActivity;
import app.zalrevo.LogoStateRepository;

public class ItemCountGoal implements Goal {
    private long limit;

    ItemCountGoal(int limit) {
        this.limit = limit;
    }

    @Override
    public long current(MainActivity activity) {
        LogoStateRepository logoStateStore = new LogoStateRepository(activity);
        return logoStateStore.getFinishedStates().size();
    }

    @Override
    public long target(MainActivity activity) {
        return limit;
    }
}
