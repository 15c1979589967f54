/*
 * Plays the draft-challenge levels through the running app. One test builds the levels page, opens
 * level 1's challenge list and one challenge, then marks five challenges passed in the level store
 * and checks that level 2 needs no more. The other opens the tenth challenge from the minigames
 * tile and drafts the weakest offered card into every starter slot. It then walks the quit dialog
 * twice: Cancel returns to drafting, and OK leaves the challenge not completed. Row taps and card
 * picks go through helpers that scroll, click and idle the main looper.
 */
package app.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.dialog.Dialog2;
import app.draft.DraftFragment;
import app.game.GameRun;
import app.game.MainActivity;
import app.menu.MainMenuFragment;
import app.store.LogoLevelDao;

@RunWith(RobolectricTestRunner.class)
public class DraftChallengesJobTest {

    /**
     * J13: the levels tile shows level 1 open and level 2 locked; a level lists its ten draft
     * challenges and opens one as a draft; five passed challenges unlock level 2.
     */
    @Test
    public void levelsListChallengesAndUnlock() throws Exception {
        MainActivity activity = GameRun.startMain();
        LevelsPage levelsPage = new LevelsPage(activity);
        activity.navigateTo(levelsPage);
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof LevelsFragment);
        // Level 2 starts locked, which means it still needs passed challenges.
        assertTrue(levelsPage.getLevels().get(1).requiredChallenges > 0);

        levelsPage.onLevelSelected(0, levelsPage.getLevels().get(0));
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof ChallengesFragment);
        // A page built directly for level index 0 gives access to its challenge list.
        LevelDraftPage page = new LevelDraftPage(activity, 0, levelsPage.getLevels().get(0));
        List<DraftChallenge> challenges = page.getChallenges();
        assertEquals(10, challenges.size());
        assertFalse(challenges.get(0).completed);

        page.onChallengeSelected(0, challenges.get(0));
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() != null);

        // The loop marks indexes 0 to 4 passed with a second argument of 0. Both pages are then
        // queried again, so the checks read the new state.
        for (int i = 0; i < 5; i++) {
            new LogoLevelDao(activity).setPassed(i, 0);
        }
        assertEquals(0, levelsPage.getLevels().get(1).requiredChallenges);
        assertTrue(page.getChallenges().get(0).completed);
    }

    /**
     * J13: a challenge drafted from the levels tile with the weakest card offered for every slot
     * places its eleven starters apart on the pitch and falls short of its target: OK asks whether
     * to quit, Cancel goes on drafting (a bench pick, OK again), and Yes leaves it not passed.
     */
    @Test
    public void aFailedChallengeGoesOnAfterCancel() throws Exception {
        MainActivity activity = GameRun.startMain();
        GameRun.clickIn(GameRun.showPage(activity, 3, MainMenuFragment.class), R.id.menu_minigames);
        // Row 0 is level 1; row 9 of its list is the tenth challenge, which opens the draft
        // screen.
        clickRow(activity, 0);
        clickRow(activity, 9);
        DraftFragment draft = (DraftFragment) activity.getCurrentFragment();
        chooseWeakest(draft);
        // Each starter's place is keyed by its parent's left and top, so eleven distinct keys show
        // that no two starters overlap.
        Set<String> places = new HashSet<>();
        for (int slot = 0; slot < 11; slot++) {
            // Filled slots are skipped, so no card is replaced.
            if (!draft.getDraft().hasPlayerAt(slot)) {
                draft.requireView().findViewById(GameRun.STARTER_SLOTS[slot]).performClick();
                chooseWeakest(draft);
            }
            View place = (View) draft.requireView().findViewById(GameRun.STARTER_SLOTS[slot]).getParent();
            places.add(place.getLeft() + "," + place.getTop());
        }
        assertEquals(11, places.size());

        draft.requireView().findViewById(R.id.done_button).performClick();
        GameRun.idle();
        // Cancel dismisses the quit question and keeps the draft open.
        GameRun.findLastFragment(activity, Dialog2.class).requireView().findViewById(R.id.cancel_button).performClick();
        GameRun.idle();
        // card_12 is slot index 11, the first bench slot, as the hasPlayerAt(11) check confirms.
        draft.requireView().findViewById(R.id.card_12).performClick();
        chooseWeakest(draft);
        assertTrue(draft.getDraft().hasPlayerAt(11));
        draft.requireView().findViewById(R.id.done_button).performClick();
        GameRun.idle();
        // OK answers Yes to quitting, which returns to the challenge list with challenge 9 not
        // completed.
        GameRun.findLastFragment(activity, Dialog2.class).requireView().findViewById(R.id.ok_button).performClick();
        GameRun.idle();

        assertTrue(activity.getCurrentFragment() instanceof ChallengesFragment);
        assertFalse(new LevelDraftPage(activity, 0, new LevelsPage(activity).getLevels().get(0)).getChallenges().get(9).completed);
    }

    private static void clickRow(MainActivity activity, int position) throws InterruptedException {
        RecyclerView list = activity.getCurrentFragment().requireView().findViewById(R.id.list);
        list.scrollToPosition(position);
        GameRun.idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        GameRun.idle();
    }

    /** Taps the offered card of the lowest rating (each option reads "rating position name"). */
    private static void chooseWeakest(DraftFragment draft) throws InterruptedException {
        GameRun.idle();
        ViewGroup container = draft.getPlayerContainer();
        // The options row is the container's last child.
        ViewGroup options = (ViewGroup) container.getChildAt(container.getChildCount() - 1);
        Button weakest = null;
        for (int i = 0; i < options.getChildCount(); i++) {
            Button option = (Button) options.getChildAt(i);
            // Strict less-than keeps the first card among equal lowest ratings.
            if (weakest == null || rating(option) < rating(weakest)) {
                weakest = option;
            }
        }
        weakest.performClick();
        GameRun.idle();
    }

    private static int rating(Button option) {
        // An option reading "62 CB Name" gives 62; text that does not start with a number throws
        // NumberFormatException.
        return Integer.parseInt(option.getText().toString().split(" ")[0]);
    }
}
