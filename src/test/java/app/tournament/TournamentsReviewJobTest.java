/*
 * Plays a joined online tournament up to its bracket on a 411dp-wide phone. The test signs in and
 * waits for the tournament list. It builds an eleven-card squad and saves it under the
 * tournament's key. It then enters the first tournament, confirms, and waits until its room is
 * full. Finally it checks four bracket views are on screen.
 */
package app.tournament;

import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.cards.Card;
import app.draft.Lineup;
import app.draft.SquadBuilder;
import app.draft.TournamentStartFragment;
import app.dialog.Dialog2;
import app.game.GameRun;
import app.game.GameSession;
import app.game.MainActivity;

/**
 * A joined online tournament's bracket as a user sees it on a phone: the play button, both sides'
 * badges of the next match and the first round's cells are on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class TournamentsReviewJobTest {

    @Test
    public void theBracketShowsTheNextMatchAndTheFirstRound() throws Exception {
        MainActivity activity = OnlineTournamentTest.startMain();
        activity.signIn2();
        // Waits on isSignedIn rather than assuming signIn2 has finished.
        OnlineTournamentTest.idleUntil(activity::isSignedIn);
        activity.navigateTo(new TournamentPresenter(activity));
        OnlineTournamentTest.idleUntil(() -> activity.lifecycleHelper.hasTournaments());
        TournamentItem item = activity.lifecycleHelper.getTournaments().get(0);
        // a squad of one club's eleven, saved as the tournament's squad screen saves it
        GameSession session = activity.getAppComponent();
        List<Integer> ids = new ArrayList<>();
        for (Card card : session.getPlayerCollection().getGroupedCards()) {
            // Only male cards of version 9 are collected as the squad's source ids.
            if (card.isMale && card.version == 9) {
                ids.add(card.id);
            }
        }
        // Only the first built lineup is used; get(0) throws if none is built.
        Lineup lineup = SquadBuilder.buildFromIds(session.getPlayerCollection(), ids, session.getSbs().getMap()).get(0);
        List<Integer> entries = new ArrayList<>();
        for (int slot = 0; slot < 11; slot++) {
            // Each of slots 0 to 10 becomes an inventory entry, and the entry ids returned by
            // addCard, not card ids, are what the squad saves.
            entries.add(session.getGameEngine().addCard(lineup.getPlayerAt(slot).getId(), false));
        }
        // Formation and squad share the key "t" plus the tournament number, e.g. "t5" for
        // tournament 5.
        activity.getProgress().setFormation("t" + item.number, lineup.getSquad().name);
        activity.getProgress().saveSquad("t" + item.number, entries);

        RecyclerView list = activity.getCurrentFragment().requireView().findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        GameRun.idle();
        GameRun.clickIn(GameRun.findFragment(activity, TournamentStartFragment.class), R.id.action_button);
        GameRun.findLastFragment(activity, Dialog2.class).requireView().findViewById(R.id.ok_button).performClick();
        // The null check runs before isFull, so a room not yet created keeps the wait going
        // instead of throwing.
        OnlineTournamentTest.idleUntil(() -> activity.getCurrentFragment() instanceof TournamentFragment
                && activity.lifecycleHelper.getCurrentRoom() != null && activity.lifecycleHelper.getCurrentRoom().isFull());
        GameRun.idle();

        for (int id : new int[]{R.id.ok_button, R.id.my_badge, R.id.next_opponent, R.id.match1}) {
            GameRun.assertOnScreen(activity, id);
        }
    }
}
