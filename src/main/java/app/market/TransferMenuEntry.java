/*
 * Navigation entry for the transfer menu. createFragment builds a new TransferMenuFragment with
 * this entry as its listener, and PresenterDefaults answers the back, top-bar, restore and kind
 * questions. It also keeps the MainActivity passed at construction, and the listener interface it
 * implements declares no methods.
 */
package app.market;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

public class TransferMenuEntry implements NavigationPresenter, TransferMenuFragment.Listener {
  private MainActivity host;

  public TransferMenuEntry(MainActivity host) {
    this.host = host;
  }

  @Override
  public Fragment createFragment() {
    return TransferMenuFragment.newInstance(this);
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
}
