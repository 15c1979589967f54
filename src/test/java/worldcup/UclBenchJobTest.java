/*
 * Robolectric tests drive the UCL cup from its tile through the squad screen. The first test
 * stores a match result with a red card for the keeper, reloads the cup to check the card was
 * saved, then swaps the keeper for a bench player of the same position and checks the start
 * dialog. The second test taps a starter and then an empty bench slot during substitutions, and
 * checks that the starter at slot 0 has not moved.
 */
package worldcup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.match.MatchPlayerSource;
import com.solvenix.smoqgames24.simulation.engine.MatchEventType;
import com.solvenix.smoqgames24.ucl.CupController;
import com.solvenix.smoqgames24.ucl.CupFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.draft.Lineup;
import app.game.GameRun;
import app.game.MainActivity;
import match.MatchEvent;
import match.MatchPeriod;
import match.MatchResult;

/**
 * A UCL club's squad has a bench: after a starter is sent off, the user brings a bench player of
 * the same position on in his place, and the next match can be started.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class UclBenchJobTest {

    @Test
    public void aSentOffPlayerIsReplacedFromTheBenchForTheNextMatch() throws Exception {
        MainActivity activity = OfflineCupsTest.startCupFromTile(R.id.cup3, "ucl");
        CupController cup = CupFactory.restoreCup("ucl", activity);
        int team = cup.getCurrentTeamId();
        Lineup own = CupSquadSetup.buildSquadPage(activity, "ucl", team, MatchStep.PLAY_MATCH);

        // the first match is won, with the keeper (slot 10) sent off
        MatchEvent red = new MatchEvent(MatchEventType.RED_CARD);
        red.home = true;
        red.primaryPlayer = own.getPlayerAt(10);
        MatchPeriod period = new MatchPeriod();
        period.addEvent(red);
        // Both the user's team and the selected index get copies of their current score maps
        // written back before the results are applied.
        cup.setScores(team, new HashMap<>(cup.getScoreMap(team)));
        cup.setScores(cup.getSelectedIndex(), new HashMap<>(cup.getScoreMap(cup.getSelectedIndex())));
        // The period list holds only the period with the red card, so that card is the only event
        // recorded.
        cup.applyResults(1, 0, 0, 0, new ArrayList<>(Collections.singletonList(period)));
        // Restoring again makes the assertion read the saved state rather than the controller that
        // applied the result.
        cup = CupFactory.restoreCup("ucl", activity);
        // Standings are keyed by player id; exactly one red card is expected for the keeper.
        assertEquals(1, cup.getStandings(team).get(red.primaryPlayer.getId()).redCards);

        // on the squad screen: the sent-off starter, then a bench card of his position
        CupSquadSetup setup = new CupSquadSetup(activity, team, MatchStep.PLAY_MATCH, null, "ucl", false, cup.getConfig().gender);
        setup.setCup(cup);
        activity.navigateTo(setup);
        GameRun.idle();
        // the keeper's card shows his red card and his condition
        View keeper = activity.getCurrentFragment().getView().findViewById(GameRun.STARTER_SLOTS[10]);
        assertEquals(View.VISIBLE, keeper.findViewById(R.id.icon).getVisibility());
        assertEquals(View.VISIBLE, keeper.findViewById(R.id.stamina_container).getVisibility());
        int bench = -1;
        // Slots 11 to 22 make up the bench; the loop takes the first filled slot whose position
        // matches the keeper's and stops once one is found.
        for (int slot = 11; slot < 23 && bench == -1; slot++) {
            if (own.getPlayerAt(slot) != null && own.getPlayerAt(slot).getPosition().equals(own.getPlayerAt(10).getPosition())) {
                bench = slot;
            }
        }
        assertTrue("no bench player of the sent-off player's position", bench != -1);
        WorldCupSquadFragment screen = GameRun.findFragment(activity, WorldCupSquadFragment.class);
        // Tapping slot 10 and then the bench slot asks the screen to swap the two players.
        screen.onSlotClick(10);
        screen.onSlotClick(bench);
        GameRun.idle();

        // A visible cancel button and an OK button labelled with the start string show that the
        // next match can be started after the swap.
        GameRun.click(activity, R.id.action_button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel_button).getVisibility());
        assertEquals(activity.getString(R.string.start), ((Button) dialog.findViewById(R.id.ok_button)).getText().toString());
    }

    @Test
    public void anEmptyBenchSlotTappedDuringSubstitutionsLeavesTheLineupAsItIs() throws Exception {
        MainActivity activity = OfflineCupsTest.startCupFromTile(R.id.cup3, "ucl");
        CupController cup = CupFactory.restoreCup("ucl", activity);
        int team = cup.getCurrentTeamId();
        Lineup own = CupSquadSetup.buildSquadPage(activity, "ucl", team, MatchStep.SUBSTITUTIONS);
        int empty = -1;
        // Here hasPlayerAt decides emptiness, so the first bench slot with no player is chosen.
        for (int slot = 11; slot < 23 && empty == -1; slot++) {
            if (!own.hasPlayerAt(slot)) {
                empty = slot;
            }
        }
        assertTrue("the bench has no empty slot", empty != -1);

        // A live result with an empty timeline, wrapped in MatchPlayerSource, stands where the
        // first test passed null.
        MatchResult live = new MatchResult();
        live.timeline = new ArrayList<>();
        CupSquadSetup setup = new CupSquadSetup(activity, team, MatchStep.SUBSTITUTIONS, new MatchPlayerSource(live), "ucl", false, cup.getConfig().gender);
        setup.setCup(cup);
        activity.navigateTo(setup);
        GameRun.idle();
        WorldCupSquadFragment screen = GameRun.findFragment(activity, WorldCupSquadFragment.class);
        screen.onSlotClick(0);
        screen.onSlotClick(empty);
        GameRun.idle();

        // The lineup is rebuilt from the cup rather than taken from the screen, so the same id at
        // slot 0 shows that tapping the empty slot changed nothing.
        assertEquals(own.getPlayerAt(0).getId(), CupSquadSetup.buildSquadPage(activity, "ucl", team, MatchStep.SUBSTITUTIONS).getPlayerAt(0).getId());
    }
}
