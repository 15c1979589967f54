/*
 * Walks through the kits screens. It creates a kit from my kits, resets it in the creator, goes
 * back and opens the single listed kit's dialog. It then clicks wedge 1 of the circle view beside
 * the card and expects the kit to become the player's stored kit.
 */
package app.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.app.MyCircleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MyKitsJobsTest {

    /**
     * J24: "create kit" opens the kit creator on a new saved kit; back in my kits, the kit is
     * listed and set as the default kit.
     */
    @Test
    public void aNewKitIsSavedAndSetAsDefault() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.navigateTo(new MyKitsController(activity));
        GameRun.idle();
        // Creating a kit moves straight to the kit creator, where reset is clicked before popping
        // back.
        GameRun.clickIn(activity.getCurrentFragment(), R.id.create_kit);
        assertTrue(activity.getCurrentFragment() instanceof CustomKitFragment);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.reset);
        activity.popFragment();
        GameRun.idle();

        assertTrue(activity.getCurrentFragment() instanceof MyKitsFragment);
        GridView grid = activity.getCurrentFragment().requireView().findViewById(R.id.gridview);
        // Exactly one kit must be listed, so this also checks that a single kit was saved, not
        // none or two.
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        GameRun.idle();
        // the dialog's wedges sit beside its card
        View dialog = GameRun.findLastFragment(activity, FullScreenDialogFragment.class).requireView();
        // The wedges are found as MyCircleView siblings under the card's parent, not by an id of
        // their own.
        ViewGroup stage = (ViewGroup) dialog.findViewById(R.id.card).getParent();
        for (int i = 0; i < stage.getChildCount(); i++) {
            // Wedge 1 is clicked on every circle view found beside the card; if there is none, the
            // kit check below fails.
            if (stage.getChildAt(i) instanceof MyCircleView) {
                ((MyCircleView) stage.getChildAt(i)).performWedgeClick(1);
            }
        }
        GameRun.idle();

        // A fresh controller reads the saved kits, and the first one's id must equal the kit
        // stored in progress.
        int id = new MyKitsController(activity).getKits().get(0).id;
        assertEquals(id, activity.getProgress().getKit());
    }
}
