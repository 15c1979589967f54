/*
 * Shows a full-screen, undimmed dialog fragment holding three bottom sheets: a main sheet with
 * content built by the caller's factory, a toast sheet and a second content sheet. show() stores
 * the factory and shows the fragment. onCreateView then inflates the layout, lets the factory
 * build the main content, hides all three sheets and expands the main sheet after its first layout
 * pass. Closing goes through hiding the main sheet, whose hidden-state callback dismisses the
 * fragment; onDismiss then runs the two optional dismiss actions in order. showToast, setContent
 * and the hide methods use fields set in onCreateView, so they need it to have run with a factory.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smoqgames.belvelin24.R;

import app.game.BottomSheetUtils;

public class Dialog2 extends DialogFragment {
    public static String TAG = "FullScreenDialog";

    private ViewGroup contentContainer;
    private ConstraintLayout mainSheet;
    private BottomSheetBehavior mainBehavior;
    private ConstraintLayout toastSheet;
    private BottomSheetBehavior toastBehavior;
    private ConstraintLayout contentSheet;
    private BottomSheetBehavior contentBehavior;
    private TextView toastText;
    private View rootView;
    /**
     * Run by onDismiss before secondDismissAction; null means nothing runs.
     */
    private Runnable dismissAction;
    private Runnable secondDismissAction;
    /**
     * Read once in onCreateView to decide on the outside-click listener, and on every back press;
     * disableCancel sets it to false.
     */
    private boolean cancelable = true;
    private DialogContentFactory contentFactory;

    /**
     * createContent receives the container its returned view is added to, and this dialog, so the
     * content can call back into it (showToast, hideMainSheet, setContent).
     */
    public interface DialogContentFactory {
        View createContent(ViewGroup parent, Dialog2 dialog);
    }
    /**
     * Shows a new content dialog. This will use the provided content factory
     * to create and add the content to the dialog. Returns null if the parent
     * fragment cannot show a dialog.
     */
    public static Dialog2 show(Fragment parent, DialogContentFactory contentFactory)  {
        // The parent must be attached and not being removed, and its manager must not have saved
        // state, because FragmentManager throws when a fragment is shown after state is saved.
        if(parent.isAdded() && !parent.isRemoving()) {
            final FragmentManager manager = parent.getParentFragmentManager();
            if(manager != null && !manager.isStateSaved()) {
                Dialog2 dialog = new Dialog2();
                // Must be set before show(), because onCreateView() reads the factory when it inflates the
                // view.
                dialog.contentFactory = contentFactory;
                dialog.show(parent.getParentFragmentManager(), TAG);
                return dialog;
            }
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_mydialog, container, false);
        // Without a factory, the layout is returned with no content, listeners or sheet setup, so
        // every sheet field stays null.
        if(contentFactory == null) return rootView;
        // The field holds the inner root_dialog_view, not the inflated top view held in the local
        // of the same name; outside clicks are caught on it.
        this.rootView = rootView.findViewById(R.id.root_dialog_view);
        var dialogContent = (ViewGroup)rootView.findViewById(R.id.dialog_content);
        dialogContent.addView(contentFactory.createContent(dialogContent, this));
        mainSheet = (ConstraintLayout)rootView.findViewById(R.id.custom_bottom_sheet);
        mainBehavior = BottomSheetBehavior.from(mainSheet);
        // All three sheets are non-draggable, so they move only when code sets their state.
        mainBehavior.setDraggable(false);
        toastSheet = (ConstraintLayout)rootView.findViewById(R.id.custom_bottom_sheet_toast);
        toastBehavior = BottomSheetBehavior.from(toastSheet);
        toastText = toastSheet.findViewById(R.id.toast_text);
        toastBehavior.setDraggable(false);

        contentSheet = (ConstraintLayout)rootView.findViewById(R.id.custom_bottom_sheet2);
        contentContainer = (ViewGroup)rootView.findViewById(R.id.dialog_content2);
        contentBehavior = BottomSheetBehavior.from(contentSheet);
        contentBehavior.setDraggable(false);

        // Checked only here. A later disableCancel removes the listener, but setting cancelable
        // afterwards never adds it.
        if(cancelable) {
            this.rootView.setOnClickListener(this::onOutsideClick);
        }
        // The state callback is registered after these calls, so hiding the main sheet here cannot
        // dismiss the dialog.
        hideMainSheet();
        hideToastSheet();
        hideContentSheet();

        mainBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                switch (newState) {
                    // Hiding the main sheet is the single route to dismissAllowingStateLoss(). Outside clicks, back
                    // presses and hideMainSheet() all end up here.
                    case BottomSheetBehavior.STATE_HIDDEN:
                        dismissAllowingStateLoss();
                        break;
                }
            }
        });

        // Expanding waits for the first global layout, when the sheet has been measured. The
        // listener removes itself so later layouts don't expand it again.
        mainSheet.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                mainSheet.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mainBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        return rootView;
    }

    private void onOutsideClick(View v) {
        hideMainSheet();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Without dimming and with a MATCH_PARENT window, the dialog covers the screen and
            // root_dialog_view receives taps outside the sheet.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back is ignored when not cancelable. Otherwise it hides the main sheet so dismissal goes
        // through the hidden-state callback, or dismisses directly when onCreateView skipped sheet
        // setup and mainBehavior is null.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                if(cancelable) {
                    if(mainBehavior == null) {
                        Dialog2.this.dismissAllowingStateLoss();
                    } else {
                        hideMainSheet();
                    }
                }
            }
        };
    }

    public void showToast(String message) {
        // Shows the message in the toast sheet through BottomSheetUtils, which drives the toast
        // sheet's behavior and text view.
        BottomSheetUtils.scheduleCollapseWithText(toastBehavior, message, toastText, 2500);
    }

    public void onDismiss(DialogInterface dialog) {
        // Reached from every dismissal path, including dismissAllowingStateLoss from the sheet
        // callback and direct dismiss() calls.
        super.onDismiss(dialog);
        if(dismissAction != null) {
            dismissAction.run();
        }
        if(secondDismissAction != null) {
            secondDismissAction.run();
        }
    }

    public void hideMainSheet() {
        // Moving to STATE_HIDDEN triggers the callback registered in onCreateView, which dismisses
        // the fragment.
        mainBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void hideContentSheet() {
        contentBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void hideToastSheet() {
        toastBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public ViewGroup getContentContainer() {
        return contentContainer;
    }

    /**
     * Valid only after onCreateView() has run with a factory, because rootView is set there.
     */
    public void disableCancel() {
        // Back presses are ignored from now on, and clearing the listener stops outside taps from
        // hiding the sheet.
        cancelable = false;
        rootView.setOnClickListener(null);
    }

    public void setDismissAction(Runnable runnable) {
        dismissAction = runnable;
    }

    public void setSecondDismissAction(Runnable runnable) {
        secondDismissAction = runnable;
    }

    public void setContent(View view, int height) {
        // The container holds one view at a time; the second sheet is then moved through
        // BottomSheetUtils using the given height.
        contentContainer.removeAllViews();
        contentContainer.addView(view);
        BottomSheetUtils.scheduleCollapse(contentBehavior, height);
    }
}
