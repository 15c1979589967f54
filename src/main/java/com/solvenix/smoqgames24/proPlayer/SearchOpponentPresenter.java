/*
 * Navigation presenter for the opponent search screen. It creates the search fragment, acts as its
 * listener, and routes to the editor when a pro player card is found or to the entry screen when
 * none is. searchPlayer chains external authentication with a cloud request, builds a card from
 * the returned data, updates the shared clan holder, and reports a code and card back to the
 * fragment.
 */
package com.solvenix.smoqgames24.proPlayer;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.clans.ProPlayerClanHolder;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

public class SearchOpponentPresenter implements NavigationPresenter, SearchOpponentFragment.SearchOpponentListener {

    private MainActivity host;
    /**
     * Set to true after a pro player is loaded from the cloud; nothing here resets it.
     */
    public static boolean cloudLoaded;

    /**
     * A null code signals a failed lookup; the fragment reads -1 and -2 as maintenance and update
     * messages.
     */
    public interface SearchResultCallback {
        void onSearchResult(Integer code, ProPlayerCard card);
    }


    public SearchOpponentPresenter(MainActivity host) {
        this.host = host;
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public boolean hidesMainTopBar() {
        return true;
    }

    @Override
    public boolean hidesChevronTopBar() {
        return PresenterDefaults.hidesChevronTopBar(this);
    }

    @Override
    public boolean isRestorable() {
        return false;
    }

    @Override
    public Fragment createFragment() {
        return SearchOpponentFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public void onPlayerReady(ProPlayerCard card) {
        host.navigateTo(new ProPlayerEditorPresenter(host, card));
    }

    @Override
    public void onPlayerMissing() {
        host.navigateTo(new ProPlayerEntryPresenter(host));
    }

    @Override
    public void searchPlayer(ViewGroup rootLayout, SearchResultCallback callback) {
        host.getPlayerWithExternalAuth(authenticatedPlayer -> {

            // Failed authentication is reported as a null code, which the fragment shows as a
            // network error.
            if (authenticatedPlayer == null) {
                callback.onSearchResult(null, null);
                return;
            }

            ProPlayerCloudFunDao cloudDao = new ProPlayerCloudFunDao(host);
            cloudDao.requestProPlayerWithClan(new ProPlayerCloudFunDao.ProPlayerWithClanCallback() {
                @Override
                public void onProPlayerClanResult(Integer code, ProPlayerCloudFunDao.ProPlayerResult result, ProPlayerCloudFunDao.ProPlayerClanResult clanResult) {
                    if (result != null) {
                        // The card is built and the clan result stored before reporting, so the
                        // callback already sees the updated holder.
                        ProPlayerCard card = ProPlayerSetup.createProPlayerFromResult(host, rootLayout, result);
                        cloudLoaded = true;
                        ProPlayerClanHolder.instance.setResult(clanResult);
                        callback.onSearchResult(code, card);
                    } else {
                        // code 1: no pro player stored in the cloud yet
                        if (code != null && code == 1) {
                            // Sets up an empty pro player and clears any clan data; the fragment
                            // then gets a null card with a non-error code and calls
                            // onPlayerMissing.
                            ProPlayerSetup.initEmptyProPlayer(host, rootLayout);
                            ProPlayerClanHolder.instance.clear();
                        }
                        callback.onSearchResult(code, null);
                    }

                }
            });
        });
    }
}
