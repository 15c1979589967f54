/*
 * Sets the static current lightning round by hand, with one entry offering the gold pack with a
 * count of 1. It then checks that a presenter built for the gold collection reports no cards left
 * before lightUpCard and cards left after lightUpCard returns true.
 */
package app.pack;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvenix.smoqgames24.lighting.LightingRoundPack;
import com.solvenix.smoqgames24.lighting.LightingRoundPresenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.game.GameRun;
import app.game.MainActivity;

/**
 * The lightning round's limit: each pack of a round can be opened as many times as the round
 * offers it; an opened pack is counted for that round.
 */
@RunWith(RobolectricTestRunner.class)
public class LightningRoundTest {

    @After
    public void endRound() {
        // The round lives in a static field that outlives a single test, so it is cleared after
        // each test to keep it from reaching the next one.
        LightingRoundPresenter.currentRound = null;
    }

    @Test
    public void aRoundPackIsAvailableUntilItsCountIsOpened() throws Exception {
        MainActivity activity = GameRun.startMain();
        CardCollection gold = activity.getAppComponent().getRewards().getByCode("gold");
        LightingRoundPack offer = new LightingRoundPack();
        offer.pack = "gold";
        offer.count = 1;
        LightingRoundPresenter.CurrentRound round = new LightingRoundPresenter.CurrentRound();
        round.roundId = "round-1";
        round.packs = Collections.singletonList(offer);
        LightingRoundPresenter.currentRound = round;

        assertFalse(new BelveLinPresenter(activity, gold, null, true).hasCardsLeft());
        assertTrue(SquadPresenter.lightUpCard(activity, gold));
        assertTrue(new BelveLinPresenter(activity, gold, null, true).hasCardsLeft());
    }
}
