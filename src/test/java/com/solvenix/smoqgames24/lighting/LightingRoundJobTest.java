package com.solvenix.smoqgames24.lighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.Dialog2;
import app.game.GameRun;
import app.game.MainActivity;
import app.game.RewardType;
import app.lighting.LightingRoundStore;
import app.pack.WalkoutFragment;
import gameserver.LightingRounds;


@RunWith(RobolectricTestRunner.class)
public class LightingRoundJobTest {

    /**
     * Both rounds are static and outlive a test, so a round set here would still be running in the
     * next test. Clearing them lets the no-round and signed-out tests see no round.
     */
    @After
    public void endRound() {
        LightingRounds.forPlayers = null;
        LightingRoundPresenter.currentRound = null;
    }

    /**
     * J30: while the server runs a round, a signed-in player buys one of its packs with coins:
     * the coins are taken, the buy is counted for the round, and the pack opens.
     */
    @Test
    public void aPackOfTheRunningRoundIsBoughtWithCoins() throws Exception {
        // The round must exist before the presenter opens. Its pack code "gold" is the key for the
        // coin price and the buy count checked below.
        LightingRounds.forPlayers = new LightingRounds.Round("round-1", 3600, "gold", 2);
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        // Coins are read after this top-up, so the drop checked below is only the pack's price. If
        // the count for "gold" were 5,000, a balance of 20,500 would fall to 15,500.
        activity.addCoinsWithReward(20_000, RewardType.SMOQ_GAMES_REWARD);
        long coins = activity.getCoins();
        activity.navigateTo(new LightingRoundPresenter(activity));
        GameRun.idle();

        RecyclerView packs = activity.getCurrentFragment().requireView().findViewById(R.id.list);
        // This round offers exactly one pack, so position 0 is the pack being bought.
        assertEquals(1, packs.getAdapter().getItemCount());
        packs.findViewHolderForAdapterPosition(0).itemView.performClick();
        GameRun.idle();
        // The buy waits for the confirmation dialog; the coins only move once its OK button is
        // pressed.
        GameRun.findLastFragment(activity, Dialog2.class).requireView().findViewById(R.id.ok_button).performClick();
        GameRun.idle();

        assertEquals(coins - activity.getAppComponent().getRewards().getByCode("gold").getCount(), activity.getCoins());
        // A fresh store reads the saved count, so this also checks that the buy was persisted for
        // "round-1".
        assertEquals(1, new LightingRoundStore(activity).getCount("round-1", "gold"));
        assertNotNull(GameRun.findFragment(activity, WalkoutFragment.class));
    }

    /** J30: a signed-in player opens the lighting round and is told when none is running. */
    @Test
    public void theLightingRoundTellsThatNoneIsRunning() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        activity.navigateTo(new LightingRoundPresenter(activity));
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof LightingRoundFragment);
        android.widget.TextView text = activity.findViewById(com.smoqgames.belvelin24.R.id.no_lighting_round_text);
        assertEquals(activity.getString(com.smoqgames.belvelin24.R.string.no_lighting_round), text.getText().toString());
    }

    /** A player not signed in to Play Games is taken straight back from the lighting round. */
    @Test
    public void aSignedOutPlayerIsTakenBack() throws Exception {
        MainActivity activity = GameRun.startMain();
        // There is no sign-in here, which is the only difference from the test above.
        activity.navigateTo(new LightingRoundPresenter(activity));
        GameRun.idle();
        assertFalse(activity.getCurrentFragment() instanceof LightingRoundFragment);
    }
}
