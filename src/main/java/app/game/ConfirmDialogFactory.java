/*
 * Builds the confirm dialog for a multi-sell: it shows the card count and coin total and wires
 * Cancel and OK. OK plays a coin sound, disables itself, starts selling on the fragment and
 * launches two coin particle bursts. When the sale finishes, onSellDone clears the fragment's task
 * state, closes the dialog and rebinds every row with fresh totals.
 */
package app.game;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solvenix.smoqgames24.cards.MultiSellService;
import com.smoqgames.belvelin24.R;

import app.navigation.TouchFeedback;
import app.util.ResourceHelper;
import app.dialog.Dialog2;

class ConfirmDialogFactory implements Dialog2.DialogContentFactory {
    final ConfirmClickListener listener;

    ConfirmDialogFactory(ConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View createContent(ViewGroup container, Dialog2 parentDialog) {
        ViewGroup dialogView = (ViewGroup) this.listener.fragment.hostActivity.getLayoutInflater().inflate(R.layout.dialog_multisell, container, false);
        // Stored on the fragment because startSelling later hides this text to show the progress
        // bar in its place.
        this.listener.fragment.sellText = (TextView) dialogView.findViewById(R.id.sell_text);
        this.listener.fragment.sellText.setText(this.listener.fragment.hostActivity.getString(R.string.multisell_text, new Object[]{this.listener.count, ResourceHelper.formatCountLong(this.listener.coins)}));
        Button okButton = (Button) dialogView.findViewById(R.id.ok_button);
        // Cancel is rewired by startSelling once selling begins, so this handler only applies
        // before OK is pressed.
        TouchFeedback.addPressEffect((Button)dialogView.findViewById(R.id.cancel_button)).setOnClickListener((view3) -> {
            this.onCancelClicked(parentDialog, view3);
        });
        TouchFeedback.addPressEffect(okButton).setOnClickListener((view3) -> {
            this.onOkClicked(this.listener.coins, okButton, parentDialog, this.listener.count, dialogView, this.listener.type, view3);
        });
        return dialogView;
    }

    private void onCancelClicked(Dialog2 parentDialog, View view) {
        parentDialog.dismiss();
        this.listener.fragment.busy = false;
    }

    private void onOkClicked(long oktoSellCoins, Button okButton, Dialog2 parentDialog, int oktoSell, ViewGroup dialogView, MultiSellService.MultisellType type, View view) {
        MultiSellFragment.playCoinSound(this.listener.fragment.hostActivity, oktoSellCoins);
        // Removing both listeners and dimming the button stops a second tap from starting another
        // task while one is running.
        okButton.setOnClickListener((View.OnClickListener)null);
        okButton.setAlpha(0.5F);
        okButton.setOnTouchListener((View.OnTouchListener)null);
        this.listener.fragment.startSelling(() -> {
            this.onSellDone(parentDialog);
        }, oktoSell, dialogView, type);
        // The two emitters cover the angle ranges 40–90 and 90–140, which together form a single
        // fan from 40 to 140.
        this.listener.fragment.startCoinEmitter(R.id.emiter, R.drawable.such_coins, 40, 90);
        this.listener.fragment.startCoinEmitter(R.id.emiter2, R.drawable.such_coins, 90, 140);
    }

    /**
     * The tasks are nulled before dismiss, so cancelSelling, called by the dismiss action set in
     * startSelling, finds no task and leaves sellCancelled false. Rebinding afterwards shows the
     * counts left after the sale.
     */
    private void onSellDone(Dialog2 parentDialog) {
        this.listener.fragment.sellCancelled = false;
        this.listener.fragment.typeSellTask = null;
        this.listener.fragment.allSellTask = null;
        parentDialog.dismiss();
        this.listener.fragment.bindAllRows();
    }
}
