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
import androidx.fragment.app.e_2;
import androidx.fragment.app.x_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smoqgames.belvelin24.R;

import app.game.BottomSheetUtils;

/**
 * Full-screen dialog with three bottom sheets: main (the factory content), toast, and a secondary
 * content sheet.
 */
public class Dialog2 extends e_2 {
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
    private Runnable dismissAction;
    private Runnable secondDismissAction;
    private boolean cancelable = true;
    private DialogContentFactory contentFactory;

    public interface DialogContentFactory {
        View createContent(ViewGroup parent, Dialog2 dialog);
    }
    /**
     * Shows a new content dialog. This will use the provided content factory
     * to create and add the content to the dialog. Returns null if the parent
     * fragment cannot show a dialog.
     */
    public static Dialog2 show(Fragment parent, DialogContentFactory contentFactory)  {
        // Returns null when the parent fails these checks, so callers must handle a null dialog.
        if(parent.o0() && !parent.t0()) {
            final x_2 manager = parent.O();
            if(manager != null && !manager.Q0()) {
                Dialog2 dialog = new Dialog2();
                // Must be set before l2(), because H0() reads the factory when it inflates the
                // view.
                dialog.contentFactory = contentFactory;
                dialog.l2(parent.O(), TAG);
                return dialog;
            }
        }
        return null;
    }

    public void D0(Bundle savedInstanceState) {
        super.D0(savedInstanceState);
        j2(e_2.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    public View H0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.H0(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_mydialog, container, false);
        // Without a factory, the sheets and behaviors stay null, so none of the hide, show or
        // content methods may be called on such an instance.
        if(contentFactory == null) return rootView;
        this.rootView = rootView.findViewById(R.IdResources.root_dialog_view);
        var dialogContent = (ViewGroup)rootView.findViewById(R.IdResources.dialog_content);
        dialogContent.addView(contentFactory.createContent(dialogContent, this));
        mainSheet = (ConstraintLayout)rootView.findViewById(R.IdResources.custom_bottom_sheet);
        mainBehavior = BottomSheetBehavior.V(mainSheet);
        mainBehavior.d0(false);
        toastSheet = (ConstraintLayout)rootView.findViewById(R.IdResources.custom_bottom_sheet_toast);
        toastBehavior = BottomSheetBehavior.V(toastSheet);
        toastText = toastSheet.findViewById(R.IdResources.toast_text);
        toastBehavior.d0(false);

        contentSheet = (ConstraintLayout)rootView.findViewById(R.IdResources.custom_bottom_sheet2);
        contentContainer = (ViewGroup)rootView.findViewById(R.IdResources.dialog_content2);
        contentBehavior = BottomSheetBehavior.V(contentSheet);
        contentBehavior.d0(false);

        // Outside clicks are wired only if still cancelable at inflation. A later disableCancel()
        // removes the listener.
        if(cancelable) {
            this.rootView.setOnClickListener(this::onOutsideClick);
        }
        // Every sheet starts hidden. The main sheet is expanded only after the first layout pass.
        hideMainSheet();
        hideToastSheet();
        hideContentSheet();

        mainBehavior.M(new BottomSheetBehavior.f_2() {
            @Override
            public void a(View bottomSheet, float slideOffset) {
            }

            @Override
            public void b(View bottomSheet, int newState) {
                switch (newState) {
                    // Hiding the main sheet is the single route to Z1(). Outside clicks, back
                    // presses and hideMainSheet() all end up here.
                    case BottomSheetBehavior.STATE_HIDDEN:
                        Z1();
                        break;
                }
            }
        });

        mainSheet.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Removed first so the sheet is expanded exactly once, after it has been laid out.
                mainSheet.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mainBehavior.n0(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        return rootView;
    }

    private void onOutsideClick(View v) {
        hideMainSheet();
    }

    @Override
    public void a1() {
        super.a1();
        Dialog dialog = b2();
        if (dialog != null) {
            // The window fills the screen and does not dim what is behind it.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }


    public Dialog d2(Bundle savedInstanceState) {
        return new Dialog(z(), c2()) {
            @Override
            public void onBackPressed() {
                // When not cancelable, back presses are ignored entirely.
                if(cancelable) {
                    hideMainSheet();
                }
            }
        };
    }

    public void showToast(String message) {
        BottomSheetUtils.showToast(toastBehavior, message, toastText, 2500);
    }

    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Both actions are optional and always run in this order after the base dismiss.
        if(dismissAction != null) {
            dismissAction.run();
        }
        if(secondDismissAction != null) {
            secondDismissAction.run();
        }
    }

    public void hideMainSheet() {
        mainBehavior.n0(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void hideContentSheet() {
        contentBehavior.n0(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void hideToastSheet() {
        toastBehavior.n0(BottomSheetBehavior.STATE_HIDDEN);
    }

    public ViewGroup getContentContainer() {
        return contentContainer;
    }

    /**
     * Valid only after H0() has run with a factory, because rootView is set there.
     */
    public void disableCancel() {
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
        // Replaces any earlier content rather than stacking onto it.
        contentContainer.removeAllViews();
        contentContainer.addView(view);
        BottomSheetUtils.showWithHeight(contentBehavior, height);
    }
}
