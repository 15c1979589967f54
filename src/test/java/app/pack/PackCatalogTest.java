package app.pack;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * CardPicker knows every pack of the catalog: a pack it does not know would be drawn as nine
 * unfiltered cards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PackCatalogTest {

    @Test
    public void everyPackIsKnownToThePicker() {
        for (CardCollection pack : PackCatalog.defaultCatalog.getItems()) {
            assertTrue(pack.code, CardPicker.validHashes.contains(pack.hashCode()));
        }
    }
}
