/*
 * Grants a reward pack, opens the My Packs tab through navigateTo, then opens the won pack from
 * its slot. The test then checks that the slot count drops back, the coin balance is unchanged and
 * nine cards join the owned ones. The count is read before the grant, so the checks hold even if
 * packs of that kind were already owned.
 */
package app.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.game.GameRun;
import app.collection.PackEntry;
import app.game.MainActivity;
import app.reward.PackReward;
import app.store.ui.PackTabsPresenter;

/**
 * Job: My Packs (the second tab of the Packs tile): a pack won as a reward waits there and opens
 * without charge; opening it removes it from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPacksJobTest {

    @Test
    public void aRewardPackIsListedAndOpensOnce() throws Exception {
        MainActivity activity = GameRun.startMain();
        PackPresenter myPacks = new PackPresenter(activity);
        String code = PackType2.PLUS_92.getLabel();
        int owned92 = countOf(myPacks.loadSlots(), code);
        new PackReward(PackType2.PLUS_92).grant(activity);
        long coins = activity.getCoins();
        SquadManager squad = activity.getAppComponent().getGameEngine();
        // Owned cards are counted as the squad plus the club list, so the nine new cards are found
        // whichever list they land in.
        int owned = squad.size() + squad.getClubList().size();

        activity.navigateTo(new PackTabsPresenter(activity, 1));
        GameRun.idle();
        assertNotNull(GameRun.findFragment(activity, PackListFragment.class));

        List<PackEntry> slots = myPacks.loadSlots();
        assertEquals(owned92 + 1, countOf(slots, code));
        // The loop keeps the last slot whose card code matches.
        PackEntry won = null;
        for (PackEntry slot : slots) {
            if (slot.card.code.equals(code)) {
                won = slot;
            }
        }

        myPacks.openPack(won.card, won.slot);
        GameRun.idle();

        assertNotNull(GameRun.findFragment(activity, WalkoutFragment.class));
        assertEquals(owned92, countOf(myPacks.loadSlots(), code));
        assertEquals(coins, activity.getCoins());
        assertEquals(owned + 9, squad.size() + squad.getClubList().size());
    }

    /**
     * Returns the count of the first slot whose card code matches, or 0 when none does, so a code
     * absent from the list counts as none owned.
     */
    private static int countOf(List<PackEntry> slots, String code) {
        for (PackEntry slot : slots) {
            if (slot.card.code.equals(code)) {
                return slot.count;
            }
        }
        return 0;
    }
}
