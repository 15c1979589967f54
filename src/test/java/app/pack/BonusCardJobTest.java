package app.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
 * Job: the bonus free card shown over an opened pack: when no bonus is pending, one card is drawn
 * and either button adds it, then the counter is set again to 50..99 packs.
 */
@RunWith(RobolectricTestRunner.class)
public class BonusCardJobTest {

    @Test
    public void theBonusCardIsAddedAndTheCounterRestarts() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.addCoinsWithReward(20_000, RewardType.SMOQ_GAMES_REWARD);
        activity.getProgress().setBonus(0);
        new PackPresenter(activity, PackType.CLASSIC_PACK, R.string.menu_classics_packs).buyPack("gold", null);
        GameRun.idle();
        WalkoutFragment walkout = GameRun.findFragment(activity, WalkoutFragment.class);
        assertNotNull(walkout);
        SquadManager squad = activity.getAppComponent().getGameEngine();
        int cards = squad.size();

        new AdditionalRewardDialog(walkout, activity).showIfNoPending();
        GameRun.idle();
        Dialog2 dialog = GameRun.findFragment(activity, Dialog2.class);
        assertNotNull(dialog);
        dialog.getView().findViewById(R.id.ok_button).performClick();
        GameRun.idle();

        assertEquals(cards + 1, squad.size());
        int bonus = activity.getProgress().getBonus();
        assertTrue(bonus >= 50 && bonus < 100);
    }
}
