package app.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.Blob;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.match.MatchPagerFragment;
import com.solvenix.smoqgames24.simulationmatch.FriendlyInvitation;
import com.solvenix.smoqgames24.simulationmatch.SearchOpponentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.draft.Lineup;

import app.dialog.Dialog2;
import app.game.GameRun;
import app.game.MainActivity;
import match.MatchResult;
import match.MatchSimulator;
import match.SimulatedTeam;

/**
 * Job J5: the friendly match hub opens the search for a random opponent, and its invitations page
 * lists the invitations of the friendly mode; an invitation is sent to a friend's code, and one
 * received is accepted and played.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendlyMatchJobTest {

    @Test
    public void theHubOpensTheRandomOpponentSearchAndTheInvitations() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.navigateTo(new FriendlyMatchMenuItem(activity));
        GameRun.idle();
        FriendlyMatchMenuFragment menu = GameRun.findFragment(activity, FriendlyMatchMenuFragment.class);
        assertNotNull(menu);

        menu.getView().findViewById(R.id.random_match).performClick();
        GameRun.idle();
        assertNotNull(GameRun.findFragment(activity, SearchOpponentFragment.class));

        activity.navigateTo(new FriendlyInvitationsPage(activity));
        GameRun.idle();
        assertNotNull(GameRun.findFragment(activity, InvitationsFragment.class));
    }

    /** The invitation lands in the friend's lobby, where the friend's invitations page lists it. */
    @Test
    public void anInvitationIsSentToAFriendsCode() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        activity.navigateTo(new FriendlyMatchMenuItem(activity));
        GameRun.idle();
        GameRun.clickIn(activity.getCurrentFragment(), R.id.invite_friend);
        // The cancel button of the first prompt is the one that leads on to the code entry dialog.
        GameRun.clickIn(activity.getCurrentFragment(), R.id.cancel_button);
        // The last fragment is the topmost dialog, the code entry just opened.
        Dialog2 dialog = GameRun.findLastFragment(activity, Dialog2.class);
        ((EditText) dialog.requireView().findViewById(R.id.edit_text_field)).setText("NBCDFG");
        GameRun.clickIn(dialog, R.id.ok_button);
        // After OK the sender waits in the opponent search.
        assertTrue(activity.getCurrentFragment() instanceof SearchOpponentFragment);

        // The lobby path is Invitations/<friend code>/<mode name>. getResult is read without
        // waiting, so the write must already be complete.
        List<DocumentSnapshot> lobby = FirebaseHelper.getFirestore(activity).collection("Invitations").document("NBCDFG")
                .collection(new FriendlyMatchMode().getName()).get().getResult().getDocuments();
        assertEquals(1, lobby.size());
        // The invitation carries the sender's own badge.
        assertEquals(activity.getProgress().getBadge(), lobby.get(0).toObject(FriendlyInvitation.class).badgeId);
    }

    /** A friend's invitation is listed; accepting it plays the match against the friend's half. */
    @Test
    public void anInvitationReceivedIsAcceptedAndPlayed() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        // The accepting player needs a club squad to field in the match.
        GameRun.ownClubSquad(activity);
        // What the friend's client writes when it invites this player's code.
        FirebaseFirestore db = FirebaseHelper.getFirestore(activity);
        FriendlyInvitation invitation = new FriendlyInvitation();
        invitation.uid = "friend-uid";
        invitation.name = "Friend";
        invitation.badgeId = 3;
        invitation.version = 427;
        // A fresh auto id in the response collection, where the reply is read from below.
        invitation.responseKey = db.collection(new FriendlyMatchMode().getResponseKey()).document().getId();
        // The same lobby path, keyed by this player's own code, derived from the progress and the
        // activity's random.
        db.collection("Invitations").document(activity.getProgress().getInvitationCode(activity.random))
                .collection(new FriendlyMatchMode().getName()).document("Friend").set(invitation);

        activity.navigateTo(new FriendlyMatchMenuItem(activity));
        GameRun.idle();
        GameRun.clickIn(activity.getCurrentFragment(), R.id.invitations);
        RecyclerView list = activity.getCurrentFragment().requireView().findViewById(R.id.list);
        // Exactly the one invitation written above is listed.
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.accept_button).performClick();
        GameRun.idle();

        // the pre-match page kicks off by itself
        assertTrue(activity.getCurrentFragment() instanceof MatchPagerFragment);
        // the friend is told it plays as player 1 of the match that the server opened
        DocumentSnapshot response = db.collection(new FriendlyMatchMode().getResponseKey()).document(invitation.responseKey).get().getResult();
        // Firestore returns whole numbers as Long, hence 1L rather than 1.
        assertEquals(1L, response.get("num"));
        DocumentSnapshot match = db.collection(new FriendlyMatchMode().getMatchKey()).document((String) response.get("matchId")).get().getResult();
        // the friend simulates the same match from the seed, with the sides the other way round
        String me = (String) match.get("nam2");
        String friend = (String) match.get("nam1");
        Lineup mine = FriendlyMatchMode.readSquad(activity, ((Blob) match.get("squad2")).toBytes(), null);
        Lineup friends = FriendlyMatchMode.readSquad(activity, ((Blob) match.get("squad1")).toBytes(), null);
        // Read as Number, so the conversion does not depend on the stored numeric type.
        long seed = ((Number) match.get("seed")).longValue();
        MatchResult mySide = new MatchSimulator(new SimulatedTeam(activity.getAppComponent(), mine),
                new SimulatedTeam(activity.getAppComponent(), friends), seed, me, friend).simulateMatch(false);
        // The same seed with home and away swapped must give the mirrored score.
        MatchResult friendsSide = new MatchSimulator(new SimulatedTeam(activity.getAppComponent(), friends),
                new SimulatedTeam(activity.getAppComponent(), mine), seed, friend, me).simulateMatch(false);
        assertEquals(mySide.homeGoals, friendsSide.awayGoals);
        assertEquals(mySide.awayGoals, friendsSide.homeGoals);
    }
}
