/*
 * Sets a ViewGroup's layout height from a GridView's column width: about 1.09 times the width,
 * about 1.3 times, or exactly the width. Only the existing LayoutParams object is changed, so the
 * new height applies when the view is next laid out. For a column width of 200, the three methods
 * give 218, 259 and 200.
 */
package app.game;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

public class GridHeights {
    public static void setHeightSmall(ViewGroup vg, GridView gridView) {
        View view = vg;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) (gridView.getColumnWidth() * 1.090000033378601);
    }

    public static void setHeightLarge(ViewGroup vg, GridView gridView) {
        View view = vg;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) (gridView.getColumnWidth() * 1.2999999523162842);
    }

    public static void setHeightToColumnWidth(ViewGroup vg, GridView gridView) {
        View view = vg;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = gridView.getColumnWidth();
    }
}
