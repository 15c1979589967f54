/*
 * Holds the views drawn for one node or connecting line together with its row number.
 */
package app.ixrilio;

import android.view.View;

import java.util.List;

public class NodeViews {
    List<View> views;
    int row;

    public NodeViews(List<View> views, int row) {
        this.views = views;
        this.row = row;
    }

    public List<View> getViews() {
        return views;
    }
}
