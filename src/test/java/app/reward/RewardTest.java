/*
 * Grants a coin, a card and a pack reward and checks where each lands. The balance rises by the
 * amount, the card grant returns the id of an owned entry holding that card, and the stored pack
 * cases grow by one. A second test binds four reward kinds into fresh containers and expects one
 * child view and a description from each.
 */
package app.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.MainActivity;
import app.game.RewardType;
import app.pack.PackOverrides;
import app.pack.PackType2;

/**
 * The reward model every area hands out: each kind grants what it names and shows itself.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {

    @Test
    public void coinsCardAndPackRewardsReachTheWalletTheSquadAndMyPacks() throws Exception {
        MainActivity activity = GameRun.startMain();
        long coins = activity.getCoins();
        int packs = activity.getAppComponent().getStore().loadCases().size();
        int cardId = activity.getAppComponent().getPlayerCollection().getAllCards().get(0).id;

        new CoinReward(1_500, RewardType.ACHIEVEMENT).grant(activity);
        // The card grant's return value is cast to Integer and used as the entry id to find the
        // card in the game engine.
        Integer entryId = (Integer) new SbcSetId(cardId).grant(activity);
        new PackReward(PackType2.SILVER).grant(activity);

        assertEquals(coins + 1_500, activity.getCoins());
        PackOverrides entry = activity.getAppComponent().getGameEngine().findEntryById(entryId);
        assertEquals(cardId, entry.pack.id);
        assertEquals(packs + 1, activity.getAppComponent().getStore().loadCases().size());
    }

    @Test
    public void eachRewardAddsOneViewToItsContainer() throws Exception {
        MainActivity activity = GameRun.startMain();
        int cardId = activity.getAppComponent().getPlayerCollection().getAllCards().get(0).id;
        for (Reward reward : new Reward[]{new CoinReward(10, RewardType.SEASONS), new PackReward(PackType2.GOLD),
                new SbcSetId(cardId), new XpReward(50)}) {
            // A new container is made for each reward, so each child count starts from zero.
            FrameLayout container = new FrameLayout(activity);
            reward.bindView(activity, container, true);
            assertEquals(1, container.getChildCount());
            assertNotNull(reward.getDescription(activity));
        }
    }
}
