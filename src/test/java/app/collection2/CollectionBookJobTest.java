package app.collection2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.MainActivity;

/**
 * Job: the collection book (Offline menu tile): six sections, with the owned card count.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionBookJobTest {

    @Test
    public void theBookCountsAnOwnedCard() throws Exception {
        MainActivity activity = GameRun.startMain();
        CollectionMenu menu = new CollectionMenu(activity);
        int owned = menu.getProgress().ownedCards;
        int cardId = activity.getAppComponent().getPlayerCollection().getAllCards().get(0).id;
        activity.getAppComponent().getGameEngine().addCard(cardId, true);

        activity.navigateTo(menu);
        GameRun.idle();

        assertNotNull(GameRun.findFragment(activity, PackGridFragment.class));
        assertEquals(6, menu.getPacks().size());
        assertEquals(owned + 1, menu.getProgress().ownedCards);
    }
}
