package app.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        GameRun.clickIn(activity.getCurrentFragment(), R.id.create_kit);
        assertTrue(activity.getCurrentFragment() instanceof CustomKitFragment);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.reset);
        activity.popFragment();
        GameRun.idle();

        assertTrue(activity.getCurrentFragment() instanceof MyKitsFragment);
        GridView grid = activity.getCurrentFragment().requireView().findViewById(R.id.gridview);
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        GameRun.idle();
        MyCircleView wedges = GameRun.findLastFragment(activity, FullScreenDialogFragment.class).requireView().findViewById(R.id.oval_buttons);
        System.out.println("DBG has=" + wedges.hasWedgeListener(1) + " cur=" + activity.getProgress().getKit() + " ids=" + new MyKitsController(activity).getKits().get(0).id);
        wedges.performWedgeClick(1);
        System.out.println("DBG after cur=" + activity.getProgress().getKit());
        GameRun.idle();

        int id = new MyKitsController(activity).getKits().get(0).id;
        assertEquals(id, activity.getProgress().getKit());
    }
}
