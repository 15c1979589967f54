/*
 * Drives the clan create and edit screen. The constructor makes a working Clan: a new one with the
 * profile badge, default kit and random name indices when no clan is given, or a copy of the given
 * one. Badge and kit editors write into that copy. createClan or updateClan then send its badge
 * and kit, packed into longs, with the chosen names and open value to ClanRepository. showClan
 * copies a server result back into the original clan, if there is one, and refreshes
 * ProPlayerClanHolder.
 */
package com.solvenix.smoqgames24.clans;

import androidx.fragment.app.Fragment;

import app.badge.BadgeFactory;
import app.badge.BadgeLongs;
import app.game.MainActivity;
import app.kit.KitFactory;
import app.kit.KitHostState;
import app.kit.KitValues;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import com.solvenix.smoqgames24.badgecreator.BadgeCreatorController;
import com.solvenix.smoqgames24.badgecreator.CustomBadge;
import com.solvenix.smoqgames24.kitcreator.CustomKit;

public class ClanSetupPresenter implements NavigationPresenter, ClanEditFragment.ClanEditPresenter {
    private MainActivity host;
    private Clan originalClan;
    private Clan clan;
    /**
     * True when constructed without a clan; isCreating reports it.
     */
    private boolean isNew;

    public ClanSetupPresenter(MainActivity hostActivity, Clan originalClan) {
        this.host = hostActivity;
        this.originalClan = originalClan;
        this.isNew = originalClan == null;
        if(originalClan == null) {
            this.clan = new Clan(BadgeFactory.fromProfile(host), KitFactory.defaultKit());
            // nextInt(length - 1) yields 0 to length - 2, so the last name part is never picked at
            // random: with 10 parts, indices run from 0 to 8.
            clan.name1 = host.random.nextInt(ClanHelper.clanNameParts.length - 1);
            clan.name2 = host.random.nextInt(ClanHelper.clanNameParts.length - 1);
        } else {
            // Edits go into a copy, leaving originalClan as it was until showClan copies a server
            // result into it.
            this.clan = new Clan(originalClan);
        }
    }

    private void applyBadge(CustomBadge badge) {
        clan.badge = badge;
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public boolean hidesMainTopBar() {
        return PresenterDefaults.hidesMainTopBar(this);
    }

    @Override
    public boolean hidesChevronTopBar() {
        return PresenterDefaults.hidesChevronTopBar(this);
    }

    @Override
    public boolean isRestorable() {
        return PresenterDefaults.isRestorable(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public Fragment createFragment() {
        return ClanEditFragment.newInstance(this);
    }

    @Override
    public void showClan(Clan myClan) {
        if(originalClan != null) {
            originalClan.copyFrom(myClan);
        }
        // In create mode originalClan is null, so the holder is updated with the new clan.
        ProPlayerClanHolder.instance.updateFrom(originalClan != null ? originalClan : myClan);
    }

    @Override
    public CustomBadge getBadge() {
        return clan.badge;
    }

    @Override
    public CustomKit getKit() {
        return clan.kit;
    }

    /**
     * The kit editor starts from the working kit, and saveKit stores its result there; createKit
     * throws if the editor ever asks for a new kit.
     */
    @Override
    public void showKitCreator() {
        host.navigateTo(new KitHostState(host, getKit(), getBadge(), new KitHostState.KitStorage() {
            @Override
            public CustomKit createKit() {
                throw new RuntimeException("Empty custom clan kit!");
            }

            @Override
            public void saveKit(CustomKit kitData) {
                clan.kit = kitData;
            }
        }));
    }

    /**
     * Compares the proposed names and open value, plus the working badge and kit as storage longs,
     * against originalClan; it dereferences originalClan, so it applies only in edit mode.
     */
    @Override
    public boolean isUnchanged(int nameIndex1, int nameIndex2, int open) {
        BadgeLongs originalBadgeLongs = BadgeFactory.toStorageLongs(originalClan.badge);
        BadgeLongs newBadgeLongs = BadgeFactory.toStorageLongs(clan.badge);

        boolean badgeEqual = originalBadgeLongs.part2 == newBadgeLongs.part2
                && originalBadgeLongs.part3 == newBadgeLongs.part3
                && originalBadgeLongs.part1 == newBadgeLongs.part1;

        KitValues originalKitValues = KitFactory.kitToLongs(originalClan.kit);
        KitValues kitValues = KitFactory.kitToLongs(clan.kit);
        boolean kitEqual = originalKitValues.part1 == kitValues.part1
                && originalKitValues.part2 == kitValues.part2;

        // true when nothing differs from the original clan
        return originalClan.open == open
                && originalClan.name1 == nameIndex1
                && originalClan.name2 == nameIndex2
                && badgeEqual
                && kitEqual;
    }

    @Override
    public void finishEditing(Clan clan) {
        host.clearFragmentStack();
        host.navigateTo(new ClanMenuPresenter(host, clan));
    }

    @Override
    public int getDefaultNameIndex2() {
        return clan.name2;
    }

    /**
     * Unlike updateClan, the badge comes from the argument while the kit comes from the working
     * clan; the player's display name is sent along.
     */
    @Override
    public void createClan(int nameIndex1, int nameIndex2, int open, CustomBadge badgeData, ClanRepository.ClanDataCallback listener) {
        ClanRepository repository = new ClanRepository(host);

        BadgeLongs badgeLongs = BadgeFactory.toStorageLongs(badgeData);

        KitValues kitValues = KitFactory.kitToLongs(getKit());

        repository.createClan(badgeLongs.part1, badgeLongs.part2, badgeLongs.part3,
                kitValues.part1, kitValues.part2, nameIndex1, nameIndex2,
                host.getProgress().getPlayerDisplayName(), open, listener);
    }

    @Override
    public void showBadgeCreator() {
        // The badge editor's result reaches the working clan through applyBadge.
        host.navigateTo(new BadgeCreatorController(host, getBadge(), this::applyBadge));
    }

    @Override
    public int getDefaultNameIndex1() {
        return clan.name1;
    }

    /**
     * Sends the working clan's id, badge and kit with the given names and open value; the result
     * passes to the caller's listener unchanged.
     */
    @Override
    public void updateClan(int nameIndex1, int nameIndex2, int open, ClanRepository.ClanUpdateCallback listener) {
        ClanRepository repository = new ClanRepository(host);
        BadgeLongs badgeLongs = BadgeFactory.toStorageLongs(clan.badge);
        KitValues kitValues = KitFactory.kitToLongs(clan.kit);

        repository.changeClanInfo(clan.id, badgeLongs.part1, badgeLongs.part2,
                badgeLongs.part3, kitValues.part1, kitValues.part2, nameIndex1, nameIndex2, open,
                new ClanRepository.ClanUpdateCallback() {
            @Override
            public void onResult(Integer status, ClanData newClanData) {
                listener.onResult(status, newClanData);
            }
        });
    }

    @Override
    public boolean isCreating() {
        return isNew;
    }

    @Override
    public Clan getClanData() {
        return clan;
    }
}
