/*
 * Goal that compares the owned ids plus the distinct items in club slots against a percentage of
 * the card count plus the club count.
 */
package achievement.store;

import app.game.MainActivity;
import app.game.GameSession;

import java.util.HashSet;
import java.util.Set;

import app.pack.SquadManager;
import app.pack.ItemSlot;

public class PercentCollectionGoal implements Goal {
    long percent;

    PercentCollectionGoal(int percent) {
        this.percent = percent;
    }

    @Override
    public long current(MainActivity activity) {
        SquadManager squad = activity.getAppComponent().getGameEngine();
        Set<Object> items = new HashSet<>();
        // Ids go into a set so that several slots holding the same item count only once.
        for (ItemSlot slot : squad.getClubList()) {
            items.add(slot.item.id);
        }
        int inClubs = items.size();
        return squad.getOwnedIds().size() + inClubs;
    }

    @Override
    public long target(MainActivity activity) {
        GameSession cosmos = activity.getAppComponent();
        long allPlayers = cosmos.getPlayerCollection().getCardCount() + cosmos.getClubs().getItems().size();
        // Integer division truncates the result. For example, 250 items at 30 percent gives 7500 /
        // 100 = 75, and at 33 percent gives 8250 / 100 = 82.
        return allPlayers * percent / 100;
    }
}
