package app.game;

import static org.junit.Assert.assertNotNull;

import com.solvenix.smoqgames24.app.OpenPackApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameSessionDataTest {

    @Test
    public void theApplicationLoadsTheShippedDataWithTheMenuCardsAndBirthdays() {
        GameSession session = ((OpenPackApplication) RuntimeEnvironment.getApplication()).getDataComponent();

        for (int id : new int[]{621471, 621472, 621475}) {
            assertNotNull(session.getPlayerCollection().getCard(id));
        }
        assertNotNull(session.getStats().getById(220834));
    }
}
