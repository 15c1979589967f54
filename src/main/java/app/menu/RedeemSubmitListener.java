/*
 * Debounced handler for the redeem ok button. It normalizes the typed code and decides locally
 * whether to send it for validation.
 */
package app.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.solvenix.smoqgames24.app.CodeRedeemer;

import app.dialog.Dialog2;
import app.game.DebouncedClickListener;
import app.util.ResourceHelper;

class RedeemSubmitListener extends DebouncedClickListener {
    final RedeemCodeDialog owner;
    final EditText codeField;
    final Dialog2 dialog;
    final CodeRedeemer redeemer;
    final ViewGroup group;

    RedeemSubmitListener(RedeemCodeDialog owner, EditText codeField, Dialog2 dialog, CodeRedeemer redeemer, ViewGroup group) {
        this.owner = owner;
        this.codeField = codeField;
        this.dialog = dialog;
        this.redeemer = redeemer;
        this.group = group;
    }

    @Override
    public void onSingleClick(View v) {
        // The code is trimmed and upper-cased, so " abc12 " becomes "ABC12"; the local check and
        // the validation both see this form.
        String code = codeField.getText().toString().trim().toUpperCase();

        if (code.isEmpty()){
            dialog.showToast(owner.fragment.activity.getString(com.smoqgames.belvelin24.R.string.enter_code));
        }else if(!redeemer.isKnownCode(code)) {
            ResourceHelper.showProgress(group);
            redeemer.validateCode(redeemer, code, new RedeemResultCallback(this, code));
        }else {
            dialog.showToast(owner.fragment.activity.getString(com.smoqgames.belvelin24.R.string.code_used_already));
        }

        // reset() runs on every branch, including right after validation starts, not when its
        // result arrives.
        this.reset();
    }
}
