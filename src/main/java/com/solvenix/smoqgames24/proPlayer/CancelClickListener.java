/*
 * Closes the purchase dialog when cancel is tapped, without sending any purchase request.
 */
package com.solvenix.smoqgames24.proPlayer;

import android.view.View;

import app.dialog.Dialog2;

class CancelClickListener implements View.OnClickListener {
    final BuyDialogFactory factory;
    final Dialog2 dialog;

    CancelClickListener(BuyDialogFactory factory, Dialog2 dialog) {
        this.factory = factory;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
