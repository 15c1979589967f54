/*
 * Opens the birthday calendar and polls until its month page appears. It then checks some player
 * is born on today's date and that the draw panel is visible. Pressing draw must add exactly one
 * inventory entry and leave getLcl above zero.
 */
package calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import app.game.GameRun;
import app.game.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class BirthdayCalendarJobTest {

    /**
     * J14: the calendar asks the server for today's date, shows this month, and draws a card of a
     * player born today once.
     */
    @Test
    public void todaysBirthdayCardIsDrawnOnce() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.navigateTo(new BirthdayDataProvider(activity));
        BirthdayCalendarFragment month = null;
        // The page may appear only after the server date arrives, so up to 20 idle passes are
        // tried before failing.
        for (int i = 0; i < 20 && month == null; i++) {
            GameRun.idle();
            month = GameRun.findFragment(activity, BirthdayCalendarFragment.class);
        }
        assertNotNull("the month page was not shown", month);

        Calendar today = Calendar.getInstance();
        assertFalse("no player is born today in the game data",
                month.getBirthdayCards(today.get(Calendar.DAY_OF_MONTH), today.get(Calendar.MONTH) + 1).isEmpty());
        View drawButton = month.requireView().findViewById(R.id.ok_button);
        assertEquals(View.VISIBLE, month.requireView().findViewById(R.id.button_panel).getVisibility());
        // The entry count is taken before the draw so the single added card can be measured.
        int entries = activity.getAppComponent().getGameEngine().getEntryList().size();

        drawButton.performClick();
        GameRun.idle();

        assertEquals(entries + 1, activity.getAppComponent().getGameEngine().getEntryList().size());
        // getLcl must be above zero after the draw.
        assertTrue(activity.getProgress().getLcl() > 0);
    }
}
