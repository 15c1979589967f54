/*
 * Backs the clan upgrades screen. It supplies the fragment, holds the clan being shown, and
 * forwards upgrade requests to ClanRepository, turning the returned ClanData into a Clan for the
 * fragment's callback. The fragment calls back through updateClan to merge a fresh Clan into the
 * held one, which is then pushed to ProPlayerClanHolder so both stay in step.
 */
package com.solvenix.smoqgames24.clans;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

public class ClanDetailPresenter implements NavigationPresenter, ClanUpgradesFragment.ClanUpgradesHost {
    private MainActivity host;
    private Clan clan;

    public ClanDetailPresenter(MainActivity host, Clan clan) {
        this.host = host;
        this.clan = clan;
    }

    @Override
    public boolean hidesMainTopBar() {
        return PresenterDefaults.hidesMainTopBar(this);
    }

    /**
     * Unlike the other navigation flags, this one is fixed rather than taken from
     * PresenterDefaults.
     */
    @Override
    public boolean hidesChevronTopBar() {
        return true;
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public boolean isRestorable() {
        return PresenterDefaults.isRestorable(this);
    }

    @Override
    public Fragment createFragment() {
        return ClanUpgradesFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter previous) {
        return PresenterDefaults.isSameKind(this, previous);
    }

    @Override
    public void updateClan(Clan clan) {
        // Copies into the existing object instead of swapping the reference, so anyone holding the
        // Clan from getClan sees the new values.
        this.clan.copyFrom(clan);
        ProPlayerClanHolder.instance.updateFrom(this.clan);
    }

    @Override
    public Clan getClan() {
        return clan;
    }

    @Override
    public void requestUpgrade(String memberId, int type, int level, final ClanMenuPresenter.ClanCallback callback) {
        new ClanRepository(host).upgradeClan(memberId, type, level, new ClanRepository.ClanUpdateCallback() {
            @Override
            public void onResult(Integer error, ClanData clanData) {
                // A null ClanData yields a null Clan, and the error code is passed on as received
                // either way.
                Clan clan = clanData != null ? new Clan(clanData) : null;
                callback.onResult(error, clan);
            }
        });
    }
}
