/*
 * Draws the clan badge and kit into their containers once the edit screen's root view has laid
 * out. It then attaches a KitLayoutListener to the kit container. Both listeners read the badge
 * and kit from the fragment's presenter each time they run.
 */
package com.solvenix.smoqgames24.clans;

import android.view.ViewGroup;

import app.badge.BadgeFactory;
import app.game.BaseFragment;
import app.game.MainActivity;
import app.kit.CustomKitFragment;

class BadgeKitLayoutListener implements BaseFragment.LayoutCallback {

  final ClanEditFragment fragment;
  final ViewGroup badgeContainer;
  final ViewGroup kitContainer;

  BadgeKitLayoutListener(
      ClanEditFragment fragment, ViewGroup badgeContainer, ViewGroup kitContainer) {
    this.fragment = fragment;
    this.badgeContainer = badgeContainer;
    this.kitContainer = kitContainer;
  }

  @Override
  public void onGlobalLayout() {
    BadgeFactory.renderBadge(fragment.presenter.getBadge(), badgeContainer);
    CustomKitFragment.bindKitOrClanBadge(
        fragment.presenter.getKit(),
        kitContainer,
        (MainActivity) fragment.requireActivity(),
        fragment.presenter.getBadge());
    // Later layout passes of the kit container redraw only the kit.
    fragment.addLayoutListener(kitContainer, new KitLayoutListener(this));
  }
}
