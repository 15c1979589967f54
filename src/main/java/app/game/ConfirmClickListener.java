/*
 * Click handler for one sell cell: it carries that cell's card count, coin total and sell type
 * into the confirm dialog. The fragment's busy flag ensures only one dialog is opened at a time.
 */
package app.game;

import android.view.View;

import com.solvenix.smoqgames24.cards.MultiSellService;

import app.dialog.Dialog2;

class ConfirmClickListener implements View.OnClickListener {
    final MultiSellFragment fragment;
    final int count;
    final long coins;
    final MultiSellService.MultisellType type;

    ConfirmClickListener(MultiSellFragment fragment, int count, long coins, MultiSellService.MultisellType type) {
        this.fragment = fragment;
        this.count = count;
        this.coins = coins;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // Further taps are ignored while busy; the flag is cleared by the dismiss action, by
        // Cancel or when selling ends.
        if (!this.fragment.busy) {
            this.fragment.busy = true;
            this.fragment.progressDialog = Dialog2.show(this.fragment, new ConfirmDialogFactory(this));
            // Only a placeholder; startSelling replaces this action with one that also cancels a
            // running sale.
            this.fragment.progressDialog.setDismissAction(new ClearBusyRunnable(this));
        }

    }
}
