/*
 * Spaces a three-column grid by splitting a fixed spacing between neighbouring columns. In
 * right-to-left layouts the column index is mirrored so that the visually leftmost column gets the
 * left-edge values. Views without an adapter position are skipped, and items from position 3
 * onward get the spacing above them.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ThreeColumnGridDecoration extends ItemDecorationBase {
    public final int columnCount;
    public final int spacing;

    public ThreeColumnGridDecoration(int spacing) {
        this.spacing = spacing;
        this.columnCount = 3;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        if (childAdapterPosition == -1) {
             return;
        }

        int i = childAdapterPosition % columnCount;
        if (parent.getLayoutDirection() == 1) {
            // Mirroring maps columns 0, 1 and 2 to 2, 1 and 0.
            i = (columnCount - 1) - i;
        }
        
        // Example with spacing 30: mirrored index 0 gets left 0 and right 20, and index 2 gets
        // left 20 and right 0.
        outRect.left = (i * spacing) / columnCount;       
        outRect.right = spacing - (((i + 1) * spacing) / columnCount);
        
        if (childAdapterPosition >= columnCount) {
            outRect.top = spacing;
        }
    }
}
