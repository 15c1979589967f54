/*
 * Checks, under Robolectric, the data that the application's data component exposes. It checks
 * that three fixed card ids and one stats id resolve, and that cards sharing a group id also share
 * a name.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.solvenix.smoqgames24.app.OpenPackApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.cards.Card;

@RunWith(RobolectricTestRunner.class)
public class GameSessionDataTest {

    @Test
    public void theApplicationLoadsTheShippedDataWithTheMenuCardsAndBirthdays() {
        GameSession session = ((OpenPackApplication) RuntimeEnvironment.getApplication()).getDataComponent();

        // Each listed id must resolve in the player collection, so a null from getCard for any of
        // them fails the test.
        for (int id : new int[]{621471, 621472, 621475}) {
            assertNotNull(session.getPlayerCollection().getCard(id));
        }
        assertNotNull(session.getStats().getById(220834));
    }

    /** A group is one player: the draft offers one card of a group, so its cards share a name. */
    @Test
    public void everyGroupOfCardsIsOnePlayer() {
        Map<Integer, String> names = new HashMap<>();
        for (Card card : ((OpenPackApplication) RuntimeEnvironment.getApplication()).getDataComponent().getPlayerCollection().getAllCards()) {
            // computeIfAbsent stores the first name seen for each group and returns it for every
            // later card of that group, so a later card with another name fails, with its id as
            // the message; e.g. group 5 first seen as "A", then a card "B" gets "A" back and the
            // assert fails.
            assertEquals(card.id + "", names.computeIfAbsent(card.groupId, group -> card.name), card.name);
        }
    }
}
