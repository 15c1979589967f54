/*
 * Builds progress stores on the application context and checks what they keep. A transfer round
 * saved twice as solved is read back by a new store, counted only for its own level and stored
 * once. Club-logo progress and claimed levels stay apart from the unlocked set and from the
 * challenge store.
 */
package app.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QuizProgressTest {

    @Test
    public void aGuessedTransferRoundStaysSolvedAndOnlyItsLevelCountsIt() {
        Context context = RuntimeEnvironment.getApplication();
        ChallengeStore store = new ChallengeStore(context);
        assertNull(store.getRecord(2, 5));

        // saveResult takes the round 5 first and the level 2 second, while getRecord and getSolved
        // take the level first.
        store.saveResult(5, 2, true);
        store.saveResult(5, 2, true);

        assertTrue(new ChallengeStore(context).getRecord(2, 5).completed);
        assertEquals(Set.of(5), store.getSolved(2));
        assertTrue(store.getSolved(3).isEmpty());
        assertEquals(1, store.getAll().size());
    }

    @Test
    public void theTwoQuizzesKeepSeparateProgressAndClaimedLevels() {
        Context context = RuntimeEnvironment.getApplication();
        new ProgressReader(context).writeClubFound(4, 1, true);
        // Claiming level 1 twice must still leave a single claimed level, as the set check below
        // shows.
        new ProgressWriter(context).markClaimed(1);
        new ProgressWriter(context).markClaimed(1);

        assertTrue(new ProgressReader(context).read(1, 4).found);
        assertEquals(Set.of(4), new ProgressReader(context).getSolvedLogos(1));
        assertEquals(Set.of(1), new ProgressWriter(context).getClaimedLevels());
        assertFalse(new ProgressStore(context).getUnlocked().contains(1));
        assertTrue(new ChallengeStore(context).getAll().isEmpty());
    }
}
