/*
 * Feeds a GridView with one cell for every registered kit part of a single type, each cell showing
 * the part's images tinted with the given colors. The cell layout depends on the part type: one
 * layout for the three pattern types, one for collars and one for everything else. Pattern cells
 * also draw the BACKGROUND part tinted with the adapter's background color, which
 * setBackgroundColor can change.
 */
package app.kit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.solvenix.smoqgames24.kitcreator.KitPartType;
import com.smoqgames.belvelin24.R;

import app.game.GridHeights;

import java.util.Arrays;
import java.util.List;

/**
 * Adapter for parts of a kit (ie collar, sponsor etc)
 * @see KitPartOption
 */
public class KitPartAdapter extends BaseAdapter {

    private KitPartType partType;
    private List<KitPartOption> items;
    private List<KitPartOption> options;
    private androidx.fragment.app.FragmentActivity activity;
    private LayoutInflater inflater;
    private GridView gridView;
    private List<Integer> colors;
    private int backgroundColor;

    public KitPartAdapter(List<Integer> colors, KitPartType partType, List<KitPartOption> options,
                          androidx.fragment.app.FragmentActivity activity, LayoutInflater inflater, GridView gridView, int backgroundColor) {
        this.partType = partType;
        this.options = options;
        this.activity = activity;
        this.inflater = inflater;
        this.gridView = gridView;
        this.colors = colors;
        // The grid lists every part of this type in KitPartRegistry, not the options list passed
        // in.
        this.items = KitPartRegistry.getPartsOfType(partType);
        this.backgroundColor = backgroundColor;
    }

    /**
     * Image i of the option goes into the view with the i-th id of its part type, so that type
     * must list at least as many view ids as the option has images. Colors are matched by index,
     * and images past the end of the list keep their own colors; for example, two colors and three
     * images leave the third image untinted.
     */
    public static void bindPart(ViewGroup root, KitPartOption option, List<Integer> colors) {
        List<Integer> viewsIds = option.partType.getViewsIds();
        for ( int i = 0; i < option.imageIds.size(); i++) {
            ImageView image = (ImageView) root.findViewById(viewsIds.get(i));
            image.setImageResource(option.imageIds.get(i));
            if (i < colors.size()) {
                image.setColorFilter(colors.get(i));
            }
        }
    }

    /**
     * The new color appears only in cells bound afterwards, for example after
     * notifyDataSetChanged.
     */
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every cell reports id 0, so item ids cannot tell cells apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cellView;

        int layoutId;
        // The adapter has one view type, so a recycled view always comes from the layout already
        // chosen for this part type and can be reused as it is.
        if (convertView == null) {
            if (partType == KitPartType.PATTERN || partType == KitPartType.PATTERN2 || partType == KitPartType.PATTERN3) {
                layoutId = R.layout.pack_opener_kit;
                cellView = activity.getLayoutInflater().inflate(layoutId, parent, false);
            } else {
                if (partType == KitPartType.COLLAR) {
                    layoutId = R.layout.choose_collar;
                    cellView = activity.getLayoutInflater().inflate(layoutId, parent, false);
                } else {
                    layoutId = R.layout.choose_sponsor;
                    cellView = activity.getLayoutInflater().inflate(layoutId, parent, false);
                }
            }
        } else {
            cellView = convertView;
        }

        ViewGroup root = (ViewGroup) cellView;

        // The cell height is set again on every bind, including recycled views, to fit the grid.
        GridHeights.setHeightSmall(root, gridView);

        KitPartOption option = items.get(position);
        bindPart(root, option, colors);


        // The background is bound after the pattern, using the view ids of the BACKGROUND part
        // type and a single-color list.
        if (partType == KitPartType.PATTERN || partType == KitPartType.PATTERN2 || partType == KitPartType.PATTERN3) {
            KitPartOption back = KitPartRegistry.getPartByKey("BACKGROUND");
            bindPart(root, back, Arrays.asList(backgroundColor));
        }

        return root;
    }
}
