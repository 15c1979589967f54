/*
 * On a 411 by 891 dp screen, opens the first players SBC whose sub results are null from the
 * offline menu's SBC tile. It checks that the Finish button and all eleven starter slots are laid
 * out on screen, while the bench view is gone.
 */
package app.sbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.sbc.SBCSubType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.draft.SbcSquadFragment;
import app.game.GameRun;
import app.game.MainActivity;
import app.menu.OfflineMenuFragment;

@RunWith(RobolectricTestRunner.class)
public class SbcSquadScreenTest {

    /**
     * J7: on a 411x891dp phone an SBC opened from its tile shows its pitch with the eleven slots
     * and the Finish button on screen; the bench stays hidden.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void squadScreenShowsSlotsAndFinish() throws Exception {
        MainActivity activity = GameRun.startMain();
        GameRun.clickIn(GameRun.showPage(activity, 1, OfflineMenuFragment.class), R.id.menu_sbc);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.players);
        List<SbcBuildResult> shown = new SbcSlotPickerModel(activity, SBCSubType.PLAYERS, null).filterSbcs("");
        int position = 0;
        // Moves past every SBC whose subResults is non-null; if all have them, get throws
        // IndexOutOfBoundsException.
        while (shown.get(position).subResults != null) {
            position++;
        }
        RecyclerView list = activity.getCurrentFragment().requireView().findViewById(R.id.list);
        // Scrolling first gives the row a bound view holder; without it,
        // findViewHolderForAdapterPosition would return null.
        list.scrollToPosition(position);
        GameRun.idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        GameRun.idle();

        View screen = ((SbcSquadFragment) activity.getCurrentFragment()).requireView();
        TextView finish = screen.findViewById(R.id.action_button);
        assertEquals(activity.getString(R.string.finish), finish.getText().toString());
        assertOnScreen(finish);
        int[] slots = {R.id.card_1, R.id.card_2, R.id.card_3, R.id.card_4, R.id.card_5, R.id.card_6,
                R.id.card_7, R.id.card_8, R.id.card_9, R.id.card_10, R.id.card_11};
        for (int slot : slots) {
            assertOnScreen(screen.findViewById(slot));
        }
        assertEquals(View.GONE, screen.findViewById(R.id.sub_and_res).getVisibility());
    }

    private static void assertOnScreen(View view) {
        Rect rect = new Rect();
        // A view counts as on screen when it has a visible rect of non-zero height whose bottom
        // does not pass the root view's height, so a view pushed below the bottom fails.
        assertTrue(view.getGlobalVisibleRect(rect) && rect.height() > 0 && rect.bottom <= view.getRootView().getHeight());
    }
}
