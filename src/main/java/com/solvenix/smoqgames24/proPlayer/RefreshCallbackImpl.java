package com.solvenix.smoqgames24.proPlayer;

import app.game.MainActivity;
import app.util.ResourceHelper;

import com.smoqgames.belvelin24.R;

/**
 * Handles the result of a daily refresh claim. It always re-enables the refresh button and hides
 * its progress indicator first.
 */
class RefreshCallbackImpl implements ProPlayerShopPresenter.ClaimRefreshCallback {
    final RefreshClickListener clickListener;

    RefreshCallbackImpl(RefreshClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onClaimRefresh(Integer status) {
        clickListener.fragment.refreshEnabled = true;
        ResourceHelper.hideProgress(clickListener.fragment.refreshButton);

        // A null status means a network failure, and the current offer stays as it is. The toast
        // is shown only while the screen is still attached.
        if (status == null) {
            if (clickListener.fragment.isAdded()) {
                ((MainActivity) clickListener.fragment.requireActivity()).showToast(clickListener.fragment.requireActivity().getString(R.string.network_error));
            }
        } else {
            clickListener.fragment.populateItems(clickListener.items, clickListener.card
                    .isGoalkeeper());
            // After the daily claim the button switches to the ad-refresh mode.
            clickListener.fragment.onRefreshStatus(ProPlayerShopPresenter.RefreshShopStatus.NO_REFRESH);
        }
    }
}
