/*
 * Supplies one cell_badge_part cell for each BadgePart in the list and reuses convertView when the
 * grid passes one. Each call sizes the cell to the grid and clears the views of every part type.
 * BadgeFactory then renders only this position's part in the shared colour list.
 */
package app.badge;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.badgecreator.BadgePart;
import com.solvenix.smoqgames24.badgecreator.BadgePartType;

import java.util.List;

import app.game.GridHeights;

/**
 * Grid of the badge parts of one type, each drawn in the current colours; patterns are drawn over
 * a background in the badge's primary colour.
 */
public class BadgePartAdapter extends BaseAdapter {
    private final List<Integer> colors;
    private final BadgePartType partType;
    private final List<BadgePart> parts;
    private final Activity activity;
    private final LayoutInflater inflater;
    private final GridView gridView;
    private final int primaryColor;

    public BadgePartAdapter(List<Integer> colors, BadgePartType partType, List<BadgePart> parts, Activity activity,
                            LayoutInflater inflater, GridView gridView, int primaryColor) {
        this.colors = colors;
        this.partType = partType;
        this.parts = parts;
        this.activity = activity;
        this.inflater = inflater;
        this.gridView = gridView;
        this.primaryColor = primaryColor;
    }

    @Override
    public int getCount() {
        return parts.size();
    }

    @Override
    public Object getItem(int position) {
        return parts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewGroup cell = (ViewGroup) (convertView != null ? convertView
                : inflater.inflate(R.layout.cell_badge_part, parent, false));
        // This also runs on reused cells, so every cell takes the small height derived from the
        // grid.
        GridHeights.setHeightSmall(cell, gridView);
        // A reused cell may still show a part drawn for an earlier position, so the views of all
        // types are cleared, not just those of partType.
        for (BadgePartType type : BadgePartType.values()) {
            BadgeFactory.clearPartViews(type, cell);
        }
        BadgeFactory.renderPart(parts.get(position), colors, cell);
        ImageView background = cell.findViewById(R.id.background);
        // Patterns are previewed over the badge's primary colour, while cells of the other types
        // get an opaque white background filter.
        background.setColorFilter(partType == BadgePartType.PATTERN ? primaryColor : 0xFFFFFFFF);
        return cell;
    }
}
