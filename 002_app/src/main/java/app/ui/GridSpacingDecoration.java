/*
 * Spaces items in a two-column GridLayoutManager grid by splitting a gap between neighbours
 * according to each item's span index. It returns early when the layout manager is not a grid.
 * When a wrapped header is present, position 0 gets nothing and later positions are shifted before
 * the span lookup. Because includeEdge is fixed true, the edge branch runs: full-width items,
 * whose span size equals the column count, get no horizontal offsets. For the other items, an
 * experiment flag decides which side gets the larger share of the gap.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends ItemDecorationBase {
    /**
     * The total gap the edge branch splits between an item's left and right offsets.
     */
    public final int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        BaseListAdapter baseAdapter = parent.getAdapter();

        // The header item gets no offsets.
        if(baseAdapter instanceof HeaderWrapperAdapter && ((HeaderWrapperAdapter) baseAdapter).header != null) {
            if(childAdapterPosition == 0) {
                return ;
            }
            // With a header present, the position is shifted by one before the span lookup.
            childAdapterPosition += 1;
        }

        if(!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return ;
        }

        final GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
       final SpanSizeLookupBase spanSizeLookup = layoutManager.mSpanSizeLookup;
        // The span index is the item's column within its row, computed against the fixed column
        // count of 2.
        final int spanIndex = spanSizeLookup.getSpanIndex(childAdapterPosition,columnCount);

        final int spanSize = spanSizeLookup.getSpanSize(childAdapterPosition);

        boolean needsCardRedesign = ExperimentHelper.isEnabled();
        if (includeEdge) {
                int columnCount = this.columnCount;
                if (spanSize != columnCount) {
                    if (needsCardRedesign) {
                        int spacing = this.spacing;
                        // Example with spacing 20: column 0 gets right 20 and left 10, and column
                        // 1 gets right 10 and left 20, the mirror image of the other branch.
                        outRect.right = spacing - (spanIndex * spacing / columnCount);
                        outRect.left = ((spanIndex + 1) * spacing / columnCount);
                    } else {
                        int spacing = this.spacing;
                        // Example with spacing 20: column 0 gets left 20 and right 10, and column
                        // 1 gets left 10 and right 20, so the outer edges get the full gap and the
                        // middle gets 10 + 10.
                        outRect.left = spacing - (spanIndex * spacing / columnCount);
                        outRect.right = ((spanIndex + 1) * spacing / columnCount);
                    }
                }
            } else {
                // Without edge spacing, each column combines half of a fixed 7-unit value on one
                // side with twice the spacing on the other; the flag swaps which side gets which.
                if (spanIndex == 0) {
                    float offset;
                    float delta = DensityUtils.toPixels(DimensionUtils.resolve(Float.valueOf(7.0f)));
                    if (!needsCardRedesign) {
                        offset = spacing * 2;
                    } else {
                        offset = (delta / 2.0f);
                    }
                    outRect.left = (int) offset;
                    
                    if (!needsCardRedesign) {
                        
                        outRect.right = (int) (delta / 2.0f);
                    } else {
                         int spacing = this.spacing;
                        outRect.right = spacing * 2;
                    }
                } else {
                    float offset = DensityUtils.toPixels(DimensionUtils.resolve(Float.valueOf(7.0f)));
                    if (!needsCardRedesign) {
                        
                        outRect.left = (int) (offset / 2.0f);
                    } else {
                        int spacing = this.spacing;
                        outRect.left = spacing * 2;
                    }
                    
                    if (!needsCardRedesign) {
                         int spacing = this.spacing;
                        outRect.right = spacing * 2;
                    } else {
                        outRect.right = (int) (offset / 2.0f);
                    }
                }
            }
    }

    /**
     * Used both as the span count for the index lookup and as the divisor in the edge split.
     */
    public final int columnCount = 2;
    
    /**
     * Fixed true, which selects the edge-spacing branch.
     */
    public final boolean includeEdge = true;
}
