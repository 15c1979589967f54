/*
 * Tests the seasons manager taken from the app component of a Robolectric-started activity, both
 * on season 9. Claiming a group's main reward marks it collected and selected. Adding an extra
 * group that reuses an existing group's key makes refresh throw a RuntimeException naming that
 * key.
 */
package com.solvenix.smoqgames24.seasonsobjectives;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.game.GameRun;
import app.game.MainActivity;
import seasons.ObjectiveGroup;
import seasons.SeasonItem;

@RunWith(RobolectricTestRunner.class)
public class SeasonsManagerTest {

    /**
     * A claimed group reward is stored under the group's key and the group then shows as claimed.
     */
    @Test
    public void claimedGroupShowsAsClaimed() throws Exception {
        MainActivity activity = GameRun.startMain();
        SeasonsManager manager = activity.getAppComponent().getSeasonsObjectives();
        // The first group must start uncollected, or the later asserts would prove nothing.
        SeasonItem group = manager.getObjectiveStates(9).get(0);
        assertFalse(manager.isCodeCollected(group));

        manager.claimMainReward(9, activity, group);

        assertTrue(manager.isCodeCollected(group));
        assertTrue(manager.getObjectiveStates(9).get(0).isSelected());
    }

    /**
     * A downloaded group whose key is already used is rejected when the seasons are refreshed.
     */
    @Test
    public void repeatedGroupKeyIsRejected() throws Exception {
        MainActivity activity = GameRun.startMain();
        SeasonsManager manager = activity.getAppComponent().getSeasonsObjectives();
        ObjectiveGroup existing = manager.objectivesFor(9).get(0);

        // The same group is added back as an extra, so refresh meets its key twice.
        manager.addExtraObjectives(9, Collections.singletonList(existing));
        try {
            manager.refresh();
            fail("a repeated group key was accepted");
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains(existing.getKey()));
        }
    }
}
