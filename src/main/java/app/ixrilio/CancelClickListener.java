/*
 * Closes the node dialog and does nothing else; it serves the second button whether that button
 * reads Cancel or OK.
 */
package app.ixrilio;

import android.view.View;

import app.dialog.Dialog2;

class CancelClickListener implements View.OnClickListener {
    final NodeDialogFactory f;
    final Dialog2 dialog;

    CancelClickListener(NodeDialogFactory f, Dialog2 dialog) {
        this.f = f;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
