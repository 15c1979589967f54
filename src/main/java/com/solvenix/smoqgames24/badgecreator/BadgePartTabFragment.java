/*
 * Shows the editing tab for one badge part type: a row of up to five colour-slot buttons above a
 * three-column grid of parts to choose from. All data comes from, and goes back through, the
 * BadgePartTabHost in presenter, which must be set before setupViews runs. Picking a grid item
 * reports the part with the current colours and rebuilds the slots. Tapping a slot opens a
 * seven-column colour picker, and a pick writes into selectedColors, repaints the slot icon and
 * part grid, and reports the new colours. The selectedColors list is shared by the fragment, the
 * grid adapter and the host.
 */
package com.solvenix.smoqgames24.badgecreator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import app.badge.BadgePartAdapter;
import app.kit.ColorPickerAdapter;
import com.smoqgames.belvelin24.R;
import app.game.BaseFragment;
import app.dialog.Dialog2;

import java.util.ArrayList;
import java.util.List;

public class BadgePartTabFragment extends BaseFragment {

    /**
     * Set directly by the creating presenter, which is why the field is package-private.
     */
    BadgePartTabHost presenter;

    /**
     * This array and colorSlotIconIds are parallel: slot i uses button i and icon i. Their five
     * entries cap a part at five colour slots.
     */
    private int[] colorSlotButtonIds = {R.id.colors_button1, R.id.colors_button2, R.id.colors_button3,
            R.id.colors_button4, R.id.colors_button5};
    int[] colorSlotIconIds = {R.id.colors_menu_icon1, R.id.color2, R.id.color3,
            R.id.color4, R.id.color5};
    private GridView gridView;
    BadgePartAdapter colorAdapter;

    /**
     * The same list object is held by the grid adapter and handed to the host, so colour picks
     * change it in place.
     */
    List<Integer> selectedColors;

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_custom_badge_tab, container, false);
    }

    @Override
    protected void setupViews() {
        // The slots must be filled before the grid is set up, because setupPartGrid hands
        // selectedColors to the adapter and would otherwise pass null.
        refreshColorSlots();
        this.gridView = (GridView) rootView.findViewById(R.id.gridview);
        gridView.setNumColumns(3);
        setupPartGrid();
    }

    private void refreshColorSlots() {
        final BadgePart selectedPart = this.presenter.getSelectedPart();
        // With no stored colours, one grey entry is made for each view id of the selected part's
        // type.
        if (presenter.getSelectedColors() == null) {
            selectedColors = new ArrayList<>();
            for (int i = 0; i < selectedPart.badgePartType.getViewsIds().size(); i++) {
                // default gray
                selectedColors.add(0xFF707070);
            }
        } else {
            selectedColors = presenter.getSelectedColors();
        }


        // A slot is shown only when its index is below the part's image count, so a part with 2
        // images shows buttons 1–2 and hides 3–5. selectedColors must hold at least that many
        // entries, or get(i) throws.
        for (int i = 0; i < colorSlotButtonIds.length; i++) {
            if (i < selectedPart.images.size()) {
                rootView.findViewById(colorSlotIconIds[i]).setBackgroundColor(selectedColors.get(i));
                rootView.findViewById(colorSlotButtonIds[i]).setVisibility(View.VISIBLE);
                // A new listener is made on every refresh, so it holds the slot index and the part
                // that is selected right now.
                rootView.findViewById(colorSlotButtonIds[i]).setOnClickListener(new ColorSlotClickListener(this, i, selectedPart));
            } else {
                rootView.findViewById(colorSlotButtonIds[i]).setVisibility(View.GONE);
            }
        }
    }

    private void setupPartGrid() {
        BadgePartType partType = this.presenter.getPartType();
        final List<BadgePart> parts = this.presenter.getFilteredParts(partType);

        // The adapter gets the same selectedColors reference, which is why notifyDataSetChanged
        // after a colour pick redraws the parts with the new colour.
        colorAdapter = new BadgePartAdapter(selectedColors, partType, parts, hostActivity, layoutInflater, gridView, this.presenter.getColorCount());
        gridView.setAdapter(colorAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                BadgePart badgePart = parts.get(position);

                presenter.onPartSelected(badgePart, selectedColors);

                // Rebuilt after every selection, because the new part may have a different number
                // of images and so a different number of visible slots.
                refreshColorSlots();
            }
        });
    }


    class ColorSlotClickListener implements View.OnClickListener {

        final BadgePartTabFragment fragment;
        final int index;
        final BadgePart badgePart;

        ColorSlotClickListener(BadgePartTabFragment fragment, int index, BadgePart selectedPart) {
            this.fragment = fragment;
            this.index = index;
            this.badgePart = selectedPart;
        }

        @Override
        public void onClick(View v) {
            // showDialog comes from BaseFragment; the factory builds the picker content when the
            // dialog needs it.
            fragment.showDialog(new ColorPickerViewFactory(this));
        }


        class ColorPickerViewFactory implements Dialog2.DialogContentFactory {

            final ColorSlotClickListener listener;

            ColorPickerViewFactory(ColorSlotClickListener listener) {
                this.listener = listener;
            }

            @Override
            public View createContent(ViewGroup parent, Dialog2 dialog) {
                ViewGroup dialogView = (ViewGroup) listener.fragment.hostActivity.getLayoutInflater().inflate(R.layout.dialog_choose_color, parent, false);

                GridView gridView = dialogView.findViewById(R.id.gridview);
                gridView.setNumColumns(7);

                ColorPickerAdapter adapter = new ColorPickerAdapter(listener.fragment.hostActivity, listener.fragment.layoutInflater, gridView);
                gridView.setAdapter(adapter);
                gridView.setOnItemClickListener(new ColorItemClickListener(this, adapter, dialog));

                return dialogView;
            }

            class ColorItemClickListener implements AdapterView.OnItemClickListener {
                final ColorPickerViewFactory factory;
                final ColorPickerAdapter adapter;
                final Dialog2 dialog;

                ColorItemClickListener(ColorPickerViewFactory factory, ColorPickerAdapter adapter, Dialog2 dialog) {
                    this.factory = factory;
                    this.adapter = adapter;
                    this.dialog = dialog;
                }

                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    int selectedColor = (int) adapter.getItem(position);
                    // Overwrites this slot's entry in the shared list, and keeps the other slots'
                    // colours as they are.
                    factory.listener.fragment.selectedColors.set(factory.listener.index, selectedColor);

                    factory.listener.fragment.rootView.findViewById(factory.listener.fragment.colorSlotIconIds[factory.listener.index]).setBackgroundColor(selectedColor);

                    // The dialog closes first. Then the part grid redraws from the updated list,
                    // and last the host is told.
                    dialog.dismiss();

                    factory.listener.fragment.colorAdapter.notifyDataSetChanged();

                    // Reports under the type of the part that was selected when this slot was
                    // built, not the type the host reports at the time of the pick.
                    factory.listener.fragment.presenter.onColorsChanged(listener.badgePart.badgePartType, factory.listener.fragment.selectedColors);
                }
            }
        }
    }

    /**
     * Contract for the presenter behind the tab; getSelectedColors may return null when no colours
     * are stored yet.
     */
    public interface BadgePartTabHost {
        public int getColorCount();

        public List<Integer> getSelectedColors();

        public void onColorsChanged(BadgePartType partType, List<Integer> colors);

        public void onPartSelected(BadgePart badgePart, List<Integer> colors);

        public List<BadgePart> getFilteredParts(BadgePartType partType);

        public BadgePartType getPartType();

        BadgePart getSelectedPart();
    }
}
