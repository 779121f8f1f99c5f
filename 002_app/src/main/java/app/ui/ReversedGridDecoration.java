/*
 * Splits a fixed spacing among the columns of an even grid, with the column found as position
 * modulo columnCount. reversed is always true here, so the first branch runs: the outer edges get
 * the full spacing, items in the first row get top spacing, and every item gets bottom spacing.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ReversedGridDecoration extends ItemDecorationBase {
    public final int columnCount;
    public final int spacing;
    public final boolean reversed;

    public ReversedGridDecoration(int columnCount, int spacing) {
        this.columnCount = columnCount;
        this.spacing = spacing;
        this.reversed = true;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int columnIndex = childAdapterPosition % columnCount;

        if (reversed) {
            // Example with 3 columns and spacing 30: columns 0, 1 and 2 get left/right of 30/10,
            // 20/20 and 10/30, so the gaps between neighbours are 10 + 20 = 30.
            outRect.left = spacing - ((columnIndex * spacing) / columnCount);
            outRect.right = ((columnIndex + 1) * spacing) / columnCount;
            if (childAdapterPosition < columnCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Here the outer edges get 0, and each row after the first gets top spacing.
            outRect.left = (columnIndex * spacing) / columnCount;
            outRect.right = spacing - (((columnIndex + 1) * spacing) / columnCount);
            if (childAdapterPosition >= columnCount) {
                outRect.top = spacing;
            }
        }
    }
}
