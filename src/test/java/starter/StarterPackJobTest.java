package starter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.cards.ClubTier;
import app.game.MainActivity;
import app.pack.PackType2;
import app.pack.SquadManager;
import app.pack.WalkoutFragment;

/**
 * Job: the starter pack and starter badge of the first run: a nation's starter pack opens free,
 * then the chosen badge is added to the club and becomes the player's badge.
 */
@RunWith(RobolectricTestRunner.class)
public class StarterPackJobTest {

    @Test
    public void theStarterPackOpensFreeAndTheChosenBadgeIsKept() throws Exception {
        MainActivity activity = GameRun.startMain();
        long coins = activity.getCoins();
        SquadManager squad = activity.getAppComponent().getGameEngine();
        int owned = squad.size() + squad.getClubList().size();

        StarterPackOpener opener = new StarterPackOpener(activity);
        activity.navigateTo(opener);
        GameRun.idle();
        opener.onPackOpened(activity.getAppComponent().getRewards().getByCode(PackType2.STARTER_ENGLAND.getLabel()));
        GameRun.idle();

        assertNotNull(GameRun.findFragment(activity, WalkoutFragment.class));
        assertEquals(coins, activity.getCoins());
        assertEquals(owned + 9, squad.size() + squad.getClubList().size());

        StarterBadgeProvider badges = new StarterBadgeProvider(activity);
        activity.navigateTo(badges);
        GameRun.idle();
        StarterBadgeFragment fragment = GameRun.findFragment(activity, StarterBadgeFragment.class);
        assertNotNull(fragment);
        int clubs = squad.getClubList().size();
        fragment.getView().findViewById(com.smoqgames.belvelin24.R.id.next_button).performClick();
        GameRun.idle();

        assertEquals(clubs + 1, squad.getClubList().size());
        ClubTier chosen = squad.getClubList().get(squad.getClubList().size() - 1).item;
        assertEquals(chosen.id, activity.getProgress().getBadge());
    }
}
