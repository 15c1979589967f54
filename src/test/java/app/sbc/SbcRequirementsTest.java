/*
 * Builds a 4-3-3 lineup from the session and a requirement for at least two players of nation 14.
 * It fills starter slots with made-up gold cards to show that the requirement fails at one
 * matching player and holds at two.
 */
package app.sbc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvenix.smoqgames24.gamemodel.CardType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.cards.PlayerCard;
import app.draft.Lineup;
import app.game.GameRun;
import app.game.GameSession;
import app.game.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SbcRequirementsTest {

    /**
     * Builds a card whose id also fills the next two numeric arguments and the name suffix; only
     * the nation differs between calls.
     */
    private static PlayerCard player(int id, int nationId) {
        return new PlayerCard(id, id, id, nationId, 1, 80, "CM", new ArrayList<>(), 9, "P" + id,
                CardType.RARE_GOLD, "", "", false, 80, 80, 80, 80, 80, 80, null, true, CardType.RARE_GOLD);
    }

    /**
     * A nation requirement counts the starting players of that nation against its minimum.
     */
    @Test
    public void nationRequirementNeedsItsMinimumOfStarters() throws Exception {
        MainActivity activity = GameRun.startMain();
        GameSession session = activity.getAppComponent();
        Lineup squad = new Lineup(session.getSbs().getByName("4-3-3"), false);
        Requirement twoFromEngland = new MinCountryRequirement(14, 2, session.getNations());

        squad.setPlayer(0, player(900001, 14));
        // A nation 18 player does not match, so after two slots only one player counts.
        squad.setPlayer(1, player(900002, 18));
        assertFalse(twoFromEngland.isSatisfied(squad, activity));

        squad.setPlayer(2, player(900003, 14));
        assertTrue(twoFromEngland.isSatisfied(squad, activity));
    }
}
