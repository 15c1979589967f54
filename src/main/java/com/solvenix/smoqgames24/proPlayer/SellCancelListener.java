/*
 * Cancel button of the sell confirmation dialog: it only dismisses the dialog, leaving the item,
 * inventory and points untouched.
 */
package com.solvenix.smoqgames24.proPlayer;

import android.view.View;

import app.dialog.Dialog2;

class SellCancelListener implements View.OnClickListener {

  final SellDialogContent dialogContent;
  final Dialog2 dialog;

  SellCancelListener(SellDialogContent dialogContent, Dialog2 dialog) {
    this.dialogContent = dialogContent;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    this.dialog.dismiss();
  }
}
