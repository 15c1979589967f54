/*
 * Drives the clan league screen in navigation: it creates the fragment, keeps its scroll state
 * between fragment instances, and loads leaderboard pages. Navigation questions are answered by
 * PresenterDefaults. loadClans asks a new ClanRepository for a page, turns each ClanOnListData
 * into a ClanListItem when the request succeeds, and passes the list with the repository's page
 * number back through the fragment's callback.
 */
package com.solvenix.smoqgames24.clans;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import java.util.ArrayList;
import java.util.List;

public class ClanLeaguePresenter implements NavigationPresenter, ClanLeagueFragment.ClanLeagueController {
    private MainActivity activity;
    /**
     * Null until the fragment first stores state in onPause.
     */
    private Parcelable savedState;

    public ClanLeaguePresenter(MainActivity activity) {
        this.activity = activity;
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
        return ClanLeagueFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public void storeState(Parcelable state) {
        savedState = state;
    }

    @Override
    public Parcelable restoreState() {
        return savedState;
    }

    @Override
    public void loadClans(Integer page, ClanListCallback callback) {
        // A new repository is created for each request, holding the activity.
        ClanRepository clanRepository = new ClanRepository(activity);
        clanRepository.getClanLeaderboardPage(page, new ClanRepository.LeaderboardPageCallback() {
            @Override
            public void onResult(Integer resultCode, Integer page, ClanListData leaderboardPage) {
                // Only a code of exactly 0 counts as success; a null or any other code goes to the
                // else branch.
                if(resultCode != null && resultCode.intValue() == 0) {
                    List<ClanListItem> clanListItems = new ArrayList<>();

                    for(ClanOnListData clanOnListData : leaderboardPage.clans) {
                        ClanListItem clanListItem = new ClanListItem(clanOnListData);
                        clanListItems.add(clanListItem);
                    }

                    // The repository's page is unboxed into the callback's int parameter, so a
                    // successful result must carry a non-null page.
                    callback.onClansLoaded(resultCode, page, clanListItems);
                }
                else {
                    // Failures report page 0 and a null list; the fragment reads neither when the
                    // code is not 0.
                    callback.onClansLoaded(resultCode, 0, null);
                }
            }
        });
    }

    /**
     * Called with the code, the page number and the converted items; the list is null when the
     * code is not 0.
     */
    public interface ClanListCallback {
        void onClansLoaded(Integer resultCode, int loadedPage, List<ClanListItem> clanListItems);
    }
}
