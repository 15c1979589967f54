/*
 * Achievement progress contract: a current value and a target, each read from the activity when
 * asked.
 */
package achievement.store;

import app.game.MainActivity;

public interface Goal {
    long current(MainActivity activity);

    long target(MainActivity activity);
}
