/*
 * Click handler for one color button of a color picker page; it keeps the button's index and part
 * type and opens a dialog built by ColorDialogFactory.
 */
package app.kit;

import android.view.View;

import com.solvenix.smoqgames24.kitcreator.KitPartType;

class ColorButtonClickListener implements View.OnClickListener {
    final ColorPickerFragment fragment;
    final int buttonIndex;
    final KitPartType type;

    ColorButtonClickListener(ColorPickerFragment fragment, final int i, final KitPartType kitPartType) {
        this.fragment = fragment;
        this.buttonIndex = i;
        this.type = kitPartType;
    }

    @Override
    public void onClick(View v) {
        fragment.showDialog(new ColorDialogFactory(this));
    }
}
