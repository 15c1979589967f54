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
import androidx.fragment.app.e_2;
import androidx.fragment.app.x_2;

import com.solvenix.smoqgames24.kitcreator.CustomKit;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smoqgames.belvelin24.R;

import app.game.BottomSheetUtils;
import app.game.MainActivity;

import app.market.MarketActions;

/**
 * Full-screen dialog showing one kit's actions over a dimmed-free window, with a hidden bottom
 * sheet and a bottom-sheet toast for short messages.
 */
public class FullScreenDialogFragment extends e_2 implements MarketActions.Notifier {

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

    public interface DialogListener {
        void onUseKit();

        void onDeleteKit();

        void onSetDefaultKit();

        CustomKit getKit();
    }

    public static FullScreenDialogFragment show(DialogListener listener, Fragment parent) {
        // Refuses to show when the parent fragment fails either lifecycle check, returning null;
        // callers must accept a null dialog.
        if (!parent.o0() || parent.t0()) {
            return null;
        }
        x_2 fragmentManager = parent.O();
        // Also refuses when the fragment manager is missing or fails its state check, since
        // showing then could throw.
        if(fragmentManager == null || fragmentManager.Q0()) {
            return null;
        }
        FullScreenDialogFragment dialogFragment = new FullScreenDialogFragment();
        dialogFragment.setListener(listener);
        dialogFragment.l2(parent.O(), TAG);
        return dialogFragment;
    }

    private void onGlassClicked(View v) {
        hideDialog();
    }

    @Override
    public void D0(Bundle savedInstanceState) {
        super.D0(savedInstanceState);
        // Applies the full-screen style before the dialog is created.
        j2(0, R.style.FullScreenDialogStyle);
    }

    @Override
    public View H0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.H0(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.layout_circle_view, container, false);

        // Without a listener, for example after the fragment is recreated by the system, only the
        // bare layout is returned and nothing is wired.
        if (listener == null) {
            return rootView;
        }

        MainActivity activity = (MainActivity) z();

        bottomSheet = rootView.findViewById(R.IdResources.custom_bottom_sheet);
        dialogContent = rootView.findViewById(R.IdResources.dialog_content);


        bottomSheetBehavior = BottomSheetBehavior.V(bottomSheet);
        bottomSheetBehavior.d0(false);

        toastLayout = rootView.findViewById(R.IdResources.toast);
        toastBehavior = BottomSheetBehavior.V(toastLayout);
        toastText = toastLayout.findViewById(R.IdResources.toast_text);
        // The toast sheet starts hidden and cannot be dragged by the user.
        toastBehavior.n0(BottomSheetBehavior.STATE_HIDDEN);
        toastBehavior.d0(false);

        glassView = rootView.findViewById(R.IdResources.glass_view);
        glassView.setOnClickListener(this::onGlassClicked);
        // The action sheet and its glass overlay start hidden; tapping the glass hides them again.
        hideDialog();

        KitOptionsPanel kitOptionsPanel = new KitOptionsPanel(z(), (ViewGroup) rootView, listener);
        kitOptionsPanel.show();

        cardView = rootView.findViewById(R.IdResources.card);
        TextView cardNameText = (TextView) rootView.findViewById(R.IdResources.upper_name);



        rootView.findViewById(R.IdResources.chevron_container)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Y1();
                    }
                });

        return rootView;
    }

    @Override
    public void Y1() {
        super.Y1();
    }

    @Override
    public void a1() {
        super.a1();
        Dialog dialog = b2();
        if (dialog != null) {
            // Removes the dimmed backdrop and stretches the window to fill the screen, which must
            // happen after the dialog window exists.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void show(String information) {
        // Shows the text in the toast sheet and collapses it again after 2000 milliseconds.
        BottomSheetUtils.scheduleCollapseWithText(toastBehavior, information, toastText, 2000);
    }

    public void hideDialog() {
        bottomSheetBehavior.n0(BottomSheetBehavior.STATE_HIDDEN);
        glassView.setVisibility(View.GONE);
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }
}
