/*
 * Robolectric tests for the logo quiz: one navigates through LanleRaPresenter to the first level
 * and opens its first logo, and the other checks LogoPuzzle2's letter-removal hint on its own.
 */
package com.solvenix.smoqgames24.logoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.game.GameRun;
import app.game.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class LogoQuizJobTest {

    /** J26: the first level of the logo quiz lists its logos, and a logo opens to be guessed. */
    @Test
    public void aLogoOfTheFirstLevelOpens() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.navigateTo(new LanleRaPresenter(activity));
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof LanleRaFragment);
        RecyclerView levels = activity.getCurrentFragment().requireView().findViewById(R.id.list);
        // Row 0 of the levels list is the first level.
        levels.findViewHolderForAdapterPosition(0).itemView.performClick();
        GameRun.idle();

        assertTrue(activity.getCurrentFragment() instanceof LogoListFragment);
        GridView logos = activity.getCurrentFragment().requireView().findViewById(R.id.logo_list);
        logos.performItemClick(logos.getAdapter().getView(0, null, logos), 0, 0);
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof LogoTabsFragment);
        // The opened logo's page must be resumed, not only attached.
        assertTrue(GameRun.findFragment(activity, OneLogoFragment.class).isResumed());
    }

    /** J26: the hint that removes needless letters clears a misplaced letter, not the same letter in its right slot. */
    @Test
    public void theRemoveLettersHintKeepsARightLetter() {
        LogoPuzzle2 puzzle = new LogoPuzzle2("AB", Arrays.asList("B", "B", "A"));
        // With answer "AB" and letters B, B, A, placing letters 0 and 1 fills the slots with B and
        // B: slot 0 is wrong because it should hold A, and slot 1 is right.
        puzzle.placeLetter(0);
        puzzle.placeLetter(1);

        // syncAnswers clears only slot 0, so the answer becomes "" and "B".
        assertEquals(Arrays.asList(0), puzzle.syncAnswers().clearedIndexes);
        assertEquals(Arrays.asList("", "B"), puzzle.getAnswerLetters());
    }
}
