/*
 * Splits the horizontal spacing among the columns of an even grid, and uses a separate topSpacing
 * for vertical gaps. reversed is always false, so the second branch runs: the outer edges get no
 * inset, the inner gaps add up to the spacing, and topSpacing goes above every row except the
 * first.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ReversibleGridWithTopDecoration extends ItemDecorationBase {
    public final int columnCount;
    public final int spacing;
    public final int topSpacing;
    public final boolean reversed;

    public ReversibleGridWithTopDecoration(int columnCount, int spacing, int topSpacing) {
        this.columnCount = columnCount;
        this.spacing = spacing;
        this.topSpacing = topSpacing;
        this.reversed = false;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int col = childAdapterPosition % columnCount;

        if (reversed) {
            outRect.left = spacing - ((col * spacing) / columnCount);
            outRect.right = ((col + 1) * spacing) / columnCount;
            if (childAdapterPosition < columnCount) {
                outRect.top = topSpacing;
            }
            outRect.bottom = topSpacing;
        } else {
            // Example with 4 columns and spacing 40: columns 0 to 3 get left/right of 0/30, 10/20,
            // 20/10 and 30/0, so each inner gap is 40.
            outRect.left = (col * spacing) / columnCount;
            outRect.right = spacing - (((col + 1) * spacing) / columnCount);
            if (childAdapterPosition >= columnCount) {
                outRect.top = topSpacing;
            }
        }
    }
}
