/*
 * Full-screen dialog that shows card options for a caller-supplied callback. It has a bottom sheet
 * for extra panels and a second sheet used as a toast. The static show method creates it, sets the
 * callback and commits it. onCreateView wires the sheets, the glass overlay and the
 * CardOptionsView only when that callback is present. Panels are swapped in through setContent,
 * which expands the sheet. Tapping the glass hides the sheet, the chevron closes the dialog, and
 * dismissal is passed on to the callback.
 */
package app.game;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.selbetra.CardOptionsView;
import app.market.MarketActions;
import app.store.ui.FormationsFragment;
import app.store.ui.ListSpacingDecoration;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smoqgames.belvelin24.R;

import java.util.List;

public class FullScreenDialogFragment extends androidx.fragment.app.DialogFragment implements MarketActions.Notifier{
    public static String TAG = "FullScreenDialog";

    private ViewGroup cardView;
    private TextView toastText;

    private BottomSheetBehavior bottomSheetBehavior;
    private BottomSheetBehavior toastBehavior;
    private ConstraintLayout bottomSheet;
    private View glassView;
    private ViewGroup dialogContent;
    private CardOptionsView.CardOptionsActions callback;
    private View chevronContainer;
    private ConstraintLayout toastView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.layout_circle_view, container, false);

        // The callback is set only through setCallback. An instance created any other way, such as
        // one re-created by the framework, gets the bare layout with nothing wired.
        if (callback == null) {
            return rootView;
        }


        MainActivity activity = (MainActivity) getActivity();

        cardView = (ViewGroup) rootView.findViewById(R.id.card);
        bottomSheet = (ConstraintLayout) rootView.findViewById(R.id.custom_bottom_sheet);
        dialogContent = (ViewGroup) rootView.findViewById(R.id.dialog_content);

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setDraggable(false);
        toastView = (ConstraintLayout) rootView.findViewById(R.id.toast);
        toastBehavior = BottomSheetBehavior.from(toastView);
        toastText = (TextView) toastView.findViewById(R.id.toast_text);
        // The toast sheet starts hidden and cannot be dragged; show(String) later raises it with
        // its text through BottomSheetUtils.
        toastBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        toastBehavior.setDraggable(false);

        glassView = rootView.findViewById(R.id.glass_view);

        glassView.setOnClickListener((view) -> onGlassClicked(view));
        // hideSheet uses bottomSheetBehavior and glassView, so it must come after both are
        // assigned above.
        hideSheet();

        boolean talkback = false;
        if (activity != null) {
            // The talkback flag comes from the TALKBACK entry of the achievements store, and it
            // stays false when the fragment has no activity.
            talkback = activity.getAppComponent().getAchievements().getCccStore().isUsed("TALKBACK");
        }

        new CardOptionsView(activity, this, (ViewGroup) rootView, callback, talkback).show();

        TextView upperNameText = (TextView) rootView.findViewById(R.id.upper_name);
        upperNameText.setText(callback.getStatsText());

        chevronContainer = rootView.findViewById(R.id.chevron_container);
        chevronContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FullScreenDialogFragment.this.dismiss();
            }
        });

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Done in onStart because the dialog window exists by then. The window drops the dim
            // behind it and fills the screen.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

    }

    /**
     * Implements MarketActions.Notifier, so messages from market actions appear in the toast
     * sheet.
     */
    @Override
    public void show(String text) {
        BottomSheetUtils.scheduleCollapseWithText(toastBehavior, text, toastText, 2000);
    }

    /**
     * Turns each position option from the callback into one row showing its label and value.
     */
    public PlayerStatsAdapter createStatsAdapter() {
        final List<CardPosition> list = callback.getPositionOptions();
        PlayerStatsAdapter adapter = new PlayerStatsAdapter(list, getActivity(), new PlayerStatsAdapter.ViewBinder() {
            @Override
            public void bind(PlayerStatsAdapter.PlayerStatsHolder holder, CardPosition item) {
                holder.nameView.setText(item.label);
                // Falls back to the numeric value when valueText is empty, so value 7 with empty
                // text shows 7. valueText must not be null.
                holder.countView.setText(item.valueText.isEmpty() ? String.valueOf(item.value) : item.valueText);
            }
        });
        return adapter;
    }

    private void onGlassClicked(View view) {
        hideSheet();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) {
            callback.onDismiss();
        }
    }

    /**
     * The glass overlay is shown and hidden together with the sheet, so a tap outside an open
     * sheet closes it.
     */
    public void hideSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        glassView.setVisibility(View.GONE);
    }

    public void showSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        glassView.setVisibility(View.VISIBLE);
    }

    public static void show(CardOptionsView.CardOptionsActions callback, Fragment fragment) {


        // Showing while detached, while being removed or after the state is saved would commit a
        // transaction the fragment manager rejects. These cases return without showing.
        if (!fragment.isAdded() || fragment.isRemoving()) {
            return;
        }
        androidx.fragment.app.FragmentManager manager = fragment.getParentFragmentManager();
        if (manager == null || manager.isStateSaved()) {
            return;
        }
        FullScreenDialogFragment fragmentToShow = new FullScreenDialogFragment();
        fragmentToShow.setCallback(callback);
        fragmentToShow.show(fragment.getParentFragmentManager(), TAG);
    }

    public void setCallback(CardOptionsView.CardOptionsActions callback) {
        this.callback = callback;
    }

    public interface ContentFactory {
        View create(ViewGroup bottomSheet, FullScreenDialogFragment fullScreenDialogFragment);
    }

    /**
     * Replaces any earlier panel before adding the new one and expanding the sheet. dialogContent
     * exists only if onCreateView ran with a callback.
     */
    public void setContent(ContentFactory factory) {
        dialogContent.removeAllViews();
        View newContent = factory.create(dialogContent, this);
        dialogContent.addView(newContent);
        showSheet();
    }

    public void showStats() {
        final MainActivity activity = (MainActivity) getActivity();

        setContent(new FullScreenDialogFragment.ContentFactory() {
            @Override
            public View create(ViewGroup bottomSheet, FullScreenDialogFragment fullScreenDialogFragment) {
                // Inflated against bottomSheet only to get layout parameters, without attaching;
                // setContent adds the view to dialogContent.
                View view = activity.getLayoutInflater().inflate(R.layout.dialog_stats,
                        FullScreenDialogFragment.this.bottomSheet, false);

                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycle_list);
                recyclerView.setLayoutManager(new LinearLayoutManager(FullScreenDialogFragment.this.getActivity()));
                // The list spacing is half the value computeSpacing gives for the activity.
                int spacing = FormationsFragment.computeSpacing(FullScreenDialogFragment.this.getActivity()) / 2;
                recyclerView.addItemDecoration(new ListSpacingDecoration(spacing));
                PlayerStatsAdapter adapter = createStatsAdapter();
                recyclerView.setAdapter(adapter);
                return view;
            }
        });
    }
}
