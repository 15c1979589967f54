/*
 * Checks the card type store on Robolectric's SQLite: two inserted codes read back as a set, and a
 * repeated code is refused.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteConstraintException;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CardTypeRepositoryTest {

    @Test
    public void storedCardTypesAreReadBackAndADuplicateIsRefused() {
        CardTypeRepository repository = new CardTypeRepository(RuntimeEnvironment.getApplication());
        repository.insertCardType("gold");
        repository.insertCardType("icon");

        // Set.of ignores order, so the read order of the rows does not matter.
        assertEquals(Set.of("gold", "icon"), repository.getCardTypes());
        // The second "gold" must throw, not overwrite or add a row.
        assertThrows(SQLiteConstraintException.class, () -> repository.insertCardType("gold"));
    }
}
