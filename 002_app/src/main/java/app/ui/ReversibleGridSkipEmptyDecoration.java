/*
 * Splits the horizontal spacing among the columns of an even grid, and uses a separate topSpacing
 * for vertical gaps. Views without an adapter position are skipped. reversed is always false, so
 * the outer edges get no inset and rows after the first get topSpacing above them.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ReversibleGridSkipEmptyDecoration extends ItemDecorationBase {
    public final int columnCount;
    public final int spacing;
    public final int topSpacing;
    public final boolean reversed;

    public ReversibleGridSkipEmptyDecoration(int columnCount, int spacing, int topSpacing) {
        this.columnCount = columnCount;
        this.spacing = spacing;
        this.topSpacing = topSpacing;
        this.reversed = false;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        if (childAdapterPosition == -1) { // -1 = NO_POSITION
            return;
        }
        int col = childAdapterPosition % columnCount;
        if (reversed) {
            outRect.left = spacing - ((col * spacing) / columnCount);
            outRect.right = ((col + 1) * spacing) / columnCount;
            if (childAdapterPosition < columnCount) {
                outRect.top = topSpacing;
            }
            outRect.bottom = topSpacing;
        } else {
            // Example with 2 columns and spacing 16: column 0 gets left 0 and right 8, and column
            // 1 gets left 8 and right 0, giving a 16 gap between them.
            outRect.left = (col * spacing) / columnCount;
            outRect.right = spacing - (((col + 1) * spacing) / columnCount);
            if (childAdapterPosition >= columnCount) {
                // With topSpacing 12, positions 0 and 1 get no top offset, and positions 2 and
                // above get 12.
                outRect.top = topSpacing;
            }
        }
    }
}
