/*
 * Drives the find-clan screen. It supplies FindClanFragment and answers its requests by calling
 * ClanRepository, converting server data into ClanListItem objects before handing them to the
 * fragment's callbacks. The list of random open clans is cached in a field after the first
 * successful fetch and reused until a refresh is asked for. Creating a clan and opening one both
 * navigate through the MainActivity host, the latter after clearing the fragment stack. Fragment
 * view state is parked here between saveState and restoreState.
 */
package com.solvenix.smoqgames24.clans;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import java.util.ArrayList;
import java.util.List;

public class ClanListPresenter implements NavigationPresenter, FindClanFragment.ClanCallbacks {
    private MainActivity host;
    private List<ClanListItem> clans = null;
    /**
     * Set by the creator and returned unchanged by hasClan.
     */
    private boolean root;
    private Parcelable savedState;

    public ClanListPresenter(MainActivity host, boolean root) {
        this.host = host;
        this.root = root;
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
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public boolean isRestorable() {
        return PresenterDefaults.isRestorable(this);
    }

    @Override
    public Fragment createFragment() {
        return FindClanFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter previous) {
        return PresenterDefaults.isSameKind(this, previous);
    }

    /**
     * Stored only so restoreState can hand the same object back; this presenter never reads it.
     */
    @Override
    public void saveState(Parcelable state) {
        this.savedState = state;
    }

    @Override
    public Parcelable restoreState() {
        return this.savedState;
    }

    @Override
    public void findClanByCode(String id, final ClanItemCallback callback) {
        new ClanRepository(host).getClanOnListByClanId(id, new ClanRepository.ClanOnListCallback() {
            @Override
            public void onResult(Integer error, ClanOnListData clanOnListData) {
                ClanListItem clanListItem;
                // Only an error code of exactly 0 counts as success. A null error or any other
                // code leads to a null item, while the code itself still reaches the callback.
                if (error != null && error == 0) {
                    clanListItem = new ClanListItem(clanOnListData);
                } else {
                    clanListItem = null;
                }
                callback.onResult(error, clanListItem);
            }
        });
    }

    @Override
    public void joinClan(String id, final ResultCallback callback) {
        // The player's display name is read from the host's progress at call time and sent along
        // with the clan id.
        new ClanRepository(host).joinClan(id, host.getProgress().getPlayerDisplayName(), new ClanRepository.ClanCodeCallback() {
            @Override
            public void onResult(Integer error) {
                callback.onResult(error);
            }
        });
    }

    @Override
    public void createClan() {
        // Passes null as the clan to the setup presenter.
        host.navigateTo(new ClanSetupPresenter(host, null));
    }

    @Override
    public void refreshClans(boolean refresh, final ClanItemsCallback callback) {
        // The cached list is reused unless a refresh is requested
        if (refresh || clans == null) {
            new ClanRepository(host).getRandomOpenClans(new ClanRepository.RandomClansCallback() {
                @Override
                public void onResult(Integer error, ClanListData clanListData) {
                    // Stays null on failure, so the callback then gets the error with a null list
                    // and the cache keeps its previous contents.
                    List<ClanListItem> clanListItems = null;
                    if (error != null && error == 0) {
                        clanListItems = new ArrayList<>();
                        for (ClanOnListData clanOnListData : clanListData.clans) {
                            clanListItems.add(new ClanListItem(clanOnListData));
                        }
                        // Only a successful fetch replaces the cache, and later calls without
                        // refresh return this same list.
                        clans = clanListItems;
                    }
                    callback.onResult(error, clanListItems);
                }
            });
        } else {
            // The cached path reports error 0 and answers within this call without contacting the
            // repository.
            callback.onResult(0, clans);
        }
    }

    @Override
    public void openClan() {
        // The fragment stack is cleared before navigating, so the clan start screen is not pushed
        // on top of this list.
        host.clearFragmentStack();
        host.navigateTo(new ClanStartController(host));
    }

    @Override
    public boolean hasClan() {
        return root;
    }

    public interface ClanItemCallback {
        void onResult(Integer error, ClanListItem clanListItem);
    }

    public interface ClanItemsCallback {
        void onResult(Integer error, List<ClanListItem> clanListItems);
    }

    public interface ResultCallback {
        void onResult(Integer error);
    }
}
