package seasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.seasonsobjectives.RewardFragment;
import com.solvenix.smoqgames24.seasonsobjectives.SeasonObjectiveGroupFragment;
import com.solvenix.smoqgames24.seasonsobjectives.SeasonObjectiveItem;
import com.solvenix.smoqgames24.seasonsobjectives.SeasonRewardsFragment;
import com.solvenix.smoqgames24.seasonsobjectives.SeasonsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.dialog.Dialog2;
import app.draft.DraftPresenter;
import app.game.GameRun;
import app.game.MainActivity;
import app.menu.MainMenuFragment;
import app.navigation.NavigationPresenter;
import app.objectives.ObjectiveEvents;

@RunWith(RobolectricTestRunner.class)
public class SeasonsJobTest {

    /**
     * J1-J3: the seasons tile shows the seasons; a won online draft advances the active season's
     * draft objective; claiming it from its group screen shows the reward and adds its XP.
     */
    @Test
    public void objectiveProgressesFromPlayAndIsClaimed() throws Exception {
        MainActivity activity = GameRun.startMain();
        Fragment page = GameRun.showPage(activity, 3, MainMenuFragment.class);
        GameRun.clickIn(page, R.id.menu_seasons_objectives2);
        assertTrue(activity.getCurrentFragment() instanceof SeasonsFragment);

        SeasonsManager manager = activity.getAppComponent().getSeasonsObjectives();
        int season = manager.currentSeason(activity);
        long xpBefore = manager.getXp(activity, season);

        ObjectiveEvents.reportFlag(activity, false);

        SeasonItem group = null;
        ObjectiveProgress reached = null;
        for (SeasonItem item : manager.getObjectiveStates(season)) {
            for (ObjectiveProgress progress : item.getObjectives()) {
                if (progress.getProgress() > 0 && progress.getProgress() >= progress.getIndex()) {
                    group = item;
                    reached = progress;
                }
            }
        }
        assertNotNull("no objective of season " + season + " reached", reached);

        SeasonObjectiveItem screen = new SeasonObjectiveItem(activity, season, group, true);
        activity.navigateTo(screen);
        GameRun.idle();
        screen.claimReward(reached);
        GameRun.idle();

        assertTrue(activity.getCurrentFragment() instanceof RewardFragment);
        assertEquals(xpBefore + reached.getPoints(), manager.getXp(activity, season));
        for (SeasonItem item : manager.getObjectiveStates(season)) {
            for (ObjectiveProgress progress : item.getObjectives()) {
                if (progress.getTitle().equals(reached.getTitle())) {
                    assertTrue(progress.isCompleted());
                }
            }
        }
    }

