/*
 * Backs the main clan screen. It supplies ClanFragment, holds the current clan, and routes the
 * fragment's actions either to ClanRepository calls or to navigation through MainActivity.
 * Repository calls that return ClanData have it wrapped in a new Clan before the fragment's
 * ClanCallback sees it. updateClan merges such a result into the held clan and pushes it to
 * ProPlayerClanHolder. Fragment view state is kept in a field between setSavedState and
 * getSavedState.
 */
package com.solvenix.smoqgames24.clans;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

public class ClanMenuPresenter implements NavigationPresenter, ClanFragment.ClanActions {
    /**
     * Also used by ClanDetailPresenter. The Clan is null when the repository returned no data, and
     * the error code is passed through unchanged.
     */
    public interface ClanCallback {
        void onResult(Integer error, Clan clan);
    }

    private MainActivity host;
    private Clan clan;
    private Parcelable savedState;

    public ClanMenuPresenter(MainActivity host, Clan clan) {
        this.host = host;
        this.clan = clan;
    }

    @Override
    public boolean hidesMainTopBar() {
        return PresenterDefaults.hidesMainTopBar(this);
    }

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
        return ClanFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter previous) {
        return PresenterDefaults.isSameKind(this, previous);
    }

    @Override
    public void joinClan(String code, String id, final ClanCallback callback) {
        // Sends the code and id to the repository's kickClanMember request and reports the
        // returned clan, if any.
        new ClanRepository(host).kickClanMember(code, id, new ClanRepository.ClanUpdateCallback() {
            @Override
            public void onResult(Integer error, ClanData clanData) {
                Clan clan = clanData != null ? new Clan(clanData) : null;
                callback.onResult(error, clan);
            }
        });
    }

    @Override
    public void requestClan(String code, String id, int type, final ClanCallback callback) {
        // type is forwarded to changeClanRole unchanged, and its meaning is decided by the
        // repository.
        new ClanRepository(host).changeClanRole(code, id, type, new ClanRepository.ClanUpdateCallback() {
            @Override
            public void onResult(Integer error, ClanData clanData) {
                Clan clan = clanData != null ? new Clan(clanData) : null;
                callback.onResult(error, clan);
            }
        });
    }

    @Override
    public void openClanCreation() {
        host.navigateTo(new ClanLeaguePresenter(host));
    }

    @Override
    public void openLightingRound(Clan clan) {
        // Passes the presenter's own clan, not the argument, to the lighting-round presenter.
        host.navigateTo(new ClanLightingRoundPresenter(host, this.clan));
    }

    @Override
    public void openClanDetail(Clan clan) {
        host.navigateTo(new ClanDetailPresenter(host, clan));
    }

    @Override
    public void openClanSetup(Clan clan) {
        host.navigateTo(new ClanSetupPresenter(host, clan));
    }

    @Override
    public void openClanLog(Clan clan) {
        host.navigateTo(new ClanLogPresenter(host, clan));
    }

    @Override
    public Parcelable getSavedState() {
        return savedState;
    }

    @Override
    public void setSavedState(Parcelable savedState) {
        this.savedState = savedState;
    }

    @Override
    public void openHome() {
        // Same reset as ClanListPresenter.openClan: the stack is cleared before the start screen
        // is pushed.
        host.clearFragmentStack();
        host.navigateTo(new ClanStartController(host));
    }

    @Override
    public Clan getClan() {
        return clan;
    }

    @Override
    public void fetchClanInfo(String code, int clanPoints, final ClanCallback callback) {
        // clanPoints is sent to donatePointsToClan, and any returned ClanData comes back as a new
        // Clan.
        new ClanRepository(host).donatePointsToClan(code, clanPoints, new ClanRepository.ClanUpdateCallback() {
            @Override
            public void onResult(Integer error, ClanData clanData) {
                Clan clan = clanData != null ? new Clan(clanData) : null;
                callback.onResult(error, clan);
            }
        });
    }

    @Override
    public void openClanList() {
        // true becomes the root flag that the list presenter later returns from hasClan.
        host.navigateTo(new ClanListPresenter(host, true));
    }

    @Override
    public void updateClan(Clan clan) {
        // Merges in place so the reference returned by getClan stays current.
        this.clan.copyFrom(clan);
        ProPlayerClanHolder.instance.updateFrom(this.clan);
    }

    @Override
    public void deleteClan(String code, final IntegerCallback callback) {
        // Calls the repository's leaveClan with the clan code, and only an error code comes back,
        // with no clan data.
        new ClanRepository(host).leaveClan(code, new ClanRepository.ClanCodeCallback() {
            @Override
            public void onResult(Integer error) {
                callback.onResult(error);
            }
        });
    }

    public interface IntegerCallback {
        void onResult(Integer error);
    }
}
