/*
 * Item decoration for vertical lists that puts the side spacing on both sides of every item and
 * the top spacing below every item. The one-argument constructor uses a single value for both.
 */
package app.store.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListSpacingDecoration extends RecyclerView.ItemDecoration {

    private int topSpacing;
    private int sideSpacing;
    private boolean ignoreFirstTop = false;

    public ListSpacingDecoration(int top) {
        this.topSpacing = top;
        this.sideSpacing = top;
    }

    public ListSpacingDecoration(int top, int side) {
        this.topSpacing = top;
        this.sideSpacing = side;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The super call runs first, and the set call below then overwrites all four insets.
        super.getItemOffsets(outRect, view, parent, state);
        int itemIndex = parent.getChildAdapterPosition(view);
        // only the first item gets a top offset, unless that is switched off
        outRect.set(this.sideSpacing, itemIndex == 0 && !ignoreFirstTop ? this.topSpacing : 0, this.sideSpacing, this.topSpacing);
    }

    /**
     * Takes effect for items whose offsets are computed after the call.
     */
    public void setIgnoreFirstTop(boolean ignoreFirstTop) {
        this.ignoreFirstTop = ignoreFirstTop;
    }

}
