/*
 * Confirm button of the sell dialog. It shows progress in place of the button icon and disables
 * cancelling, so the dialog stays open during the request. It then hands the item, its origin and
 * slot from SellDialogContent to ProPlayerFragment.sellItem, whose result callback dismisses the
 * dialog and hides the progress.
 */
package com.solvenix.smoqgames24.proPlayer;

import android.view.View;
import android.view.ViewGroup;

import com.smoqgames.belvelin24.R;

import app.util.ResourceHelper;

import app.dialog.Dialog2;

class SellConfirmListener implements View.OnClickListener {

  final SellDialogContent dialogContent;
  final ViewGroup okButton;
  final View view;
  final Dialog2 dialog;

  SellConfirmListener(SellDialogContent dialogContent, ViewGroup okButton, View view, Dialog2 dialog) {
    this.dialogContent = dialogContent;
    this.okButton = okButton;
    this.view = view;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    // The ok button is the same view later passed to sellItem, where its progress is hidden.
    ResourceHelper.showProgress(this.okButton);
    this.view.findViewById(R.id.ok_button_icon).setVisibility(View.GONE);
    this.dialog.disableCancel();
    this.dialogContent.fragment.sellItem(this.dialogContent.item, this.dialogContent.fromEquipped, this.dialogContent.slotIndex, this.dialog, this.okButton);
  }
}
