/*
 * Item decoration for GridLayoutManager grids that splits the horizontal spacing across the
 * columns so all gaps come out equal, and adds vertical spacing between rows. With includeEdge the
 * outer borders also get spacing; without it only the gaps between cells do. Instances come from
 * the builder, where a non-zero shared spacing overrides the separate horizontal and vertical
 * values.
 */
package app.store.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpacing;
    private int verticalSpacing;
    private boolean includeEdge;
    /**
     * Cached from the parent on first use, so the decoration expects a GridLayoutManager and stays
     * tied to the first RecyclerView it decorates.
     */
    private GridLayoutManager layoutManager;

    private GridSpacingDecoration(GridSpacingBuilder builder) {
        this.includeEdge = builder.includeEdge;
        // A non-zero spacing sets both the horizontal and the vertical spacing to that value.
        if (builder.spacing != 0) {
            this.horizontalSpacing = builder.spacing;
            this.verticalSpacing = builder.spacing;
        } else {
            this.horizontalSpacing = builder.horizontalSpacing;
            this.verticalSpacing = builder.verticalSpacing;
        }
    }

    public static GridSpacingBuilder builder() {
        return new GridSpacingBuilder();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (layoutManager == null) {
            layoutManager = (GridLayoutManager) parent.getLayoutManager();
        }
        int spanCount = layoutManager.getSpanCount();
        int itemIndex = parent.getChildAdapterPosition(view);
        int spanSize = layoutManager.getSpanSizeLookup().getSpanSize(itemIndex);
        int spanIndex = layoutManager.getSpanSizeLookup().getSpanIndex(itemIndex, spanCount);
        int itemsCount = parent.getAdapter().getItemCount();
        boolean isBottomEdge;

        if (spanSize == 1) {
            // A single-span item is in the last row when stepping to the next row start passes the
            // last index: with 7 items in 3 columns, item 6 at span 0 gives 6 + 3 - 0 = 9 > 6, so
            // it is on the bottom row, while item 3 gives 6, which is not greater.
            isBottomEdge = itemIndex + spanCount - spanIndex > itemsCount - 1;
        } else {
            isBottomEdge = itemIndex - spanIndex / spanSize > itemsCount - 1;
        }
        // Row group 0 is the first row.
        boolean isTopEdge = layoutManager.getSpanSizeLookup().getSpanGroupIndex(itemIndex, spanCount) == 0;
        if (this.includeEdge) {
            // Integer division shares the spacing so each pair of facing sides adds up to one full
            // gap: with spacing 16 and 3 columns the left/right insets are 16/5, 11/10 and 6/16,
            // so each inner gap is 5 + 11 or 10 + 6 = 16.
            outRect.left = this.horizontalSpacing - spanIndex * horizontalSpacing / spanCount;
            outRect.right = (spanIndex + spanSize) * horizontalSpacing / spanCount;

            // Every item gets top spacing, and only last-row items get bottom spacing, so each row
            // boundary holds one gap and the bottom border holds one.
            outRect.top = this.verticalSpacing;
            outRect.bottom = isBottomEdge ? this.verticalSpacing : 0;
        } else {
            // Without edges the first column's left and the last column's right are 0: with
            // spacing 16 and 3 columns the insets are 0/11, 5/6 and 10/0, so each inner gap still
            // sums to 16.
            outRect.left = spanIndex * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (spanIndex + spanSize) * horizontalSpacing / spanCount;

            // Only the first row has no top gap; the bottom inset is not set in this branch.
            outRect.top = isTopEdge ? 0 : this.verticalSpacing;
        }
    }

    /**
     * A spacing of 0 counts as unset, so the separate values then apply; vertical spacing has no
     * setter of its own and is set only through setSpacing.
     */
    public final static class GridSpacingBuilder {
        private int spacing = 0;
        private int horizontalSpacing;
        private int verticalSpacing;
        private boolean includeEdge;

        private GridSpacingBuilder() {

        }

        public GridSpacingDecoration build() {
            return new GridSpacingDecoration(this);
        }

        public GridSpacingBuilder setIncludeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }

        public GridSpacingBuilder setSpacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public GridSpacingBuilder setHorizontalSpacing(int horizontalSpacing) {
            this.horizontalSpacing = horizontalSpacing;
            return this;
        }
    }
}
