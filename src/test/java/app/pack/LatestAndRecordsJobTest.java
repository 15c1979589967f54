/*
 * Opens two screens by handing a data source or presenter to the activity's navigateTo, then
 * checks both the fragment shown and the data the object exposes. Every latest card must fall in a
 * fixed id range. After one gold classic pack is bought, the records' best pack must hold nine
 * cards with a positive value.
 */
package app.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.cards.Card;
import app.game.MainActivity;
import app.game.RewardType;
import app.store.ui.PackPresenter;
import app.store.ui.PackType;

/**
 * Jobs: latest cards (Offline menu tile) and records (best pack, Others menu tile).
 */
@RunWith(RobolectricTestRunner.class)
public class LatestAndRecordsJobTest {

    @Test
    public void latestCardsShowsOnlyTheNewIdRange() throws Exception {
        MainActivity activity = GameRun.startMain();
        LatestCardsDataSource latest = new LatestCardsDataSource(activity);
        activity.navigateTo(latest);
        GameRun.idle();

        assertNotNull(GameRun.findFragment(activity, LatestCardsFragment.class));
        assertFalse(latest.getCards().isEmpty());
        for (Card card : latest.getCards()) {
            // Both bounds are inclusive, so ids 622067 and 3000000 pass and 622066 fails; the
            // non-empty check above keeps this loop from passing with no card checked.
            assertTrue(card.id >= 622067 && card.id <= 3000000);
        }
    }

    @Test
    public void anOpenedNineItemPackBecomesTheBestPackRecord() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.addCoinsWithReward(20_000, RewardType.SMOQ_GAMES_REWARD);
        // The 20,000 coins added just above are what let this gold purchase go through.
        new PackPresenter(activity, PackType.CLASSIC_PACK, com.smoqgames.belvelin24.R.string.menu_classics_packs).buyPack("gold", null);
        GameRun.idle();

        RecordsPresenterImpl records = new RecordsPresenterImpl(activity, true);
        activity.navigateTo(records);
        GameRun.idle();

        assertNotNull(GameRun.findFragment(activity, RecordsFragment.class));
        assertEquals(9, records.getBestPack().cards.size());
        assertTrue(records.getBestPack().value > 0);
    }
}
