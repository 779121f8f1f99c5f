/*
 * Splits a fixed spacing among the columns of an even grid, with the column found as position
 * modulo columnCount. reversed is always false here, so the second branch runs: the outer edges
 * get no inset, the inner gaps add up to the spacing, and only rows after the first get top
 * spacing.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ReversibleGridDecoration extends ItemDecorationBase {
    public final int columnCount;
    public final int spacing;
    public final boolean reversed;

    public ReversibleGridDecoration(int columnCount, int spacing) {
        this.columnCount = columnCount;
        this.spacing = spacing;
        this.reversed = false;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int columnIndex = childAdapterPosition % columnCount;

        if (reversed) {
            outRect.left = spacing - ((columnIndex * spacing) / columnCount);
            outRect.right = ((columnIndex + 1) * spacing) / columnCount;
            if (childAdapterPosition < columnCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Example with 3 columns and spacing 30: columns 0, 1 and 2 get left/right of 0/20,
            // 10/10 and 20/0, so every inner gap is 20 + 10 = 30.
            outRect.left = (columnIndex * spacing) / columnCount;
            outRect.right = spacing - (((columnIndex + 1) * spacing) / columnCount);
            if (childAdapterPosition >= columnCount) {
                outRect.top = spacing;
            }
        }
    }
}
