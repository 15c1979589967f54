/*
 * Walks one evolution from the list to its first upgrade on a freshly started main screen. The
 * list is opened through an EvolutionsDataSourceImpl. The test then searches the collection for a
 * card that, once added to the club, is eligible for an evolution whose first task's resource name
 * ends in "_friendly". It puts that card in and follows a task's Play into the friendly hub. Task
 * progress is then written straight through EvolutionDao instead of playing matches, and the
 * levels page is reopened to press Upgrade. The dao is where the picked card and the resulting
 * level are read back.
 */
package app.evolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.GridView;

import com.smoqgames.belvelin24.R;

import com.solvenix.smoqgames24.evolutions.EvolutionsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.Dialog2;
import app.game.GameRun;
import app.invite.FriendlyMatchMenuFragment;
import app.game.MainActivity;
import app.cards.Card;
import app.pack.PackOverrides;
import app.pack.SquadManager;

@RunWith(RobolectricTestRunner.class)
public class EvolutionJobTest {

    /**
     * J10: the evolutions tile lists the loaded evolutions; an eligible card of the club is picked, a
     * task's Play opens the friendly hub, the tasks of its first level are completed and Upgrade
     * raises the evolution's level.
     */
    @Test
    public void cardEvolvesAfterItsTasks() throws Exception {
        MainActivity activity = GameRun.startMain();
        EvolutionsDataSourceImpl evolutions = new EvolutionsDataSourceImpl(activity);
        activity.navigateTo(evolutions);
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof EvolutionsGroupsFragment);
        // filterItems with an empty string and false must return at least one item, which shows
        // the evolutions were loaded before one is chosen.
        assertTrue(evolutions.filterItems("", false).size() > 0);

        EvolutionItem chosen = null;
        PackOverrides card = null;
        SquadManager squad = activity.getAppComponent().getGameEngine();
        // Each candidate is added to the club before its eligibility is checked, so every card
        // tried, up to the chosen one, stays in the club. The outer loop stops at the first card
        // for which any evolution matches, and the inner condition keeps the first match.
        for (Card candidate : activity.getAppComponent().getPlayerCollection().getAllCards()) {
            if (chosen != null) {
                break;
            }
            PackOverrides entry = squad.findEntryById(squad.addCardEntry(candidate, true));
            for (EvolutionItem item : EvolutionsManager.sharedInstance.getItems().values()) {
                // The first level's first requirement is named by its resource entry name. Only a
                // name ending in _friendly qualifies, since the test later goes through the
                // friendly hub.
                String firstTask = activity.getResources().getResourceEntryName(item.levels.get(0).requirements.get(0).getId());
                if (chosen == null && item.isEligible(entry) && firstTask.endsWith("_friendly")) {
                    chosen = item;
                    card = entry;
                }
            }
        }
        assertNotNull("no card is eligible for an evolution of friendly tasks", chosen);

        evolutions.onEvolutionSelected(chosen);
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof EvolutionLevelsFragment);

        // the card is picked on the empty card; a task's Play then opens the friendly hub, whose
        // random matches count for the task
        GameRun.clickIn(activity.getCurrentFragment(), R.id.empty_card_view);
        GridView cards = activity.getCurrentFragment().requireView().findViewById(R.id.gridview);
        cards.performItemClick(cards.getChildAt(0), 0, cards.getItemIdAtPosition(0));
        GameRun.idle();
        EvolutionDao dao = new EvolutionDao(activity);
        // Passes only if the first grid item was the chosen entry: its count must equal the cardId
        // the dao stored for this evolution.
        assertEquals(card.count, (int) dao.getAll().get(chosen.evolutionId).cardId);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.task1);
        // The task opens a Dialog2 whose ok button must read Play. findLastFragment takes the
        // dialog on top.
        Button play = GameRun.findLastFragment(activity, Dialog2.class).requireView().findViewById(R.id.ok_button);
        assertEquals(activity.getString(R.string.play), play.getText().toString());
        play.performClick();
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof FriendlyMatchMenuFragment);

        // One addTaskProgress call per requirement of the first level, each with that task's own
        // count and the running index n (0 for the first task, 1 for the next), so the level is
        // complete without playing matches.
        int n = 0;
        for (EvolutionTask task : chosen.levels.get(0).requirements) {
            dao.addTaskProgress(chosen.evolutionId, task.getCount(), n++);
        }
        // The levels page is opened anew so it reads the progress just written to the dao.
        activity.navigateTo(new EvolutionLevelsPresenter(activity, chosen.evolutionId));
        GameRun.idle();
        Button upgrade = activity.getCurrentFragment().requireView().findViewById(R.id.upgrade_button);
        assertEquals(activity.getString(R.string.upgrade), upgrade.getText().toString());
        upgrade.performClick();
        GameRun.idle();

        // A single upgrade must leave the stored level at 1.
        assertEquals(1, dao.getLevel(chosen.evolutionId));
    }
}
