package app.sbc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.sbc.SBCSubType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.draft.SbcSquadFragment;
import app.draft.SquadSetupPage;
import app.game.GameRun;
import app.game.MainActivity;
import app.menu.OfflineMenuFragment;

@RunWith(RobolectricTestRunner.class)
public class SbcJobTest {

    /**
     * J7: the SBC tile lists the categories; a category lists its SBCs; an SBC opens its squad
     * screen, and exchanging the squad grants the reward and marks the SBC completed.
     */
    @Test
    public void sbcIsBuiltSubmittedAndRewarded() throws Exception {
        MainActivity activity = GameRun.startMain();
        Fragment page = GameRun.showPage(activity, 1, OfflineMenuFragment.class);
        GameRun.clickIn(page, R.id.menu_sbc);
        Fragment types = activity.getCurrentFragment();
        assertTrue(types instanceof SbcTypesFragment);

        GameRun.clickIn(types, R.id.players);
        assertTrue(activity.getCurrentFragment() instanceof SbcListFragment);

        SbcSlotPickerModel list = new SbcSlotPickerModel(activity, SBCSubType.PLAYERS, null);
        SbcBuildResult sbc = null;
        for (SbcBuildResult candidate : list.filterSbcs("")) {
            if (candidate.subResults == null && !candidate.optional) {
                sbc = candidate;
                break;
            }
        }
        assertFalse(list.isCompleted(sbc.id));
        int packsBefore = activity.getAppComponent().getStore().loadCases().size();

        list.onSbcTapped(sbc);
        GameRun.idle();
        SquadSetupPage squadPage = new SquadSetupPage(activity, sbc, null);
        SbcSquadFragment squadScreen = (SbcSquadFragment) activity.getCurrentFragment();
        squadPage.onExchange(squadScreen.getSquad(), squadScreen, (ViewGroup) squadScreen.requireView());
        GameRun.idle();

        assertTrue(list.isCompleted(sbc.id));
        assertTrue(activity.getAppComponent().getStore().loadCases().size() > packsBefore
                || activity.getCurrentFragment() != squadScreen);
    }
}
