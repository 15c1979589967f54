/*
 * Re-draws the clan kit into the kit container on each layout callback. Each time, it reads the
 * current kit and badge from the edit fragment's presenter through its parent
 * BadgeKitLayoutListener.
 */
package com.solvenix.smoqgames24.clans;

import com.solvenix.smoqgames24.kitcreator.CustomKit;

import app.game.BaseFragment;
import app.game.MainActivity;
import app.kit.CustomKitFragment;

class KitLayoutListener implements BaseFragment.LayoutCallback {

  final BadgeKitLayoutListener listener;

  KitLayoutListener(BadgeKitLayoutListener listener) {
    this.listener = listener;
  }

  @Override
  public void onGlobalLayout() {
    CustomKit kit = listener.fragment.presenter.getKit();
    CustomKitFragment.bindKitOrClanBadge(
        kit,
        listener.kitContainer,
        (MainActivity) listener.fragment.requireActivity(),
        listener.fragment.presenter.getBadge());
  }
}
