/*
 * Backs the clan log screen by supplying ClanLogFragment with the clan, a saved scroll state and a
 * loader that fetches the log from ClanRepository. A successful load turns raw records into
 * ClanLogEntry objects and a refreshed Clan. setLog then copies that clan into the held instance
 * and pushes it to ProPlayerClanHolder. Navigation flags come from PresenterDefaults.
 */
package com.solvenix.smoqgames24.clans;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import java.util.ArrayList;
import java.util.List;

public class ClanLogPresenter implements NavigationPresenter, ClanLogFragment.ClanLogHost {
    private MainActivity host;
    private Clan clan;
    private Parcelable state;

    public ClanLogPresenter(MainActivity host, Clan myClan) {
        this.host = host;
        this.clan = myClan;
    }

    /**
     * Status is forwarded from the repository as is; log and clan are null unless status is 0.
     */
    public interface LogLoadListener {
        void onLogLoaded(Integer status, List<ClanLogEntry> log, Clan myClan);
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
    public Fragment createFragment() {
        return ClanLogFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public void setState(Parcelable state) {
        this.state = state;
    }

    @Override
    public Parcelable getState() {
        return state;
    }

    /**
     * Updates the held clan in place rather than replacing it, so whoever passed that instance in
     * sees the new data, then refreshes the shared holder.
     */
    @Override
    public void setLog(Clan myClan) {
        clan.copyFrom(myClan);
        ProPlayerClanHolder.instance.updateFrom(clan);
    }

    @Override
    public void loadLog(LogLoadListener listener) {
        ClanRepository repository = new ClanRepository(host);

        repository.getClanLog(clan.id, new ClanRepository.ClanLogCallback() {
            @Override
            public void onResult(Integer status, ClanLogListData logData, ClanData clanData) {
                // A null or non-zero status skips conversion and reports a null log and clan.
                if (status != null && status == 0) {
                    List<ClanLogEntry> log = new ArrayList<>();
                    for (ClanLogData data : logData.log) {
                        log.add(new ClanLogEntry(data));
                    }
                    Clan myClan = new Clan(clanData);
                    listener.onLogLoaded(status, log, myClan);
                } else {
                    listener.onLogLoaded(status, null, null);
                }
            }
        });
    }

    /**
     * Returns the clan, not the log entries.
     */
    @Override
    public Clan getLog() {
        return clan;
    }
}
