/*
 * Handles a tap on a color in the choice dialog. It reaches the owning fragment through the
 * factory and the button listener and stores the color at the button's index in selectedColors. It
 * then paints that button's icon, closes the dialog, refreshes the part grid, and reports the full
 * color list to the host for the button's part type.
 */
package app.kit;

import android.view.View;
import android.widget.AdapterView;

import app.dialog.Dialog2;

class ColorItemClickListener implements AdapterView.OnItemClickListener {
    final ColorDialogFactory dialogFactory;
    final ColorPickerAdapter adapter;
    final Dialog2 dialog;

    ColorItemClickListener(ColorDialogFactory dialogFactory, ColorPickerAdapter adapter, Dialog2 dialog) {
        this.dialogFactory = dialogFactory;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        int color = (Integer) adapter.getItem(position);
        dialogFactory.clickListener.fragment.selectedColors.set(dialogFactory.clickListener.buttonIndex, color);
        dialogFactory.clickListener.fragment.requireView().findViewById(
                dialogFactory.clickListener.fragment.colorIconIds[dialogFactory.clickListener.buttonIndex]).setBackgroundColor(color);
        dialog.dismiss();
        dialogFactory.clickListener.fragment.adapter.notifyDataSetChanged();
        dialogFactory.clickListener.fragment.host.onColorsChanged(dialogFactory.clickListener.type, dialogFactory.clickListener.fragment.selectedColors);
    }
}
