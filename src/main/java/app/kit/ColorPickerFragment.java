/*
 * Tab page for picking a kit part of one type and up to three colors for it. setupViews takes the
 * colors from the host, or fills in defaults, and paints the color icons. setupColorGrid then
 * fills a three-column grid with part options and shows one color button for each color the part
 * type uses. Picking an option calls host.onPartSelected with the current colors. The color
 * buttons open a dialog, and its choice updates selectedColors and calls host.onColorsChanged.
 */
package app.kit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.solvenix.smoqgames24.kitcreator.KitPartType;
import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerFragment extends BaseFragment {
    private GridView gridView;

    ColorPickerHost host;

    List<Integer> selectedColors;
    private int colorButtonIds[] = new int[]{R.id.colors_button1, R.id.colors_button2, R.id.colors_button3};
    /**
     * Icon views run parallel to colorButtonIds: index i in both arrays belongs to color slot i,
     * which selectedColors also uses.
     */
    int[] colorIconIds = new int[]{R.id.colors_menu_icon1, R.id.color2, R.id.color3};

    KitPartAdapter adapter;

    public interface ColorPickerHost {

        List<Integer> getColors();

        List<KitPartOption> getParts(KitPartType kitPartType);

        KitPartType getPartType();

        void onPartSelected(KitPartOption kitPartOption, List<Integer> selectedColors);

        void onColorsChanged(KitPartType type, List<Integer> colors);

        int getSelectedTab();
    }

    private void setupColorGrid() {
        KitPartType kitPartType = host.getPartType();
        final List<KitPartOption> parts = host.getParts(kitPartType);

        this.adapter = new KitPartAdapter(selectedColors, kitPartType, parts, hostActivity, layoutInflater, gridView,
                host.getSelectedTab());
        gridView.setAdapter(adapter);

        // Shows only as many buttons as the part type has colors: with getColorsNum() of 2,
        // buttons 0 and 1 are shown and wired, and button 2 is hidden.
        for (int i = 0; i < colorButtonIds.length; i++) {
            View colorButton = rootView.findViewById(colorButtonIds[i]);
            if (i < kitPartType.getColorsNum()) {
                colorButton.setVisibility(View.VISIBLE);
                colorButton.setOnClickListener(new ColorButtonClickListener(this, i, kitPartType));
            } else {
                colorButton.setVisibility(View.GONE);
            }
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KitPartOption kitPartOption = parts.get(position);
                host.onPartSelected(kitPartOption, selectedColors);
            }
        });
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_custom_kit_tab,
                container, false);
    }

    @Override
    protected void setupViews() {
        List<Integer> colors = host.getColors();

        // With no stored colors, one default entry is made for each color slot, so later set()
        // calls by index have an entry to replace.
        if (colors == null) {
            this.selectedColors = new ArrayList<Integer>();
            for (int i = 0; i < host.getPartType().getColorsNum(); i++) {
                selectedColors.add(0xFF707070);
                rootView.findViewById(colorIconIds[i]).setBackgroundColor(selectedColors.get(i));
            }
        } else {
            this.selectedColors = host.getColors();
            for (int i = 0; i < host.getPartType().getColorsNum(); i++) {
                rootView.findViewById(colorIconIds[i]).setBackgroundColor(selectedColors.get(i));
            }
        }

        // selectedColors and gridView must both be set before setupColorGrid, which hands them to
        // KitPartAdapter.
        gridView = (GridView) rootView.findViewById(R.id.gridview);
        gridView.setNumColumns(3);

        setupColorGrid();
    }

    /**
     * Only valid after setupViews has created the adapter.
     */
    public void updateSelection(int color) {
        adapter.setBackgroundColor(color);
        adapter.notifyDataSetChanged();
    }
}
