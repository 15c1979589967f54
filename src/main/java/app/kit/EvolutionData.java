/*
 * Adapts a list of custom kits to a GridView, one cell per kit. Each cell is inflated or reused,
 * sized to the grid's small height, and drawn with the default badge through CustomKitFragment.
 */
package app.kit;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.kitcreator.CustomKit;

import java.util.List;

import app.game.GridHeights;
import app.game.MainActivity;

/**
 * Grid of the player's saved kits, each drawn with the player's badge.
 */
public class EvolutionData extends BaseAdapter {
    /**
     * This is the caller's list itself, not a copy, so removeKit changes it for the caller too.
     */
    private final List<CustomKit> kits;
    private final Activity activity;
    private final LayoutInflater inflater;
    private final GridView gridView;

    public EvolutionData(List<CustomKit> kits, Activity activity, LayoutInflater inflater, GridView gridView) {
        this.kits = kits;
        this.activity = activity;
        this.inflater = inflater;
        this.gridView = gridView;
    }

    public void removeKit(CustomKit kit) {
        kits.remove(kit);
    }

    @Override
    public int getCount() {
        return kits.size();
    }

    @Override
    public Object getItem(int position) {
        return kits.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the kits' own ids, not their positions.
        return kits.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is rebound rather than inflated again. Its height and binding are
        // reapplied every time because the cell may have shown another kit.
        ViewGroup cell = (ViewGroup) (convertView != null ? convertView
                : inflater.inflate(R.layout.pack_opener_kit, parent, false));
        GridHeights.setHeightSmall(cell, gridView);
        // The activity must be a MainActivity, or this cast throws ClassCastException.
        CustomKitFragment.bindKitWithDefaultBadge(kits.get(position), cell, (MainActivity) activity);
        return cell;
    }
}
