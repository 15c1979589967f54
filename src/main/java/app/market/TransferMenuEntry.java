package app.market;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;

/**
 * Passes itself as the menu listener. The host is stored here, but no code in this class uses it.
 */
public class TransferMenuEntry implements NavigationPresenter, TransferMenuFragment.Listener {
  private MainActivity host;

  public TransferMenuEntry(MainActivity host) {
    this.host = host;
  }

  @Override
  public Fragment createFragment() {
    return TransferMenuFragment.newInstance(this);
  }
}
