/*
 * Drives the team guesser through the UI of a started MainActivity. It goes from the levels list
 * to the first level's team logos and into the guesser for the first team, then picks that team's
 * entries from the search. It expects the first squad slot to show a rated card. Each click is
 * followed by GameRun.idle() so that queued work runs before the next check.
 */
package app.guesser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class WhichTeamJobTest {

    /** J28: the first level's first team opens to be guessed; a correct guess shows its squad. */
    @Test
    public void theFirstTeamOpensAndACorrectGuessShowsItsSquad() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.navigateTo(new LevelsController(activity));
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof LevelsFragment);
        RecyclerView levels = activity.getCurrentFragment().requireView().findViewById(R.id.list);
        // Clicks the first level row through its view holder, which is the first level's entry.
        levels.findViewHolderForAdapterPosition(0).itemView.performClick();
        GameRun.idle();

        assertTrue(activity.getCurrentFragment() instanceof LogosFragment);
        GridView teams = activity.getCurrentFragment().requireView().findViewById(R.id.logo_list);
        // A GridView has no view holders, so the test builds item 0's view from the adapter and
        // passes it to performItemClick with position 0.
        teams.performItemClick(teams.getAdapter().getView(0, null, teams), 0, 0);
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof TeamGuesserFragment);

        // The id of level 0's first team, the one whose logo was clicked above.
        int team = NumberFormatter.getTeams(0).get(0).teamId;
        AutoCompleteTextView search = activity.findViewById(R.id.player_autocomplete);
        // Every autocomplete entry whose teamId matches is fired through the item listener with
        // null views and id 0, so the guess does not depend on typed text; if none match, no guess
        // is made and the slot check below fails.
        for (int i = 0; i < search.getAdapter().getCount(); i++) {
            if (((SearchListener) search.getAdapter().getItem(i)).teamId == team) {
                search.getOnItemClickListener().onItemClick(null, null, i, 0);
            }
        }
        GameRun.idle();
        View slot = activity.findViewById(R.id.card_1);
        // A correct guess must fill slot card_1 with a visible card whose rating text is not
        // empty.
        assertEquals(View.VISIBLE, slot.findViewById(R.id.card).getVisibility());
        assertFalse(((TextView) slot.findViewById(R.id.rating)).getText().toString().isEmpty());
    }
}
