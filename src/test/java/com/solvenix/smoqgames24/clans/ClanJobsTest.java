package com.solvenix.smoqgames24.clans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;
import com.smoqgames.belvelin24.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.dialog.Dialog2;
import app.game.GameRun;
import app.game.MainActivity;
import app.game.RewardType;
import app.lighting.LightingRoundStore;
import app.pack.WalkoutFragment;
import gameserver.LightingRounds;

@RunWith(RobolectricTestRunner.class)
public class ClanJobsTest {

    @After
    public void endRound() {
        LightingRounds.forClans = null;
    }

    /**
     * J15: a signed-in player without a clan opens the clan tile and is shown the clan search.
     */
    private static MainActivity openClans() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        activity.navigateTo(new ClanStartController(activity));
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof FindClanFragment);
        return activity;
    }

    /**
     * J17: a player without a clan is shown the clan search, creates a clan there and is shown
     * the new clan with himself as its leader.
     */
    @Test
    public void aPlayerWithoutClanCreatesOne() throws Exception {
        MainActivity activity = openClans();

        GameRun.clickIn(activity.getCurrentFragment(), R.id.ok_button);
        assertTrue(activity.getCurrentFragment() instanceof ClanEditFragment);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.create);

        assertTrue(activity.getCurrentFragment() instanceof ClanFragment);
        androidx.recyclerview.widget.RecyclerView members = activity.findViewById(R.id.list);
        assertEquals(1, members.getAdapter().getItemCount());
    }

    /**
     * J18: a clan member donates pro player points to the clan.
     */
    @Test
    public void aMemberDonatesPoints() throws Exception {
        MainActivity activity = openClans();
        GameRun.clickIn(activity.getCurrentFragment(), R.id.ok_button);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.create);
        activity.getAppComponent().getAchievements().getProStore().setPoints(10);

        GameRun.clickIn(activity.getCurrentFragment(), R.id.clan_donate);
        Dialog2 dialog = GameRun.findLastFragment(activity, Dialog2.class);
        ((NumberPicker) dialog.requireView().findViewById(R.id.number_picker)).setValue(3);
        dialog.requireView().findViewById(R.id.ok_button).performClick();
        GameRun.idle();

        TextView points = activity.findViewById(R.id.clan_points);
        assertEquals("3", points.getText().toString());
    }

    /**
     * J16: the search lists open clans and a player joins one of them.
     */
    @Test
    public void aPlayerJoinsAnOpenClan() throws Exception {
        MainActivity activity = openClans();
        // another player's open clan, made on the server stand-in
        java.util.Map<String, Object> clan = new java.util.HashMap<>();
        clan.put("open", 1);
        clan.put("lgn", "Other");
        gameserver.CallableFunctions.call(com.google.firebase.FirebaseApp.getInstance(), "createClan", clan, "other", "Other");
        ClanListPresenter presenter = new ClanListPresenter(activity, false);
        List<ClanListItem> found = new ArrayList<>();
        presenter.refreshClans(true, (error, items) -> found.addAll(items));
        GameRun.idle();
        assertFalse(found.isEmpty());

        Integer[] joined = new Integer[1];
        presenter.joinClan(found.get(0).clanId, error -> joined[0] = error);
        GameRun.idle();
        assertEquals(Integer.valueOf(0), joined[0]);
    }

    /** A player not signed in is asked to sign in before any clan is loaded. */
    @Test
    public void aSignedOutPlayerIsAskedToSignIn() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.navigateTo(new ClanStartController(activity));
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof ClanStartFragment);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** J20/J21: a clan's league table and its activity log open from the clan screen. */
    @Test
    public void theLeagueAndTheLogOpenFromTheClan() throws Exception {
        MainActivity activity = openClans();
        GameRun.clickIn(activity.getCurrentFragment(), R.id.ok_button);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.create);

        GameRun.clickIn(activity.getCurrentFragment(), R.id.clan_league);
        assertTrue(activity.getCurrentFragment() instanceof ClanLeagueFragment);
        activity.popFragment();
        GameRun.idle();
        GameRun.clickIn(activity.getCurrentFragment(), R.id.clan_log);
        assertTrue(activity.getCurrentFragment() instanceof ClanLogFragment);
    }

    /** J19/J22: the clan's upgrades and its lighting round open from the clan screen. */
    @Test
    public void theUpgradesAndTheLightingRoundOpenFromTheClan() throws Exception {
        MainActivity activity = openClans();
        GameRun.clickIn(activity.getCurrentFragment(), R.id.ok_button);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.create);

        GameRun.clickIn(activity.getCurrentFragment(), R.id.clan_upgrades);
        assertTrue(activity.getCurrentFragment() instanceof ClanUpgradesFragment);
        activity.popFragment();
        GameRun.idle();
        GameRun.clickIn(activity.getCurrentFragment(), R.id.clan_lighting_round);
        assertTrue(activity.getCurrentFragment() instanceof ClanLightingRoundFragment);
    }

    /**
     * J22: while the server runs a clan round, a member buys one of its packs with coins: the
     * coins are taken, the buy is counted for the round, and the pack opens.
     */
    @Test
    public void aMemberBuysAPackOfTheClanRound() throws Exception {
        LightingRounds.forClans = new LightingRounds.Round("clan-round-1", 3600, "gold", 1);
        MainActivity activity = openClans();
        GameRun.clickIn(activity.getCurrentFragment(), R.id.ok_button);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.create);
        activity.addCoinsWithReward(20_000, RewardType.SMOQ_GAMES_REWARD);
        long coins = activity.getCoins();

        GameRun.clickIn(activity.getCurrentFragment(), R.id.clan_lighting_round);
        androidx.recyclerview.widget.RecyclerView packs = activity.getCurrentFragment().requireView().findViewById(R.id.list);
        assertEquals(1, packs.getAdapter().getItemCount());
        packs.findViewHolderForAdapterPosition(0).itemView.performClick();
        GameRun.idle();
        GameRun.findLastFragment(activity, Dialog2.class).requireView().findViewById(R.id.ok_button).performClick();
        GameRun.idle();

        assertEquals(coins - activity.getAppComponent().getRewards().getByCode("gold").getCount(), activity.getCoins());
        assertEquals(1, new LightingRoundStore(activity).getCount("clan-round-1", "gold"));
        assertNotNull(GameRun.findFragment(activity, WalkoutFragment.class));
    }
}
