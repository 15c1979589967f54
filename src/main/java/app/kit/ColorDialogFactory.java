/*
 * Builds the body of the color choice dialog for one color button: a grid of seven columns filled
 * by ColorPickerAdapter. Taps on the grid go to ColorItemClickListener, which gets this factory,
 * the adapter and the dialog. It uses them to read the picked color, reach the button through
 * clickListener and close the dialog.
 */
package app.kit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.smoqgames.belvelin24.R;

import app.dialog.Dialog2;

class ColorDialogFactory implements Dialog2.DialogContentFactory {
    final ColorButtonClickListener clickListener;

    ColorDialogFactory(ColorButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public View createContent(ViewGroup container, final Dialog2 dialog) {
        ViewGroup contentView = (ViewGroup) clickListener.fragment.requireActivity().getLayoutInflater().inflate(
                R.layout.dialog_choose_color, container, false);
        final GridView gridView = (GridView) contentView.findViewById(R.id.gridview);
        gridView.setNumColumns(7);
        final ColorPickerAdapter adapter = new ColorPickerAdapter(clickListener.fragment.requireActivity(),
                clickListener.fragment.getLayoutInflater(),
                gridView);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ColorItemClickListener(this, adapter, dialog));
        return contentView;
    }
}
