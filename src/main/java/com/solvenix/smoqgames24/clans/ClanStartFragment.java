/*
 * Entry screen for the clan feature: it shows a spinner, and once the root view has laid out,
 * checks sign-in and asks its presenter for the player's clan. The returned result code decides
 * the outcome. Error codes replace the spinner with a message. A 0 records the clan and opens its
 * menu. Any other code clears the clan session and opens the clan search.
 */
package com.solvenix.smoqgames24.clans;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.MainActivity;
import app.util.ResourceHelper;

public class ClanStartFragment extends BaseFragment {

  private ClanStartPresenter presenter;

  public interface ClanStartPresenter {
    void loadClan(ViewGroup rootView, ClanStartController.ClanStatusCallback callback);

    void openClanSearch();

    void openClanFragment(Clan clan);

    void clearClanSession();

    void onClanJoined(Clan clan);
  }

  public static ClanStartFragment newInstance(ClanStartPresenter presenter) {
    ClanStartFragment fragment = new ClanStartFragment();
    fragment.presenter = presenter;

    return fragment;
  }

  @Override
  public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
    return (ViewGroup) inflater.inflate(R.layout.fragment_clan_start, container, false);
  }

  @Override
  protected void setupViews() {
    ImageView imageView = rootView.findViewById(R.id.progress);
    ResourceHelper.startProgressAnimation(imageView);
    // Loading is deferred until the root view's layout callback.
    onRootLayout(() -> loadClanStatus());
  }

  private void loadClanStatus() {
    MainActivity mainActivity = (MainActivity) hostActivity;
    // When not signed in, only the sign-in dialog is shown. The spinner keeps running and no clan
    // request is made.
    if (!mainActivity.isSignedIn()) {
      mainActivity.showSignInDialog();
      return;
    }

    TextView connectingText = rootView.findViewById(R.id.connecting_text);
    ImageView progressImage = rootView.findViewById(R.id.progress);
    presenter.loadClan(rootView, new ClanStartController.ClanStatusCallback() {
      @Override
      public void onClanResult(final Integer resultCode, final Clan clan) {
        // When canShowDialog is false, the result is dropped and nothing on screen changes.
        if (!canShowDialog()) {
          return;
        }

        // Null, -1, -2 and 20 stop the spinner and show network error, maintenance, update
        // required or operation limit, respectively.
        if (resultCode == null) {
          progressImage.setVisibility(View.GONE);

          connectingText.setText(hostActivity.getString(R.string.network_error));
        } else if (resultCode == -1) {
          progressImage.setVisibility(View.GONE);
          connectingText.setText(hostActivity.getString(R.string.drareno_maintenance));
        } else if (resultCode == -2) {
          progressImage.setVisibility(View.GONE);
          connectingText.setText(hostActivity.getString(R.string.please_update));
        } else if (resultCode == 20) {
          progressImage.setVisibility(View.GONE);
          connectingText.setText(hostActivity.getString(R.string.operation_limit_exceeded));
        } else if (resultCode == 0) {
          presenter.onClanJoined(clan);
          presenter.openClanFragment(clan);
        } else {
          presenter.clearClanSession();
          presenter.openClanSearch();
          if (resultCode != 9 && resultCode != 10) {} else {
            ClanRepository.logUnknownError("Start", resultCode, mainActivity);
          }
        }
      }
    });
  }
}
