/*
 * Builds the content of the continue-or-start-over dialog for one cup id. It inflates a two-button
 * decision layout and sets the texts. The ok button resumes the saved cup and the cancel button
 * opens the cup's groups again. Both listeners read this object's cupId and fragment fields and
 * dismiss the holder before navigating.
 */
package worldcup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.game.MainActivity;
import app.navigation.TouchFeedback;

import app.dialog.Dialog2;

/**
 * Dialog that asks whether the player wants to continue the last cup or start over.
 */
class LastCupDialog implements Dialog2.DialogContentFactory {
    /**
     * Supplies the activity, the inflater and, for the continue path, the restored cup state.
     */
    final CupMenuFragment fragment;
    final String cupId;

    LastCupDialog(CupMenuFragment frg, String tag) {
        fragment = frg;
        cupId = tag;
    }

    @Override
    public View createContent(ViewGroup parent, Dialog2 holder) {
        MainActivity act = fragment.getMainActivity();


        View root = fragment.getLayoutInflater().inflate(
                R.layout.dialog_decision_new, parent, false);

        TextView titleTxt = (TextView)root.findViewById(R.id.decision_text);
        ((Button)root.findViewById(R.id.cancel_button)).setText(fragment.requireActivity().getString(R.string.enter_wc));
        titleTxt.setText(act.getString(R.string.continue_last_wc));

        // The ok button is a container, and its label is a child view looked up inside it.
        TextView operBtnLabel = (TextView)root.findViewById(R.id.ok_button)
                .findViewById(R.id.ok_button_text);
        operBtnLabel.setText(fragment.requireActivity().getString(R.string.last_wc));
        ViewGroup operBtn = (ViewGroup)root.findViewById(R.id.ok_button);
        // addPressEffect returns the view it was given, which lets the click listener be chained
        // onto it.
        TouchFeedback.addPressEffect(operBtn).setOnClickListener(new ContinueListener(this, holder, act));
        View cancelBtn = root.findViewById(R.id.cancel_button);
        TouchFeedback.addPressEffect(cancelBtn).setOnClickListener(new CancelListener(this, holder, act));

        return root;
    }
}
