/*
 * Adds one card to the club, opens My Cards through navigateTo and checks that the provider lists
 * the new entry. A quick sell must then raise the coins by the entry's default limit and remove
 * the entry from the squad.
 */
package app.selbetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.MainActivity;
import app.pack.PackOverrides;
import app.pack.SquadManager;

/**
 * Job: My Cards (the My Cards tile): the owned cards are listed, and a quick sell credits the
 * card's value and removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCardsJobTest {

    @Test
    public void ownedCardsAreListedAndAQuickSellPaysTheirValue() throws Exception {
        MainActivity activity = GameRun.startMain();
        SquadManager squad = activity.getAppComponent().getGameEngine();
        int cardId = activity.getAppComponent().getPlayerCollection().getAllCards().get(0).id;
        // addCard returns the new entry's id, which is used below both to look the entry up and to
        // check that it is gone.
        int entryId = squad.addCard(cardId, true);

        MyCardsProvider provider = new MyCardsProvider(activity);
        activity.navigateTo(provider);
        GameRun.idle();
        assertNotNull(GameRun.findFragment(activity, MyCardsFragment.class));

        PackOverrides entry = squad.findEntryById(entryId);
        assertEquals(true, provider.getCards().contains(entry));

        long coins = activity.getCoins();
        new CardQuickSeller(activity).sellCard(entry);

        // The entry's default limit is the amount the quick sell is expected to pay.
        assertEquals(coins + entry.getDefaultLimit(), activity.getCoins());
        assertFalse(squad.containsId(entryId));
    }
}
