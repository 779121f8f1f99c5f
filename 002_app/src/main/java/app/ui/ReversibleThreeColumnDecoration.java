/*
 * Spaces a three-column grid by splitting a fixed spacing between neighbouring columns, with the
 * column found as position modulo 3. reversed is always false, so the outer edges get no inset,
 * the inner gaps add up to the spacing, and items from position 3 onward get the same spacing
 * above them.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ReversibleThreeColumnDecoration extends ItemDecorationBase {
    public final int spacing;

    public final boolean reversed;
    public final int columnCount;

    public ReversibleThreeColumnDecoration(int spacing) {
        this.columnCount = 3;
        this.spacing = spacing;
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
                outRect.top = spacing;
            }
            
            outRect.bottom = spacing;

        } else {
            // Example with spacing 30: columns 0, 1 and 2 get left/right of 0/20, 10/10 and 20/0,
            // so each inner gap is 20 + 10 = 30.
            outRect.left = (col * spacing) / columnCount;
            outRect.right = spacing - (((col + 1) * spacing) / columnCount);
            
            if (childAdapterPosition >= columnCount) {
                outRect.top = spacing;
            }
        }
    }
}
