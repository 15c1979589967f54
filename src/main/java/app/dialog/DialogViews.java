/*
 * Builds content views for the dialogs from one decision layout: a request view whose OK runs an
 * asynchronous requester, a confirm view with custom texts and callbacks, and an info view with
 * only OK. Each view is inflated against the parent without being attached, so the caller adds it,
 * as a DialogContentFactory's returned view is. Closing uses hideSheet for a
 * FullScreenDialogFragment and dismiss() otherwise. Every OK and confirm button uses
 * DebouncedClickListener; the request view's cancel button is a plain listener.
 */
package app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.smoqgames.belvelin24.R;

import app.game.FullScreenDialogFragment;
import app.game.DebouncedClickListener;

import app.util.ResourceHelper;

public class DialogViews {
    /**
     * Only errorMessage is checked by the request view: non-null means failure, and success is not
     * read.
     */
    public interface ResultCallback {
        void onResult(boolean success, String errorMessage);
    }

    public interface ResultRequester {
        void request(ResultCallback callback);
    }

    public static ViewGroup createRequestView(Activity activity, FullScreenDialogFragment dialog, ViewGroup parent, String labelText, ResultRequester requester) {
        var view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.dialog_decision_new, parent, false);
        var label = (TextView) view.findViewById(R.id.decision_text);
        label.setText(labelText);

        var okBtn = (ViewGroup) view.findViewById(R.id.ok_button);
        okBtn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The OK button shows progress while the requester runs. On error, the label shows
                // the message and OK is hidden, leaving only cancel. A null message hides the
                // sheet.
                ResourceHelper.showProgress(okBtn);
                requester.request((success, errorMessage) -> {
                    if(errorMessage != null) {
                        label.setText(errorMessage);
                        okBtn.setVisibility(View.GONE);
                    } else {
                        dialog.hideSheet();
                    }
                });
            }
        });

        // Cancel closes the sheet without calling the requester.
        view.findViewById(R.id.cancel_button).setOnClickListener((_v) -> onCancel(dialog, _v));

        return view;
    }

    private static void onCancel(FullScreenDialogFragment dialog, View v) {
        dialog.hideSheet();
    }

    /**
     * Accepts any DialogFragment. Each button closes the dialog first and then runs its optional
     * runnable, so the runnable runs after the close has begun.
     */
    public static ViewGroup createConfirmView(Activity activity, DialogFragment dialog, ViewGroup parent, String labelText, String okText, String cancelText, boolean okIcon, Runnable okRunnable, Runnable cancelRunnable) {
        var view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.dialog_decision_new, parent, false);
        var label = (TextView) view.findViewById(R.id.decision_text);
        label.setText(labelText);
        ((TextView) view.findViewById(R.id.ok_button_text)).setText(okText);
        ((TextView) view.findViewById(R.id.cancel_button)).setText(cancelText);
        // The icon is only ever made visible here; with okIcon false, its layout visibility stays
        // as it is.
        if(okIcon) {
            view.findViewById(R.id.ok_button_icon).setVisibility(View.VISIBLE);
        }

        var okBtn = (ViewGroup) view.findViewById(R.id.ok_button);
        okBtn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(dialog instanceof FullScreenDialogFragment) {
                    ((FullScreenDialogFragment)dialog).hideSheet();
                } else {
                    dialog.dismiss();
                }
                if(okRunnable != null) {
                    okRunnable.run();
                }
            }
        });

        view.findViewById(R.id.cancel_button).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(dialog instanceof FullScreenDialogFragment) {
                    ((FullScreenDialogFragment)dialog).hideSheet();
                } else {
                    dialog.dismiss();
                }
                if(cancelRunnable != null) {
                    cancelRunnable.run();
                }
            }
        });

        return view;
    }

    /**
     * Only one button remains here. OK calls dismiss() and runs nothing else.
     */
    public static ViewGroup createInfoView(Activity activity, Dialog2 dialog, ViewGroup parent, String labelText) {
        var view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.dialog_decision_new, parent, false);
        var label = (TextView) view.findViewById(R.id.decision_text);
        label.setText(labelText);

        // Cancel is hidden, so OK is the only way out besides back or an outside tap.
        view.findViewById(R.id.cancel_button).setVisibility(View.GONE);
        view.findViewById(R.id.ok_button).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Calls dismiss() instead of hideMainSheet(), so the sheet does not animate away;
                // Dialog2.onDismiss still runs the dismiss actions.
                dialog.dismiss();
            }
        });

        return view;
    }
}
