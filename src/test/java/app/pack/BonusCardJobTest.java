package app.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.dialog.Dialog2;
import app.game.MainActivity;
import app.game.RewardType;
import app.store.ui.PackPresenter;
import app.store.ui.PackType;

/**
 * Job: the bonus free card shown over an opened pack: while the bonus counter runs down, an
 * opened pack only counts it down; once it is due, one card is drawn and either button adds it,
 * then the counter is set again to 50..99 packs.
 */
@RunWith(RobolectricTestRunner.class)
public class BonusCardJobTest {

    @Test
    public void theBonusCardIsOfferedOnlyWhenDue() throws Exception {
        MainActivity activity = GameRun.startMain();
        // Gives enough coins to pay for the gold pack.
        activity.addCoinsWithReward(20_000, RewardType.SMOQ_GAMES_REWARD);
        PackPresenter classics = new PackPresenter(activity, PackType.CLASSIC_PACK, R.string.menu_classics_packs);
        // With the counter at 2, the first pack only counts it down to 1 and no bonus card is
        // offered.
        activity.getProgress().setBonus(2);
        classics.buyPack("gold", null);
        GameRun.idle();
        WalkoutFragment walkout = GameRun.findFragment(activity, WalkoutFragment.class);
        assertNull(GameRun.findFragment(activity, Dialog2.class));
        assertEquals(1, activity.getProgress().getBonus());

        // Skips the walkout animation and taps it away so the pack screen shows.
        GameRun.clickIn(walkout, R.id.skip);
        walkout.requireView().performClick();
        GameRun.idle();
        // With the counter at 0, the next pack makes the bonus card due.
        activity.getProgress().setBonus(0);
        GameRun.clickIn(GameRun.findFragment(activity, ShowPackFragment.class), R.id.goto_next_pack);
        SquadManager squad = activity.getAppComponent().getGameEngine();
        // The squad size is taken before the bonus card is accepted, so the gain of one can be
        // measured.
        int cards = squad.size();
        Dialog2 dialog = GameRun.findFragment(activity, Dialog2.class);
        assertNotNull(dialog);
        dialog.getView().findViewById(R.id.ok_button).performClick();
        GameRun.idle();

        assertEquals(cards + 1, squad.size());
        int bonus = activity.getProgress().getBonus();
        // After the card is added, the counter is set again somewhere in 50 to 99 packs.
        assertTrue(bonus >= 50 && bonus < 100);
    }
}
