package app.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.game.GameRun;
import app.game.MainActivity;
import app.store.LogoLevelDao;

@RunWith(RobolectricTestRunner.class)
public class DraftChallengesJobTest {

    /**
     * J13: the levels tile shows level 1 open and level 2 locked; a level lists its ten draft
     * challenges and opens one as a draft; five passed challenges unlock level 2.
     */
    @Test
    public void levelsListChallengesAndUnlock() throws Exception {
        MainActivity activity = GameRun.startMain();
        LevelsPage levelsPage = new LevelsPage(activity);
        activity.navigateTo(levelsPage);
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof LevelsFragment);
        assertTrue(levelsPage.getLevels().get(1).requiredChallenges > 0);

        levelsPage.onLevelSelected(0, levelsPage.getLevels().get(0));
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof ChallengesFragment);
        LevelDraftPage page = new LevelDraftPage(activity, 0, levelsPage.getLevels().get(0));
        List<DraftChallenge> challenges = page.getChallenges();
        assertEquals(10, challenges.size());
        assertFalse(challenges.get(0).completed);

        page.onChallengeSelected(0, challenges.get(0));
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() != null);

        for (int i = 0; i < 5; i++) {
            new LogoLevelDao(activity).setPassed(i, 0);
        }
        assertEquals(0, levelsPage.getLevels().get(1).requiredChallenges);
        assertTrue(page.getChallenges().get(0).completed);
    }
}
