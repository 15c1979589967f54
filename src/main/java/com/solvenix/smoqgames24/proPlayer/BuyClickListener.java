/*
 * Handles the OK tap in the purchase dialog: it locks itself, shows progress on the OK button and
 * passes the slot index, item and shop slot view from its BuyDialogFactory to
 * ProPlayerShopFragment.attemptPurchase.
 */
package com.solvenix.smoqgames24.proPlayer;

import android.view.View;
import android.view.ViewGroup;

import app.util.ResourceHelper;

import com.smoqgames.belvelin24.R;

import app.dialog.Dialog2;

class BuyClickListener implements View.OnClickListener {
    final BuyDialogFactory factory;
    final ViewGroup buttonGroup;
    final View dialogView;
    final Dialog2 dialog;
    private boolean enabled;

    BuyClickListener(BuyDialogFactory factory, ViewGroup buttonGroup, View view, Dialog2 dialog) {
        this.factory = factory;
        this.buttonGroup = buttonGroup;
        this.dialogView = view;
        this.dialog = dialog;
        this.enabled = true;
    }

    @Override
    public void onClick(View v) {
        if (!enabled) {
            return;
        }
        // The flag is cleared on the first tap and never set again, so one dialog sends at most
        // one purchase, and attemptPurchase dismisses the dialog on every path.
        enabled = false;
        ResourceHelper.showProgress(buttonGroup);
        dialogView.findViewById(R.id.ok_button_icon).setVisibility(View.GONE);
        factory.fragment.attemptPurchase(factory.index, factory.item, factory.group, dialog, buttonGroup);
    }
}
