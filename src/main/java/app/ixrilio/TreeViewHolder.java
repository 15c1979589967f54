/*
 * Collects the views of one rendered tree keyed by node id, keeping node views and line views in
 * separate maps along with the root view and tree id. Putting a second entry under the same id
 * replaces the first one. getNodeViews returns the map's live collection of values.
 */
package app.ixrilio;

import android.view.View;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class TreeViewHolder {
    private Map<Integer, NodeViews> nodeViews;

    private Map<Integer, NodeViews> lineViews;

    private View rootView;
    private int treeId;

    public TreeViewHolder(View rootView, int treeNum) {
        this.nodeViews = new HashMap<>();
        this.lineViews = new HashMap<>();

        this.rootView = rootView;
        this.treeId = treeNum;
    }

    public void putNodeView(int nodeId, NodeViews nodeViews) {
        this.nodeViews.put(nodeId, nodeViews);
    }

    public void putLineView(int nodeId, NodeViews lineViews) {
        this.lineViews.put(nodeId, lineViews);
    }

    public int getTreeId() {
        return treeId;
    }

    public Collection<NodeViews> getNodeViews() {
        return nodeViews.values();
    }

    public View getRootView() {
        return rootView;
    }
}
