/*
 * Navigation presenter for the clan entry screen. It creates the ClanStartFragment and supplies
 * the loading and routing it asks for. loadClan first gets the signed-in player, then requests the
 * player's clan from a new ClanRepository. It passes back the raw result code with the clan, if
 * any. Depending on the outcome, the fragment calls back to open the clan menu or the clan search
 * and to update or clear the shared ProPlayerClanHolder instance.
 */
package com.solvenix.smoqgames24.clans;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import com.google.android.gms.games.Player;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.signin.GamesSignInActivity;

public class ClanStartController implements NavigationPresenter, ClanStartFragment.ClanStartPresenter {

  private MainActivity host;

  public ClanStartController(MainActivity host) {
    this.host = host;
  }

  /**
   * Each call builds a new fragment bound to this controller.
   */
  @Override
  public Fragment createFragment() {
    return ClanStartFragment.newInstance(this);
  }

  @Override
  public boolean hidesMainTopBar() {
    return true;
  }

  @Override
  public boolean consumesBack() {
    return PresenterDefaults.consumesBack(this);
  }

  @Override
  public boolean hidesChevronTopBar() {
    return PresenterDefaults.hidesChevronTopBar(this);
  }

  /**
   * This screen is never restored, so it is built again whenever it is navigated to.
   */
  @Override
  public boolean isRestorable() {
    return false;
  }

  @Override
  public boolean isSameKind(NavigationPresenter other) {
    return PresenterDefaults.isSameKind(this, other);
  }

  @Override
  public void loadClan(ViewGroup rootView, ClanStatusCallback callback) {
    host.getPlayerWithExternalAuth(new GamesSignInActivity.PlayerCallback() {
      @Override
      public void onPlayerResult(Player player) {
        // With no player, the callback gets a null code, which the fragment treats as a network
        // error. No repository call is made in that case.
        if (player == null) {
          callback.onClanResult(null, null);
          return;
        }

        ClanRepository repository = new ClanRepository(host);
        repository.getMyClan(new ClanRepository.ClanDataCallback() {
          @Override
          public void onResult(Integer clanResponse, ClanData clanData) {
            // A Clan is built only when data came back. The result code is passed on unchanged in
            // both branches.
            if (clanData != null) {
              Clan clan = new Clan(clanData);
              callback.onClanResult(clanResponse, clan);
            } else {
              callback.onClanResult(clanResponse, null);
            }
          }
        });
      }
    });
  }

  @Override
  public void openClanFragment(Clan clan) {
    host.navigateTo(new ClanMenuPresenter(host, clan));
  }

  @Override
  public void openClanSearch() {
    host.navigateTo(new ClanListPresenter(host, false));
  }

  @Override
  public void clearClanSession() {
    ProPlayerClanHolder.instance.clear();
  }

  @Override
  public void onClanJoined(Clan clan) {
    ProPlayerClanHolder.instance.updateFrom(clan);
  }

  public interface ClanStatusCallback {
    void onClanResult(Integer resultCode, Clan clan);
  }
}