    /**
     * J1: a season picked from the seasons screen shows its level rewards; a level reached with
     * the season's XP is claimed once and its reward is shown.
     */
    @Test
    public void reachedLevelIsClaimed() throws Exception {
        MainActivity activity = GameRun.startMain();
        SeasonsTabPresenter seasons = new SeasonsTabPresenter(activity);
        activity.navigateTo(seasons);
        GameRun.idle();
        SeasonsManager manager = activity.getAppComponent().getSeasonsObjectives();
        manager.saveClaimedLevel(activity, 5000, 9);

        seasons.onSeasonSelected(9);
        GameRun.idle();
        SeasonRewardsFragment levels = GameRun.findFragment(activity, SeasonRewardsFragment.class);
        RecyclerView list = levels.requireView().findViewById(R.id.list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        GameRun.idle();

        assertTrue(manager.claimedLevels(9).contains(1));
        assertTrue(activity.getCurrentFragment() instanceof RewardFragment);
    }

    /** J1: from the seasons tile, season 9's level before the last is not claimable with 66500 XP. */
    @Test
    public void lateLevelIsNotReachedEarly() throws Exception {
        MainActivity activity = GameRun.startMain();
        GameRun.clickIn(GameRun.showPage(activity, 3, MainMenuFragment.class), R.id.menu_seasons_objectives2);
        SeasonsManager manager = activity.getAppComponent().getSeasonsObjectives();
        assertEquals(9, manager.getSeasonsReversed().get(0).getSeasonNumber());
        for (int i = 0; i < 19; i++) {
            manager.saveClaimedLevel(activity, 3500, 9); // 66500 XP in steps the store takes
        }
        RecyclerView list = SeasonsReviewJobTest.openSeason(activity, 0).requireView().findViewById(R.id.list);
        int pos = list.getAdapter().getItemCount() - 2;
        list.scrollToPosition(pos);
        GameRun.idle();
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        GameRun.idle();
        assertFalse(manager.claimedLevels(9).contains(pos + 1));
    }

    /**
     * J2: an objective's go button opens the screen that advances it (an online draft objective
     * opens the draft).
     */
    @Test
    public void objectiveOpensTheScreenThatAdvancesIt() throws Exception {
        MainActivity activity = GameRun.startMain();
        SeasonsManager manager = activity.getAppComponent().getSeasonsObjectives();
        NavigationPresenter screen = null;
        for (SeasonItem item : manager.getObjectiveStates(9)) {
            for (ObjectiveProgress progress : item.getObjectives()) {
                if (progress.getTitle().equals("bellinghamobjobj2")) {
                    screen = progress.createReward(activity);
                }
            }
        }
        assertTrue(screen instanceof DraftPresenter);

        activity.navigateTo(screen);
        GameRun.idle();
        assertNotNull(activity.getCurrentFragment());
    }

    /**
     * J2: eleven Ivory Coast cards (nation 108) fielded as the club squad win a friendly opened from
     * season 3's "POTM EREDIVISIE Bailly" objective, whose dialog then shows the win counted.
     */
    @Test
    public void aWonFriendlyOfElevenIvoryCoastCardsAdvancesTheBaillyObjective() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        // 4-4-2 slots: ST, ST, LM, CM, CM, RM, LB, CB, CB, RB, GK
        List<Integer> entries = new ArrayList<>();
        for (int id : new int[]{721198, 721199, 721194, 721195, 721196, 721197, 721190, 721191, 721192, 721193, 721189}) {
            entries.add(activity.getAppComponent().getGameEngine().addCard(id, false));
        }
        activity.getProgress().setFormation("", "4-4-2");
        activity.getProgress().saveSquad("", entries);

        assertEquals("(0/5)", baillyProgress(activity, true));
        GameRun.winRandomFriendly(activity);
        assertEquals("(1/5)", baillyProgress(activity, false));
    }

    /**
     * From the seasons tile, opens season 3's objectives tab, the Bailly group and its objective,
     * and returns the progress its dialog shows; asked to play, it first makes season 3 the active
     * one and then taps the dialog's goal button.
     */
    private static String baillyProgress(MainActivity activity, boolean play) throws Exception {
        activity.clearFragmentStack();
        GameRun.clickIn(GameRun.showPage(activity, 3, MainMenuFragment.class), R.id.menu_seasons_objectives2);
        SeasonsManager manager = activity.getAppComponent().getSeasonsObjectives();
        int seasonRow = 0;
        while (manager.getSeasonsReversed().get(seasonRow).getSeasonNumber() != 3) {
            seasonRow++;
        }
        SeasonRewardsFragment levels = SeasonsReviewJobTest.openSeason(activity, seasonRow);
        if (play) {
            // the season's rewards page: "Change season" makes it the active one
            GameRun.clickIn(levels, R.id.activate);
            GameRun.clickIn(GameRun.findLastFragment(activity, Dialog2.class), R.id.ok_button);
        }
        GameRun.clickIn(GameRun.findFragment(activity, BottomTabsFragment.class), R.id.button2);
        int groupRow = 0;
        while (!manager.getObjectiveStates(3).get(groupRow).getId().equals("POTM EREDIVISIE Bailly")) {
            groupRow++;
        }
        RecyclerView groups = GameRun.findFragment(activity, SeasonObjectiveGroupFragment.class).requireView().findViewById(R.id.list);
        groups.scrollToPosition(groupRow);
        GameRun.idle();
        groups.findViewHolderForAdapterPosition(groupRow).itemView.performClick();
        GameRun.idle();
        RecyclerView objectives = activity.getCurrentFragment().requireView().findViewById(R.id.list);
        objectives.findViewHolderForAdapterPosition(0).itemView.performClick();
        GameRun.idle();
        Dialog2 dialog = GameRun.findLastFragment(activity, Dialog2.class);
        String text = ((TextView) dialog.requireView().findViewById(R.id.description_text)).getText().toString();
        if (play) {
            GameRun.clickIn(dialog, R.id.ok_button);
        }
        return text.substring(text.lastIndexOf(" (") + 1);
    }
}
