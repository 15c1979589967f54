/*
 * Feeds a GridView with one tile per Language constant, in the order Language.values() returns
 * them. getView reuses or inflates a tile, sizes it against the grid's current column width, fills
 * in the flag and name, and marks the tile whose language code equals the one given at
 * construction.
 */
package app.game;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.app.Language;

import app.util.ResourceHelper;

/**
 * Grid of the languages in Language.values() order, each tile showing the language's flag and
 * name; the current language's tile is marked as selected.
 */
public class LanguageAdapter extends BaseAdapter {

    private final Activity activity;
    private final LayoutInflater inflater;
    /**
     * Read on every getView call, so each tile's height follows the column width the grid has at
     * that moment.
     */
    private final GridView gridView;
    private final String currentLanguageCode;

    public LanguageAdapter(Activity activity, LayoutInflater inflater, GridView gridView, String currentLanguageCode) {
        this.activity = activity;
        this.inflater = inflater;
        this.gridView = gridView;
        this.currentLanguageCode = currentLanguageCode;
    }

    @Override
    public int getCount() {
        return Language.values().length;
    }

    @Override
    public Object getItem(int position) {
        return Language.values()[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled tile already holds its flag and name views, so a layout is inflated only when
        // convertView is null.
        ViewGroup view = (ViewGroup) convertView;
        if (view == null) {
            view = (ViewGroup) inflater.inflate(R.layout.grid_view_flag_elem, parent, false);
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Height is set to the column width, so each tile is as tall as a column is wide.
        layoutParams.height = gridView.getColumnWidth();

        Language language = Language.values()[position];
        ResourceHelper resHelper = new ResourceHelper(activity);
        ImageView backgroundImage = (ImageView) view.findViewById(R.id.backgroundImage);
        backgroundImage.setImageDrawable(resHelper.getFlagDrawable(language.getResId()));
        TextView name = (TextView) view.findViewById(R.id.name);
        name.setText(language.getName());
        // The comparison is exact and case-sensitive; a code that matches no language leaves every
        // tile unselected.
        view.setSelected(language.getLanguageCode().equals(currentLanguageCode));
        return view;
    }
}
