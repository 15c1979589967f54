package app.evolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solvenix.smoqgames24.evolutions.EvolutionsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.MainActivity;
import app.cards.Card;
import app.pack.PackOverrides;
import app.pack.SquadManager;

@RunWith(RobolectricTestRunner.class)
public class EvolutionJobTest {

    /**
     * J10: the evolutions tile lists the loaded evolutions; an eligible card of the club is picked, the
     * tasks of its first level are completed and the upgrade raises the evolution's level.
     */
    @Test
    public void cardEvolvesAfterItsTasks() throws Exception {
        MainActivity activity = GameRun.startMain();
        EvolutionsDataSourceImpl evolutions = new EvolutionsDataSourceImpl(activity);
        activity.navigateTo(evolutions);
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof EvolutionsGroupsFragment);
        assertTrue(evolutions.filterItems("", false).size() > 0);

        EvolutionItem chosen = null;
        PackOverrides card = null;
        SquadManager squad = activity.getAppComponent().getGameEngine();
        for (Card candidate : activity.getAppComponent().getPlayerCollection().getAllCards()) {
            if (chosen != null) {
                break;
            }
            PackOverrides entry = squad.findEntryById(squad.addCardEntry(candidate, true));
            for (EvolutionItem item : EvolutionsManager.sharedInstance.getItems().values()) {
                if (chosen == null && item.isEligible(entry)) {
                    chosen = item;
                    card = entry;
                }
            }
        }
        assertNotNull("no card is eligible for any evolution", chosen);

        evolutions.onEvolutionSelected(chosen);
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof EvolutionLevelsFragment);

        EvolutionDao dao = new EvolutionDao(activity);
        dao.insert(chosen.evolutionId, card.count);
        int n = 0;
        for (EvolutionTask task : chosen.levels.get(0).requirements) {
            dao.addTaskProgress(chosen.evolutionId, task.getCount(), n++);
        }
        EvolutionLevelsPresenter levels = new EvolutionLevelsPresenter(activity, chosen.evolutionId);
        activity.navigateTo(levels);
        GameRun.idle();
        levels.onUpgrade();
        GameRun.idle();

        assertEquals(1, dao.getLevel(chosen.evolutionId));
    }
}
