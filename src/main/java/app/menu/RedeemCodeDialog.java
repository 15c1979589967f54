/*
 * Builds the redeem-code dialog content: a text field, a close icon that only clears the field, an
 * ok button and a help link. One CodeRedeemer is made per content build and shared with
 * RedeemSubmitListener, which checks input and hands server answers to RedeemResultCallback. The
 * help link goes through RedeemHelpClickListener. Every collaborator reaches the activity through
 * the owning fragment's activity field.
 */
package app.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.solvenix.smoqgames24.app.CodeRedeemer;

import app.dialog.Dialog2;
import app.navigation.TouchFeedback;

class RedeemCodeDialog implements Dialog2.DialogContentFactory {

    final OthersMenuFragment fragment;

    RedeemCodeDialog(OthersMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View createContent(ViewGroup parent, final Dialog2 dialog) {
        View view = LayoutInflater.from(fragment.activity)
                .inflate(com.smoqgames.belvelin24.R.layout.dialog_redeem_code_new, parent, false);

        EditText editText = (EditText) view.findViewById(com.smoqgames.belvelin24.R.id.edit_text_field);
        ImageView buttonClose = view.findViewById(com.smoqgames.belvelin24.R.id.close);
        View cancelButton = view.findViewById(com.smoqgames.belvelin24.R.id.cancel_button);
        cancelButton.setVisibility(View.GONE);
        buttonClose.setOnClickListener(v -> clearEditText(editText, v));

        ViewGroup popupOk = (ViewGroup) view.findViewById(com.smoqgames.belvelin24.R.id.ok_button);

        CodeRedeemer redeemer = new CodeRedeemer(fragment.activity, dialog);

        // The ok group doubles as the progress host: RedeemSubmitListener shows progress in it and
        // RedeemResultCallback hides it again.
        TouchFeedback.addPressEffect(popupOk).setOnClickListener(
                new RedeemSubmitListener(this, editText, dialog, redeemer, popupOk)
        );

        View actionInfo = view.findViewById(com.smoqgames.belvelin24.R.id.action_inst);
        TouchFeedback.addPressEffect(actionInfo).setOnClickListener(new RedeemHelpClickListener(this));

        return view;
    }

    private static void clearEditText(EditText editText, View v) {
        editText.setText("");
    }
}
