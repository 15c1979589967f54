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
     * J17: a player without a clan creates one from the clan search after choosing its name,
     * Closed, a badge shape and a kit part, in that order; the clan is created with all four
     * (the badge and kit creators rebuild the editor on the way back) and shown with himself as
     * its only member.
     */
    @Test
    public void aPlayerWithoutClanCreatesOne() throws Exception {
        MainActivity activity = openClans();
        GameRun.clickIn(activity.getCurrentFragment(), R.id.ok_button);
        assertTrue(activity.getCurrentFragment() instanceof ClanEditFragment);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.change_name_button);
        android.view.View names = GameRun.findLastFragment(activity, Dialog2.class).requireView();
        ((NumberPicker) names.findViewById(R.id.numberPicker1)).setValue(3);
        ((NumberPicker) names.findViewById(R.id.numberPicker2)).setValue(5);
        names.findViewById(R.id.ok_button).performClick();
        GameRun.clickIn(activity.getCurrentFragment(), R.id.change_open_button);
        android.view.View open = GameRun.findLastFragment(activity, Dialog2.class).requireView();
        ((NumberPicker) open.findViewById(R.id.numberPicker1)).setValue(1);
        open.findViewById(R.id.ok_button).performClick();

        GameRun.clickIn(activity.getCurrentFragment(), R.id.change_badge_button);
        android.widget.GridView shapes = activity.getCurrentFragment().requireView().findViewById(R.id.gridview);
        com.solvenix.smoqgames24.badgecreator.BadgePart shape = (com.solvenix.smoqgames24.badgecreator.BadgePart) shapes.getItemAtPosition(1);
        shapes.performItemClick(shapes.getChildAt(1), 1, 1);
        GameRun.idle();
        GameRun.clickIn(activity.getCurrentFragment(), R.id.ok_button);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.change_kit_button);
        android.widget.GridView kitParts = activity.getCurrentFragment().requireView().findViewById(R.id.gridview);
        app.kit.KitPartOption part = (app.kit.KitPartOption) kitParts.getItemAtPosition(1);
        kitParts.performItemClick(kitParts.getChildAt(1), 1, 1);
        activity.popFragment();
        GameRun.idle();
        GameRun.clickIn(activity.getCurrentFragment(), R.id.create);

        assertTrue(activity.getCurrentFragment() instanceof ClanFragment);
        assertEquals(ClanHelper.getClanName(3, 5), ((TextView) activity.findViewById(R.id.clan_name)).getText().toString());
        androidx.recyclerview.widget.RecyclerView members = activity.findViewById(R.id.list);
        assertEquals(1, members.getAdapter().getItemCount());
        java.util.Map<String, Object> version = new java.util.HashMap<>();
        version.put("version", 427);
        java.util.Map<?, ?> clan = (java.util.Map<?, ?>) ((java.util.Map<?, ?>) gameserver.CallableFunctions.call(com.google.firebase.FirebaseApp.getInstance(), "getMyClan",
                version, com.google.firebase.auth.FirebaseAuth.getInstance(com.google.firebase.FirebaseApp.getInstance("friendly")).getCurrentUser().getUid(), "")).get("clan");
        assertEquals(1, ((Number) clan.get("open")).intValue());
        assertEquals(shape.name, app.badge.BadgeFactory.fromLongs(((Number) clan.get("badge1")).longValue(), ((Number) clan.get("badge2")).longValue(),
                ((Number) clan.get("badge3")).longValue()).badgePartsOnMyBadge.get(shape.badgePartType).badgePartName);
        assertEquals(part.label, app.kit.KitFactory.kitFromLongs(((Number) clan.get("kit1")).longValue(), ((Number) clan.get("kit2")).longValue())
                .kitPartsOnMyKit.get(part.partType).kitPartName);
    }

    /** J17: on a phone, the new clan's member row is a quarter of the screen's width high, as the clan search's rows. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aMemberRowIsAQuarterOfTheScreenWidthHigh() throws Exception {
        MainActivity activity = openClans();
        GameRun.clickIn(activity.getCurrentFragment(), R.id.ok_button);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.create);
        androidx.recyclerview.widget.RecyclerView members = activity.findViewById(R.id.list);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 4,
                members.findViewHolderForAdapterPosition(0).itemView.getHeight());
    }

    /**
     * J18: a clan member donates pro player points to the clan; the clan's log tells of it.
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

        // the clan's log tells of the donation, by the player's Play Games display name
        GameRun.clickIn(activity.getCurrentFragment(), R.id.clan_log);
        androidx.recyclerview.widget.RecyclerView log = activity.getCurrentFragment().requireView().findViewById(R.id.list);
        TextView newest = log.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.log_text);
        String[] name = new String[1];
        activity.getPlayerWithLocalAuth(player -> name[0] = player.getDisplayName());
        GameRun.idle();
        assertEquals(activity.getString(R.string.log_donated_clan, name[0], 3), newest.getText().toString());
    }

    /**
     * J16: the search lists the open clans only (the client's "open" 0), and the player joins the
     * one listed by tapping it and the join dialog's Join.
     */
    @Test
    public void aPlayerJoinsAnOpenClan() throws Exception {
        otherClan("other", 0);
        otherClan("closed", 1);
        MainActivity activity = openClans();
        androidx.recyclerview.widget.RecyclerView clans = activity.findViewById(R.id.list);
        assertEquals(1, clans.getAdapter().getItemCount());
        clans.findViewHolderForAdapterPosition(0).itemView.performClick();
        GameRun.idle();

        GameRun.findLastFragment(activity, Dialog2.class).requireView().findViewById(R.id.ok_button).performClick();
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof ClanFragment);
        androidx.recyclerview.widget.RecyclerView members = activity.findViewById(R.id.list);
        assertEquals(2, members.getAdapter().getItemCount());
    }

    /** J16 by code: a clan is joined by typing its code (in any case) in the join-by-code dialog. */
    @Test
    public void aPlayerJoinsAClanByItsCode() throws Exception {
        String code = otherClan("other", 0);
        MainActivity activity = openClans();
        GameRun.clickIn(activity.getCurrentFragment(), R.id.cancel_button);
        android.view.View dialog = GameRun.findLastFragment(activity, Dialog2.class).requireView();
        ((android.widget.EditText) dialog.findViewById(R.id.edit_text_field)).setText(code.toLowerCase());
        dialog.findViewById(R.id.ok_button).performClick();
        GameRun.idle();

        android.view.View join = GameRun.findLastFragment(activity, Dialog2.class).requireView();
        assertEquals("#" + code, ((TextView) join.findViewById(R.id.id_name)).getText().toString());
        join.findViewById(R.id.ok_button).performClick();
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof ClanFragment);
    }

    /** Another player's clan, made on the server stand-in; returns its code. */
    private static String otherClan(String uid, int open) {
        java.util.Map<String, Object> clan = new java.util.HashMap<>();
        clan.put("open", open);
        clan.put("lgn", uid);
        GameRun.startFirebase();
        java.util.Map<?, ?> made = (java.util.Map<?, ?>) gameserver.CallableFunctions.call(com.google.firebase.FirebaseApp.getInstance(), "createClan", clan, uid, uid);
        return (String) ((java.util.Map<?, ?>) made.get("clan")).get("clanId");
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
