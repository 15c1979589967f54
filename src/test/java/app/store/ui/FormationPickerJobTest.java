/*
 * Opens the formations screen with a listener attached, checks a non-empty list is shown, then
 * selects the first formation's name and checks the listener got exactly that name once.
 */
package app.store.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.game.GameRun;
import app.game.MainActivity;

/**
 * Job: the formation picker: it lists the formations and reports the one picked.
 */
@RunWith(RobolectricTestRunner.class)
public class FormationPickerJobTest {

    @Test
    public void aPickedFormationIsReported() throws Exception {
        MainActivity activity = GameRun.startMain();
        FormationsScreen screen = new FormationsScreen(activity);
        List<String> picked = new ArrayList<>();
        // The listener is set before navigating, so it is in place before the fragment is shown.
        screen.setSelectionListener(picked::add);
        activity.navigateTo(screen);
        GameRun.idle();

        assertNotNull(GameRun.findFragment(activity, FormationsFragment.class));
        assertFalse(screen.getFormations().isEmpty());
        String name = screen.getFormations().get(0).name;
        // Selection is called directly on the screen, not by tapping a cell.
        screen.onFormationSelected(name);
        GameRun.idle();

        // List.of(name) fails on zero reports or on a repeated report.
        assertEquals(List.of(name), picked);
    }
}
