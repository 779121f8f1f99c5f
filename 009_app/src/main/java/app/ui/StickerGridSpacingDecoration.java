/*
 * Spaces grid items so all columns stay the same width. For single-span items in a grid with more
 * than one column, it sets left and right insets from the column index, gives half the spacing
 * above and below, and swaps left and right in right-to-left layouts. Non-grid layout managers,
 * multi-span items and single-column grids leave the offsets untouched.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class StickerGridSpacingDecoration extends BaseItemDecoration {
    public final GridSpec sizeProvider;

    public StickerGridSpacingDecoration(GridSpec sizeProvider) {
        this.sizeProvider = sizeProvider;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        GridLayoutManager gridManager = manager instanceof GridLayoutManager ? (GridLayoutManager) manager : null;
        if (gridManager != null) {
            int spanCount = gridManager.mSpanCount;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            SpanLayoutParams params = (Object) layoutParams instanceof SpanLayoutParams ? (SpanLayoutParams) (Object) layoutParams : null;
            if (params != null && params.spanSize == 1 && spanCount > 1) {
                int columnIndex = params.spanIndex;
                int spacing = this.sizeProvider.spacing;
                // Splits the spacing so every column ends up with the same width.
                outRect.left = (int) (columnIndex * (float) spacing / spanCount);
                // With spacing 12 and 3 columns: column 0 gets left 0, right 8; column 1 gets 4
                // and 4; column 2 gets 8 and 0. Each column's insets add up to 8.
                outRect.right = (int) (spacing - (columnIndex + 1) * (float) spacing / spanCount);
                // Integer division drops an odd pixel, so spacing 5 gives 2 at the top and 2 at
                // the bottom.
                outRect.top = spacing / 2;
                outRect.bottom = spacing / 2;
                // Direction 1 is right-to-left. Span index 0 then sits on the right, so the two
                // horizontal insets trade places.
                if (parent.getLayoutDirection() == 1) {
                    int left = outRect.left;
                    outRect.left = outRect.right;
                    outRect.right = left;
                }
            }
        }
    }
}
