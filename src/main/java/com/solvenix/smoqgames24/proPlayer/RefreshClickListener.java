/*
 * Handles the free daily refresh tap. It blocks further refresh taps through the fragment's shared
 * flag, shows progress on the refresh button and asks the host to claim the refresh.
 * RefreshCallbackImpl then re-enables the button and rolls a new offer from items and card.
 */
package com.solvenix.smoqgames24.proPlayer;

import android.view.View;

import app.util.ResourceHelper;

import java.util.List;

class RefreshClickListener implements View.OnClickListener {
    final ProPlayerShopFragment fragment;
    final List items;
    final ProPlayerCard card;

    RefreshClickListener(ProPlayerShopFragment fragment, List items, ProPlayerCard card) {
        this.fragment = fragment;
        this.items = items;
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.refreshEnabled) {
            return;
        }
        fragment.refreshEnabled = false;
        ResourceHelper.showProgress(fragment.refreshButton);
        fragment.presenter.refreshShop(new RefreshCallbackImpl(this));
    }
}
