/*
 * Shows one saved kit in a full-screen dialog that has a kit options panel, a hidden bottom sheet
 * with a tap-to-close glass layer, and a toast sheet for short messages. The static show method
 * builds the fragment, hands it the listener and commits it only when the parent fragment can
 * still take a transaction. onCreateView wires every view to that listener, and onStart stretches
 * the window to full size. Callers then use the listener callbacks to act on the kit, and call
 * show(String) through MarketActions.Notifier to post a message while the dialog is open.
 */
package app.kit;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.solvenix.smoqgames24.kitcreator.CustomKit;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smoqgames.belvelin24.R;

import app.game.BottomSheetUtils;
import app.game.MainActivity;

import app.market.MarketActions;

public class FullScreenDialogFragment extends DialogFragment implements MarketActions.Notifier {

    public static String TAG = "FullScreenDialog";

    private ViewGroup dialogContent;
    private View glassView;
    private ConstraintLayout bottomSheet;

    private DialogListener listener;
    private BottomSheetBehavior bottomSheetBehavior;
    private ViewGroup cardView;
    private ConstraintLayout toastLayout;
    private TextView toastText;
    private BottomSheetBehavior toastBehavior;

    /**
     * Callbacks the dialog's panel uses to act on the kit it shows, and getKit supplies that kit.
     */
    public interface DialogListener {
        void onUseKit();

        void onDeleteKit();

        void onSetDefaultKit();

        CustomKit getKit();
    }

    /**
     * Returns null and shows nothing when the parent is not attached, is being removed, or its
     * manager has already saved state, because committing then would raise an
     * IllegalStateException; callers must allow for a null result.
     */
    public static FullScreenDialogFragment show(DialogListener listener, Fragment parent) {
        if (!parent.isAdded() || parent.isRemoving()) {
            return null;
        }
        FragmentManager fragmentManager = parent.getParentFragmentManager();
        if(fragmentManager == null || fragmentManager.isStateSaved()) {
            return null;
        }
        FullScreenDialogFragment dialogFragment = new FullScreenDialogFragment();
        dialogFragment.setListener(listener);
        dialogFragment.show(parent.getParentFragmentManager(), TAG);
        return dialogFragment;
    }

    private void onGlassClicked(View v) {
        hideDialog();
    }

    /**
     * Style 0 is DialogFragment.STYLE_NORMAL, so only the theme changes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.layout_circle_view, container, false);

        // A fragment made without show, for example one the framework recreates, has no listener;
        // it gets only the bare layout and none of the fields below are set.
        if (listener == null) {
            return rootView;
        }

        MainActivity activity = (MainActivity) requireActivity();

        bottomSheet = rootView.findViewById(R.id.custom_bottom_sheet);
        dialogContent = rootView.findViewById(R.id.dialog_content);


        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setDraggable(false);

        toastLayout = rootView.findViewById(R.id.toast);
        toastBehavior = BottomSheetBehavior.from(toastLayout);
        toastText = toastLayout.findViewById(R.id.toast_text);
        // The toast sheet starts hidden and cannot be dragged, so only show(String) reveals it.
        toastBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        toastBehavior.setDraggable(false);

        glassView = rootView.findViewById(R.id.glass_view);
        glassView.setOnClickListener(this::onGlassClicked);
        // Hides the bottom sheet and its glass layer so the dialog opens with only the options
        // panel visible.
        hideDialog();

        KitOptionsPanel kitOptionsPanel = new KitOptionsPanel(requireActivity(), (ViewGroup) rootView, listener);
        kitOptionsPanel.show();

        cardView = rootView.findViewById(R.id.card);
        TextView cardNameText = (TextView) rootView.findViewById(R.id.upper_name);



        // Tapping the chevron closes the whole dialog, while tapping the glass only hides the
        // bottom sheet.
        rootView.findViewById(R.id.chevron_container)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });

        return rootView;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Clearing the dim flag and using MATCH_PARENT on both axes lets the layout fill the
            // screen without a grey scrim.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void show(String information) {
        // The message goes to the toast sheet through BottomSheetUtils, which takes 2000 as its
        // last argument.
        BottomSheetUtils.scheduleCollapseWithText(toastBehavior, information, toastText, 2000);
    }

    public void hideDialog() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        glassView.setVisibility(View.GONE);
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }
}
