/*
 * Opens the external page from the redeem dialog's help link by passing the owning fragment's
 * activity to AppNavigator.
 */
package app.menu;

import android.view.View;

import app.game.AppNavigator;

class RedeemHelpClickListener implements View.OnClickListener {
    final RedeemCodeDialog owner;

    RedeemHelpClickListener(RedeemCodeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AppNavigator.openInstagram(owner.fragment.activity);
    }
}
