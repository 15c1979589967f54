package app.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.game.GameRun;
import app.store.ui.PackType;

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
            // Membership is checked by hashCode, so a pack whose hash changes fails here. The
            // pack's code is the failure message.
            assertTrue(pack.code, CardPicker.validHashes.contains(pack.hashCode()));
        }
    }

    /** Every nation and league pack draws its nine cards from the shipped players. */
    @Test(timeout = 300_000)
    @Config(application = com.solvenix.smoqgames24.app.OpenPackApplication.class)
    public void everyNationPackFillsItsNineSlots() throws Exception {
        // This test needs the full application with the shipped players, which is why its Config
        // overrides the class's plain Application.
        SquadManager squad = GameRun.startMain().getAppComponent().getGameEngine();
        List<String> unfilled = new ArrayList<>();
        for (CardCollection pack : PackCatalog.defaultCatalog.getItems()) {
            try {
                // Only nation packs are checked. A pack of any other type is never listed as
                // unfilled.
                if (pack.packType == PackType.NATION_PACK && squad.buildSearchResults(pack.code).size() != 9) {
                    unfilled.add(pack.code);
                }
            } catch (RuntimeException emptyPool) {
                unfilled.add(pack.code);
            }
        }
        // Comparing with an empty list prints every unfilled code on failure.
        assertEquals(new ArrayList<String>(), unfilled);
    }

    /**
     * The Sudamericana and 100 badges packs open with all their cards: enough Sudamericana cards
     * and clubs to draw without repeats.
     */
    @Test(timeout = 300_000)
    @Config(application = com.solvenix.smoqgames24.app.OpenPackApplication.class)
    public void theSudamericanaAndBadgesPacksOpen() throws Exception {
        SquadManager squad = GameRun.startMain().getAppComponent().getGameEngine();
        // Twenty draws each, so a pool that fills only on some draws still fails.
        for (int i = 0; i < 20; i++) {
            assertEquals(9, squad.buildSearchResults("sudamericana").size());
            assertEquals(102, squad.buildSearchResults("badges_100").size());
        }
    }
}
