/*
 * Shows the parts of one ProPlayerPartType as a grid of proplayer_character_layout_portrait cells.
 * The part list is fetched from PlayerPartRegistry once, in the constructor, for the given type
 * and beard flag, so changing either one needs a new adapter. Every cell draws its part in the
 * shared colour list passed in.
 */
package app.bonus;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.proPlayer.ProPlayerCreatorFragment;
import com.solvenix.smoqgames24.proPlayer.ProPlayerPartType;

import java.util.List;

import app.game.GridHeights;

/**
 * Grid of the parts of one type for the pro player creator; each cell draws the part alone in the
 * current colours.
 */
public class PartPickerAdapter extends BaseAdapter {
    private final boolean hasBeard;
    private final List<Integer> colors;
    private final ProPlayerPartType partType;
    private final Activity activity;
    private final LayoutInflater inflater;
    private final GridView gridView;
    private final List<PartDefinition> items;

    public PartPickerAdapter(boolean hasBeard, List<Integer> colors, ProPlayerPartType partType, Activity activity, LayoutInflater inflater, GridView gridView) {
        this.hasBeard = hasBeard;
        this.colors = colors;
        this.partType = partType;
        this.activity = activity;
        this.inflater = inflater;
        this.gridView = gridView;
        this.items = PlayerPartRegistry.listPartsByTypeFlagged(partType, hasBeard);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewGroup cell = (ViewGroup) (convertView != null ? convertView
                : inflater.inflate(R.layout.proplayer_character_layout_portrait, parent, false));
        // This also runs on reused cells, so each cell keeps the small height derived from the
        // grid.
        GridHeights.setHeightSmall(cell, gridView);
        // A reused cell may still show images drawn for another position, so the views of every
        // part type are cleared. Then only this part is applied, with the same beard flag that
        // chose the list.
        for (ProPlayerPartType type : ProPlayerPartType.values()) {
            ProPlayerCreatorFragment.clearPartViews(type, cell);
        }
        ProPlayerCreatorFragment.applyPartImages(items.get(position), colors, cell, hasBeard);
        return cell;
    }
}
